/*
 * A ProxyFactory subclass whose only behavior here is printing as SUCCESS.
 */
package unnamed;

public final class SuccessState extends ProxyFactory {
    @Override // java.lang.Object
    public final String toString() {
        return "SUCCESS";
    }
}
