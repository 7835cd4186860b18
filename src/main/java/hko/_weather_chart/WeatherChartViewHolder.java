package hko._weather_chart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

/**
 * Row of the weather chart list: the chart image and its time.
 */
public final class WeatherChartViewHolder extends RecyclerView.ViewHolder {
	public final ImageView imageView;
	public final TextView textView;

	public WeatherChartViewHolder(@NonNull View itemView) {
		super(itemView);
		imageView = itemView.findViewById(R.id.image);
		textView = itemView.findViewById(R.id.text);
	}
}
