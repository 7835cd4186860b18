/*
 * FormatOptions subtype that adds nothing and passes the mode and both flags straight to the
 * parent constructor.
 */
package unnamed;

public final class FlaggedWrapper extends FormatOptions {
    public FlaggedWrapper(int mode, boolean firstFlag, boolean secondFlag) {
        super(mode, firstFlag, secondFlag);
    }
}
