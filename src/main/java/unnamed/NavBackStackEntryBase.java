/*
 * Abstract subclass of ho2 whose only code passes null to the superclass constructor.
 */
package unnamed;

public abstract class NavBackStackEntryBase extends ho2 {
    protected NavBackStackEntryBase() {
        super(null);
    }
}
