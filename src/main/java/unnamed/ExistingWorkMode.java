/*
 * Four constants for how existing work is treated; no behavior lives here.
 */
package unnamed;

public enum ExistingWorkMode {

    REPLACE,

    KEEP,

    APPEND,

    APPEND_OR_REPLACE
}
