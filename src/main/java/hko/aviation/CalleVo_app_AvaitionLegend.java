package hko.aviation;

import android.os.Bundle;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

import unnamed.AlertDialogBuilder;
import unnamed.DelegatingActivityBase2;
import unnamed.GridLocator;
import unnamed.KindedHelper;
import unnamed.LangTextUtils;

/**
 * Legend page explaining the wind icons, with every text picked by the current "lang" value.
 */
public final class CalleVo_app_AvaitionLegend extends DelegatingActivityBase2 {

    public GridLocator gridLocator;

    public KindedHelper kindedHelper;

    public CalleVo_app_AvaitionLegend() {
        super(28);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aviation_legend);
        // The locator and helper must exist before the title and label lookups below.
        this.gridLocator = new GridLocator(this);
        kindedHelper = AlertDialogBuilder.getKindedHelper(this);
        this.pageTitle = LangTextUtils.lookup(this.kindedHelper, "lang", new StringBuilder("aviation_legend_"), this.gridLocator);
        TextView windIconDesc = (TextView) findViewById(R.id.wind_icon_desc);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_wind_icon_desc_"), this.gridLocator, windIconDesc);
        TextView calmWindIconDesc = (TextView) findViewById(R.id.calm_wind_icon_desc);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_calm_wind_icon_desc_"), this.gridLocator, calmWindIconDesc);
        TextView clkWindIconDesc = (TextView) findViewById(R.id.clk_wind_icon_desc);
        // This key has no "_desc_" part, unlike the two keys above it.
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_clk_wind_icon_"), this.gridLocator, clkWindIconDesc);
    }
}
