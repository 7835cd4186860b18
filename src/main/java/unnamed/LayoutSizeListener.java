/*
 * Global layout listener that passes the view's current width and height to an emitter after each
 * layout pass.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final ImageDecoder2 emitter;

    public LayoutSizeListener(View view, ImageDecoder2 emitter) {
        this.view = view;
        this.emitter = emitter;
    }

    @Override
    public final void onGlobalLayout() {
        ImageDecoder2 emitter = this.emitter;
        View view = this.view;
        try {
            int width = view != null ? view.getWidth() : 0;
            int height = view != null ? view.getHeight() : 0;
            // A pass where both sizes are zero emits nothing, and so does a null view, which
            // counts as 0 by 0. Exceptions from the view or the emitter are ignored.
            if (width > 0 || height > 0) {
                emitter.onNext(new ChannelCallback(width, height));
            }
        } catch (Exception unused) {
        }
    }
}
