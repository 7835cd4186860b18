/*
 * Subtype of BaseDispatcher that adds no members of its own.
 */
package unnamed;

public interface Dispatcher2 extends BaseDispatcher {
}
