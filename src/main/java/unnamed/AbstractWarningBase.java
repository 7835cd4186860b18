/*
 * Abstract subclass of ComparatorUtils that adds only a public no-argument constructor.
 */
package unnamed;

public abstract class AbstractWarningBase extends ComparatorUtils {

	public AbstractWarningBase() {}
}
