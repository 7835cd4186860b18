/*
 * Three display choices, declared in the order ALWAYS, AUTO, NEVER.
 */
package unnamed;

public enum DisplayMode {
    ALWAYS,

    AUTO,

    NEVER
}
