/*
 * Four priority levels; declaration order fixes their ordinals and compareTo order.
 */
package unnamed;

public enum  Priority2 {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW;
}
