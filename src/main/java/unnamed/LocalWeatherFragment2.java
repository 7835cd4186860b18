/*
 * Fragment for the local weather homepage section. onCreateView inflates the data-bound layout and
 * keeps the binding. onViewCreated then builds the list adapters, fetches PanelState and
 * WeatherState from the host activity's model store, and wires the buttons and horizontal lists.
 * It also registers fourteen lifecycle-bound observers and a main-thread stream subscription, and
 * places five card fragments. onDestroyView empties the hour adapter, which onViewCreated must
 * have built.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import hko.CalleVo_v1_0.R;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalWeatherFragment2 extends BaseFragment {
    /**
     * Static, so one instance is shared by every fragment instance; onViewCreated uses it as the
     * source of the refresh stream.
     */
    public static final MapLogger companion = new MapLogger();
    public DayAdapter dayAdapter;
    public HourAdapter hourAdapter;
    public StationAdapter stationAdapter;
    public AlertAdapter alertAdapter;
    public PromotionShortcutAdapter cardAdapter;
    /**
     * Set in onCreateView and read throughout onViewCreated, so inflation must come first.
     */
    public LocalWeatherBinding binding;
    public CompositeDisposable compositeDisposable;
    public HomepageDataLoader viewHelper;
    /**
     * Assigned only once both view model class names resolve; it stays unset if onViewCreated
     * stops early.
     */
    public WeatherState viewModel;
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return (this.binding = (LocalWeatherBinding) DataBindingInflater.inflate(inflater, R.layout.homepage3_local_weather_layout, container, false)).root;
    }

    @Override
    public final void onDestroyView() {
        // Needs the adapter that onViewCreated assigned. Its items are cleared while holding the
        // adapter's own lock object.
        final HourAdapter adapter = this.hourAdapter;
        synchronized (adapter.lock) {
            adapter.items.clear();
        }
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final HostActivity host = this.requireHostActivity();
        this.buttonHelper.setup(this.binding.drTinButton);
        this.buttonHelper.setup(this.binding.wwisButton);
        ((CopyOnWriteArrayList) this.getActivity().o.holder).add(new LifecycleCallbackHolder(new DateTimeRefreshTask(this)));
        // New adapters replace those from any earlier view each time onViewCreated runs.
        this.dayAdapter = new DayAdapter(this, this.scope);
        this.hourAdapter = new HourAdapter(this);
        this.stationAdapter = new StationAdapter(this);
        this.alertAdapter = new AlertAdapter(this, this.lifecycleOwner);
        this.cardAdapter = new PromotionShortcutAdapter(host, this, this.lifecycleOwner, this.scope);
        final ModelStore panelStore = host.getModelStore();
        final ModelFactory panelFactory = host.getModelFactory();
        // Both view models come from the host activity's store and factory, not the fragment's, so
        // they are scoped to the host.
        final ModelProvider panelProvider = new ModelProvider(panelStore, panelFactory, ViewModelHelper.createExtras(host, panelStore, panelFactory));
        final ClassReference panelClass = ClassReferences.of(PanelState.class);
        final String panelName = panelClass.getQualifiedName();
        // View models are keyed by qualified class name, which local and anonymous classes lack.
        if (panelName != null) {
            // This is the key ViewModelProvider.get(Class) uses by default, so a default lookup of
            // PanelState on the same host returns this same instance.
            final PanelState panelState = (PanelState) panelProvider.get(panelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(panelName));
            final ModelStore weatherStore = host.getModelStore();
            final ModelFactory weatherFactory = host.getModelFactory();
            final ModelProvider weatherProvider = new ModelProvider(weatherStore, weatherFactory, ViewModelHelper.createExtras(host, weatherStore, weatherFactory));
            final ClassReference weatherClass = ClassReferences.of(WeatherState.class);
            final String weatherName = weatherClass.getQualifiedName();
            if (weatherName != null) {
                this.viewModel = (WeatherState) weatherProvider.get(weatherClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(weatherName));
                this.binding.drTinButton.setIcon(R.array.voicebot_homepage_dr_tin_icon, 100);
                this.binding.drTinButton.setOnClickListener(new NavigationClickListener3(5));
                this.binding.wwisButton.setIcon(R.array.wwis_icon, 100);
                this.binding.wwisButton.setOnClickListener(new PhotoSharingClickListener(this, 0));
                ViewCompat.setAccessibilityDelegate(this.binding.wwisButton, new ButtonAccessibilityDelegate(this));
                // Orientation 0 is horizontal and not reversed; the other lists use the same
                // layout.
                this.binding.dayList.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
                this.binding.dayList.setAdapter(this.dayAdapter);
                this.binding.hourList.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
                new SnapHelperCompat().attachToRecyclerView(this.binding.hourList);
                this.binding.hourList.setAdapter(this.hourAdapter);
                this.binding.stationList.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
                this.binding.stationList.setAdapter(this.stationAdapter);
                this.binding.alertList.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
                this.binding.alertList.setAdapter(this.alertAdapter);
                this.binding.cardList.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
                this.binding.cardList.addItemDecoration(new SpacingItemDecoration(1, this.context.getResources().getDimension(R.dimen.dp_8)));
                this.binding.cardList.setAdapter(this.cardAdapter);
                // Same listener class as the wwis button, with selector 1 instead of 0.
                this.binding.refreshButton.setOnClickListener(new PhotoSharingClickListener(this, 1));
                // Every observer is tied to the view's lifecycle owner. The index passed to
                // ObserverAdapter runs from 0 to 13 across the home, weather, display and panel
                // state values, so each source gets its own value.
                this.homeState.firstValue.observe(this.getViewLifecycleOwner(), new ObserverAdapter(this, 0));
                this.homeState.secondValue.observe(this.getViewLifecycleOwner(), new ObserverAdapter(this, 1));
                this.homeState.thirdValue.observe(this.getViewLifecycleOwner(), new ObserverAdapter(this, 2));
                this.homeState.fourthValue.observe(this.getViewLifecycleOwner(), new ObserverAdapter(this, 3));
                this.homeState.fifthValue.observe(this.getViewLifecycleOwner(), new ObserverAdapter(this, 4));
                this.homeState.sixthValue.observe(this.getViewLifecycleOwner(), new ObserverAdapter(this, 5));
                this.homeState.seventhValue.observe(this.getViewLifecycleOwner(), new ObserverAdapter(this, 6));
                this.weatherState.firstValue.observe(this.getViewLifecycleOwner(), new ObserverAdapter(this, 7));
                this.weatherState.secondValue.observe(this.getViewLifecycleOwner(), new ObserverAdapter(this, 8));
                this.weatherState.thirdValue.observe(this.getViewLifecycleOwner(), new ObserverAdapter(this, 9));
                this.weatherState.fourthValue.observe(this.getViewLifecycleOwner(), new ObserverAdapter(this, 10));
                this.displayState.firstValue.observe(this.getViewLifecycleOwner(), new ObserverAdapter(this, 11));
                this.displayState.secondValue.observe(this.getViewLifecycleOwner(), new ObserverAdapter(this, 12));
                // Only secondSet is observed; the PanelState instance is not kept in a field.
                panelState.secondSet.observe(this.getViewLifecycleOwner(), new ObserverAdapter(this, 13));
                // The subscription joins the disposables container, not the compositeDisposable
                // field. It delivers on the main thread and sends errors to the shared error
                // consumer.
                final CompositeDisposable disposable = this.disposables;
                final EventStream stream = new OperatorStream(companion.getSource(ResourceCompat.DEFAULT), new HostAction(13, this, host), 2)
                    .observeOn(AndroidSchedulers.mainThread());
                final CallbackObserver observer = new CallbackObserver(new WeatherRefreshTask(this, 5), RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION);
                stream.subscribe(observer);
                disposable.add(observer);
                // Each id names a container in this layout, and the class registered with it is
                // the fragment placed there. setup runs only after all five are registered.
                final CardRegistrar cardRegistrar = new CardRegistrar(this.getActivity(), 24);
                cardRegistrar.register(R.id.wx_info_card, WeatherInfoCardFragment.class);
                cardRegistrar.register(R.id.arwf_card, ArwfFragment.class);
                cardRegistrar.register(R.id.wx_detail_card, WeatherDetailFragment.class);
                cardRegistrar.register(R.id.nowcast_card, NowcastFragment2.class);
                cardRegistrar.register(R.id.radar_card, RadarFragment.class);
                ((CardTransaction) cardRegistrar.holder).setup(false, true);
                return;
            }
            // Reached when WeatherState has no qualified name. PanelState has already been fetched
            // by then, but the lists, listeners and observers are not wired.
            ErrorUtils.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        ErrorUtils.illegalArgument("Local and anonymous classes can not be ViewModels");
    }

    public LocalWeatherFragment2() {
        super(0);
    }
}
