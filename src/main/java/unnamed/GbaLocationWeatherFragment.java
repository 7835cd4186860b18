package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;
import hko.callevo.gba.weather.model.GBAPageLocation;

public abstract class GbaLocationWeatherFragment extends InjectableFragment {

    public GbaLocationWeatherBinding binding;
    public GbaLocationViewModel gbaLocationViewModel;
    public GbaViewModel gbaViewModel;

    public GbaLocationWeatherFragment() {
        // Layout id 0 means no layout is inflated by the base; W inflates it instead.
        super(0);
    }

    @Override public final View W(LayoutInflater messyPresenter, ViewGroup messyFlexboxLayout, Bundle bundle) {
        // Not attached to the container, because the fragment framework adds the returned view
        // itself.
        binding = (GbaLocationWeatherBinding) BindingInflater.a(messyPresenter, R.layout.gba_fragment_location_weather_layout, messyFlexboxLayout, false);
        return binding.j;
    }

    @Override public void j0(View view, Bundle bundle) {
        super.j0(view, bundle);

        HostActivity host = n0();
        var hostStore = host.q();
        var hostFactory = host.k();
        var hostExtras = CoreHelpers.f(host, hostStore, hostFactory);

        // Scoped to the host activity under a fixed key, so every fragment of that activity shares
        // one GbaViewModel.
        gbaViewModel = (GbaViewModel) new ModelProvider(hostStore, hostFactory, hostExtras).D(ClassUtils.a(GbaViewModel.class), "gba_view_model_key");

        // Scoped to this fragment, so each fragment gets its own location model.
        ModelProvider provider = new ModelProvider(q(), k(), l());
        ClassRef modelClass = ClassUtils.a(GbaLocationViewModel.class);
        String canonicalName = modelClass.b();
        // ViewModel's can't be local or anonymous...
        if (canonicalName == null) {
            Logger4.l("Local and anonymous classes can not be ViewModels");
            return;
        }
        // Builds the same key the default provider would use, so lookups match any default-keyed
        // request for this class.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
        gbaLocationViewModel = (GbaLocationViewModel) provider.D(modelClass, key);

        // Child panels are added only on first creation; after a restore the fragment manager
        // recreates them and adding again would duplicate them.
        if (bundle == null) {
            androidx.fragment.app.e fragmentManager = z();
            TransactionRecord transaction = CoreHelpers.e(fragmentManager, fragmentManager);
            // Lets the fragment manager reorder operations within each transaction.
            transaction.r = true;
            transaction.m(binding.y.getId(), new PrimaryPanelFragment(), null);
            transaction.f();
            TransactionRecord transaction2 = new TransactionRecord(z());
            transaction2.r = true;
            transaction2.m(binding.x.getId(), new SecondaryPanelFragment(), null);
            transaction2.f();
            TransactionRecord transaction3 = new TransactionRecord(z());
            transaction3.r = true;
            transaction3.m(binding.z.getId(), new TertiaryPanelFragment(), null);
            transaction3.f();
        }
        // Observers are bound to the view lifecycle and stop when the view is destroyed.
        gbaViewModel.l.e(I(), new ObserverCallback3(this, 0));
        gbaLocationViewModel.b.e(I(), new ObserverCallback3(this, 1));
    }

    public final void fetchWeatherData(GBAPageLocation locationData, RefreshInfo refreshInfo, boolean isRetry) {
        // The load runs on the background scheduler and results are delivered on the main thread;
        // the subscription is added to r0 so it can be disposed with the fragment.
        r0.a(
            new ConsumerObservable(
                new Observable2(new WeatherLoadTask(0, this, locationData, isRetry), 1)
                    .m(RxSchedulers.b)
                    .h(MainThreadSchedulers.a()),
                new WeatherResultHandler(this, locationData, refreshInfo, 0),
                RxFunctions.e
            )
            .i()
        );
    }
}
