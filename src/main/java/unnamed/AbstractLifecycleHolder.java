/*
 * An abstract subclass of ComparatorUtils that adds no members of its own.
 */
package unnamed;

public abstract class AbstractLifecycleHolder extends ComparatorUtils {}
