/*
 * Token key whose equality and hash use only zeroValue, which is always WhitespaceMode.ZERO, so
 * every ZeroValueKey equals every other.
 */
package unnamed;

public final class ZeroValueKey extends BaseToken {
  public final WhitespaceMode zeroValue = WhitespaceMode.ZERO;

  public ZeroValueKey() {
    super(TokenDefaults.DEFAULT, 2, null);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof ZeroValueKey) return this.zeroValue == ((ZeroValueKey)o).zeroValue;
    return false;
  }

  @Override
  public final int hashCode() {
    return this.zeroValue.hashCode();
  }
}
