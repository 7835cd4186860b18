/*
 * Token whose BaseToken arguments follow its WhitespaceMode: ZERO passes 2, other kinds pass 1,
 * and only SPACE passes Integer 2 instead of null. Equality uses kind alone.
 */
package unnamed;

public final class ZeroSpaceToken extends BaseToken {
    public final WhitespaceMode kind;
    public ZeroSpaceToken(WhitespaceMode kind) {
        super(RangePolicies.dayOfMonthRange, kind == WhitespaceMode.ZERO ? 2 : 1, kind == WhitespaceMode.SPACE ? Integer.valueOf(2) : null);
        this.kind = kind;
    }
    @Override
    public final boolean equals(Object o) {
        if (o instanceof ZeroSpaceToken) {
            ZeroSpaceToken that = (ZeroSpaceToken) o;
            return kind == that.kind;
        }
        return false;
    }
    @Override
    public final int hashCode() {
        return kind.hashCode();
    }
}
