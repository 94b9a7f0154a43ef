/*
 * Applies one fixed sequence of bitwise AND, OR, NOT and XOR steps to the words of a
 * BitsliceState, so each bit position across the words evolves as its own independent lane.
 * BitsliceTransform is a BlockRound whose transform call ignores its byte buffers and instead
 * reads and rewrites fields of the state object given to its constructor. Many fields act as
 * scratch values that are overwritten again and again. Results are folded into longer-lived words
 * with the pattern w_X = t ^ w_X, and later steps read those updated words, so the order of the
 * statements fixes the result. The state is held by reference, so repeated calls, or calls through
 * several holders of the same state, keep changing the same words.
 */
package unnamed;

/**
 * Implements BlockRound purely as a change to the shared state: the only thing it depends on is
 * the BitsliceState, and transform allocates nothing and returns no data.
 */
final class BitsliceTransform implements BlockRound {
    /**
     * The state object whose words transform reads and overwrites. Only the constructor assigns
     * it, so every call works on the same object.
     */
    private BitsliceState state;

    /**
     * Stores the given state without copying it. Changes made by transform are seen by every other
     * holder of that BitsliceState, and their changes are seen by the next call. No null check is
     * made, so a null state makes the first statement of transform throw NullPointerException.
     */
    BitsliceTransform(BitsliceState s) {
        state = s;
    }

