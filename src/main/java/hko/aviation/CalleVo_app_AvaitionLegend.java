/*
 * Shows the aviation legend page. After the base class is set up, it inflates the legend layout,
 * sets the page title and fills three wind icon descriptions with localized strings read by key.
 */
package hko.aviation;

import android.os.Bundle;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

import unnamed.DelegatingActivityBase2;

public final class CalleVo_app_AvaitionLegend extends DelegatingActivityBase2 {

    public CalleVo_app_AvaitionLegend() {
        super(28);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.aviation_legend);
        this.pageName = localResReader.getResString("aviation_legend_");
        TextView windIconDesc = findViewById(R.id.wind_icon_desc);
        windIconDesc.setText(localResReader.getResString("aviation_wind_icon_desc_"));
        TextView calmWindIconDesc = findViewById(R.id.calm_wind_icon_desc);
        calmWindIconDesc.setText(localResReader.getResString("aviation_calm_wind_icon_desc_"));
        TextView clkWindIconDesc = findViewById(R.id.clk_wind_icon_desc);
        clkWindIconDesc.setText(localResReader.getResString("aviation_clk_wind_icon_"));
    }
}
