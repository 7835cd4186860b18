/*
 * Holds the three views of one weather row, found by id once when the holder is built.
 */
package hko.my_weather_observation.home.fab.report.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

public final class ReportWeatherViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup container;
    public AppCompatImageView image; // image for the weather
    public AppCompatTextView text; // description for the weather


    public ReportWeatherViewHolder(View view) {
        super(view);
        // The adapter attaches its click listener to this container, so a tap anywhere in it
        // selects the row.
        container = view.findViewById(R.id.container);
        image = view.findViewById(com.facebook.login.R.id.image);
        text = view.findViewById(androidx.media.R.id.text);
    }
}
