/*
 * Abstract FlagsBase subtype exposing a DEFAULT_FLAGS constant of zero.
 */
package unnamed;

public abstract class DefaultFlagsBase extends FlagsBase {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
