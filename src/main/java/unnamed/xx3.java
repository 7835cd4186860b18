/*
 * Enum of three modes, AUTOMATIC, TRUNCATE and WRITE_AHEAD_LOGGING, with no extra state.
 */
package unnamed;

public enum xx3 {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING;

    xx3() {}
}
