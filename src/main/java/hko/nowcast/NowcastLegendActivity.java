/*
 * Fills the rainfall and lightning nowcast legend with localized text. onCreate inflates the
 * legend layout and sets the page title. It then gives each label its string, looked up by key in
 * localResReader, through setTextViewText. The labels cover rainfall, lightning, umbrella-man and
 * traffic speed entries.
 */
package hko.nowcast;

import android.os.Bundle;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

import unnamed.DelegatingActivityBase;

/**
 * Activity to display the legend for rainfall and lightning data.
 */
public final class NowcastLegendActivity extends DelegatingActivityBase {
    public NowcastLegendActivity() {super(3);}

    // Initializes the activity and sets the text for various legend components.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any setTextViewText call, because findViewById searches
        // only the inflated views.
        this.setContentView(R.layout.rainfall_lightning_nowcast_legend);
        pageName = localResReader.getResString("legend_");

        // Each label's text is read once here; nothing in this class updates it later.
        this.setTextViewText(R.id.txt_rainfall_title,
                             localResReader.getResString("nowcast_half_hourly_accumulated_rainfall_"));
        this.setTextViewText(R.id.txt_rainfall_2, localResReader.getResString("nowcast_legend_rainfall_2_"));
        this.setTextViewText(R.id.txt_rainfall_3,
                             localResReader.getResString("nowcast_legend_rainfall_3_"));
        this.setTextViewText(R.id.txt_rainfall_4,
                             localResReader.getResString("nowcast_legend_rainfall_4_"));
        this.setTextViewText(R.id.txt_lightning_1,
                             localResReader.getResString("nowcast_legend_lightning_1_"));
        this.setTextViewText(R.id.txt_lightning_2,
                             localResReader.getResString("nowcast_legend_lightning_2_"));
        this.setTextViewText(R.id.txt_lightning_3,
                             localResReader.getResString("nowcast_legend_lightning_3_"));
        this.setTextViewText(R.id.txt_lightning_4,
                             localResReader.getResString("nowcast_legend_lightning_4_"));
        // The four umbrella-man labels use keys numbered 1 to 4, matching their view ids.
        this.setTextViewText(R.id.txt_umbrella_man_1,
                             localResReader.getResString("nowcast_legend_umbrella_man_1_"));
        this.setTextViewText(R.id.txt_umbrella_man_2,
                             localResReader.getResString("nowcast_legend_umbrella_man_2_"));
        this.setTextViewText(R.id.txt_umbrella_man_3,
                             localResReader.getResString("nowcast_legend_umbrella_man_3_"));
        this.setTextViewText(R.id.txt_umbrella_man_4,
                             localResReader.getResString("nowcast_legend_umbrella_man_4_"));
        // The lightning icon caption and the lightning note are separate labels from the numbered
        // lightning entries.
        this.setTextViewText(R.id.txt_lightning_icon,
                             localResReader.getResString("nowcast_lightning_first_hour_"));
        this.setTextViewText(R.id.txt_lightning_note,
                             localResReader.getResString("nowcast_lightning_note_"));
        // The traffic speed section has a title and three levels: bad, average and good.
        this.setTextViewText(R.id.txt_traffic_speed_title,
                             localResReader.getResString("traffic_speed_title_"));
        this.setTextViewText(R.id.txt_traffic_speed_bad,
                             localResReader.getResString("traffic_speed_bad_"));
        this.setTextViewText(R.id.txt_traffic_speed_average,
                             localResReader.getResString("traffic_speed_average_"));
        this.setTextViewText(R.id.txt_traffic_speed_good,
                             localResReader.getResString("traffic_speed_good_"));
    }

    /**
     * Helper method to set text in specified TextViews.
     *
     * @param textViewId The ID of the TextView to be updated.
     * @param text       The text to be set in the TextView.
     */
    public final void setTextViewText(int textViewId, String text) {
        // Get the TextView from the layout and set the text.
        ((TextView) this.findViewById(textViewId)).setText(text);
    }
}
