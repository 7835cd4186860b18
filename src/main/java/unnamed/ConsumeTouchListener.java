/*
 * Touch listener that consumes every touch: onTouch returns true for any kind, so the event never
 * reaches the view's own touch handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public final int kind;

    public ConsumeTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch(kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
