/*
 * Holds the views of one tide station page, each looked up once by id in the constructor. They are
 * a zoomable chart image, the realtime and predicted chart buttons, and four cards (first and
 * second high, first and second low). Each card has a time, a height and a day text, plus a
 * details container. inflate builds the layout and wraps it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import hko.CalleVo_v1_0.R;

import third_party.RxTouchImageView;

/**
 * Views of one tide station page (astro_tide_station_page_layout).
 */
public final class AstroTideStationPageBinding {
    public final View mRoot;
    public final RxTouchImageView chart;
    public final MaterialButton realtimeButton;
    public final MaterialButton predictedButton;
    /**
     * Each card's Date field is bound to the view whose id ends in _card_day.
     */
    public final TextView high1Time, high1Height, high1Date;
    public final TextView low1Time, low1Height, low1Date;
    public final TextView high2Time, high2Height, high2Date;
    public final TextView low2Time, low2Height, low2Date;
    /**
     * Each container is that card's details layout, typed as ViewGroup.
     */
    public final ViewGroup high1Container, low1Container, high2Container, low2Container;

    public AstroTideStationPageBinding(View root) {
        mRoot = root;
        // The chart field comes from the zoomable_view id.
        chart = root.findViewById(R.id.zoomable_view);
        realtimeButton = root.findViewById(R.id.tide_chart_realtime_btn);
        predictedButton = root.findViewById(R.id.tide_chart_predicted_btn);
        high1Time = root.findViewById(R.id.tide_high1_card_time);
        high1Height = root.findViewById(R.id.tide_high1_card_height);
        high1Date = root.findViewById(R.id.tide_high1_card_day);
        high1Container = root.findViewById(R.id.tide_high1_card_details_layout);
        low1Time = root.findViewById(R.id.tide_low1_card_time);
        low1Height = root.findViewById(R.id.tide_low1_card_height);
        low1Date = root.findViewById(R.id.tide_low1_card_day);
        low1Container = root.findViewById(R.id.tide_low1_card_details_layout);
        high2Time = root.findViewById(R.id.tide_high2_card_time);
        high2Height = root.findViewById(R.id.tide_high2_card_height);
        high2Date = root.findViewById(R.id.tide_high2_card_day);
        high2Container = root.findViewById(R.id.tide_high2_card_details_layout);
        low2Time = root.findViewById(R.id.tide_low2_card_time);
        low2Height = root.findViewById(R.id.tide_low2_card_height);
        low2Date = root.findViewById(R.id.tide_low2_card_day);
        low2Container = root.findViewById(R.id.tide_low2_card_details_layout);
    }

    public static AstroTideStationPageBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // With attachToRoot true, inflate returns the container instead of the layout's root, so
        // the lookups then search the whole container.
        return new AstroTideStationPageBinding(inflater.inflate(R.layout.astro_tide_station_page_layout, container, attachToRoot));
    }
}
