/*
 * Forwards scroll-limit and scroll-progress events from a nested scroll view to a platform scroll
 * feedback provider created for that view.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackAdapter implements ScrollFeedbackListener {

    public final ScrollFeedbackProvider feedbackProvider;

    public ScrollFeedbackAdapter(NestedScrollView nestedScrollView) {
        this.feedbackProvider = ScrollFeedbackProvider.createProvider(nestedScrollView);
    }

    @Override
    public final void onScrollLimit(boolean isStart, int inputDeviceId, int source, int axis) {
        // The listener takes isStart first but the platform method takes it last, so the arguments
        // are reordered here.
        feedbackProvider.onScrollLimit(inputDeviceId, source, axis, isStart);
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
        feedbackProvider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
    }
}
