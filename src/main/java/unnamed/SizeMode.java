/*
 * Three size modes; their declared order fixes each ordinal.
 */
package unnamed;

public enum SizeMode {
    SMALL,
    DEFAULT,
    DYNAMIC;

    SizeMode() {
    }
}
