/*
 * Declares a checked state query plus a shared DefaultChecker instance.
 */
package unnamed;

public interface Checkable {
    boolean isChecked();

    DefaultChecker DEFAULT = new DefaultChecker();
}
