/*
 * Fills the soaring and thermal index help page with localized text. After the layout is inflated,
 * each heading, range and rating label is looked up by id and given a string read by key. No data
 * is loaded, so refresh is empty. The soaring table pairs four index ranges with excellent, good,
 * moderate and poor ratings. The thermal table pairs two ranges with poor and good.
 */
package hko.aviation;

import android.os.Bundle;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

import unnamed.DelegatingActivityBase2;

public final class MyObservartory_app_AviationSoaringAbout extends DelegatingActivityBase2 {

    public MyObservartory_app_AviationSoaringAbout() {
        super(26);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, since the views come from this layout.
        setContentView(R.layout.aviation_soaring_about);
        // The title uses the shared "about" string, the same key the METAR page uses for its About
        // menu item.
        this.pageName = localResReader.getResString("aviation_about_");
        TextView soaringDescription = findViewById(R.id.soaring_desc);
        soaringDescription.setText(localResReader.getResString("aviation_soaring_desc_"));
        TextView soaringRemark = findViewById(R.id.soaring_remark);
        soaringRemark.setText(localResReader.getResString("aviation_soaring_remark_"));
        TextView remarkText = findViewById(R.id.soaring_remark);
        remarkText.setText(localResReader.getResString("aviation_soaring_remark_"));
        TextView thermalDescription = findViewById(R.id.thermal_desc);
        thermalDescription.setText(localResReader.getResString("aviation_thermal_desc_"));
        TextView soaringIndexHeading = findViewById(R.id.soaring_index_heading);
        soaringIndexHeading.setText(localResReader.getResString("aviation_soaring_index_"));
        TextView soaringConditionHeading = findViewById(R.id.soaring_condition_heading);
        soaringConditionHeading.setText(localResReader.getResString("aviation_soaring_conditions_"));
        TextView conditionHeading = findViewById(R.id.soaring_condition_heading);
        conditionHeading.setText(localResReader.getResString("aviation_soaring_conditions_"));
        // The four soaring headings run from the highest range (20 up) down to the lowest (below
        // -10), matching the rating order excellent, good, moderate, poor set further down.
        TextView soaringIndex20UpHeading = findViewById(R.id.soaring_index_20_up_heading);
        soaringIndex20UpHeading.setText(localResReader.getResString("aviation_soaring_index_20up_"));
        TextView soaringIndex5To20Heading = findViewById(R.id.soaring_index_5_to_20_heading);
        soaringIndex5To20Heading.setText(localResReader.getResString("aviation_soaring_index_5_to_20_"));
        TextView soaringIndexN10To5Heading = findViewById(R.id.soaring_index_n10_to_5_heading);
        soaringIndexN10To5Heading.setText(localResReader.getResString("aviation_soaring_index_n10_to_5_"));
        TextView soaringIndexNNBelowHeading = findViewById(R.id.soaring_indexn10_below_heading);
        soaringIndexNNBelowHeading.setText(localResReader.getResString("aviation_soaring_index_n10_below_"));
        TextView soaringIndex20Up = findViewById(R.id.soaring_index_20_up);
        // An asterisk is appended to this one. The key is the prefix followed by the current
        // language, so "aviation_excellent_" with "en" gives "aviation_excellent_en".
        soaringIndex20Up.setText(localResReader.getResString("aviation_excellent_") + "*");
        TextView soaringIndex5To20 = findViewById(R.id.soaring_index_5_to_20);
        // The 5 to 20 range is rated good and carries no asterisk, unlike the top range above.
        soaringIndex5To20.setText(localResReader.getResString("aviation_good_"));
        TextView soaringIndexN10To5 = findViewById(R.id.soaring_index_n10_to_5);
        soaringIndexN10To5.setText(localResReader.getResString("aviation_moderate_"));
        TextView soaringIndexNNBelow = findViewById(R.id.soaring_indexn10_below);
        soaringIndexNNBelow.setText(localResReader.getResString("aviation_poor_"));
        TextView thermalIndexHeading = findViewById(R.id.thermal_index_heading);
        thermalIndexHeading.setText(localResReader.getResString("aviation_thermal_index_"));
        TextView thermalConditionHeading = findViewById(R.id.thermal_condition_heading);
        // The thermal table's condition heading reuses the soaring conditions string rather than
        // having its own key.
        thermalConditionHeading.setText(localResReader.getResString("aviation_soaring_conditions_"));
        TextView thermalIndex0AboveHeading = findViewById(R.id.thermal_index_0_above_heading);
        thermalIndex0AboveHeading.setText(localResReader.getResString("aviation_soaring_index_0_above_"));
        TextView thermalIndex0Above = findViewById(R.id.thermal_index_0_above);
        // The ratings here run the other way from the soaring table: a thermal index of 0 or above
        // is labelled poor, and below 0 is labelled good.
        thermalIndex0Above.setText(localResReader.getResString("aviation_poor_"));
        TextView thermalIndex0BelowHeading = findViewById(R.id.thermal_index_0_below_heading);
        thermalIndex0BelowHeading.setText(localResReader.getResString("aviation_soaring_index_0_below_"));
        TextView thermalIndex0Below = findViewById(R.id.thermal_index_0_below);
        thermalIndex0Below.setText(localResReader.getResString("aviation_good_"));
    }
}
