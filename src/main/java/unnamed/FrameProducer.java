/*
 * Produces image requests for an AnimatedImageView, one frame per call to e, cycling through the
 * resource ids in frames. apply wraps a fresh producer over the same view and frames in an e73. e
 * reads the view's frameIndex to pick the frame and then advances it, so the view keeps the
 * animation position between calls.
 */
package unnamed;

import android.net.Uri;

import hko.component.image.AnimatedImageView;

import java.util.HashSet;

public final class FrameProducer implements rf1, c83 {
    public final AnimatedImageView view;
    public final int[] frames;

    public FrameProducer(final AnimatedImageView view, final int[] frames) {
        this.view = view;
        this.frames = frames;
    }

    @Override
    public Object apply(final Object o) {
        final FrameProducer producer = new FrameProducer(this.view, this.frames);
        return new e73(producer, 0);
    }

    @Override
    public void e(final d73 emit) {
        final AnimatedImageView view = this.view;
        final cw3 m = view.getViewSize();
        // Nothing is emitted while the view has no positive width and height, but completion is
        // still signalled below.
        if (m != null && m.a > 0 && m.b > 0) {
            final int z = view.frameIndex;
            final int[] frames = this.frames;
            // Wraps the stored index, so with 3 frames an index of 5 emits frames[2] and stores 0
            // for the next call.
            final int index = z % frames.length;
            final int n = frames[index];
            final HashSet builderSet = iy1.k;
            final Uri baseUri = gt4.a;
            // The resource id becomes the path of a "res" Uri that is fetched in full with the
            // view's options.
            final Uri build = new Uri.Builder().scheme("res").path(String.valueOf(n)).build();
            final iy1 c = iy1.c(build);
            c.b = fy1.FULL_FETCH;
            c.d = view.imageOptions;
            emit.d(c.a());
            view.frameIndex = (index + 1) % frames.length;
        }
        emit.a();
    }
}
