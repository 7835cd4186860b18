/*
 * Abstract fragment base that adds a public DeepLinkResolver field for subclasses to use.
 */
package unnamed;

public abstract class AbstractConfigFragment extends BaseFragment2 {

    public DeepLinkResolver configHolder;
}
