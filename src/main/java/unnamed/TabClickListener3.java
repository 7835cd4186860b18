/*
 * Click listener bound to one index: each click pushes that fixed index into the adapter's
 * disposables stream through onNext, so subscribers receive the index captured at construction.
 */
package unnamed;

import android.view.View;

public final class TabClickListener3 implements View.OnClickListener {
    public final YoutubeVideoListAdapter controller;
    public final int mIndex;

    public TabClickListener3(final YoutubeVideoListAdapter controller, final int mIndex) {
        this.controller = controller;
        this.mIndex = mIndex;
    }

    @Override
    public final void onClick(final View view) {
        this.controller.disposables.onNext(this.mIndex);
    }
}
