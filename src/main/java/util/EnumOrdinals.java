package util;

/**
 * Maps the 1-based constants of a when-switch to the 0-based case they select.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
