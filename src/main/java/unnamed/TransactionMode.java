/*
 * Three constants whose ordinals run from 0 to 2 in declared order.
 */
package unnamed;

public enum TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE;
}
