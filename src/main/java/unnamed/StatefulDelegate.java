/*
 * DelegateBase variant that only passes the given Message2 to its superclass.
 */
package unnamed;

public final class StatefulDelegate extends DelegateBase {

    public StatefulDelegate(Message2 message) {
        super(message);
    }
}
