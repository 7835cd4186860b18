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
 * Static help page for the soaring and thermal indices. Every label is filled from a text entry
 * chosen by the current "lang" value, so the page holds no data of its own.
 */
public final class MyObservartory_app_AviationSoaringAbout extends DelegatingActivityBase2 {

    public GridLocator gridLocator;

    public KindedHelper kindedHelper;

    public MyObservartory_app_AviationSoaringAbout() {
        // The value passed up tells this page apart from its siblings, which pass 28, 0 and 1.
        super(26);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aviation_soaring_about);
        // gridLocator and kindedHelper must both be set before any text lookup below, since every
        // call reads them.
        this.gridLocator = new GridLocator(this);
        kindedHelper = AlertDialogBuilder.getKindedHelper(this);
        this.pageTitle = LangTextUtils.lookup(this.kindedHelper, "lang", new StringBuilder("aviation_about_"), this.gridLocator);
        TextView soaringDescription = (TextView) findViewById(R.id.soaring_desc);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_soaring_desc_"), this.gridLocator, soaringDescription);
        TextView textView = (TextView) findViewById(R.id.soaring_remark);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_soaring_remark_"), this.gridLocator, textView);
        TextView textView2 = (TextView) findViewById(R.id.soaring_remark);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_soaring_remark_"), this.gridLocator, textView2);
        TextView thermalDescription = (TextView) findViewById(R.id.thermal_desc);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_thermal_desc_"), this.gridLocator, thermalDescription);
        TextView soaringIndexHeading = (TextView) findViewById(R.id.soaring_index_heading);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_soaring_index_"), this.gridLocator, soaringIndexHeading);
        TextView soaringConditionHeading = (TextView) findViewById(R.id.soaring_condition_heading);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_soaring_conditions_"), this.gridLocator, soaringConditionHeading);
        TextView conditionHeading = (TextView) findViewById(R.id.soaring_condition_heading);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_soaring_conditions_"), this.gridLocator, conditionHeading);
        TextView soaringIndex20UpHeading = (TextView) findViewById(R.id.soaring_index_20_up_heading);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_soaring_index_20up_"), this.gridLocator, soaringIndex20UpHeading);
        TextView soaringIndex5To20Heading = (TextView) findViewById(R.id.soaring_index_5_to_20_heading);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_soaring_index_5_to_20_"), this.gridLocator, soaringIndex5To20Heading);
        TextView soaringIndexN10To5Heading = (TextView) findViewById(R.id.soaring_index_n10_to_5_heading);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_soaring_index_n10_to_5_"), this.gridLocator, soaringIndexN10To5Heading);
        TextView soaringIndexNNBelowHeading = (TextView) findViewById(R.id.soaring_indexn10_below_heading);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_soaring_index_n10_below_"), this.gridLocator, soaringIndexNNBelowHeading);
        TextView soaringIndex20Up = (TextView) findViewById(R.id.soaring_index_20_up);
        // This one is built by hand rather than through applyText so that an asterisk can be
        // appended. The key is the prefix followed by the current "lang" value, so
        // "aviation_excellent_" with "en" gives "aviation_excellent_en".
        soaringIndex20Up.setText(this.gridLocator.getText("aviation_excellent_" + KindedHelper.getValue("lang")) + "*");
        TextView soaringIndex5To20 = (TextView) findViewById(R.id.soaring_index_5_to_20);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_good_"), this.gridLocator, soaringIndex5To20);
        TextView soaringIndexN10To5 = (TextView) findViewById(R.id.soaring_index_n10_to_5);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_moderate_"), this.gridLocator, soaringIndexN10To5);
        TextView soaringIndexNNBelow = (TextView) findViewById(R.id.soaring_indexn10_below);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_poor_"), this.gridLocator, soaringIndexNNBelow);
        TextView thermalIndexHeading = (TextView) findViewById(R.id.thermal_index_heading);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_thermal_index_"), this.gridLocator, thermalIndexHeading);
        TextView thermalConditionHeading = (TextView) findViewById(R.id.thermal_condition_heading);
        // The thermal table reuses the same "conditions" heading text as the soaring table.
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_soaring_conditions_"), this.gridLocator, thermalConditionHeading);
        TextView thermalIndex0AboveHeading = (TextView) findViewById(R.id.thermal_index_0_above_heading);
        // Thermal bands split at 0 only, unlike the four soaring bands at 20, 5 and -10.
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_soaring_index_0_above_"), this.gridLocator, thermalIndex0AboveHeading);
        TextView thermalIndex0Above = (TextView) findViewById(R.id.thermal_index_0_above);
        // The thermal scale runs the other way from the soaring scale: an index of 0 or above
        // reads as poor, below 0 as good.
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_poor_"), this.gridLocator, thermalIndex0Above);
        TextView thermalIndex0BelowHeading = (TextView) findViewById(R.id.thermal_index_0_below_heading);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_soaring_index_0_below_"), this.gridLocator, thermalIndex0BelowHeading);
        TextView thermalIndex0Below = (TextView) findViewById(R.id.thermal_index_0_below);
        LangTextUtils.applyText(this.kindedHelper, "lang", new StringBuilder("aviation_good_"), this.gridLocator, thermalIndex0Below);
    }
}
