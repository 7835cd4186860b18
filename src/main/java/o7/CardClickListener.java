/*
 * Click handler that opens the rainfall map screen from the weather detail card, passing the chart
 * type as an extra.
 */
package o7;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import hko.CalleVo_v1_0.calleVo_app_RainfallMap;
import hko.homepage_v3.common.fragment.WxDetailCardFragment;

/**
 * Click on the rainfall of the card (kind 1): opens the rainfall map (chart type 0).
 */
public final class CardClickListener implements OnClickListener {
    public final WxDetailCardFragment fragment;
    public final int kind;

    public CardClickListener(WxDetailCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.context, calleVo_app_RainfallMap.class);
        // The chart type is stored as the String "0", not an int, so reading it back with
        // getIntExtra would not find it and would return the default.
        intent.putExtra("bundle_chart_type", "0");
        fragment.startActivity(intent);
    }
}
