package callback;

import io.reactivex.functions.Consumer;

/**
 * Callback whose index picks the action it runs.
 */
public final class IndexedCallback implements Consumer<Throwable> {
    public final int index;

    public IndexedCallback(int index) {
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
