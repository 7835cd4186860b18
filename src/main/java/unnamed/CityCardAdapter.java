/*
 * Shows a city card's forecast days as a list, one plain TextView per day. setCityInfo replaces
 * the whole item list and redraws it. Each bound row stacks title, value and subtitle on three
 * lines and gets a spoken description built from the description fields.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The forecast days of a world-weather city card: date, weather, temperature and icon.
 */
public final class CityCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<ForecastItem> items = new ArrayList<>();

    public CityCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list only
     * show after the next call. A null argument makes addAll throw.
     */
    public final void setCityInfo(List<ForecastItem> forecasts) {
        items.clear();
        items.addAll(forecasts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough because each row is just the TextView and every row
        // uses one view type.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ForecastItem item = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(item.title + "\n" + item.value + "\n" + item.subtitle);
        view.setContentDescription(item.titleDescription + " " + item.value + " " + item.subtitleDescription);
        // The weather icon goes on the left only; 0 means no drawable on the other sides.
        view.setCompoundDrawablesWithIntrinsicBounds(WeatherIconMapper.getIconForCode(item.iconCode), 0, 0, 0);
    }
}
