/*
 * Forwards every progress change, from the user or from code, to the target as an ActionCallback;
 * the start and stop of touch tracking do nothing.
 */
package unnamed;

import android.widget.SeekBar;

/** Seek bar listener that triggers an action callback on every progress change. */
public final class ActionSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Typed as Object and cast only when the progress changes.
     */
    public final Object target;

    public ActionSeekBarListener(Object widget) {
        target = widget;
    }

    @Override
    public final void onProgressChanged(SeekBar s, int i, boolean user) {
        // A null target passes the cast and is skipped, while a non-null target that is not an
        // ActionCallback throws ClassCastException.
        ActionCallback callback = (ActionCallback) target;
        if (callback != null) {
            callback.trigger();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
