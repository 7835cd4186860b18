/*
 * Declares no members of its own, so it behaves exactly like TagIterator.
 */
package unnamed;

public final class PlaceholderView extends TagIterator
{
}
