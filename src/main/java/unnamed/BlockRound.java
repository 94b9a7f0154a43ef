package unnamed;

/**
 * One round over a shared BitsliceState.
 */
interface BlockRound {
    void transform(byte[] input, byte[] output);
}
