/*
 * Delivers one stored int to a target, with kind choosing the cast and the call. Kind 0 passes it
 * to the host's loader as a position and skips this when no loader is set. Kind 2 waits and then
 * calls onDelayElapsed, and kind 3 passes it to a RecyclerView. Any kind other than 0 to 3 goes to
 * IndexedTarget.handle.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final LoaderHost homeFragment = (LoaderHost)target;
                final ForecastLoader forecastLoader = (ForecastLoader)homeFragment.loader;
                if (forecastLoader != null) {
                    forecastLoader.notifyPosition(value);
                    break;
                }
                break;
            }
            case 1: {
                ((com.google.android.material.datepicker.k)target).o0.m0(value);
                break;
            }
            case 2: {
                // waits a random 0.5 to 1 second before delivering the value
                try {
                    // The sleep blocks whichever thread runs this runnable; an interrupt only
                    // shortens the wait, and the value is still delivered.
                    Thread.sleep((long)(Math.random() * 500.0 + 500.0));
                }
                catch (final InterruptedException ex) {}
                ((DelayedTarget)target).onDelayElapsed(value);
                break;
            }
            case 3: {
                ((RecyclerView)target).m0(value);
                break;
            }
            default: {
                ((IndexedTarget)target).handle(value);
                break;
            }
        }
    }

    /**
     * Arguments come in the order value, kind, target; the second constructor fixes kind 3 for a
     * CustomRecyclerView.
     */
    public DispatchRunnable2(final int value, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public DispatchRunnable2(final int value, CustomRecyclerView recyclerView) {
        this.kind = 3;
        this.value = value;
        this.target = recyclerView;
    }
}
