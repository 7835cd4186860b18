/*
 * Abstract base that adds no members of its own to ComparatorUtils.
 */
package unnamed;

@SuppressWarnings("java:S110")
public abstract class AbstractBaseView extends ComparatorUtils
{

}
