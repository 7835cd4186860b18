/*
 * Shows a list of weather phenomena, binding each row to a drawable and an HTML-formatted name.
 * refresh replaces the whole list. A tap on a row updates the login history, stores the tapped
 * phenomenon as the view model's report weather and emits on EventBus.OnDismissRWDialogFragment.
 * onCreateViewHolder gives each row one click listener, which reads the row's position at the
 * moment of the click.
 */
package hko.my_weather_observation.home.fab.report.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.WeatherPhenomenon;
import hko.my_weather_observation.common.util.EventBus;
import hko.my_weather_observation.common.util.LoginHelper;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public final class ReportWeatherAdapter extends RecyclerView.Adapter<ReportWeatherViewHolder> {
    public final LayoutInflater inflater;
    public final LocalResourceReader resReader;
    public final PublishSubject<WeatherPhenomenon> onItemClick;
    public final List<WeatherPhenomenon> phenomena;
    public final MyWeatherObservationViewModel viewModel;
    public final LoginHelper loginHelper;
    public ReportWeatherAdapter(
            @NonNull Context context,
            @NonNull PreferenceControl prefControl,
            @NonNull LocalResourceReader resReader,
            @NonNull MyWeatherObservationViewModel viewModel
    ) {
        onItemClick = PublishSubject.create();
        this.resReader = resReader;
        loginHelper = new LoginHelper(prefControl,resReader);
        inflater = LayoutInflater.from(context);
        phenomena = new ArrayList<>();
        this.viewModel = viewModel;
    }

    public final PublishSubject<WeatherPhenomenon> getOnItemClick() {
        return onItemClick;
    }

    /**
     * A null list keeps the current rows; otherwise the rows are replaced wholesale and every row
     * is rebound.
     */
    public final void refresh(@Nullable List<WeatherPhenomenon> items) {
        if(items != null) {
            phenomena.clear();
            phenomena.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return phenomena.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReportWeatherViewHolder holder, int position) {
        try {
            WeatherPhenomenon phenomenon = phenomena.get(position);
            // The phenomenon's image name is resolved to a drawable id through the resource
            // reader.
            holder.image.setImageResource(resReader.getDrawableId(phenomenon.getImage()));
            holder.text.setText(Html.fromHtml(phenomenon.getHtmlName()));
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR","",e);
        }
    }

    @NonNull
    @Override
    public ReportWeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.cwos_report_weather_item, parent, false);
        final ReportWeatherViewHolder holder = new ReportWeatherViewHolder(view);
        
        holder.container.setOnClickListener(
            new View.OnClickListener() {
                synchronized public void onClick(View v) {
                    try {
                        loginHelper.updateLoginHistory(null);

                        // Position is read at click time, not bind time, so it follows rows that
                        // have moved; a holder no longer in the adapter gives -1, and the list
                        // lookup then throws into the catch below.
                        int position = holder.getAdapterPosition();
                        WeatherPhenomenon weather = phenomena.get(position);
                        // The choice is stored in the view model before the dismiss signal goes
                        // out, so listeners already see it when the dialog closes.
                        viewModel.getReportWeather().setValue(weather);
                        EventBus.OnDismissRWDialogFragment.onNext(true);
                    } catch (Exception e) {
                        MyLog.e("MY_OB_ERROR","",e);
                    }

                }
            }
        );
        return holder;
    }
}
