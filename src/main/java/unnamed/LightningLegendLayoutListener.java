/*
 * On subscription, looks up the legend_layout view in the activity and attaches a
 * GlobalLayoutRunnable with code 4 to its view tree observer; the emitter is not used.
 */
package unnamed;

import android.view.View;

import hko.CalleVo_v1_0.R;
import hko.lightning.LightningPositionActivity;

public final class LightningLegendLayoutListener implements ObservableOnSubscribe {
    public final LightningPositionActivity activity;

    public LightningLegendLayoutListener(LightningPositionActivity lightningPositionActivity) {
        this.activity = lightningPositionActivity;
    }

    @Override
    public final void subscribe(Emitter emitter) {
        // The activity's content must already contain legend_layout, or the call below fails on
        // null.
        View legendView = activity.findViewById(R.id.legend_layout);
        legendView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutRunnable(legendView, 4));
    }
}
