package hko.nowcast;

import android.os.Bundle;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

import unnamed.DelegatingActivityBase;

/**
 * Activity to display the legend for rainfall and lightning data.
 */
public final class NowcastLegendActivity extends DelegatingActivityBase {
    /**
     * The 3 passed to the base constructor is kept as is.
     */
    public NowcastLegendActivity() {super(3);}

    // Initializes the activity and sets the text for various legend components.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.rainfall_lightning_nowcast_legend);
        title = strings.getString("legend_");

        // Every id below must exist in the rainfall_lightning_nowcast_legend layout; findViewById
        // returning null would throw here.
        this.setTextViewText(R.id.txt_rainfall_title,
                             strings.getString("nowcast_half_hourly_accumulated_rainfall_"));
        this.setTextViewText(R.id.txt_rainfall_2, strings.getString("nowcast_legend_rainfall_2_"));
        this.setTextViewText(R.id.txt_rainfall_3,
                             strings.getString("nowcast_legend_rainfall_3_"));
        this.setTextViewText(R.id.txt_rainfall_4,
                             strings.getString("nowcast_legend_rainfall_4_"));
        this.setTextViewText(R.id.txt_lightning_1,
                             strings.getString("nowcast_legend_lightning_1_"));
        this.setTextViewText(R.id.txt_lightning_2,
                             strings.getString("nowcast_legend_lightning_2_"));
        this.setTextViewText(R.id.txt_lightning_3,
                             strings.getString("nowcast_legend_lightning_3_"));
        this.setTextViewText(R.id.txt_lightning_4,
                             strings.getString("nowcast_legend_lightning_4_"));
        this.setTextViewText(R.id.txt_umbrella_man_1,
                             strings.getString("nowcast_legend_umbrella_man_1_"));
        this.setTextViewText(R.id.txt_umbrella_man_2,
                             strings.getString("nowcast_legend_umbrella_man_2_"));
        this.setTextViewText(R.id.txt_umbrella_man_3,
                             strings.getString("nowcast_legend_umbrella_man_3_"));
        this.setTextViewText(R.id.txt_umbrella_man_4,
                             strings.getString("nowcast_legend_umbrella_man_4_"));
        this.setTextViewText(R.id.txt_lightning_icon,
                             strings.getString("nowcast_lightning_first_hour_"));
        this.setTextViewText(R.id.txt_lightning_note,
                             strings.getString("nowcast_lightning_note_"));
        this.setTextViewText(R.id.txt_traffic_speed_title,
                             strings.getString("traffic_speed_title_"));
        this.setTextViewText(R.id.txt_traffic_speed_bad,
                             strings.getString("traffic_speed_bad_"));
        this.setTextViewText(R.id.txt_traffic_speed_average,
                             strings.getString("traffic_speed_average_"));
        this.setTextViewText(R.id.txt_traffic_speed_good,
                             strings.getString("traffic_speed_good_"));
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
