/*
 * Adds no members to ApplicationComponent; it only gives implementers a distinct type.
 */
package unnamed;

public interface TaggedListener extends ApplicationComponent {
}
