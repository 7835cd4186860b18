/*
 * Reports the end of a drawable load to an ImageDecoder2 by calling onNext(1), for success and
 * failure alike and for either type value.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableListener2 implements DrawableCallback {
    public final int type;
    public final ImageDecoder2 subject;
    
    public DrawableListener2(final ImageDecoder2 subject, final int type) {
        this.type = type;
        this.subject = subject;
    }
    
    @Override
    public final boolean onLoadFailed(final LoadError loadError) {
        switch (this.type) {
            case 0: {
                this.subject.onNext(1);
                // onLoadFailed always returns false, and the two type branches behave the same.
                return false;
            }
            default: {
                this.subject.onNext(1);
                return false;
            }
        }
    }
    
    @Override
    public final void onSuccess(final Object o) {
        switch (this.type) {
            case 0: {
                // The result is cast to Drawable, so a non-Drawable result throws
                // ClassCastException before onNext runs.
                final Drawable drawable = (Drawable) o;
                this.subject.onNext(1);
                return;
            }
            default: {
                final Drawable drawable = (Drawable) o;
                this.subject.onNext(1);
                return;
            }
        }
    }
}
