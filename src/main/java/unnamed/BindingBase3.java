/*
 * Abstract subclass of BindingParent that adds no members of its own.
 */
package unnamed;

public abstract class BindingBase3 extends BindingParent {
}
