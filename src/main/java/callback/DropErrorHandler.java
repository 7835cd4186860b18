package callback;

import io.reactivex.functions.Consumer;

/**
 * Callback whose index picks the action it runs.
 */
public final class DropErrorHandler implements Consumer<Throwable> {
    public final int index;

    public DropErrorHandler(int index) {
        this.index = index;
    }

    @Override
    public void accept(Throwable throwable) {
        switch (index) {
            case 11:
                // errors that reach no subscriber are dropped so they do not end the app
                break;
        }
    }
}
