/*
 * Mutable box for one boolean, so several places can share it.
 */
package unnamed;

public final class BooleanHolder {
    public boolean value;
}
