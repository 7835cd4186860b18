package unnamed;

import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.LinearLayoutManager;

import hko.CalleVo_v1_0.R;
import hko.major_cities_forecast.vo.Config;

/**
 * Shows forecasts for one region, read from arguments or saved state.
 */
public final class MajorCitiesRegionFragment extends HiltInjectedFragmentBase {
    public MajorCitiesRegionBinding binding;
    public Config.Region region;

    public MajorCitiesRegionFragment() {
        // 26 selects this fragment's variant in the inherited base.
        super(26);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            BaseBundle argsBundle = this.k;
            // Arguments take priority; saved state is read only when the arguments gave no region.
            Config.Region region = argsBundle != null ? Config.Region.create(argsBundle.getString("region")) : null;
            this.region = savedInstanceState != null && region == null ? Config.Region.create(savedInstanceState.getString("region")) : region;
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int bindingId = MajorCitiesRegionBinding.bindingId;
        DataBinderMapperImpl mapper = DataBindingInflater.mapper;
        this.binding = (MajorCitiesRegionBinding) DataBindingInflater.inflate(inflater, R.layout.major_cities_forecast_region, container, false);
        return this.binding.j;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null region throws here and is swallowed, so nothing is saved.
        try {
            outState.putString("region", this.region.toJson());
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HostActivity hostActivity = this.n0();
        ModelStore store = hostActivity.q();
        ModelFactory factory = hostActivity.k();
        ModelExtras extras = CoreHelpers.defaultExtras(hostActivity, store, factory);
        ModelProvider provider = new ModelProvider(store, factory, extras);
        ClassReference modelClass = ClassUtils.classReference(StateViewModel.class);
        String qualifiedName = modelClass.qualifiedName();
        // Anonymous and local classes have no qualified name and cannot be keyed.
        if (qualifiedName != null) {
            // The key joins the fixed prefix to the class name, so each class gets one shared
            // model per store.
            StateViewModel stateViewModel = (StateViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            CityListAdapter adapter = new CityListAdapter(this, this.localizedStrings, this.httpClientHelper, this.B(), stateViewModel);
            DividerDecoration decor = new DividerDecoration(this.attachedContext, 1);
            Drawable dividerDrawable = this.attachedContext.getDrawable(R.drawable.recycler_divider_gray);
            if (dividerDrawable != null) {
                decor.divider = dividerDrawable;
            }

            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(1));
            this.binding.recyclerView.i(decor);
            this.binding.recyclerView.setAdapter(adapter);
            DisposableBag disposables = this.viewDisposables;
            // Starts on the main thread, then moves the following work to the IO scheduler.
            AsyncSource source = (new ObservableCreator(new DispatchCallback(this, 19), 2)).startOn(UiSchedulers.mainThread()).continueOn(BackgroundSchedulers.IO);
            CityListLoader firstLoader = new CityListLoader(this, adapter, 0);
            // Results go back to the main thread before the adapter is updated.
            SubscribableSource chain = (new ChainedSource(source, new ObservableCreator(firstLoader, 2), 0)).continueOn(UiSchedulers.mainThread());
            SubscriberAdapter subscriber = new SubscriberAdapter(new CityListLoader(this, adapter, 1));
            chain.subscribe(subscriber);
            // Added to the view bag so the subscription ends with the view.
            disposables.add(subscriber);
            return;
        }
        Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
    }
}
