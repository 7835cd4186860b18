/*
 * Bitmap drawable that keeps its own state array and guards handing out its bitmap with a usage
 * count and a consumed flag, both changed under the instance lock. takeBitmap succeeds only while
 * the count is zero, and then marks the drawable consumed, after which isAvailable returns false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class StatefulBitmapDrawable extends BitmapDrawable {
    public boolean consumed = false;
    public int[] states = new int[0];
    public int usageCount = 0;
    /**
     * findSpecialState scans the drawable's states in order and returns the first one equal to any
     * of these values, or -1 if none is.
     */
    public static final int[] STATES_TO_CHECK = {-2, -3, -4};

    public StatefulBitmapDrawable(Bitmap bitmap) {
        super(bitmap);
    }

    public static int findSpecialState(Drawable drawable) {
        for (int state : drawable.getState()) {
            for (int special : STATES_TO_CHECK) {
                if (state == special) {
                    return state;
                }
            }
        }
        return -1;
    }

    public final void endUsingDrawable() {
        synchronized (this) {
            int remaining = this.usageCount - 1;
            this.usageCount = remaining;
            // Going below zero means more end calls than uses, which throws; the decremented value
            // has already been stored.
            if (remaining < 0) {
                throw new IllegalStateException("Unbalanced endUsingDrawable() called.");
            }
        }
    }

    public final boolean isAvailable() {
        boolean available;
        synchronized (this) {
            available = !this.consumed;
        }
        return available;
    }

    @Override
    public final boolean isStateful() {
        return this.states.length > 0;
    }

    public final Bitmap takeBitmap() {
        Bitmap bitmap;
        synchronized (this) {
            bitmap = null;
            // While any usage is outstanding it returns null and leaves the drawable available.
            if (this.usageCount == 0) {
                this.consumed = true;
                bitmap = getBitmap();
            }
        }
        return bitmap;
    }

    @Override
    public final int[] getState() {
        return this.states;
    }

    @Override
    public final boolean setState(int[] newStates) {
        // The array is stored as given, and true is returned even if nothing changed.
        this.states = newStates;
        return true;
    }
}
