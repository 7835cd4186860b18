/*
 * Shows the seven-day forecast. onCreateView inflates the layout; onViewCreated binds the text and
 * list views, obtains the activity-scoped view model, subscribes to its subject and to the
 * activity's refresh subject, then starts a load. The load chains a start callback on the main
 * thread, a loader on the I/O scheduler and result callbacks back on the main thread.
 * Subscriptions go into two bags, viewDisposables for the refresh stream and disposables for
 * loads.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.WeatherForecastActivity;

public final class SevenDayForecastFragment extends HiltInjectedFragmentBase {
    public SubjectHolder viewModel;
    public View rootView;

    public TextView generalSituationView;
    public TextView updateTimeView;
    public TextView nextUpdateTimeView;
    public ListView forecastListView;
    public LocalizedDateFormatter pendingRequest;

    public SevenDayForecastFragment() {
        super(22);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the inflated layout is not attached here; the container only supplies
        // layout parameters.
        this.rootView = inflater.inflate(R.layout.mainappsevenday, container, false);
        return this.rootView;
    }

    public final void loadSevenDayForecast() {
        DisposableBag disposables = this.disposables;
        SevenDayForecastCallback startAction = new SevenDayForecastCallback(this, 1);
        // The start step runs on the main thread, then work hops to the I/O scheduler for the
        // loader.
        TaskCompletable start = new ActionCompletable(startAction, 2).subscribeOn(UiSchedulers.mainThread());
        TaskScheduler io = BackgroundSchedulers.io;
        ScheduledCompletable startOnIo = start.observeOn(io);
        IndexedCallable loader = new IndexedCallable(this, 18);
        SubscribedSingleTask load = new CallableSingleTask(loader, 1).subscribeOn(io);
        // Chain the start action with the loader and deliver on the main thread
        SingleTask task = new CompletableThenSingle(0, startOnIo, load).observeOn(UiSchedulers.mainThread());
        SevenDayForecastCallback afterLoad = new SevenDayForecastCallback(this, 2);
        SevenDayForecastCallback onResult = new SevenDayForecastCallback(this, 3);
        ErrorCallback onError = DefaultCallbacks.ON_ERROR;
        CompletionCallback onComplete = DefaultCallbacks.ON_COMPLETE;
        CallbackObserver observer = new CallbackObserver(onResult, onError, onComplete);
        try {
            // afterLoad is chained around the observer, and callback 3 gets the result; errors and
            // completion use the shared defaults.
            task.subscribe(new ChainedObserver(observer, afterLoad));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Any other throwable from subscribe is rethrown wrapped as a NullPointerException, so
            // callers only see that one type.
            throw CommonUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        // Registering the observer in disposables ties this load to that bag's disposal.
        disposables.add(observer);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resolve the shared view model from the host activity
        HostActivity activity = getHostActivity();
        ModelStore store = activity.getViewModelStore();
        ModelFactory factory = activity.getDefaultViewModelProviderFactory();
        ModelExtras extras = CommonUtils.defaultCreationExtras(activity, store, factory);
        ModelProvider provider = new ModelProvider(store, factory, extras);
        KotlinClassRef modelClass = ClassRefs.of(SubjectHolder.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // Uses the same key form as the default provider lookup, so any default-key lookup for
            // this class in the same activity returns the same instance.
            this.viewModel = (SubjectHolder) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            this.generalSituationView = view.findViewById(R.id.mainAppSevenDayGenSit);
            this.updateTimeView = view.findViewById(R.id.mainAppSevenDayUpdateTime);
            this.nextUpdateTimeView = view.findViewById(R.id.next_update_time);
            this.forecastListView = view.findViewById(R.id.mainAppSevenDayView);
            this.viewModel.firstSubject.observe(this.getViewLifecycleOwner(), new IndexedObserver(this, 13));

            // Subscribe to the refresh subject
            DisposableBag viewDisposables = this.viewDisposables;
            // Both subscribing and delivery happen on the main thread, and the observer goes into
            // viewDisposables, separate from the load bag.
            SingleTask refresh = WeatherForecastActivity.refreshSubject.subscribeOn(UiSchedulers.mainThread()).observeOn(UiSchedulers.mainThread());
            SevenDayForecastCallback onRefresh = new SevenDayForecastCallback(this, 0);
            ErrorCallback onError = DefaultCallbacks.ON_ERROR;
            CompletionCallback onComplete = DefaultCallbacks.ON_COMPLETE;
            CallbackObserver observer = new CallbackObserver(onRefresh, onError, onComplete);
            refresh.subscribe(observer);
            viewDisposables.add(observer);

            // Load the 7 days forecast
            this.loadSevenDayForecast();
            return;
        }
        // Reached only when getQualifiedName returns null; nothing is bound or loaded in that
        // case.
        Checks.illegalArgument("Local and anonymous classes can not be ViewModels");
    }
}
