package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;
import hko.earthweather.EarthWeatherActivity;

import java.util.ArrayList;

public final class EarthWeatherSettingsAdapter extends Binding {
    public final EarthWeatherActivity activity;
    public final ArrayList items = new ArrayList();

    public EarthWeatherSettingsAdapter(EarthWeatherActivity activity) {
        this.activity = activity;
        // Rows follow this fixed order. A type whose name in activity.modelNames is null or empty
        // gets no row.
        WeatherBaseType[] values = new WeatherBaseType[]{WeatherBaseType.EU, WeatherBaseType.AIFS, WeatherBaseType.FW, WeatherBaseType.FX, WeatherBaseType.PG, WeatherBaseType.AAMC};

        for(int i = 0; i < values.length; ++i) {
            WeatherBaseType type = values[i];
            String modelName = (String)activity.modelNames.get(type);
            if (StringUtils3.isNotNullOrEmpty(modelName)) {
                PendingWorkInfo item = new PendingWorkInfo();
                item.workSpec = type;
                item.tag = modelName;
                this.items.add(item);
            }
        }

    }

    @Override
    public final int getItemCount() {
        // Size and item reads lock on the list itself.
        synchronized(this.items) {
            return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(final BaseViewHolder holder, int position) {
        EarthWeatherViewHolder viewHolder = (EarthWeatherViewHolder) holder;
        // Any failure while binding leaves the row as it is.
        try {
            PendingWorkInfo item;
            synchronized(this.items) {
                // An out-of-range position leaves the row's text and colours unchanged, but the
                // click listener is still attached below.
                if (position >= 0 && position < this.items.size()) {
                    item = (PendingWorkInfo)this.items.get(position);
                } else {
                    item = null;
                }
            }

            if (item != null) {
                viewHolder.binding.modelNameText.setText(item.tag);
                WeatherBaseType selected = (WeatherBaseType)this.activity.viewModel.selectedModel.getValue();
                WeatherBaseType type = item.workSpec;
                ViewDataBinder binding = viewHolder.binding;
                // The selected model's row gets Color.argb(242, 227, 223, 223), about 95% opaque
                // (242/255). Other rows get 0, fully transparent.
                if (type == selected) {
                    binding.itemContainer.setBackgroundColor(Color.argb(242, 227, 223, 223));
                    // The selection state is on its own line before the model name, so screen
                    // readers announce both.
                    viewHolder.binding.modelNameText.setContentDescription(String.format("%1$s\n%2$s", this.activity.getString(R.string.base_selected), item.tag));
                } else {
                    binding.itemContainer.setBackgroundColor(0);
                    viewHolder.binding.modelNameText.setContentDescription(String.format("%1$s\n%2$s", this.activity.getString(R.string.base_unselected), item.tag));
                }
            }

            // Set on every bind because a recycled holder may now show another position.
            viewHolder.binding.itemContainer.setOnClickListener(new ViewClickListener(1, this, viewHolder));
        } catch (Exception e) {
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.activity.getLayoutInflater();
        // Not attached to the parent here; the list adds the row view itself.
        ViewDataBinder binding = (ViewDataBinder) DataBindingInflater.inflate(inflater, R.layout.earth_weather_settings_model_item, parent, false);
        EarthWeatherViewHolder holder = new EarthWeatherViewHolder(binding.root);
        holder.binding = binding;
        return holder;
    }
}
