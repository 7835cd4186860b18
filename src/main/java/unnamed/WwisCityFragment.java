/*
 * Fragment showing one world-weather city. It resolves a position from its arguments or saved
 * state, inflates the layout and wires a recycler of city cards. Weather and radar load together
 * through RxJava, and the mapped result goes into a fragment-scoped view model that an observer
 * watches. A view model shared across the navigation graph holds cached refresh info that decides
 * whether a second load runs. onViewCreated must run before loadCityData, which reads both view
 * models, and cityRepository must be set before a load because this class never assigns it.
 */
package unnamed;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import hko.CalleVo_v1_0.R;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public abstract class WwisCityFragment extends BaseComponentFragment {

    public HomeWeatherBaseBinding binding;
    public WeatherViewModel weatherViewModel;
    public RadarViewModel radarViewModel;
    public CityCardAdapter cityAdapter;
    public FileHandle cityCacheDir;
    public LocalizedDateFormatter preferenceStore;
    public WwisRepository cityRepository;
    public int savedPosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception here leaves savedPosition at its default of 0.
        try {
            int position;
            int bundlePositionKey;

            if (getArguments() != null) {
                position = getArguments().getInt("bundle_pos", -2);
            } else {
                position = -2;
            }

            // Saved state is read only when the arguments gave no usable position (below -1), so
            // an explicit argument wins over restored state.
            if (savedInstanceState != null && position < -1) {
                bundlePositionKey = savedInstanceState.getInt("bundle_pos", -2);
            } else {
                bundlePositionKey = position;
            }
            // Clamps to at least -1: with no argument and no saved state, -2 becomes -1; an
            // argument of 4 stays 4.
            savedPosition = Math.max(-1, bundlePositionKey);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (HomeWeatherBaseBinding) BindingInflater.inflate(inflater, R.layout.wwis_city_layout, container, false);
        return binding.root;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            // Uses the same key onCreate reads, so a recreated fragment gets the position back.
            outState.putInt("bundle_pos", savedPosition);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping to the wwis_nav_graph back-stack entry shares one WeatherViewModel with every
        // fragment in that graph; the RadarViewModel below belongs to this fragment alone.
        NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(navHostFragment()).getBackStackEntry(R.id.wwis_nav_graph);
        weatherViewModel = new ViewModelProvider(navBackStackEntry.getViewModelStore(), navBackStackEntry.getDefaultViewModelProviderFactory(), navBackStackEntry.getDefaultViewModelCreationExtras()).get(WeatherViewModel.class);
        radarViewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras()).get(RadarViewModel.class);
        cityCacheDir = new FileHandle(new File(appContext.getCacheDir(), "wwis"));
        cityAdapter = new CityCardAdapter(requireContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(2, getResources().getDimension(R.dimen.dp_8));
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setAdapter(cityAdapter);
        binding.linkText.setMovementMethod(LinkMovementMethod.getInstance());

        // Tied to the view lifecycle, so the observer detaches when the view is destroyed; it
        // receives each value buildCityLoader posts.
        radarViewModel.data.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 2));
    }

    /**
     * Builds the loader for the given city: weather and radar are fetched together on the
     * IO scheduler, mapped, and delivered on the main thread.
     */
    public final Observable buildCityLoader(WWISData city, SchemaInfo schemaInfo, int maxRetries) {
        // zip waits for both loads and pairs them as (weather, radar), so if either throws the
        // whole Single fails and no pair is built. subscribeOn(io) runs both downloads off the
        // main thread, and observeOn comes before doOnSuccess because LiveData setValue must run
        // on the main thread.
        return Single.zip(
                Single.fromCallable(new DataLoaderTask(cityRepository, schemaInfo.name, maxRetries, 0)),
                Single.fromCallable(new DataLoaderTask(cityRepository, schemaInfo.name, maxRetries, 1)),
                (weather, radar) -> new Pair(((ResponseWrapper) weather).value, ((ResponseWrapper) radar).value)
        ).subscribeOn(Schedulers.io()).map(new WeatherCardMapper(this, city, schemaInfo)::apply)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(uiData -> radarViewModel.data.setValue((CityUiData) uiData)).toObservable();
    }

    /**
     * Loads weather and radar data for a city; a second load is added when there is no
     * cached refresh info or its time stamp differs from the city's.
     */
    public final void loadCityData(WWISData city, SchemaInfo schemaInfo) {
        if (city == null || schemaInfo == null) return;
        // The loaders are concatenated later, so the second starts only after the first completes;
        // the empty error handler swallows failures, and a failed first load ends the chain.
        ArrayList<Observable> loaderSources = new ArrayList<>(2);
        loaderSources.add(buildCityLoader(city, schemaInfo, 3));
        // refreshInfos must already hold a map; the lookup key is schemaInfo.name.
        RefreshInfo cachedInfo = (RefreshInfo) ((Map) weatherViewModel.refreshInfos.getValue()).get(schemaInfo.name);
        // A cached time of 1000 against a city time of 1000 gives one load; 1000 against 2000, or
        // no cached entry, adds a second load.
        if (cachedInfo == null || Long.compare(city.refreshInfo.timeStamp, cachedInfo.timeStamp) != 0) {
            // The second load uses two retries and runs the mapper's run step after it completes.
            loaderSources.add(buildCityLoader(city, schemaInfo, 2).doOnComplete(new WeatherCardMapper(this, schemaInfo, city)::run));
        }
        // The subscription is kept so it is disposed with the fragment.
        disposables.add(Observable.concat((Iterable) loaderSources).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> { }, e -> { }));
    }
}
