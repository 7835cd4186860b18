package hko.homepage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.LocalResourceReader;
import common.location.vo.MyLocation;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.homepage.listener.OnNowcastCardClickListener;
import hko.nowcast.NowcastLegendActivity;
import hko.nowcast.util.NowcastUIBuilder;
import hko.nowcast.vo.NowcastData;

/**
 * Fills the homepage rainfall and lightning nowcast card from NowcastData.
 */
public final class HomepageUIBuilder2 {

    public PreferenceControl prefControl;
    public LocalResourceReader localResReader;

    public HomepageUIBuilder2(CalleVoFragmentActivity activity) {
        this.prefControl = activity.getPrefControl();
        this.localResReader = activity.getLocalResourceReader();
    }

    public HomepageUIBuilder2(PreferenceControl prefControl, LocalResourceReader localResReader) {
        this.prefControl = prefControl;
        this.localResReader = localResReader;
    }

    /**
     * The card is hidden when there is no data, or when the data shows neither rain nor lightning.
     * Otherwise the title, details and legend link are filled in and the card is made visible.
     * Click listeners are replaced on every call, not added.
     */
    public void setupNowcast(final CalleVoFragmentActivity activity, View inflatedView, @Nullable NowcastData nowcastData, @NonNull MyLocation myLocation) {
        final View rainfallNowcast = inflatedView.findViewById(R.id.rainfall_nowcast_container);

        if(nowcastData == null) {
            rainfallNowcast.setVisibility(View.GONE);
        }
        else {
            //set the nowcast card onClickListener
            rainfallNowcast.setOnClickListener(new OnNowcastCardClickListener(activity, myLocation));

            //Check if the nowcast information needs to be displayed or not
            boolean displayNowcast;
            // Either rain or lightning alone is enough to show the card.
            displayNowcast = nowcastData.isRaining() || nowcastData.isLightning();

            if (displayNowcast) {

                String title = localResReader.getResString("rainfall_lightning_nowcast_title_");
                TextView txtTitleRainfall = rainfallNowcast.findViewById(R.id.nowcast_txt_title);
                txtTitleRainfall.setText(title);

                // The details are built into the nowcast_details child view, so the card layout
                // must contain that ID as well as question_mark_layout.
                NowcastUIBuilder.buildNowcastUI(
                        prefControl,
                        localResReader,
                        rainfallNowcast.findViewById(R.id.nowcast_details),
                        nowcastData);

                View questionMarkLayout = rainfallNowcast.findViewById(R.id.question_mark_layout);
                questionMarkLayout.setContentDescription(localResReader.getResString("base_legend_"));
                questionMarkLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, NowcastLegendActivity.class));
                    }
                });

                rainfallNowcast.setVisibility(View.VISIBLE);

            } else {
                rainfallNowcast.setVisibility(View.GONE);
            }
        }
    }

}
