/*
 * Fills the model popup of the earth weather screen with a fixed, ordered set of forecast models,
 * skipping any the activity has no name for. items and names are parallel lists read under the
 * items lock. Each row is bound from them and highlighted when its model matches the view model's
 * current value. A tap hands the chosen model back to the activity, triggers a refresh, redraws
 * the list and closes the popup.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;
import hko.earthweather.EarthWeatherActivity;

import java.util.ArrayList;

/**
 * The model list of the earth weather page's model popup; a tap selects the model.
 */
public final class EarthWeatherSettingsAdapter extends RecyclerView.Adapter<EarthWeatherSettingsAdapter.ViewHolder> {
    public final EarthWeatherActivity activity;
    /**
     * Parallel to names: index i of both refers to the same model, and the two lists are only
     * added to together, in the constructor.
     */
    public final ArrayList<ForecastModel> items = new ArrayList<>();
    public final ArrayList<String> names = new ArrayList<>();

    public EarthWeatherSettingsAdapter(EarthWeatherActivity activity) {
        this.activity = activity;
        // This order is the display order. For example, if only EU and FW have non-empty names,
        // items becomes [EU, FW] and getItemCount returns 2.
        ForecastModel[] values = new ForecastModel[]{ForecastModel.EU, ForecastModel.AIFS, ForecastModel.FW, ForecastModel.FX, ForecastModel.PG, ForecastModel.AAMC};

        for(int i = 0; i < values.length; ++i) {
            ForecastModel type = values[i];
            String modelName = activity.modelNames.get(type);
            if (StringUtils3.isNotNullOrEmpty(modelName)) {
                this.items.add(type);
                this.names.add(modelName);
            }
        }

    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final View itemContainer;
        public final TextView modelNameText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.item_container);
            modelNameText = itemView.findViewById(R.id.model_name_text);
        }
    }

    @Override
    public final int getItemCount() {
        synchronized(this.items) {
            return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // Any failure while binding leaves the row as it is.
        try {
            ForecastModel type = null;
            String name = null;
            synchronized(this.items) {
                // Guards against a stale position. When it is out of range, the row keeps its old
                // text and background but still gets a new click listener.
                if (position >= 0 && position < this.items.size()) {
                    type = this.items.get(position);
                    name = this.names.get(position);
                }
            }

            if (type != null) {
                viewHolder.modelNameText.setText(name);
                ForecastModel selected = this.activity.viewModel.model.getValue();
                // The selected model's row gets Color.argb(242, 227, 223, 223), about 95% opaque
                // (242/255). Other rows are fully transparent.
                if (type == selected) {
                    viewHolder.itemContainer.setBackgroundColor(Color.argb(242, 227, 223, 223));
                    // For screen readers, the content description puts the localized selected or
                    // unselected label on one line and the model name on the next.
                    viewHolder.modelNameText.setContentDescription(String.format("%1$s\n%2$s", this.activity.getString(R.string.base_selected), name));
                } else {
                    viewHolder.itemContainer.setBackgroundColor(Color.TRANSPARENT);
                    viewHolder.modelNameText.setContentDescription(String.format("%1$s\n%2$s", this.activity.getString(R.string.base_unselected), name));
                }
            }

            // The position is read when the row is tapped, not when it is bound, so it reflects
            // later list changes. It can be -1 when the row is no longer bound, and onItemClick
            // rejects that.
            viewHolder.itemContainer.setOnClickListener(v -> onItemClick(viewHolder.getBindingAdapterPosition()));
        } catch (Exception e) {
        }
    }

    /**
     * Selects the tapped model (keeping the overlay when the model has it) and closes the list.
     */
    public final void onItemClick(int position) {
        ForecastModel type;
        synchronized(this.items) {
            if (position < 0 || position >= this.items.size()) {
                return;
            }
            type = this.items.get(position);
        }
        ForecastModel model = activity.viewModel.model.getValue();
        OverlayType overlay = activity.viewModel.overlay.getValue();
        // The current overlay is kept, or replaced by the activity's default when none is set. The
        // previous model and overlay are passed along with the new choice.
        activity.selectModelAndOverlay(type, overlay == null ? EarthWeatherActivity.DEFAULT_OVERLAY : overlay, model, overlay);
        activity.refreshSubject.onNext(true);
        // Rebinds every row so the highlight moves to the newly selected model before the popup is
        // dismissed.
        notifyDataSetChanged();
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this.activity.getLayoutInflater().inflate(R.layout.earth_weather_settings_model_item, parent, false));
    }
}
