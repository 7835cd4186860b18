/*
 * Two constants for the morning and afternoon halves of a twelve-hour clock.
 */
package unnamed;

public enum Meridiem {
    AM,
    PM
}
