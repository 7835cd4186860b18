package hko.homepage;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.LocalResourceReader;
import common.location.vo.MyLocation;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.UIComponent.BadgeImageView;
import hko.homepage.listener.OnNowcastCardClickListener;
import hko.nowcast.NowcastLegendActivity;
import hko.nowcast.util.NowcastUIBuilder;
import hko.nowcast.vo.NowcastData;
import hko.vo.AWSSetting;
import hko.vo.Warning;
import hko.vo.jsoncontent.JSONTCPart2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Fills the homepage rainfall and lightning nowcast card from NowcastData.
 */
public final class HomepageUIBuilder2 {

    public enum ScrollState {
        EXPANDED, COLLAPSED
    }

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


    /**
     * An AWS reading is shown only when present and not one of the "not available" patterns.
     */
    public static boolean isAWSDataAvailable(String value) {
        return StringUtils.isNotEmpty(value)
                && !AWSSetting.AWS_DATA_NA_PATTERN1.equalsIgnoreCase(value)
                && !AWSSetting.AWS_DATA_NA_PATTERN2.equalsIgnoreCase(value);
    }

    /**
     * Part 2 of the TC bulletin is shown after a cancellation, or while its signal is in force;
     * the No. 8 signals count as one group.
     */
    public static boolean isTCPart2Valid(JSONTCPart2 tcPart2, List<Warning> warningList) {
        boolean includeTc = false;
        if (tcPart2 != null && tcPart2.getSignalType() != null) {
            if ("TC_CANCEL".equalsIgnoreCase(tcPart2.getSignalType())) {
                return true;
            } else {
                Set<String> tcSet = new HashSet<String>();
                tcSet.add("TC8NE");
                tcSet.add("TC8NW");
                tcSet.add("TC8SE");
                tcSet.add("TC8SW");
                tcSet.add("TC8");
                Set<String> warnings = new HashSet<String>();
                for (Warning warning : warningList) {
                    String s = warning.getId().toUpperCase();
                    if (tcSet.contains(s)) {
                        warnings.addAll(tcSet);
                    } else {
                        warnings.add(s);
                    }
                }
                includeTc = warnings.contains(tcPart2.getSignalType().toUpperCase());
            }
        }
        return includeTc;
    }

    /**
     * Shows the unread Facebook post count on the shortcut as a badge of up to "9+".
     */
    public void configFacebookBadge(BadgeImageView badgeImageView) {
        badgeImageView.configAsBadgeImageView();
        int count = prefControl.getFacebookPostsCount();
        badgeImageView.updateText(count > 0 ? String.valueOf(count) : null);
    }

    /**
     * Sets the badge on the shortcut's icon (R.id.menu_icon) and returns the same view.
     */
    public ViewGroup buildFacebookBadge(ViewGroup menuIcon) {
        View icon = menuIcon.findViewById(R.id.menu_icon);
        if (icon instanceof BadgeImageView) {
            configFacebookBadge((BadgeImageView) icon);
        }
        return menuIcon;
    }
}