    // Bitsliced boolean round over the shared state words; the byte arrays are not read.
    @Override
    public final void transform(byte[] input, byte[] output) {
        // First group: w_ce becomes w_bq ^ w_ce ^ w_z and is folded into w_bS. Then w_br is
        // rebuilt from w_z, its old value and w_bU. The old w_bU has to be read here, because the
        // next statement overwrites it.
        state.w_ce = state.w_bq ^ state.w_ce;
        state.w_ce = state.w_ce ^ state.w_z;
        state.w_bS = state.w_ce ^ state.w_bS;
        state.w_br = state.w_z & state.w_br;
        state.w_br = state.w_bU ^ state.w_br;
        // From here on w_bU stands for w_b ^ w_ad. w_ce is reused for w_bU ^ w_N and is read again
        // when w_bF and w_bY are built further down.
        state.w_bU = state.w_b ^ state.w_ad;
        state.w_ce = state.w_bU ^ state.w_N;
        state.w_bq = state.w_N | state.w_bU;
        // (w_N | w_bU) ^ w_bU equals w_N & ~w_bU. For a lane with N=1, bU=0 the OR gives 1 and the
        // XOR leaves 1; with bU=1 it gives 1 ^ 1 = 0. So w_av is flipped only where w_N is set and
        // w_bU is clear.
        state.w_bq = state.w_bU ^ state.w_bq;
        state.w_av = state.w_bq ^ state.w_av;
        // w_bq is recomputed from w_N | w_bU because its previous value was already consumed by
        // w_av. Masking with ~w_al and mixing in w_bZ gives the term accumulated into w_bP.
        state.w_bq = state.w_N | state.w_bU;
        state.w_bq = state.w_bq & ~state.w_al;
        state.w_bq = state.w_bZ ^ state.w_bq;
        state.w_bP = state.w_bq ^ state.w_bP;
        // Builds w_bq = w_av ^ (w_V | (w_bI ^ (w_al | (w_ad ^ (w_b & ~w_N))))) from the w_av just
        // updated. This value is consumed when w_bI is finished, just before the w_ai update.
        state.w_bq = state.w_b & ~state.w_N;
        state.w_bq = state.w_ad ^ state.w_bq;
        state.w_bq = state.w_al | state.w_bq;
        state.w_bq = state.w_bI ^ state.w_bq;
        state.w_bq = state.w_V | state.w_bq;
        state.w_bq = state.w_av ^ state.w_bq;
        // w_av takes a new role: w_br ^ (w_al & ~(w_bR ^ ((w_b ^ w_r) & w_z))). Its old value was
        // already merged into w_bq, so overwriting it loses nothing that is still read.
        state.w_av = state.w_b ^ state.w_r;
        state.w_av = state.w_av & state.w_z;
        state.w_av = state.w_bR ^ state.w_av;
        state.w_av = state.w_al & ~state.w_av;
        state.w_av = state.w_br ^ state.w_av;
        // The result is folded into w_aV and then into w_A. The masks that follow read the updated
        // w_A, so these two XORs must stay ahead of them.
        state.w_aV = state.w_av ^ state.w_aV;
        state.w_A = state.w_aV ^ state.w_A;
        // w_A is not assigned again in this round, so w_aV and w_av are reused as masks of it
        // against w_Q: A & ~Q and Q | A. For A=1, Q=0 both lanes are 1; for A=0, Q=1 only the OR
        // is set.
        state.w_aV = state.w_A & ~state.w_Q;
        state.w_av = state.w_Q | state.w_A;
        // w_bR = w_ad & w_b is the shared factor of the next several terms. w_bI, w_bF and w_aN
        // all start from it before w_bR itself is reworked further down.
        state.w_bR = state.w_ad & state.w_b;
        state.w_bI = state.w_bR & state.w_al;
        state.w_bI = state.w_bL ^ state.w_bI;
        state.w_bI = state.w_bI & ~state.w_V;
        // w_bF accumulates w_bR and feeds w_as, which is then forced on wherever w_V is set. w_as
        // is not read again until the w_bR chain completes it.
        state.w_bF = state.w_bR ^ state.w_bF;
        state.w_as = state.w_bF ^ state.w_as;
        state.w_as = state.w_V | state.w_as;
        // w_bF is overwritten, since its accumulated value already went into w_as, and rebuilt
        // from w_bR & ~w_N, w_bU, w_al and w_ce.
        state.w_bF = state.w_bR & ~state.w_N;
        state.w_bF = state.w_bU ^ state.w_bF;
        state.w_bF = state.w_al | state.w_bF;
        state.w_bF = state.w_ce ^ state.w_bF;
        // The chain through w_aH, the OR with w_F and the XOR with w_au leaves w_aH as the term
        // folded into w_ag.
        state.w_aH = state.w_bF ^ state.w_aH;
        state.w_aH = state.w_aH | state.w_F;
        state.w_aH = state.w_au ^ state.w_aH;
        state.w_ag = state.w_aH ^ state.w_ag;
        // Once w_ag is updated, w_aH and w_au are reused for Q & ~ag and A & ~ag. These gated
        // copies are read much later, when the e-dependent masks are combined.
        state.w_aH = state.w_Q & ~state.w_ag;
        state.w_au = state.w_A & ~state.w_ag;
        // w_bF is reused again, now for w_aN ^ (w_N | w_bR). It reads the old w_aN before the next
        // statement replaces it.
        state.w_bF = state.w_N | state.w_bR;
        state.w_bF = state.w_aN ^ state.w_bF;
        // (w_bR & ~w_N) ^ w_bR reduces to w_bR & w_N. A lane with bR=1, N=0 gives 1 ^ 1 = 0, while
        // bR=1, N=1 gives 0 ^ 1 = 1.
        state.w_aN = state.w_bR & ~state.w_N;
        state.w_aN = state.w_bR ^ state.w_aN;
        // w_bU becomes w_aL ^ (w_aN & ~w_al) and is XORed into the V-gated w_bI. The OR with w_F
        // and the XOR with w_bq then give the term added to w_ai.
        state.w_bU = state.w_aN & ~state.w_al;
        state.w_bU = state.w_aL ^ state.w_bU;
        state.w_bI = state.w_bU ^ state.w_bI;
        state.w_bI = state.w_bI | state.w_F;
        state.w_bI = state.w_bq ^ state.w_bI;
        state.w_ai = state.w_bI ^ state.w_ai;
        // Starts from the new w_ai: w_bI = g & ai and w_bq = ai ^ (g & ~ai & o). For a lane with
        // g=1, ai=0, o=1, w_bq is 0 ^ 1 = 1.
        state.w_bI = state.w_g & state.w_ai;
        state.w_bq = state.w_g & ~state.w_ai;
        state.w_bq = state.w_bq & state.w_o;
        state.w_bq = state.w_ai ^ state.w_bq;
        // w_bh absorbs w_ai here. This accumulated w_bh is consumed when w_bL is formed, before
        // w_bh is overwritten with w_M | w_ai.
        state.w_bh = state.w_ai ^ state.w_bh;
        // w_bU = ai & ~M is gated by w_g into both w_aL and w_bU. w_aL keeps that product for the
        // E block, while w_bU goes on to become ai ^ (g & ai & ~M) and is folded into w_cf.
        state.w_bU = state.w_ai & ~state.w_M;
        state.w_aL = state.w_g & state.w_bU;
        state.w_bU = state.w_g & state.w_bU;
        state.w_bU = state.w_ai ^ state.w_bU;
        state.w_cf = state.w_bU ^ state.w_cf;
        // The w_cf copy is taken before w_bU is masked with ~w_o and XORed with w_ai again, so
        // w_cf and the final w_bU see different values.
        state.w_bU = state.w_bU & ~state.w_o;
        state.w_bU = state.w_ai ^ state.w_bU;
        // w_bL = M & ~ai seeds two masks: w_bZ = (bL ^ (g & bL)) & ~o, which is bL & ~g & ~o, and
        // w_bL itself, which ends as bh ^ (o & ~(g & bL)).
        state.w_bL = state.w_M & ~state.w_ai;
        state.w_bZ = state.w_g & state.w_bL;
        state.w_bZ = state.w_bL ^ state.w_bZ;
        state.w_bZ = state.w_bZ & ~state.w_o;
        state.w_bL = state.w_g & state.w_bL;
        state.w_bL = state.w_o & ~state.w_bL;
        state.w_bL = state.w_bh ^ state.w_bL;
        // w_bh now holds M | ai. w_bc = g & ~bh is kept for the E block, and w_bI is completed as
        // o & ~(bh ^ (g & ai)).
        state.w_bh = state.w_M | state.w_ai;
        state.w_bc = state.w_g & ~state.w_bh;
        state.w_bI = state.w_bh ^ state.w_bI;
        state.w_bI = state.w_o & ~state.w_bI;
        // w_bC = bh ^ (g & ~(bh & ~ai)). Since bh is M | ai, bh & ~ai is M & ~ai, so a lane with
        // M=1, ai=0, g=1 makes the inner AND 0 and w_bC equal to 1 ^ 0 = 1.
        state.w_bC = state.w_bh & ~state.w_ai;
        state.w_bC = state.w_g & ~state.w_bC;
        state.w_bC = state.w_bh ^ state.w_bC;
        // w_bh is reassigned to M & ai. w_aT, w_be, w_bg and w_ao are built from it together with
        // w_g and w_o, and w_cd is read before it is itself replaced with M ^ ai.
        state.w_bh = state.w_M & state.w_ai;
        state.w_aT = state.w_bh ^ state.w_g;
        state.w_aT = state.w_o | state.w_aT;
        state.w_be = state.w_ai & ~state.w_bh;
        state.w_bg = state.w_g & ~state.w_be;
        state.w_ao = state.w_bg & state.w_o;
        state.w_bg = state.w_o | state.w_bg;
        state.w_bg = state.w_cd ^ state.w_bg;
        state.w_be = state.w_g & ~state.w_be;
        state.w_be = state.w_bh ^ state.w_be;
        state.w_aT = state.w_be ^ state.w_aT;
        // w_aO accumulates w_bh, is gated by w_o and mixed with the old w_cd. This value waits for
        // the E block, where it feeds w_cf.
        state.w_aO = state.w_bh ^ state.w_aO;
        state.w_aO = state.w_o & state.w_aO;
        state.w_aO = state.w_cd ^ state.w_aO;
        // With w_cd = M ^ ai, w_bG = bh ^ (g & ~cd) finishes w_bI, and w_cd ^ g closes w_ao. A
        // lane with M=ai=1 has cd=0, so w_bG there is 1 ^ g.
        state.w_cd = state.w_M ^ state.w_ai;
        state.w_bG = state.w_g & ~state.w_cd;
        state.w_bG = state.w_bh ^ state.w_bG;
        state.w_bI = state.w_bG ^ state.w_bI;
        state.w_cd = state.w_cd ^ state.w_g;
        state.w_ao = state.w_cd ^ state.w_ao;
        // Feeds w_aN, now bR & N, through w_cb, the w_V OR, w_bf and the ~w_F mask into w_bP, and
        // folds the result into w_k. w_bf and w_bP are read here before they are reused.
        state.w_cb = state.w_aN ^ state.w_cb;
        state.w_cb = state.w_V | state.w_cb;
        state.w_cb = state.w_bf ^ state.w_cb;
        state.w_cb = state.w_cb & ~state.w_F;
        state.w_cb = state.w_bP ^ state.w_cb;
        state.w_k = state.w_cb ^ state.w_k;
        // w_bR is rebuilt as bY ^ (N | (ad & ~(ad & b))), that is the ad & ~b lanes ORed with w_N
        // and mixed with the old w_bY. w_bY is then replaced by ce ^ (al & ~bR) and added into
        // w_am.
        state.w_bR = state.w_ad & ~state.w_bR;
        state.w_bR = state.w_N | state.w_bR;
        state.w_bR = state.w_bY ^ state.w_bR;
        state.w_bY = state.w_al & ~state.w_bR;
        state.w_bY = state.w_ce ^ state.w_bY;
        state.w_am = state.w_bY ^ state.w_am;
        // The same w_bR, masked by ~w_al and combined with w_bF, completes w_as. After the ~w_F
        // gate and the w_am term, w_as is folded into w_i.
        state.w_bR = state.w_bR & ~state.w_al;
        state.w_bR = state.w_bF ^ state.w_bR;
        state.w_as = state.w_bR ^ state.w_as;
        state.w_as = state.w_as & ~state.w_F;
        state.w_as = state.w_am ^ state.w_as;
        state.w_i = state.w_as ^ state.w_i;
        // Lays down masks of the updated w_i against w_G. w_am, w_bY and w_cb all equal i & G, and
        // w_as and w_bP equal i & ~G; each copy is later combined with different terms, so they
        // diverge.
        state.w_as = state.w_i & ~state.w_G;
        state.w_am = state.w_i & state.w_G;
        state.w_bR = state.w_am & ~state.w_y;
        state.w_bF = state.w_am & ~state.w_y;
        state.w_bY = state.w_i & state.w_G;
        state.w_ce = state.w_i & ~state.w_G;
        // (i & ~G) ^ G equals i | G. i=1, G=0 gives 1 ^ 0 = 1; i=0, G=1 gives 0 ^ 1 = 1; i=1, G=1
        // gives 0 ^ 1 = 1; only i=G=0 gives 0.
        state.w_ce = state.w_G ^ state.w_ce;
        state.w_cb = state.w_i & state.w_G;
        state.w_bP = state.w_i & ~state.w_G;
        // w_bf = j & ~b feeds w_bw, which after the ~w_al mask and the w_br XOR is added into w_bV
        // and then into w_E. The w_bf value stays unchanged until the w_ap update below.
        state.w_bf = state.w_j & ~state.w_b;
        state.w_bw = state.w_bf ^ state.w_bw;
        state.w_bw = state.w_bw & ~state.w_al;
        state.w_bw = state.w_br ^ state.w_bw;
        state.w_bV = state.w_bw ^ state.w_bV;
        state.w_E = state.w_bV ^ state.w_E;
        // With w_E updated, the pending w_aL, w_bC and w_bZ masks from the w_ai block are ORed
        // with w_E and closed with w_bq, w_be and w_aT, while w_bN simply absorbs w_E.
        state.w_aL = state.w_E | state.w_aL;
        state.w_aL = state.w_bq ^ state.w_aL;
        state.w_bC = state.w_E | state.w_bC;
        state.w_bC = state.w_be ^ state.w_bC;
        state.w_bZ = state.w_E | state.w_bZ;
        state.w_bZ = state.w_aT ^ state.w_bZ;
        state.w_bN = state.w_E ^ state.w_bN;
        // The old w_aT and w_be have just been consumed, so they are reused as a | E and a & ~E.
        // The second form follows because (a | E) & ~E clears every lane with E=1; for example
        // a=1, E=0 gives 1.
        state.w_aT = state.w_a | state.w_E;
        state.w_be = state.w_aT & ~state.w_E;
        // These masks combine w_a, w_E and w_ac in several ways. w_aN, w_cd and w_bG all start
        // from the same product ac & a & E and then diverge.
        state.w_bq = state.w_ac & ~state.w_be;
        state.w_bq = state.w_a ^ state.w_bq;
        state.w_bV = state.w_ac & ~state.w_aT;
        // (ac & ~aT) ^ aT reduces to ac | aT. With ac=1, aT=0 the lane is 1 ^ 0 = 1, and any lane
        // with aT=1 gives 0 ^ 1 = 1.
        state.w_bV = state.w_aT ^ state.w_bV;
        state.w_bw = state.w_ac & ~state.w_aT;
        state.w_br = state.w_a & state.w_E;
        state.w_aN = state.w_ac & state.w_br;
        state.w_aN = state.w_a ^ state.w_aN;
        state.w_cd = state.w_ac & state.w_br;
        state.w_bG = state.w_ac & state.w_br;
        state.w_bG = state.w_E ^ state.w_bG;
        // w_aD = a & ~E is read into w_bw, w_bp, w_az, w_aJ, w_aS and w_ch before it is narrowed
        // to ac & a & ~E at the end of this run.
        state.w_aD = state.w_a & ~state.w_E;
        state.w_bw = state.w_aD ^ state.w_bw;
        state.w_bp = state.w_ac & state.w_aD;
        state.w_az = state.w_aD ^ state.w_ac;
        state.w_aJ = state.w_ac & state.w_aD;
        state.w_aJ = state.w_E ^ state.w_aJ;
        state.w_aS = state.w_ac & state.w_aD;
        state.w_ch = state.w_ac & state.w_aD;
        state.w_ch = state.w_br ^ state.w_ch;
        state.w_aD = state.w_ac & state.w_aD;
        // The pending w_bh from the w_ai block is masked by ~E and combined with w_bc, which is
        // then reused for br ^ (ac & E). In the same way w_bI, w_cf, w_bg and w_bU take their
        // E-dependent completion here.
        state.w_bh = state.w_bh & ~state.w_E;
        state.w_bh = state.w_bc ^ state.w_bh;
        state.w_bc = state.w_ac & state.w_E;
        state.w_bc = state.w_br ^ state.w_bc;
        // w_ci = E & ~a is first folded into w_bp and only then narrowed to ac & E & ~a, so w_bp
        // sees the wider mask.
        state.w_ci = state.w_E & ~state.w_a;
        state.w_bp = state.w_ci ^ state.w_bp;
        state.w_ci = state.w_ac & state.w_ci;
        state.w_bI = state.w_E | state.w_bI;
        state.w_bI = state.w_bL ^ state.w_bI;
        state.w_bL = state.w_ac & state.w_E;
        state.w_bL = state.w_a ^ state.w_bL;
        state.w_cf = state.w_cf & ~state.w_E;
        state.w_cf = state.w_aO ^ state.w_cf;
        state.w_bg = state.w_bg & ~state.w_E;
        state.w_bg = state.w_ao ^ state.w_bg;
        // w_ao is reused for a ^ E. w_aO, w_ci and w_aS read it before w_ao itself becomes a ^ (ac
        // & ~(a ^ E)); for a=1, E=0, ac=1 that is 1 ^ 0 = 1.
        state.w_ao = state.w_a ^ state.w_E;
        state.w_aO = state.w_ac & ~state.w_ao;
        state.w_ci = state.w_ao ^ state.w_ci;
        state.w_aS = state.w_ao ^ state.w_aS;
        state.w_ao = state.w_ac & ~state.w_ao;
        state.w_ao = state.w_a ^ state.w_ao;
        // w_bU gets its ~E gate and the w_aF term here. It is not changed again until it is
        // combined with w_aL during the w_w updates.
        state.w_bU = state.w_bU & ~state.w_E;
        state.w_bU = state.w_aF ^ state.w_bU;
        // The saved w_bf flows through w_ap, w_bs and w_aR. After the H gate (H & ~aR) and the XOR
        // with w_n, the result is added into w_O.
        state.w_ap = state.w_bf ^ state.w_ap;
        state.w_bs = state.w_ap ^ state.w_bs;
        state.w_aR = state.w_bs ^ state.w_aR;
        state.w_aR = state.w_H & ~state.w_aR;
        state.w_aR = state.w_n ^ state.w_aR;
        state.w_O = state.w_aR ^ state.w_O;
        // Masks of w_O against w_y: w_aR and w_n both become y & ~O, and w_bs and w_ap both become
        // O | y. They are completed separately in the w_c block.
        state.w_aR = state.w_y & ~state.w_O;
        state.w_n = state.w_y & ~state.w_O;
        state.w_bs = state.w_O | state.w_y;
        state.w_ap = state.w_O | state.w_y;
        // (r | b) ^ b is r & ~b. Gated by w_z, combined with w_ca and w_aM, turned into H & ~aM
        // and mixed with the w_bS from the first group, it forms the term folded into w_m.
        state.w_bf = state.w_r | state.w_b;
        state.w_bf = state.w_b ^ state.w_bf;
        state.w_bf = state.w_bf & state.w_z;
        state.w_bf = state.w_ca ^ state.w_bf;
        state.w_aM = state.w_bf ^ state.w_aM;
        state.w_aM = state.w_H & ~state.w_aM;
        state.w_aM = state.w_bS ^ state.w_aM;
        state.w_m = state.w_aM ^ state.w_m;
        // w_ba keeps only lanes where w_c is clear before mixing with w_bJ. The result passes
        // w_aC, the w_ae OR and w_bu to update w_L. This reads w_c before w_c is updated in the
        // middle of the round.
        state.w_ba = state.w_ba & ~state.w_c;
        state.w_ba = state.w_bJ ^ state.w_ba;
        state.w_aC = state.w_ba ^ state.w_aC;
        state.w_aC = state.w_ae | state.w_aC;
        state.w_aC = state.w_bu ^ state.w_aC;
        state.w_L = state.w_aC ^ state.w_L;
        // Each L-dependent term here has the shape (L & x) ^ y or (L & ~x) ^ y, some then gated by
        // w_aj or w_bA. They are paired by XOR (w_aG into w_aq, w_ay into w_s, w_bl into w_ax and
        // so on) into values that later update w_q, w_ak, w_aa, w_I and w_e.
        state.w_aq = state.w_L & state.w_aq;
        state.w_aq = state.w_s ^ state.w_aq;
        state.w_aq = state.w_aq | state.w_aj;
        // w_s and the later w_ax step both read the same incoming w_ax, because w_ax is not
        // changed in between.
        state.w_s = state.w_L & state.w_ax;
        state.w_s = state.w_an ^ state.w_s;
        state.w_s = state.w_bA | state.w_s;
        state.w_bK = state.w_L & state.w_bK;
        state.w_bK = state.w_aQ ^ state.w_bK;
        state.w_aA = state.w_L & ~state.w_aA;
        state.w_aA = state.w_by ^ state.w_aA;
        state.w_aw = state.w_L & state.w_aw;
        state.w_aw = state.w_ay ^ state.w_aw;
        state.w_aw = state.w_aw | state.w_aj;
        // w_ay = aB ^ (L & ~bo) reads w_bo before it is replaced in the w_w block. The XOR into
        // w_s completes that term.
        state.w_ay = state.w_L & ~state.w_bo;
        state.w_ay = state.w_aB ^ state.w_ay;
        state.w_s = state.w_ay ^ state.w_s;
        state.w_ax = state.w_L & state.w_ax;
        state.w_ax = state.w_bO ^ state.w_ax;
        state.w_ax = state.w_bA | state.w_ax;
        state.w_bv = state.w_L & state.w_bv;
        state.w_bv = state.w_at ^ state.w_bv;
        state.w_bv = state.w_bv & ~state.w_aj;
        state.w_aG = state.w_L & ~state.w_aG;
        state.w_aG = state.w_ar ^ state.w_aG;
        state.w_aq = state.w_aG ^ state.w_aq;
        state.w_q = state.w_aq ^ state.w_q;
        // w_aq is reused for G & q. w_cb, already i & G, absorbs it and is ORed with w_y, and w_aG
        // becomes aq ^ (i & ~(G & ~aq)).
        state.w_aq = state.w_G & state.w_q;
        state.w_cb = state.w_aq ^ state.w_cb;
        state.w_cb = state.w_y | state.w_cb;
        state.w_aG = state.w_G & ~state.w_aq;
        state.w_aG = state.w_i & ~state.w_aG;
        state.w_aG = state.w_aq ^ state.w_aG;
        state.w_ar = state.w_i & state.w_aq;
        // w_at = i & q gives w_bO = ce ^ (at & ~y), using w_ce = i | G from above, and then widens
        // to y | (i & q).
        state.w_at = state.w_i & state.w_q;
        state.w_bO = state.w_at & ~state.w_y;
        state.w_bO = state.w_ce ^ state.w_bO;
        state.w_at = state.w_y | state.w_at;
        // w_ay = (G & ~q) ^ i. w_bF, which was am & ~y, absorbs it and is cleared where w_a is
        // set.
        state.w_ay = state.w_G & ~state.w_q;
        state.w_ay = state.w_ay ^ state.w_i;
        state.w_bF = state.w_ay ^ state.w_bF;
        state.w_bF = state.w_bF & ~state.w_a;
        // w_aB = q & ~G drives w_by, w_bY and w_bO. The w_by chain is (i & aB) ^ aq, ORed with y,
        // then XORed with the w_aG built above.
        state.w_aB = state.w_q & ~state.w_G;
        state.w_by = state.w_i & state.w_aB;
        state.w_by = state.w_aq ^ state.w_by;
        state.w_by = state.w_y | state.w_by;
        state.w_by = state.w_aG ^ state.w_by;
        // w_bY = (i & G) ^ (q & ~G) is used twice: masked by ~y to finish w_aG, and turned into y
        // & ~bY for the second w_bY chain. w_as (i & ~G) joins both.
        state.w_bY = state.w_aB ^ state.w_bY;
        state.w_aG = state.w_bY & ~state.w_y;
        state.w_aG = state.w_as ^ state.w_aG;
        state.w_aG = state.w_aG & ~state.w_a;
        state.w_aG = state.w_bO ^ state.w_aG;
        state.w_bY = state.w_y & ~state.w_bY;
        state.w_bY = state.w_as ^ state.w_bY;
        state.w_bY = state.w_a | state.w_bY;
        state.w_bO = state.w_aB & ~state.w_a;
        state.w_aB = state.w_aB | state.w_y;
        // w_aq becomes q | G, so w_aQ = (q | G) ^ i and then w_aQ = (q | G) & ~G, which is q & ~G.
        // For q=1, G=1 the first is 1 ^ i and the second is 0.
        state.w_aq = state.w_q | state.w_G;
        state.w_aQ = state.w_aq ^ state.w_i;
        state.w_cb = state.w_aQ ^ state.w_cb;
        state.w_aQ = state.w_aq & ~state.w_G;
        state.w_bP = state.w_aQ ^ state.w_bP;
        // w_bP, now (q & ~G) ^ (i & ~G), is ORed with w_y to give w_an and to finish w_bY. A lane
        // with y=1 makes both ORs 1 whatever the other inputs are.
        state.w_an = state.w_bP | state.w_y;
        state.w_an = state.w_am ^ state.w_an;
        state.w_an = state.w_an & ~state.w_a;
        state.w_bP = state.w_bP | state.w_y;
        state.w_bP = state.w_ay ^ state.w_bP;
        state.w_bY = state.w_bP ^ state.w_bY;
        // w_bP is rebuilt as ce ^ (y & ~(aq ^ (i & ~aq))) with aq = q | G. A lane with i=1, q=G=0
        // makes the inner XOR 1, which leaves w_bP equal to w_ce there.
        state.w_bP = state.w_i & ~state.w_aq;
        state.w_bP = state.w_aq ^ state.w_bP;
        state.w_bP = state.w_y & ~state.w_bP;
        state.w_bP = state.w_ce ^ state.w_bP;
        state.w_bO = state.w_bP ^ state.w_bO;
        // w_bP = q ^ G now supplies w_ce, w_at, w_bR and w_ar, so the completed w_bF, w_bR and
        // w_an all carry a q ^ G term.
        state.w_bP = state.w_q ^ state.w_G;
        state.w_ce = state.w_i & state.w_bP;
        state.w_ce = state.w_aQ ^ state.w_ce;
        state.w_aB = state.w_ce ^ state.w_aB;
        state.w_aB = state.w_aB & ~state.w_a;
        state.w_aB = state.w_by ^ state.w_aB;
        state.w_at = state.w_bP ^ state.w_at;
        state.w_bF = state.w_at ^ state.w_bF;
        state.w_bR = state.w_bP ^ state.w_bR;
        state.w_bR = state.w_a | state.w_bR;
        state.w_bR = state.w_cb ^ state.w_bR;
        state.w_ar = state.w_bP ^ state.w_ar;
        state.w_ar = state.w_y & state.w_ar;
        state.w_ar = state.w_as ^ state.w_ar;
        state.w_an = state.w_ar ^ state.w_an;
        // More L-selected terms: w_bl finishes w_ax, and w_bo, built from its old value, is ORed
        // with w_bA and kept for the w_ak update. w_bd passes the ~aj gate and w_aA to update w_w.
        state.w_bl = state.w_L & state.w_bl;
        state.w_bl = state.w_bB ^ state.w_bl;
        state.w_ax = state.w_bl ^ state.w_ax;
        state.w_bo = state.w_L & ~state.w_bo;
        state.w_bo = state.w_bD ^ state.w_bo;
        state.w_bo = state.w_bo | state.w_bA;
        state.w_bd = state.w_L & ~state.w_bd;
        state.w_bd = state.w_bk ^ state.w_bd;
        state.w_bd = state.w_bd & ~state.w_aj;
        state.w_bd = state.w_aA ^ state.w_bd;
        state.w_w = state.w_bd ^ state.w_w;
        // The updated w_w selects between pending masks from the w_ai and w_E blocks, producing
        // the updates to w_D, w_H, w_Z and w_ad in turn.
        state.w_bh = state.w_w & ~state.w_bh;
        state.w_bh = state.w_bg ^ state.w_bh;
        state.w_D = state.w_bh ^ state.w_D;
        state.w_aL = state.w_aL & state.w_w;
        state.w_aL = state.w_bU ^ state.w_aL;
        state.w_H = state.w_aL ^ state.w_H;
        state.w_bC = state.w_w & ~state.w_bC;
        state.w_bC = state.w_bI ^ state.w_bC;
        state.w_Z = state.w_bC ^ state.w_Z;
        state.w_cf = state.w_w & ~state.w_cf;
        state.w_cf = state.w_bZ ^ state.w_cf;
        state.w_ad = state.w_cf ^ state.w_ad;
        // w_bn = bM ^ (L & ~bn) completes w_bo. w_ah & bo together with w_ax gives the term added
        // to w_ak, which then gates most of the following block.
        state.w_bn = state.w_L & ~state.w_bn;
        state.w_bn = state.w_bM ^ state.w_bn;
        state.w_bo = state.w_bn ^ state.w_bo;
        state.w_bn = state.w_ah & state.w_bo;
        state.w_bn = state.w_ax ^ state.w_bn;
        state.w_ak = state.w_bn ^ state.w_ak;
        // Most terms below take the form (x & ~ak) ^ y or (ak | x) ^ y, often followed by an M
        // gate and an OR with w_U, so each lane picks one of two prepared values by its w_ak bit.
        // For example, the w_ao term is just w_bG where ak=1 and bq ^ bG where ak=0.
        state.w_bn = state.w_ch & ~state.w_ak;
        state.w_bn = state.w_ao ^ state.w_bn;
        state.w_bn = state.w_M & ~state.w_bn;
        state.w_ao = state.w_bq & ~state.w_ak;
        state.w_ao = state.w_bG ^ state.w_ao;
        state.w_aT = state.w_aT & ~state.w_ak;
        state.w_aT = state.w_aN ^ state.w_aT;
        state.w_aT = state.w_M & ~state.w_aT;
        state.w_aJ = state.w_aJ & ~state.w_ak;
        state.w_aJ = state.w_bq ^ state.w_aJ;
        // w_aN uses ak & ~bp instead of the ~ak form, so w_br is flipped only in lanes where w_ak
        // is set and w_bp is clear: ak=1, bp=0 gives br ^ 1.
        state.w_aN = state.w_ak & ~state.w_bp;
        state.w_aN = state.w_br ^ state.w_aN;
        state.w_bV = state.w_bV & ~state.w_ak;
        state.w_bV = state.w_E ^ state.w_bV;
        // w_aT and w_bV each collect a ~ak-selected part and an M-gated part, and w_aT also gets
        // an OR with w_U. Their sum is folded into w_l.
        state.w_aT = state.w_bV ^ state.w_aT;
        state.w_aT = state.w_U | state.w_aT;
        state.w_bV = state.w_bq & ~state.w_ak;
        state.w_bV = state.w_ch ^ state.w_bV;
        state.w_bV = state.w_M & state.w_bV;
        state.w_bL = state.w_ak | state.w_bL;
        state.w_bL = state.w_az ^ state.w_bL;
        state.w_bV = state.w_bL ^ state.w_bV;
        state.w_aT = state.w_bV ^ state.w_aT;
        state.w_l = state.w_aT ^ state.w_l;
        // w_an from the w_q block is selected by ~ak against w_bY and added into w_F. The updated
        // w_F and w_ad then produce a set of masks.
        state.w_an = state.w_an & ~state.w_ak;
        state.w_an = state.w_bY ^ state.w_an;
        state.w_F = state.w_an ^ state.w_F;
        // Masks of F and ad: w_an = F | ad; w_aT and w_az = F & ~ad; w_bV = ad & F; w_bL and w_bM
        // = ad & ~F; w_bG = F ^ ad. For F=1, ad=0 only w_an, w_aT, w_az and w_bG are set.
        state.w_an = state.w_F | state.w_ad;
        state.w_aT = state.w_an & ~state.w_ad;
        state.w_bV = state.w_ad & state.w_F;
        state.w_bL = state.w_ad & ~state.w_bV;
        state.w_az = state.w_F & ~state.w_ad;
        state.w_bG = state.w_F ^ state.w_ad;
        state.w_bM = state.w_ad & ~state.w_F;
        // w_aS and w_be are finished with the ~ak and ak | ci selections. w_be, gated by M and
        // mixed with w_aJ, later joins w_bF for the w_j update.
        state.w_aS = state.w_aS & ~state.w_ak;
        state.w_aS = state.w_be ^ state.w_aS;
        state.w_be = state.w_ak | state.w_ci;
        state.w_be = state.w_bw ^ state.w_be;
        state.w_be = state.w_M & ~state.w_be;
        state.w_be = state.w_aJ ^ state.w_be;
        state.w_aG = state.w_ak | state.w_aG;
        state.w_aG = state.w_bF ^ state.w_aG;
        state.w_aG = state.w_aG ^ state.w_bA;
        // w_bF is reused for ch ^ (ak & ~a), M-gated, mixed with w_aN, ORed with w_U and combined
        // with w_be. The result updates w_j.
        state.w_bF = state.w_ak & ~state.w_a;
        state.w_bF = state.w_ch ^ state.w_bF;
        state.w_bF = state.w_M & state.w_bF;
        state.w_bF = state.w_aN ^ state.w_bF;
        state.w_bF = state.w_U | state.w_bF;
        state.w_bF = state.w_be ^ state.w_bF;
        state.w_j = state.w_bF ^ state.w_j;
        // w_cd, w_bc and w_bn close the ak-dependent terms that later feed w_aj and w_br; w_cd =
        // ao ^ (M & ~(aD ^ (cd & ~ak))).
        state.w_cd = state.w_cd & ~state.w_ak;
        state.w_cd = state.w_aD ^ state.w_cd;
        state.w_cd = state.w_M & ~state.w_cd;
        state.w_cd = state.w_ao ^ state.w_cd;
        state.w_bc = state.w_ak | state.w_bc;
        state.w_bc = state.w_bp ^ state.w_bc;
        state.w_bn = state.w_bc ^ state.w_bn;
        // w_aB from the q block is taken where w_ak is clear, combined with w_bY and added into
        // w_B. After that w_aB is reused for the M-gated a & ~ak term.
        state.w_aB = state.w_ak & ~state.w_aB;
        state.w_aB = state.w_bY ^ state.w_aB;
        state.w_B = state.w_aB ^ state.w_B;
        state.w_aB = state.w_a & ~state.w_ak;
        state.w_aB = state.w_bN ^ state.w_aB;
        state.w_aB = state.w_M & ~state.w_aB;
        // w_bO is completed with the ~ak gate and w_bR and folded into w_P. w_H and the new w_P
        // then yield the masks below.
        state.w_bO = state.w_bO & ~state.w_ak;
        state.w_bO = state.w_bR ^ state.w_bO;
        state.w_P = state.w_bO ^ state.w_P;
        // w_bO, w_bR, w_bY, w_bp and w_ao all become H & P, and w_bN is H & ~P. w_bc is (H & ~P) ^
        // P, which is H | P: for H=0, P=1 it gives 0 ^ 1 = 1.
        state.w_bO = state.w_H & state.w_P;
        state.w_bR = state.w_H & state.w_P;
        state.w_bN = state.w_H & ~state.w_P;
        state.w_bY = state.w_H & state.w_P;
        state.w_bc = state.w_H & ~state.w_P;
        state.w_bc = state.w_P ^ state.w_bc;
        state.w_bp = state.w_H & state.w_P;
        state.w_ao = state.w_H & state.w_P;
        // w_bq, the a-block value, is ORed with w_ak and mixed with w_aO, then combined with the
        // M-gated w_aB, masked by ~w_U and mixed with w_cd to update w_aj.
        state.w_bq = state.w_ak | state.w_bq;
        state.w_bq = state.w_aO ^ state.w_bq;
        state.w_aB = state.w_bq ^ state.w_aB;
        state.w_aB = state.w_aB & ~state.w_U;
        state.w_aB = state.w_cd ^ state.w_aB;
        state.w_aj = state.w_aB ^ state.w_aj;
        // w_aB = aj ^ F reads both freshly updated words. It is cleared where w_x is set once w_x
        // has been updated.
        state.w_aB = state.w_aj ^ state.w_F;
        // w_br is completed as ah ^ bn ^ (U | (aS ^ (M & ~(ci ^ (ak | br))))). It keeps this value
        // and is read as a selector in the w_R block.
        state.w_br = state.w_ak | state.w_br;
        state.w_br = state.w_ci ^ state.w_br;
        state.w_br = state.w_M & ~state.w_br;
        state.w_br = state.w_aS ^ state.w_br;
        state.w_br = state.w_U | state.w_br;
        state.w_br = state.w_bn ^ state.w_br;
        state.w_br = state.w_br ^ state.w_ah;
        // The L-derived w_bo is ORed with w_ah, mixed with w_ax and added into w_aa. w_aa then
        // combines with w_C, w_K, w_S, w_g and w_ai in the block that updates w_d, w_f, w_x and
        // w_r.
        state.w_bo = state.w_bo | state.w_ah;
        state.w_bo = state.w_ax ^ state.w_bo;
        state.w_aa = state.w_bo ^ state.w_aa;
        // w_bo = aa ^ (K & ~(C | aa)). In a lane with aa=0, C=0, K=1 it is 0 ^ 1 = 1.
        state.w_bo = state.w_C | state.w_aa;
        state.w_bo = state.w_K & ~state.w_bo;
        state.w_bo = state.w_aa ^ state.w_bo;
        // w_ax = aa & ~C and w_bn = aa & ~ax, which is aa & C. aa=1, C=0 gives ax=1, bn=0, while
        // aa=1, C=1 gives ax=0, bn=1.
        state.w_ax = state.w_aa & ~state.w_C;
        state.w_bn = state.w_aa & ~state.w_ax;
        state.w_aS = state.w_S | state.w_bn;
        // w_ci = (K & ax) ^ ax is ax & ~K. w_bW and w_bz also start from w_ax and pick up the w_S,
        // w_bt, w_g and ~w_ai gates.
        state.w_ci = state.w_K & state.w_ax;
        state.w_ci = state.w_ax ^ state.w_ci;
        state.w_bW = state.w_ax ^ state.w_bW;
        state.w_bW = state.w_bW & ~state.w_S;
        state.w_bW = state.w_bt ^ state.w_bW;
        state.w_bW = state.w_g & state.w_bW;
        state.w_cd = state.w_K & state.w_ax;
        state.w_bz = state.w_ax ^ state.w_bz;
        state.w_bW = state.w_bz ^ state.w_bW;
        state.w_bW = state.w_bW & ~state.w_ai;
        state.w_bz = state.w_K & ~state.w_aa;
        // w_aY and w_bo each become a g-gated value ORed with w_ai, so lanes with ai=1 hold 1 in
        // both at that point, before the two are summed toward w_d and w_f.
        state.w_aY = state.w_aa ^ state.w_aY;
        state.w_aY = state.w_aY & ~state.w_S;
        state.w_aY = state.w_aa ^ state.w_aY;
        state.w_aY = state.w_g & state.w_aY;
        state.w_aY = state.w_bo ^ state.w_aY;
        state.w_aY = state.w_ai | state.w_aY;
        state.w_bo = state.w_aa & ~state.w_S;
        state.w_bo = state.w_ci ^ state.w_bo;
        state.w_bo = state.w_g & state.w_bo;
        state.w_bo = state.w_bi ^ state.w_bo;
        state.w_bo = state.w_ai | state.w_bo;
        // w_bi = C & ~aa drives w_bq, w_cd and w_aO, and then a new w_bi = g & ~((C ^ (K & bi)) &
        // S). w_cd becomes K & ~bi & ~S.
        state.w_bi = state.w_C & ~state.w_aa;
        state.w_bq = state.w_K & ~state.w_bi;
        state.w_bq = state.w_aa ^ state.w_bq;
        state.w_bq = state.w_S | state.w_bq;
        state.w_bq = state.w_cd ^ state.w_bq;
        state.w_bq = state.w_g & state.w_bq;
        state.w_cd = state.w_K & ~state.w_bi;
        state.w_cd = state.w_cd & ~state.w_S;
        state.w_aO = state.w_bi & ~state.w_S;
        state.w_bi = state.w_K & state.w_bi;
        state.w_bi = state.w_C ^ state.w_bi;
        state.w_bi = state.w_bi & state.w_S;
        state.w_bi = state.w_g & ~state.w_bi;
        // w_aD = C & aa supplies w_bF = g & ~(ci ^ ((aa ^ (K & aD)) & ~S)) and then becomes g &
        // (bt ^ ((aD ^ K) & S)), reading w_bt before w_bt is reused.
        state.w_aD = state.w_C & state.w_aa;
        state.w_bF = state.w_K & state.w_aD;
        state.w_bF = state.w_aa ^ state.w_bF;
        state.w_bF = state.w_bF & ~state.w_S;
        state.w_bF = state.w_ci ^ state.w_bF;
        state.w_bF = state.w_g & ~state.w_bF;
        state.w_aD = state.w_aD ^ state.w_K;
        state.w_aD = state.w_aD & state.w_S;
        state.w_aD = state.w_bt ^ state.w_aD;
        state.w_aD = state.w_g & state.w_aD;
        // w_bt = C ^ aa is kept for the w_bz, w_bn and w_aS terms. w_aS = bt ^ K and w_ci = aS ^ S
        // finish the w_aY sum that updates w_d.
        state.w_bt = state.w_C ^ state.w_aa;
        state.w_ci = state.w_K & ~state.w_bt;
        state.w_ci = state.w_bn ^ state.w_ci;
        state.w_aS = state.w_ci ^ state.w_aS;
        state.w_aD = state.w_aS ^ state.w_aD;
        state.w_aS = state.w_bt ^ state.w_K;
        state.w_ci = state.w_aS ^ state.w_S;
        state.w_bi = state.w_ci ^ state.w_bi;
        state.w_aY = state.w_bi ^ state.w_aY;
        state.w_d = state.w_aY ^ state.w_d;
        // w_bc, which is H | P, is cleared where the new w_d is set, and w_aY is reused for d & H.
        state.w_bc = state.w_bc & ~state.w_d;
        state.w_aY = state.w_d & state.w_H;
        // w_bz, w_cd, w_bF and w_bo are chained by XOR into the term added to w_f. The f and Z
        // masks below are read in the w_R block.
        state.w_bz = state.w_bt ^ state.w_bz;
        state.w_cd = state.w_bz ^ state.w_cd;
        state.w_bF = state.w_cd ^ state.w_bF;
        state.w_bo = state.w_bF ^ state.w_bo;
        state.w_f = state.w_bo ^ state.w_f;
        // Masks of f and Z: w_bo = f ^ Z, w_bF = f | Z, w_cd and w_bz = f & ~Z, w_bi = Z & f, and
        // w_ci = Z & ~bi, which is Z & ~f. A lane with f=1, Z=0 sets w_bo, w_bF, w_cd and w_bz
        // only.
        state.w_bo = state.w_f ^ state.w_Z;
        state.w_bF = state.w_f | state.w_Z;
        state.w_cd = state.w_bF & ~state.w_Z;
        state.w_bz = state.w_f & ~state.w_Z;
        state.w_bi = state.w_Z & state.w_f;
        state.w_ci = state.w_Z & ~state.w_bi;
        // w_bn = ax ^ (K & bt) closes w_aO. After the g gate, the ai OR and the w_aD XOR it
        // updates w_x.
        state.w_bn = state.w_K & state.w_bt;
        state.w_bn = state.w_ax ^ state.w_bn;
        state.w_aO = state.w_bn ^ state.w_aO;
        state.w_bn = state.w_g & state.w_aO;
        state.w_bn = state.w_aO ^ state.w_bn;
        state.w_bn = state.w_ai | state.w_bn;
        state.w_bn = state.w_aD ^ state.w_bn;
        state.w_x = state.w_bn ^ state.w_x;
        state.w_aB = state.w_aB & ~state.w_x;
        // w_bn = aS ^ (S | (bt ^ (K & ~bt))), where bt ^ (K & ~bt) is bt | K; a lane with S=0,
        // bt=0, K=1 gives aS ^ 1. The sum through w_bq and w_bW updates w_r.
        state.w_bn = state.w_K & ~state.w_bt;
        state.w_bn = state.w_bt ^ state.w_bn;
        state.w_bn = state.w_S | state.w_bn;
        state.w_bn = state.w_aS ^ state.w_bn;
        state.w_bq = state.w_bn ^ state.w_bq;
        state.w_bW = state.w_bq ^ state.w_bW;
        state.w_r = state.w_bW ^ state.w_r;
        // w_bx = aE ^ (L & ~bx) joins the L-selected w_bv to update w_e. The new w_e then meets
        // w_A, w_Q, w_ag and w_m in the block that follows.
        state.w_bx = state.w_L & ~state.w_bx;
        state.w_bx = state.w_aE ^ state.w_bx;
        state.w_bv = state.w_bx ^ state.w_bv;
        state.w_e = state.w_bv ^ state.w_e;
        // w_bT = m & ~(bX ^ (e | bT)) reads the old w_bX before w_bX becomes A & e. w_bT is
        // completed with w_aX and later selected by w_ag.
        state.w_bT = state.w_e | state.w_bT;
        state.w_bT = state.w_bX ^ state.w_bT;
        state.w_bT = state.w_m & ~state.w_bT;
        // w_bX = A & e, and w_bv = e & ~bX, which is e & ~A. w_bx = bX ^ (Q | bv) and its ag OR
        // seed w_aE, w_bW = ag | bv, and w_av absorbs w_bv before w_bv is XORed with w_Q.
        state.w_bX = state.w_A & state.w_e;
        state.w_bv = state.w_e & ~state.w_bX;
        state.w_bx = state.w_Q | state.w_bv;
        state.w_bx = state.w_bX ^ state.w_bx;
        state.w_aE = state.w_ag | state.w_bx;
        state.w_bW = state.w_ag | state.w_bv;
        state.w_av = state.w_bv ^ state.w_av;
        state.w_bv = state.w_bv ^ state.w_Q;
        // w_bq = e ^ (Q | bX) finishes w_aV through the ag OR. w_bq is then reused for ag | ((Q |
        // bX) ^ bX), where (Q | bX) ^ bX is Q & ~bX.
        state.w_bq = state.w_Q | state.w_bX;
        state.w_bq = state.w_e ^ state.w_bq;
        state.w_aV = state.w_bX ^ state.w_aV;
        state.w_aV = state.w_ag | state.w_aV;
        state.w_aV = state.w_bq ^ state.w_aV;
        state.w_bq = state.w_Q | state.w_bX;
        state.w_bq = state.w_bX ^ state.w_bq;
        state.w_bq = state.w_ag | state.w_bq;
        state.w_bn = state.w_Q | state.w_bX;
        // w_aS = m & ~(cc ^ (aX & e)) reads the old w_aX and w_cc. Both are changed below, so this
        // statement must stay ahead of them.
        state.w_aS = state.w_aX & state.w_e;
        state.w_aS = state.w_cc ^ state.w_aS;
        state.w_aS = state.w_m & ~state.w_aS;
        // w_bt = e & ~Q gives w_aD = bv ^ (ag | bt), with w_bv already e & ~A XORed with Q.
        state.w_bt = state.w_e & ~state.w_Q;
        state.w_aD = state.w_ag | state.w_bt;
        state.w_aD = state.w_bv ^ state.w_aD;
        // w_aX, w_cc, w_aZ and w_bE take their e-selected forms, each pairing an e or ~e gate with
        // its old value and one more word; w_bm is reused as A & ~e.
        state.w_aX = state.w_aX & ~state.w_e;
        state.w_aX = state.w_bH ^ state.w_aX;
        state.w_bT = state.w_aX ^ state.w_bT;
        state.w_cc = state.w_e | state.w_cc;
        state.w_cc = state.w_bm ^ state.w_cc;
        state.w_bm = state.w_A & ~state.w_e;
        state.w_aZ = state.w_e | state.w_aZ;
        state.w_aZ = state.w_bQ ^ state.w_aZ;
        state.w_aS = state.w_aZ ^ state.w_aS;
        state.w_bE = state.w_bE & state.w_e;
        state.w_bE = state.w_bH ^ state.w_bE;
        // w_bH = A ^ e feeds w_bn, which is then cleared where ag is set, and w_aZ = bH & ~Q. w_aX
        // becomes bm ^ (Q | bH) for w_au and then A ^ (bH & ~Q).
        state.w_bH = state.w_A ^ state.w_e;
        state.w_bn = state.w_bH ^ state.w_bn;
        state.w_bn = state.w_bn & ~state.w_ag;
        state.w_aZ = state.w_bH & ~state.w_Q;
        state.w_aX = state.w_Q | state.w_bH;
        state.w_aX = state.w_bm ^ state.w_aX;
        state.w_au = state.w_aX ^ state.w_au;
        state.w_aX = state.w_bH & ~state.w_Q;
        state.w_aX = state.w_A ^ state.w_aX;
        // w_aU = cc ^ (m & (bQ ^ (aU & ~e))) is split by w_ag: ag & ~aU with w_bT updates w_al,
        // and aU & ~ag with w_bT updates w_ab. Both read the same w_aU, because the split into
        // w_cc comes first.
        state.w_aU = state.w_aU & ~state.w_e;
        state.w_aU = state.w_bQ ^ state.w_aU;
        state.w_aU = state.w_m & state.w_aU;
        state.w_aU = state.w_cc ^ state.w_aU;
        state.w_cc = state.w_ag & ~state.w_aU;
        state.w_cc = state.w_bT ^ state.w_cc;
        state.w_al = state.w_cc ^ state.w_al;
        state.w_aU = state.w_aU & ~state.w_ag;
        state.w_aU = state.w_bT ^ state.w_aU;
        state.w_ab = state.w_aU ^ state.w_ab;
        // w_aU, w_bT and w_cc all start as ab | D. w_cc becomes (ab | D) ^ D, which is ab & ~D,
        // and w_bQ = D ^ ab; for ab=1, D=1, w_cc is 0.
        state.w_aU = state.w_ab | state.w_D;
        state.w_bT = state.w_ab | state.w_D;
        state.w_cc = state.w_ab | state.w_D;
        state.w_cc = state.w_D ^ state.w_cc;
        state.w_bQ = state.w_D ^ state.w_ab;
        // w_aW = bE ^ (m & (cg ^ (aW & ~e))) is read twice: w_bE = aS ^ (ag | aW) updates w_J, and
        // later aS ^ (aW & ag) updates w_X.
        state.w_aW = state.w_aW & ~state.w_e;
        state.w_aW = state.w_cg ^ state.w_aW;
        state.w_aW = state.w_m & state.w_aW;
        state.w_aW = state.w_bE ^ state.w_aW;
        state.w_bE = state.w_ag | state.w_aW;
        state.w_bE = state.w_aS ^ state.w_bE;
        state.w_J = state.w_bE ^ state.w_J;
        // Masks of the new w_J with w_d and w_l: w_bE = d & ~J, w_cg and w_bm = d & J, w_bv = J &
        // ~d, w_aO = d | J, w_aN = J ^ d, w_ch = J | d. w_ax and w_be both equal J & ~d & l, and
        // w_aJ and w_bw both equal l & ~(J | d).
        state.w_bE = state.w_d & ~state.w_J;
        state.w_cg = state.w_d & ~state.w_bE;
        state.w_bm = state.w_J & state.w_d;
        state.w_bv = state.w_J & ~state.w_d;
        state.w_aO = state.w_d | state.w_bv;
        state.w_ax = state.w_bv & state.w_l;
        state.w_be = state.w_bv & state.w_l;
        state.w_aN = state.w_J ^ state.w_d;
        state.w_ch = state.w_J | state.w_d;
        state.w_aJ = state.w_l & ~state.w_ch;
        state.w_bw = state.w_l & ~state.w_ch;
        state.w_cf = state.w_ch & state.w_l;
        state.w_aW = state.w_aW & state.w_ag;
        state.w_aW = state.w_aS ^ state.w_aW;
        state.w_X = state.w_aW ^ state.w_X;
        // w_aW is reused several times over e, Q, A, bH and bX. The first three versions are
        // consumed, by w_bq, by w_aS with w_bZ and w_bn, and by w_aE, before the next overwrite.
        state.w_aW = state.w_e & ~state.w_Q;
        state.w_aW = state.w_bH ^ state.w_aW;
        state.w_bq = state.w_aW ^ state.w_bq;
        state.w_aW = state.w_e & ~state.w_A;
        state.w_aS = state.w_aW & ~state.w_Q;
        state.w_aS = state.w_bX ^ state.w_aS;
        // (aW & ~Q) ^ aW equals aW & Q. For aW=1, Q=1 the AND gives 0 and the XOR gives 1, so w_bZ
        // keeps w_aW only where w_Q is set.
        state.w_bZ = state.w_aW & ~state.w_Q;
        state.w_bZ = state.w_aW ^ state.w_bZ;
        state.w_bn = state.w_bZ ^ state.w_bn;
        state.w_aW = state.w_aW & ~state.w_Q;
        state.w_aW = state.w_bH ^ state.w_aW;
        state.w_aE = state.w_aW ^ state.w_aE;
        state.w_aW = state.w_e & ~state.w_Q;
        state.w_aW = state.w_bX ^ state.w_aW;
        state.w_aW = state.w_aW & ~state.w_ag;
        // w_bX becomes e | A. w_bH = ag & ((bX & ~Q) ^ bX), that is ag & bX & Q, XORed with w_bt
        // (e & ~Q). w_bt is then reused for (Q | bX) ^ bX, which is Q & ~bX.
        state.w_bX = state.w_e | state.w_A;
        state.w_aW = state.w_bX ^ state.w_aW;
        state.w_bH = state.w_bX & ~state.w_Q;
        state.w_bH = state.w_bX ^ state.w_bH;
        state.w_bH = state.w_ag & state.w_bH;
        state.w_bH = state.w_bt ^ state.w_bH;
        state.w_bt = state.w_Q | state.w_bX;
        state.w_bt = state.w_bX ^ state.w_bt;
        // The new w_bt feeds w_bZ, w_bW and w_bx. w_bC = bX & ~e, which is A & ~e, completes w_aH
        // and w_bx before the ag OR turns w_bC into bt ^ (ag | bC).
        state.w_bZ = state.w_ag | state.w_bt;
        state.w_bZ = state.w_bx ^ state.w_bZ;
        state.w_bW = state.w_bt ^ state.w_bW;
        state.w_bx = state.w_bt & state.w_ag;
        state.w_bC = state.w_bX & ~state.w_e;
        state.w_aH = state.w_bC ^ state.w_aH;
        state.w_bx = state.w_bC ^ state.w_bx;
        state.w_bC = state.w_ag | state.w_bC;
        state.w_bC = state.w_bt ^ state.w_bC;
        // w_aZ = av ^ (ag | (bX ^ aZ)) uses w_av after w_av absorbed w_bv. w_aZ is later selected
        // by w_I.
        state.w_aZ = state.w_bX ^ state.w_aZ;
        state.w_aZ = state.w_ag | state.w_aZ;
        state.w_aZ = state.w_av ^ state.w_aZ;
        // w_aw, the L-selected term, absorbs aK ^ (L & ~aP) and is added into w_c. w_aP and w_aK
        // are reused right after for masks of the new w_c.
        state.w_aP = state.w_L & ~state.w_aP;
        state.w_aP = state.w_aK ^ state.w_aP;
        state.w_aw = state.w_aP ^ state.w_aw;
        state.w_c = state.w_aw ^ state.w_c;
        // Masks of the updated w_c: w_aw = c ^ (A & ~c), which is c | A; w_aK = c ^ O; and w_av =
        // c & ~y for the w_bX and w_bs terms.
        state.w_aw = state.w_A & ~state.w_c;
        state.w_aw = state.w_c ^ state.w_aw;
        state.w_aP = state.w_c & ~state.w_O;
        state.w_aK = state.w_c ^ state.w_O;
        state.w_av = state.w_c & ~state.w_y;
        state.w_bX = state.w_av & ~state.w_O;
        state.w_bs = state.w_av ^ state.w_bs;
        state.w_bs = state.w_G & ~state.w_bs;
        // w_av is reassigned to c & ~k and keeps that value until it absorbs w_bK in the w_I
        // block.
        state.w_av = state.w_c & ~state.w_k;
        state.w_bt = state.w_O | state.w_c;
        // w_bI = y & c anchors w_aL, w_bX, w_bt, w_bU and w_bd. w_bU = c & ~bI is c & ~y, so a
        // lane with c=1, y=0 sets both w_bU and w_bh = O | bU.
        state.w_bI = state.w_y & state.w_c;
        state.w_aL = state.w_bI & ~state.w_O;
        state.w_bX = state.w_bI ^ state.w_bX;
        state.w_bX = state.w_G | state.w_bX;
        state.w_bt = state.w_bI ^ state.w_bt;
        state.w_bt = state.w_bt ^ state.w_G;
        state.w_bU = state.w_c & ~state.w_bI;
        state.w_bh = state.w_O | state.w_bU;
        state.w_bg = state.w_bh & ~state.w_G;
        state.w_bh = state.w_bh | state.w_G;
        state.w_aP = state.w_bU ^ state.w_aP;
        state.w_bd = state.w_bI & ~state.w_G;
        state.w_aA = state.w_c & ~state.w_G;
        // w_bk = y & ~c seeds w_bl, w_bB and w_aR. It is then widened to y | c, then to O | y | c,
        // and finally also ORed with G; each version is read before the next.
        state.w_bk = state.w_y & ~state.w_c;
        state.w_bl = state.w_bk & ~state.w_O;
        state.w_bB = state.w_bk & ~state.w_O;
        state.w_bB = state.w_c ^ state.w_bB;
        state.w_bB = state.w_G & state.w_bB;
        state.w_bB = state.w_bU ^ state.w_bB;
        state.w_aR = state.w_bk ^ state.w_aR;
        state.w_aR = state.w_aR & ~state.w_G;
        state.w_bk = state.w_y | state.w_c;
        state.w_bl = state.w_bk ^ state.w_bl;
        state.w_aA = state.w_bl ^ state.w_aA;
        state.w_bl = state.w_O | state.w_bk;
        state.w_bl = state.w_bI ^ state.w_bl;
        state.w_bl = state.w_bl | state.w_G;
        state.w_bl = state.w_bk ^ state.w_bl;
        state.w_bk = state.w_O | state.w_bk;
        state.w_bs = state.w_bk ^ state.w_bs;
        state.w_bd = state.w_bk ^ state.w_bd;
        state.w_bk = state.w_bk | state.w_G;
        // w_bI is reused as c & ~O, and w_ar = aK ^ (bI & ~G) while w_aK is still c ^ O.
        state.w_bI = state.w_c & ~state.w_O;
        state.w_ar = state.w_bI & ~state.w_G;
        state.w_ar = state.w_aK ^ state.w_ar;
        // w_aK = y ^ c drives w_as, w_bP, w_n, w_ap, w_aR and w_aL. Its last form, aK ^ O, closes
        // w_bg.
        state.w_aK = state.w_y ^ state.w_c;
        state.w_as = state.w_O | state.w_aK;
        state.w_as = state.w_as | state.w_G;
        state.w_bP = state.w_O | state.w_aK;
        state.w_bP = state.w_c ^ state.w_bP;
        state.w_as = state.w_bP ^ state.w_as;
        state.w_n = state.w_aK ^ state.w_n;
        state.w_bk = state.w_n ^ state.w_bk;
        state.w_n = state.w_aK & ~state.w_O;
        state.w_n = state.w_G & state.w_n;
        state.w_n = state.w_bI ^ state.w_n;
        state.w_ap = state.w_aK ^ state.w_ap;
        state.w_aR = state.w_ap ^ state.w_aR;
        state.w_aL = state.w_aK ^ state.w_aL;
        state.w_bX = state.w_aL ^ state.w_bX;
        state.w_aK = state.w_aK ^ state.w_O;
        state.w_bg = state.w_aK ^ state.w_bg;
        // w_bj = bD ^ (bj & ~L) and w_bA = bK ^ (bj & ~bA) give w_bK = s ^ (ah & bA), which
        // updates w_I.
        state.w_bj = state.w_bj & ~state.w_L;
        state.w_bj = state.w_bD ^ state.w_bj;
        state.w_bA = state.w_bj & ~state.w_bA;
        state.w_bA = state.w_bK ^ state.w_bA;
        state.w_bK = state.w_ah & state.w_bA;
        state.w_bK = state.w_s ^ state.w_bK;
        state.w_I = state.w_bK ^ state.w_I;
        // w_I now selects: w_aZ = aH ^ (I | aZ) and w_bC = Y & ~(bx ^ (bC & ~I)). Products of w_A,
        // w_c, w_I and w_k (w_bx, w_aH, w_bK, w_bj, w_bD) prepare the aI-gated terms.
        state.w_aZ = state.w_I | state.w_aZ;
        state.w_aZ = state.w_aH ^ state.w_aZ;
        state.w_bC = state.w_bC & ~state.w_I;
        state.w_bC = state.w_bx ^ state.w_bC;
        state.w_bC = state.w_Y & ~state.w_bC;
        state.w_bx = state.w_A & state.w_I;
        state.w_aH = state.w_bx & ~state.w_k;
        state.w_bK = state.w_I | state.w_c;
        state.w_bj = state.w_bK | state.w_k;
        // (I | c) & ~c is I & ~c, so w_aK, w_aL and w_bD all start as A & ~(I & ~c). w_bD is then
        // c ^ that value, masked by ~k.
        state.w_bD = state.w_bK & ~state.w_c;
        state.w_aK = state.w_A & ~state.w_bD;
        state.w_aL = state.w_A & ~state.w_bD;
        state.w_bD = state.w_A & ~state.w_bD;
        state.w_bD = state.w_c ^ state.w_bD;
        state.w_bD = state.w_bD & ~state.w_k;
        state.w_ap = state.w_A & ~state.w_bK;
        state.w_ap = state.w_k | state.w_ap;
        state.w_bI = state.w_c & state.w_I;
        state.w_aL = state.w_bI ^ state.w_aL;
        state.w_bP = state.w_aL & ~state.w_k;
        state.w_cb = state.w_c & ~state.w_bI;
        state.w_at = state.w_A & state.w_bI;
        state.w_at = state.w_bI ^ state.w_at;
        state.w_bj = state.w_at ^ state.w_bj;
        // w_bW is gated by ~I, mixed with w_aD, turned into Y & ~bW and XORed with w_aZ, then
        // added into w_V. After that w_bW is reused for V & an.
        state.w_bW = state.w_bW & ~state.w_I;
        state.w_bW = state.w_aD ^ state.w_bW;
        state.w_bW = state.w_Y & ~state.w_bW;
        state.w_bW = state.w_aZ ^ state.w_bW;
        state.w_V = state.w_bW ^ state.w_V;
        state.w_bW = state.w_V & state.w_an;
        state.w_aX = state.w_aX & ~state.w_I;
        state.w_aX = state.w_bH ^ state.w_aX;
        state.w_aX = state.w_Y & ~state.w_aX;
        state.w_bH = state.w_I & ~state.w_c;
        // w_aZ = bI ^ (A & bH) feeds w_aH, which is aI-gated, XORed with w_bj and cleared where
        // w_bb is set. w_aZ is also aI-gated for the w_T step.
        state.w_aZ = state.w_A & state.w_bH;
        state.w_aZ = state.w_bI ^ state.w_aZ;
        state.w_aH = state.w_aZ ^ state.w_aH;
        state.w_aH = state.w_aI & state.w_aH;
        state.w_aH = state.w_bj ^ state.w_aH;
        state.w_aH = state.w_aH & ~state.w_bb;
        state.w_aZ = state.w_aI & state.w_aZ;
        state.w_bj = state.w_A & state.w_bH;
        state.w_bj = state.w_bK ^ state.w_bj;
        state.w_bj = state.w_bj | state.w_k;
        state.w_bj = state.w_aw ^ state.w_bj;
        state.w_bj = state.w_aI & ~state.w_bj;
        state.w_aS = state.w_I | state.w_aS;
        state.w_aS = state.w_bq ^ state.w_aS;
        state.w_aX = state.w_aS ^ state.w_aX;
        // After w_v is updated, w_aX = f ^ v makes w_aS and w_aX both D & ~(f ^ v). w_bq = (v &
        // ~f) ^ f, which is v | f: v=1, f=0 gives 1 ^ 0 = 1.
        state.w_v = state.w_aX ^ state.w_v;
        state.w_aX = state.w_f ^ state.w_v;
        state.w_aS = state.w_D & ~state.w_aX;
        state.w_aX = state.w_D & ~state.w_aX;
        state.w_bq = state.w_v & ~state.w_f;
        state.w_bq = state.w_f ^ state.w_bq;
        // Terms from w_A, w_I, w_c and w_k are aI-gated and summed through w_bP and w_aw into the
        // update of w_N, with w_av, w_aL and w_bx reused along the way.
        state.w_aw = state.w_A & ~state.w_I;
        state.w_aw = state.w_bI ^ state.w_aw;
        state.w_bP = state.w_aw ^ state.w_bP;
        state.w_bP = state.w_aI & ~state.w_bP;
        state.w_aw = state.w_A & ~state.w_I;
        state.w_aw = state.w_c ^ state.w_aw;
        state.w_aw = state.w_aw & ~state.w_k;
        state.w_aw = state.w_aL ^ state.w_aw;
        state.w_aw = state.w_aI & state.w_aw;
        state.w_aL = state.w_c & ~state.w_I;
        state.w_bI = state.w_A & state.w_aL;
        state.w_bI = state.w_I ^ state.w_bI;
        state.w_bI = state.w_bI | state.w_k;
        state.w_bK = state.w_aL ^ state.w_A;
        state.w_aD = state.w_k & state.w_bK;
        state.w_aD = state.w_bx ^ state.w_aD;
        state.w_aD = state.w_aI & state.w_aD;
        state.w_bx = state.w_bK & ~state.w_k;
        state.w_av = state.w_bK ^ state.w_av;
        state.w_aw = state.w_av ^ state.w_aw;
        // w_aw is cleared where w_bb is set, while w_aD is ORed with w_bb; w_aZ is later ORed with
        // w_bb too, so w_bb enters these three in different ways.
        state.w_aw = state.w_aw & ~state.w_bb;
        state.w_aL = state.w_A & state.w_aL;
        state.w_bI = state.w_aL ^ state.w_bI;
        state.w_bI = state.w_aI & state.w_bI;
        state.w_aL = state.w_I ^ state.w_c;
        state.w_av = state.w_A & ~state.w_aL;
        state.w_av = state.w_bH ^ state.w_av;
        state.w_av = state.w_k & state.w_av;
        state.w_av = state.w_at ^ state.w_av;
        state.w_av = state.w_aI & ~state.w_av;
        state.w_bx = state.w_aL ^ state.w_bx;
        state.w_aD = state.w_bx ^ state.w_aD;
        state.w_aD = state.w_aD | state.w_bb;
        // w_bx = aL ^ k, with w_aL = I ^ c, is added into w_bP, and w_bP into w_aw, giving the
        // term folded into w_N.
        state.w_bx = state.w_aL ^ state.w_k;
        state.w_bP = state.w_bx ^ state.w_bP;
        state.w_aw = state.w_bP ^ state.w_aw;
        state.w_N = state.w_aw ^ state.w_N;
        // The new w_N is combined with w_F, w_V, w_al, w_aj, w_x, w_an and w_ad. For example w_aw
        // = (N | F) & ~V is 1 for N=0, F=1, V=0.
        state.w_aw = state.w_N | state.w_F;
        state.w_aw = state.w_aw & ~state.w_V;
        // w_bP = F & ~N joins w_bW (V & an) and is gated by w_al. w_bP is then reused for an ^ (N
        // | F), and its V-gated copies go to w_bx and w_bP.
        state.w_bP = state.w_F & ~state.w_N;
        state.w_bW = state.w_bP ^ state.w_bW;
        state.w_bW = state.w_al & ~state.w_bW;
        state.w_bP = state.w_N | state.w_F;
        state.w_bP = state.w_an ^ state.w_bP;
        state.w_bx = state.w_bP & state.w_V;
        state.w_bP = state.w_bP & state.w_V;
        state.w_at = state.w_N | state.w_F;
        state.w_at = state.w_bV ^ state.w_at;
        state.w_bH = state.w_V & ~state.w_at;
        state.w_bG = state.w_N | state.w_bG;
        state.w_bG = state.w_F ^ state.w_bG;
        // (aj & ~N) ^ aj is aj & N: aj=1, N=1 gives 0 ^ 1 = 1, and aj=1, N=0 gives 1 ^ 1 = 0. w_ce
        // and w_aQ gate it by ~F and ~x. Likewise (N | aj) ^ aj is N & ~aj for w_ay and w_aq.
        state.w_by = state.w_aj & ~state.w_N;
        state.w_by = state.w_aj ^ state.w_by;
        state.w_ce = state.w_by & ~state.w_F;
        state.w_aQ = state.w_by & ~state.w_x;
        state.w_aq = state.w_an & ~state.w_N;
        state.w_aq = state.w_aT ^ state.w_aq;
        state.w_bP = state.w_aq ^ state.w_bP;
        state.w_bP = state.w_al & ~state.w_bP;
        state.w_aq = state.w_N | state.w_aj;
        state.w_aq = state.w_aj ^ state.w_aq;
        state.w_ay = state.w_aq & state.w_F;
        state.w_aq = state.w_aq & state.w_F;
        // w_am = N | bL, with bL being ad & ~F, gives w_aC and w_bx. w_bL is then reassigned to an
        // ^ (N | bL) and read by w_bH, w_am and w_bu.
        state.w_am = state.w_N | state.w_bL;
        state.w_aC = state.w_V | state.w_am;
        state.w_aC = state.w_at ^ state.w_aC;
        state.w_bW = state.w_aC ^ state.w_bW;
        state.w_bx = state.w_am ^ state.w_bx;
        state.w_bx = state.w_al & ~state.w_bx;
        state.w_bL = state.w_N | state.w_bL;
        state.w_bL = state.w_an ^ state.w_bL;
        state.w_bH = state.w_bL ^ state.w_bH;
        state.w_am = state.w_F & ~state.w_N;
        state.w_am = state.w_bM ^ state.w_am;
        state.w_am = state.w_am & ~state.w_V;
        state.w_am = state.w_bL ^ state.w_am;
        state.w_am = state.w_al & state.w_am;
        // w_aC = ad ^ (az & ~N), with az = F & ~ad, is summed with w_aw to finish w_bP. w_at, w_bu
        // and w_ae are reused as x- and V-dependent terms.
        state.w_aC = state.w_az & ~state.w_N;
        state.w_aC = state.w_ad ^ state.w_aC;
        state.w_aw = state.w_aC ^ state.w_aw;
        state.w_bP = state.w_aw ^ state.w_bP;
        state.w_aw = state.w_az & ~state.w_N;
        state.w_at = state.w_N | state.w_aj;
        state.w_at = state.w_F & ~state.w_at;
        state.w_at = state.w_x | state.w_at;
        state.w_bu = state.w_N | state.w_an;
        state.w_ae = state.w_N | state.w_aT;
        state.w_ae = state.w_bV ^ state.w_ae;
        state.w_ae = state.w_V & ~state.w_ae;
        state.w_ae = state.w_bu ^ state.w_ae;
        state.w_am = state.w_ae ^ state.w_am;
        // w_an is reworked: an ^ N, then the V gate, plus ae = (N | aT) ^ aT, which is N & ~aT,
        // then the al gate. The w_bG term added at the end gives the value w_an keeps.
        state.w_an = state.w_an ^ state.w_N;
        state.w_an = state.w_an & state.w_V;
        state.w_ae = state.w_N | state.w_aT;
        state.w_ae = state.w_aT ^ state.w_ae;
        state.w_an = state.w_ae ^ state.w_an;
        state.w_an = state.w_al & state.w_an;
        state.w_bu = state.w_ae & ~state.w_V;
        state.w_bu = state.w_bL ^ state.w_bu;
        state.w_bx = state.w_bu ^ state.w_bx;
        // w_az = bV ^ (az & ~N) sets the new w_bV = bG ^ (V & ~az). w_bG itself is then reused for
        // aC ^ (V & ~(N | ad)).
        state.w_az = state.w_az & ~state.w_N;
        state.w_az = state.w_bV ^ state.w_az;
        state.w_bV = state.w_V & ~state.w_az;
        state.w_bV = state.w_bG ^ state.w_bV;
        state.w_bG = state.w_N | state.w_ad;
        state.w_bG = state.w_V & ~state.w_bG;
        state.w_bG = state.w_aC ^ state.w_bG;
        state.w_an = state.w_bG ^ state.w_an;
        state.w_bG = state.w_N | state.w_aj;
        // w_aC = bV ^ (al & ~(aw ^ (V & ~N))), where w_aw is the az & ~N value taken before w_az
        // was reworked and w_bV is the value just built.
        state.w_aC = state.w_V & ~state.w_N;
        state.w_aC = state.w_aw ^ state.w_aC;
        state.w_aC = state.w_al & ~state.w_aC;
        state.w_aC = state.w_bV ^ state.w_aC;
        // w_bV is now aj ^ N. w_ce = x | (bV ^ ce) and w_bM = x | (bV ^ (F | (aj & ~N))) are both
        // 1 in lanes where w_x is set.
        state.w_bV = state.w_aj ^ state.w_N;
        state.w_ce = state.w_bV ^ state.w_ce;
        state.w_ce = state.w_x | state.w_ce;
        // w_aT = bH ^ (al & ~(ae ^ ((aT ^ N) & V))) reads the previous w_bH before w_bH is
        // reassigned to the bM ^ N chain.
        state.w_aT = state.w_aT ^ state.w_N;
        state.w_aT = state.w_aT & state.w_V;
        state.w_aT = state.w_ae ^ state.w_aT;
        state.w_aT = state.w_al & ~state.w_aT;
        state.w_aT = state.w_bH ^ state.w_aT;
        state.w_bH = state.w_bM ^ state.w_N;
        state.w_bH = state.w_V & ~state.w_bH;
        state.w_bH = state.w_az ^ state.w_bH;
        state.w_bH = state.w_al & state.w_bH;
        state.w_bM = state.w_bM & ~state.w_N;
        state.w_bM = state.w_F ^ state.w_bM;
        state.w_bM = state.w_V & ~state.w_bM;
        state.w_bH = state.w_bM ^ state.w_bH;
        state.w_bM = state.w_aj & ~state.w_N;
        state.w_bM = state.w_F | state.w_bM;
        state.w_bM = state.w_bV ^ state.w_bM;
        state.w_bM = state.w_x | state.w_bM;
        // w_aK = aL ^ aK, with aL = I ^ c, feeds w_ap and w_bj. w_ap is then reused for bK ^ (k &
        // aL), and the sum through w_bI and w_aD updates w_R.
        state.w_aK = state.w_aL ^ state.w_aK;
        state.w_ap = state.w_aK ^ state.w_ap;
        state.w_bj = state.w_ap ^ state.w_bj;
        state.w_ap = state.w_k & state.w_aL;
        state.w_ap = state.w_bK ^ state.w_ap;
        state.w_bI = state.w_ap ^ state.w_bI;
        state.w_aD = state.w_bI ^ state.w_aD;
        state.w_R = state.w_aD ^ state.w_R;
        // The updated w_R is combined with the f and Z masks (w_bF, w_bi, w_bz, w_ci, w_cd, w_bo)
        // and gated by w_br and w_J to prepare the terms for w_U, w_g and w_u. For instance w_aD =
        // bF & ~R, with bF = f | Z, is 1 for f=1, R=0.
        state.w_aD = state.w_bF & ~state.w_R;
        state.w_bI = state.w_bF & ~state.w_R;
        state.w_bI = state.w_cd ^ state.w_bI;
        state.w_ap = state.w_br & state.w_bI;
        state.w_bK = state.w_bi & ~state.w_R;
        state.w_bK = state.w_br & state.w_bK;
        state.w_aK = state.w_bz & ~state.w_R;
        state.w_aK = state.w_ci ^ state.w_aK;
        state.w_aK = state.w_J & ~state.w_aK;
        // (R | f) ^ Z, gated by w_br, is w_az. w_ae = Z ^ (f & ~R) is read by w_ba and w_bK before
        // w_ae is replaced by cd ^ br.
        state.w_az = state.w_R | state.w_f;
        state.w_az = state.w_Z ^ state.w_az;
        state.w_az = state.w_br & state.w_az;
        state.w_ae = state.w_f & ~state.w_R;
        state.w_ae = state.w_Z ^ state.w_ae;
        state.w_aw = state.w_f & ~state.w_R;
        state.w_aw = state.w_bF ^ state.w_aw;
        state.w_aw = state.w_br & state.w_aw;
        state.w_bu = state.w_f & ~state.w_R;
        state.w_bu = state.w_cd ^ state.w_bu;
        state.w_aw = state.w_bu ^ state.w_aw;
        state.w_aw = state.w_J & ~state.w_aw;
        // w_bu = R | bi gives w_bL = br & ~bu, which keeps its value until it absorbs R | f near
        // the end.
        state.w_bu = state.w_R | state.w_bi;
        state.w_bL = state.w_br & ~state.w_bu;
        // w_ba is reused four times: as the seed of w_bK, as ae ^ (br | (f ^ (bF & ~R))), as bI ^
        // (br & (R | bo)) added into w_aK, and as br & ~(bo ^ (f & ~R)).
        state.w_ba = state.w_bz ^ state.w_R;
        state.w_bK = state.w_ba ^ state.w_bK;
        state.w_ba = state.w_bF & ~state.w_R;
        state.w_ba = state.w_f ^ state.w_ba;
        state.w_ba = state.w_ba | state.w_br;
        state.w_ba = state.w_ae ^ state.w_ba;
        // w_bJ = ba ^ (J & ~(aD ^ (br & (bo ^ R)))) keeps this value until the w_g update.
        state.w_bJ = state.w_bo ^ state.w_R;
        state.w_bJ = state.w_br & state.w_bJ;
        state.w_bJ = state.w_aD ^ state.w_bJ;
        state.w_bJ = state.w_J & ~state.w_bJ;
        state.w_bJ = state.w_ba ^ state.w_bJ;
        state.w_ba = state.w_R | state.w_bo;
        state.w_ba = state.w_br & state.w_ba;
        state.w_ba = state.w_bI ^ state.w_ba;
        state.w_aK = state.w_ba ^ state.w_aK;
        state.w_ba = state.w_f & ~state.w_R;
        state.w_ba = state.w_bo ^ state.w_ba;
        state.w_ba = state.w_br & ~state.w_ba;
        state.w_bz = state.w_bz & ~state.w_R;
        state.w_bz = state.w_bF ^ state.w_bz;
        // w_bF is reused for bu ^ (br | (bi ^ (R | f))), J-gated, mixed with w_bK and turned into
        // B & ~bF, then combined with w_aw and w_aI.
        state.w_bF = state.w_R | state.w_f;
        state.w_bF = state.w_bi ^ state.w_bF;
        state.w_bF = state.w_bF | state.w_br;
        state.w_bF = state.w_bu ^ state.w_bF;
        state.w_bF = state.w_J & state.w_bF;
        state.w_bF = state.w_bK ^ state.w_bF;
        state.w_bF = state.w_B & ~state.w_bF;
        // w_cd is reused for bi ^ (R | cd) to finish w_ap, then for ci ^ R, which seeds w_bK, w_ae
        // and the B & ~cd value that joins w_ba in the w_U update.
        state.w_cd = state.w_R | state.w_cd;
        state.w_cd = state.w_bi ^ state.w_cd;
        state.w_ap = state.w_cd ^ state.w_ap;
        state.w_cd = state.w_ci ^ state.w_R;
        state.w_bK = state.w_br & state.w_cd;
        state.w_bK = state.w_ae ^ state.w_bK;
        state.w_ae = state.w_cd ^ state.w_br;
        state.w_aw = state.w_ae ^ state.w_aw;
        state.w_bF = state.w_aw ^ state.w_bF;
        state.w_bF = state.w_bF ^ state.w_aI;
        state.w_cd = state.w_br & ~state.w_cd;
        state.w_cd = state.w_bz ^ state.w_cd;
        state.w_cd = state.w_J & state.w_cd;
        state.w_cd = state.w_ci ^ state.w_cd;
        state.w_cd = state.w_B & ~state.w_cd;
        // (f & ~R) ^ f is f & R, so w_ci is set only in lanes with f=1 and R=1. It completes w_ba,
        // which is J-gated and mixed with w_ap.
        state.w_ci = state.w_f & ~state.w_R;
        state.w_ci = state.w_f ^ state.w_ci;
        state.w_ba = state.w_ci ^ state.w_ba;
        state.w_ba = state.w_J & ~state.w_ba;
        state.w_ba = state.w_ap ^ state.w_ba;
        state.w_cd = state.w_ba ^ state.w_cd;
        // After w_U is updated with ba ^ cd, w_cd is reused for bi ^ (R | Z) in the w_az chain
        // that, with w_bK, w_B and w_bJ, updates w_g.
        state.w_U = state.w_cd ^ state.w_U;
        state.w_cd = state.w_R | state.w_Z;
        state.w_cd = state.w_bi ^ state.w_cd;
        state.w_az = state.w_cd ^ state.w_az;
        state.w_az = state.w_J & ~state.w_az;
        state.w_az = state.w_bK ^ state.w_az;
        state.w_az = state.w_az & state.w_B;
        state.w_az = state.w_bJ ^ state.w_az;
        state.w_g = state.w_az ^ state.w_g;
        // w_az = R | f extends w_bL, and aK ^ (B & (bL ^ (J & bo & ~R))) in w_bo updates w_u.
        state.w_az = state.w_R | state.w_f;
        state.w_bL = state.w_az ^ state.w_bL;
        state.w_bo = state.w_bo & ~state.w_R;
        state.w_bo = state.w_J & state.w_bo;
        state.w_bo = state.w_bL ^ state.w_bo;
        state.w_bo = state.w_B & state.w_bo;
        state.w_bo = state.w_aK ^ state.w_bo;
        state.w_u = state.w_bo ^ state.w_u;
        // w_aL, now A & aL with aL = I ^ c, is mixed with w_cb to give the last term: it is added
        // into w_aZ, ORed with w_bb, mixed with w_bj and folded into w_T.
        state.w_aL = state.w_A & state.w_aL;
        state.w_aL = state.w_cb ^ state.w_aL;
        state.w_aZ = state.w_aL ^ state.w_aZ;
        state.w_aZ = state.w_bb | state.w_aZ;
        state.w_aZ = state.w_bj ^ state.w_aZ;
        state.w_T = state.w_aZ ^ state.w_T;
        // The last masks are taken after w_T is updated: w_bj = D ^ (ab | T | D), w_aL = (ab | T)
        // ^ T, which is ab & ~T, and w_cb = T & ~ab. For ab=1, T=0, D=0 both w_aL and w_bj are 1.
        state.w_aZ = state.w_T | state.w_D;
        state.w_bj = state.w_ab | state.w_aZ;
        state.w_bj = state.w_D ^ state.w_bj;
        state.w_aL = state.w_ab | state.w_T;
        state.w_aL = state.w_T ^ state.w_aL;
        state.w_cb = state.w_T & ~state.w_ab;
    }
}
