/*
 * Declares one accessor that returns a raw Class object to implementers.
 */
package unnamed;

public interface ClassProvider {
    Class getType();
}
