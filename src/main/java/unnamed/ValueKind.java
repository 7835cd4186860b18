/*
 * Enumerates seven value kinds, NULL_VALUE through KIND_NOT_SET, in fixed ordinal order.
 */
package unnamed;

public enum ValueKind {
    NULL_VALUE,
    NUMBER_VALUE,
    STRING_VALUE,
    BOOL_VALUE,
    STRUCT_VALUE,
    LIST_VALUE,
    KIND_NOT_SET;

    ValueKind() {
    }
}
