package common;

import android.view.View;
import android.view.ViewGroup;

import common.image.Dimension;

import io.reactivex.Observable;

/**
 * The size of views as streams: once the view is laid out, or on every layout change.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    /**
     * Emits the view's width once it is laid out, then completes.
     */
    public static Observable<Integer> rxGetWidth(final View view) {
        return Observable.create(emitter -> view.post(() -> {
            emitter.onNext(view.getWidth());
            emitter.onComplete();
        }));
    }

    /**
     * Emits the view's height once it is laid out, then completes.
     */
    public static Observable<Integer> rxGetHeight(final View view) {
        return Observable.create(emitter -> view.post(() -> {
            emitter.onNext(view.getHeight());
            emitter.onComplete();
        }));
    }

    /**
     * Emits the view's height with its top and bottom margins once it is laid out, then completes.
     */
    public static Observable<Integer> rxGetHeightMargin(final View view) {
        return Observable.create(emitter -> view.post(() -> {
            int height = view.getHeight();
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                height += params.topMargin + params.bottomMargin;
            }
            emitter.onNext(height);
            emitter.onComplete();
        }));
    }

    /**
     * Emits the view's size after each layout until disposed (the current size first when it is
     * already laid out); with distinct, a size equal to the one before is not emitted again.
     */
    public static Observable<Dimension> onDimensionUpdate(final View view, boolean distinct) {
        Observable<Dimension> observable = Observable.create(emitter -> {
            View.OnLayoutChangeListener listener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                    emitter.onNext(new Dimension(v.getWidth(), v.getHeight()));
            view.addOnLayoutChangeListener(listener);
            emitter.setCancellable(() -> view.removeOnLayoutChangeListener(listener));
            if (view.getWidth() > 0 || view.getHeight() > 0) {
                emitter.onNext(new Dimension(view.getWidth(), view.getHeight()));
            }
        });
        return distinct
                ? observable.distinctUntilChanged((a, b) -> a.getWidth() == b.getWidth() && a.getHeight() == b.getHeight())
                : observable;
    }
}
