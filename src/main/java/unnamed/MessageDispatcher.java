/*
 * handleMessage wraps the given observer in a MessageEvent and passes it to the inherited source's
 * k.
 */
package unnamed;

public final class MessageDispatcher extends AbstractObservable {

    @Override
    public final void handleMessage(Observer2 parent) {
        source.k(new MessageEvent(parent));
    }

    public MessageDispatcher(c73 source) {
        super(source);
    }
}
