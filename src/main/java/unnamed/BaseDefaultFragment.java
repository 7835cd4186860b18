/*
 * Abstract fragment base that passes null and 0 to its InterfaceStub constructor.
 */
package unnamed;

public abstract class BaseDefaultFragment extends InterfaceStub implements DefaultContract {
    public static final int DEFAULT_VALUE = 0;

    protected BaseDefaultFragment() {
        super(null, 0);
    }
}
