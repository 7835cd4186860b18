package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;

import java.util.ArrayList;

/**
 * List adapter that shows one inflated arwf_hourly_item row for each entry of items, which starts
 * empty. Binding a row stores the forecast on the row's binding and marks it dirty. It then
 * attaches the shared listener as the view model and applies the bindings at once.
 */
public final class HourlyForecastAdapter extends ItemListAdapter {
  public final ArrayList<HourlyForecastHolder> items;

  public final LayoutInflater inflater;

  public final SettingsStore viewModel;

  public final ForecastFragment fragment;

  public final WeatherDisplayModel listener;

  public HourlyForecastAdapter(ForecastFragment fragment, SettingsStore viewModel, final WeatherDisplayModel listener) {
    this.fragment = fragment;
    this.viewModel = viewModel;
    this.inflater = this.fragment.getLayoutInflater();
    this.items = new ArrayList<>();
    this.listener = listener;
  }

  @Override
  public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    HourlyItemBinding binding = (HourlyItemBinding) BindingUtils.inflate(this.inflater, R.layout.arwf_hourly_item, parent, false);
    final HourlyItemViewHolder viewHolder = new HourlyItemViewHolder(binding.root);
    viewHolder.item = binding;
    return viewHolder;
  }

  @Override
  public final void onBindViewHolder(BaseViewHolder holder, int position) {
    HourlyItemViewHolder h = (HourlyItemViewHolder) holder;
    HourlyForecastHolder forecast = items.get(position);
    // The inflated row binding must be an ArwfHourlyBinding, because forecast and dirtyFlags are
    // set on that type directly.
    ArwfHourlyBinding binding = (ArwfHourlyBinding) h.item;
    // Set the forecast and schedule a rebind
    binding.forecast = forecast;
    synchronized (binding) {
      // The dirty bit is set while holding the binding's monitor, and property id 4 is then
      // notified for the new forecast.
      binding.dirtyFlags |= 1L;
    }
    binding.notifyPropertyChanged(4);
    binding.requestRebind();
    h.item.setViewModel(this.listener);
    // executeBindings applies the pending bindings now rather than waiting for the requested
    // rebind, so the row shows the new forecast as soon as it is bound.
    h.item.executeBindings();
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }
}
