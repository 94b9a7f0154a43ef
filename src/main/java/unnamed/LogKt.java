/*
 * Offers a log(tag, message) entry point whose body does nothing.
 */
package unnamed;

public final class LogKt {
    // No-op logger
    public static void log(String tag, String log) {
    }
}
