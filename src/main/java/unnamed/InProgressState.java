/*
 * A state marker whose only behavior is printing as IN_PROGRESS.
 */
package unnamed;

public final class InProgressState extends ProxyFactory {

    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
