/*
 * A function, invoked with a throwable cause, that detaches a stored pre-draw listener and returns
 * Unit.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawListenerRemover implements SingleArgFunction {
    public final PreDrawListener listener;
    public final ViewSizeResolver2 host;
    public final ViewTreeObserver observer;

    public PreDrawListenerRemover(ViewSizeResolver2 host, ViewTreeObserver observer, PreDrawListener listener) {
        this.host = host;
        this.observer = observer;
        this.listener = listener;
    }

    @Override
    public final Object transform(Object cause) {
        Throwable throwable = (Throwable)cause;
        ViewTreeObserver observer = this.observer;
        PreDrawListener listener = this.listener;
        // Modifying a dead ViewTreeObserver throws IllegalStateException, so the captured one is
        // used only while alive.
        if(observer.isAlive()) {
            observer.removeOnPreDrawListener(listener);
            return Unit.INSTANCE;
        }
        // The captured observer is dead, so remove from the view's current one
        this.host.view.getViewTreeObserver().removeOnPreDrawListener(listener);
        return Unit.INSTANCE;
    }
}
