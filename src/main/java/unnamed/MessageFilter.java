/*
 * Filter interface whose matches method decides whether a given ImageSize is accepted.
 */
package unnamed;

public interface MessageFilter extends BaseFilter {

    boolean matches(ImageSize media);
}
