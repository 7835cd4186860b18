/*
 * Runs a back-navigation action on a BackDispatcher, chosen by the mode fixed at construction:
 * mode 1 cancels the back gesture in progress, and any other mode forwards to onBackPressed.
 * Cancelling clears inProgressCallback before calling handleOnBackCancelled, so the dispatcher no
 * longer holds an in-progress callback while the callback runs. Every path returns Unit.INSTANCE.
 */
package unnamed;

import java.util.ListIterator;

public final class CompletionAction extends LambdaBase implements Supplier3 {
    public final int mode;
    public final BackDispatcher owner;

    public CompletionAction(BackDispatcher dispatcher, int i) {
        super(0);
        this.mode = i;
        this.owner = dispatcher;
    }

    @Override // unnamed.Supplier3
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        BackDispatcher dispatcher = this.owner;
        switch (i) {
            case 0:
                dispatcher.onBackPressed();
                return unit;
            case 1:
                BackCallback callback = dispatcher.inProgressCallback;
                if (callback == null) {
                    // Falls back to the last enabled callback.
                    ListDeque callbacks = dispatcher.callbacks;
                    // The iterator starts past the last element and walks backward, skipping
                    // disabled callbacks; the first enabled one it meets, or null if there is
                    // none, is the one cancelled.
                    ListIterator iterator = callbacks.listIterator(callbacks.getSize());
                    while (true) {
                        Object candidate;
                        if (iterator.hasPrevious()) {
                            candidate = iterator.previous();
                            if (!((BackCallback) candidate).isEnabled) {
                                continue;
                            }
                        } else {
                            candidate = null;
                        }
                        callback = (BackCallback) candidate;
                        break;
                    }
                }
                dispatcher.inProgressCallback = null;
                if (callback != null) {
                    callback.handleOnBackCancelled();
                }
                return unit;
            default:
                dispatcher.onBackPressed();
                return unit;
        }
    }
}
