/*
 * Shows one day's forecast: the day summary is bound to a data-binding layout and the hourly rows
 * go to a RecyclerView. The day's data travels as a JSON string under the key "bundle_data".
 * getBundle writes it into the arguments, and it is copied into saved state so it survives
 * recreation. The lifecycle order matters: onAttach builds the shared ARWFDataModel, onCreate
 * recovers the JSON, and onCreateView hands the model to the adapter. Then onViewCreated parses
 * the JSON on an IO thread and binds both the layout and the adapter on the main thread.
 */
package hko.homepage_v3.arwf.detail.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import hko.homepage_v3.arwf.databind.DailyForecastBinding;
import hko.homepage_v3.arwf.detail.adapter.HourlyForecastAdapter;
import hko.homepage_v3.arwf.detail.model.ARWFUIData;
import hko.homepage_v3.arwf.detail.util.ARWFDataModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import l7.Hilt_DailyForecastFragment;

@AndroidEntryPoint
public class DailyForecastFragment extends Hilt_DailyForecastFragment {

    /**
     * Row the list scrolls to after each refresh, so a new data set starts at its top.
     */
    public static final int INITIAL_INDEX = 0;
    /**
     * JSON form of the day's ARWFUIData; null when neither the arguments nor saved state held it,
     * in which case nothing is bound.
     */
    public String bundleData;
    public HourlyForecastAdapter adapter;
    public ARWFDataModel dataModel;
    public DailyForecastBinding binding;

    @NonNull
    public static Bundle getBundle(@Nullable ARWFUIData data) {
        Bundle bundle = new Bundle();

        // Serialization failures are swallowed, so the caller gets an empty bundle rather than an
        // exception; a null data also gives an empty bundle.
        try {
            if (data != null) {
                bundle.putString("bundle_data", data.toJson());
            }
        } catch (Exception ignore) {
        }

        return bundle;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Built once super.onAttach has run, using the inherited localResReader and prefControl;
        // the adapter created in onCreateView and the layout binding both need this instance.
        this.dataModel = new ARWFDataModel(localResReader, prefControl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            bundleData = bundle.getString("bundle_data");
        }
        // Arguments take priority; saved state is only consulted when the arguments lacked the
        // JSON.
        if (bundleData == null && savedInstanceState != null) {
            bundleData = savedInstanceState.getString("bundle_data");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DailyForecastBinding.inflate(inflater, container, false);
        // The adapter receives the same dataModel later bound to the layout, so it must already
        // exist from onAttach.
        adapter = new HourlyForecastAdapter(this, prefControl, dataModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            if (bundleData != null) {
                outState.putString("bundle_data", bundleData);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Parsing runs on an IO thread and binding on the main thread; the subscription is
            // added to the inherited onViewCreatedDisposable.
            onViewCreatedDisposable.add(Observable.create((ObservableOnSubscribe<ARWFUIData>) emitter -> {
                if (bundleData != null) {
                    ARWFUIData data = ARWFUIData.fromJson(bundleData);
                    try {
                        emitter.onNext(data);
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                } else {
                    // No JSON: complete without emitting, so the layout and list stay unbound.
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        try {
                            // The day's summary is bound to the layout; the adapter shares the same
                            // dataModel, so its rows format their cells with the same formatters.
                            binding.setData(data);
                            binding.setDatamodel(dataModel);
                            // Forces the pending summary bindings to run now rather than on the
                            // next frame, before the list is refreshed.
                            binding.executePendingBindings();
                            adapter.refresh(data.getHourlyWeatherForecast());
                            binding.recyclerView.scrollToPosition(INITIAL_INDEX);
                        } catch (Throwable ignore) {
                        }
                    }));
        } catch (Exception ignore) {
        }
    }
}
