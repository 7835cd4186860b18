/*
 * Four states for whether a field is present or absent, each with an optional variant.
 */
package unnamed;

public enum FieldPresence {
    PRESENT,
    ABSENT,
    PRESENT_OPTIONAL,
    ABSENT_OPTIONAL
}
