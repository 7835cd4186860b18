/*
 * Decides whether a FilterItem is accepted and whether a retry is allowed.
 */
package unnamed;

public interface ItemFilter {
    boolean accepts(FilterItem filterItem);

    boolean canRetry();
}
