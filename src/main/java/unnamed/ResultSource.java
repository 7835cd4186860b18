/*
 * Interface adding no members to ValueProvider, giving only a distinct type.
 */
package unnamed;

public interface ResultSource extends ValueProvider {
}
