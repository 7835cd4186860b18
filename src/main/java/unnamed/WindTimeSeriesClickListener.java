/*
 * Click listener that opens wind details for the activity's current station; the kind set at
 * construction chooses the first argument to showWindDetail.
 */
package unnamed;

import android.view.View;

import hko.aviation.AviationWindTimeSeriesActivity;

public final class WindTimeSeriesClickListener implements View.OnClickListener {

    public final int kind;
    public final AviationWindTimeSeriesActivity activity;

    public WindTimeSeriesClickListener(AviationWindTimeSeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 passes 2, kind 1 passes 1, and any other kind passes 3. The station id is read
        // when the click happens, not at construction.
        switch (kind) {
            case 0:
                activity.showWindDetail(2, activity.stationId);
                break;
            case 1:
                activity.showWindDetail(1, activity.stationId);
                break;
            default:
                activity.showWindDetail(3, activity.stationId);
                break;
        }
    }
}
