/*
 * Shows the hourly forecast rows in a RecyclerView, each row drawn by an HourlyForecastBinding
 * that shares one ARWFDataModel. refresh either starts a main-thread task built from
 * HourlyRowsAction and HourlyListRefreshedAction for a new forecast list, or empties the items at
 * once when given null. onCreateViewHolder inflates a binding and onBindViewHolder feeds it the
 * row item and the view model.
 */
package hko.homepage_v3.arwf.detail.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.homepage_v3.arwf.databind.HourlyForecastBinding;
import hko.homepage_v3.arwf.detail.model.AdapterItem;
import hko.homepage_v3.arwf.detail.util.ARWFDataModel;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import tasks.HourlyRowsAction;

import callbacks.HourlyListRefreshedAction;

public class HourlyForecastAdapter extends RecyclerView.Adapter<HourlyForecastAdapter.HourlyForecastViewHolder> {
    public final PreferenceControl preferenceControl;
    public final LayoutInflater layoutInflater;
    public final CalleVoBaseFragment fragment;
    public final List<AdapterItem> items;
    public final ARWFDataModel viewModel;

    public HourlyForecastAdapter(CalleVoBaseFragment fragment, PreferenceControl preferenceControl, ARWFDataModel viewModel) {
        this.fragment = fragment;
        this.preferenceControl = preferenceControl;
        this.layoutInflater = fragment.getLayoutInflater();
        this.items = new ArrayList<>();
        this.viewModel = viewModel;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(@Nullable List<ARWFData.HourlyWeatherForecast> forecastList) {
        try {
            if (forecastList != null) {
                // rebuild the items and show them together on the main thread
                fragment.onViewCreatedDisposable.add(
                        Completable.fromAction(new HourlyRowsAction(this, forecastList))
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(new HourlyListRefreshedAction(this,2)));
            } else {
                // clear
                this.items.clear();
                // Every row went away at once, so a full change notice is given rather than a
                // ranged one.
                this.notifyDataSetChanged();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HourlyForecastViewHolder holder, int position) {
        // Setting both inputs raises bits 0x1 and 0x2 in the binding, so its next pass redoes
        // every per-row and shared value.
        holder.binding.setData(items.get(position));
        holder.binding.setViewmodel(viewModel);
        // Runs that pass now instead of on the next frame, so a recycled row never briefly shows
        // another hour's values.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public HourlyForecastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        HourlyForecastBinding binding = HourlyForecastBinding.inflate(layoutInflater, parent, false);
        return new HourlyForecastViewHolder(binding);
    }

    /**
     * Keeps the binding so that binding a row needs no view lookups.
     */
    public static class HourlyForecastViewHolder extends RecyclerView.ViewHolder {
        public HourlyForecastBinding binding;

        public HourlyForecastViewHolder(HourlyForecastBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
