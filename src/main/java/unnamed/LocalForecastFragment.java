/*
 * Shows the local weather forecast inside a fragment. onViewCreated gets a SubjectHolder view
 * model from the host activity's store and binds the icon and text views. It then observes the
 * model's secondSubject, subscribes to the activity-wide refresh subject and starts a first fetch.
 * fetchLocalForecast runs a callback step on the main thread and a load task on the io scheduler,
 * then delivers the result back on the main thread to LocalForecastCallback instances, whose mode
 * number picks their role. Fetch subscriptions go into disposables, while the refresh subscription
 * goes into the view-scoped viewDisposables.
 */
package unnamed;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.WeatherForecastActivity;

/**
 * The local forecast fragment.
 *
 */
public final class LocalForecastFragment extends BaseFragment {
    /**
     * The view model.
     */
    public SubjectHolder viewModel;

    /**
     * The local forecast icon.
     */
    public AppCompatImageView localForecastIcon;

    /**
     * The local forecast details.
     */
    public AppCompatTextView localForecastDetails;

    /**
     * The arrow icon.
     */
    public AppCompatImageView arrowIcon;

    /**
     * The local forecast icon 2.
     */
    public AppCompatImageView localForecastIcon2;

    /**
     * The icons container.
     */
    public View iconsContainer;
    public View rootView;

    /**
     * Instantiates a new local forecast fragment.
     */
    public LocalForecastFragment() {
        super(0);

    }

    /**
     * Fetch the local forecast.
     */
    public final void fetchLocalForecast() {
        DisposableBag bag = disposables;
        // First step: callback mode 1 is wrapped as a completion and subscribed on the main
        // thread, and whatever follows it is moved to the io scheduler.
        Completion completion = new CallbackCompletion(
                new LocalForecastCallback(
                        this,
                        1
                ),
                2
        ).subscribeOn(MainThread.scheduler());
        TaskScheduler ioScheduler = SchedulerProvider.io;
        ObservedCompletion observedCompletion = completion.observeOn(ioScheduler);
        // LocalForecastLoadTask runs as a callable source on the io scheduler once the completion
        // has finished.
        ReactiveSource content = new CallableSource(
                new LocalForecastLoadTask(
                        this
                ),
                1
        ).subscribeOn(ioScheduler);
        // Puts the completion before the loaded content and switches delivery back to the main
        // thread, where views may be touched.
        ReactiveStream stream = new CompletionThenSource(0, observedCompletion, content)
                .observeOn(MainThread.scheduler());
        LocalForecastCallback finishCallback = new LocalForecastCallback(
                this,
                2
        );
        // Mode 3 handles each delivered value, with the default error and completion handlers;
        // mode 2 is passed to WrappedObserver alongside it.
        CallbackObserver observer = new CallbackObserver(
                new LocalForecastCallback(
                        this,
                        3
                ),
                DefaultCallbacks.ON_ERROR,
                DefaultCallbacks.EMPTY_ACTION
        );
        // A NullPointerException passes through unchanged; any other throwable from subscribe is
        // rethrown wrapped in a NullPointerException.
        try {
            stream.subscribe(new WrappedObserver(observer, finishCallback));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw CoreHelpers.wrapInNullPointer(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        // The observer is added to the bag only after subscribing succeeds.
        bag.add(observer);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned view itself.
        rootView = inflater.inflate(R.layout.mainapplocalweatherforecast, container, false);
        return this.rootView;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HostActivity activity = requireActivity();
        ModelStore store = activity.getViewModelStore();
        ModelFactory factory = activity.getDefaultViewModelProviderFactory();
        // The provider is built from the activity's store and factory, so the model is scoped to
        // the activity rather than to this fragment.
        ModelExtras extras = CoreHelpers.creationExtrasOf(activity, store, factory);
        ModelProvider provider = new ModelProvider(store, factory, extras);
        KClassRef modelClass = KotlinReflection.kotlinClass(SubjectHolder.class);
        String qualifiedName = modelClass.getQualifiedName();
        // A null qualified name, as for local or anonymous classes, skips all setup and reaches
        // the failure call at the end.
        if (qualifiedName != null) {
            // The key is the default-key prefix plus the class name, so every lookup of
            // SubjectHolder in this store uses the same key.
            viewModel = (SubjectHolder) provider.get(
                    modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName)
            );
            iconsContainer = view.findViewById(R.id.wx_icons_container);
            localForecastIcon = view.findViewById(R.id.local_forecast_Icon);
            localForecastDetails = view.findViewById(R.id.local_forecast_details);
            arrowIcon = view.findViewById(R.id.arrow);
            localForecastIcon2 = view.findViewById(R.id.local_forecast_Icon2);
            // Lets links inside the details text respond to taps.
            localForecastDetails.setMovementMethod(LinkMovementMethod.getInstance());
            // Observed with the view lifecycle owner rather than the fragment itself, so the
            // observer is bound to this view instance.
            viewModel.secondSubject
                    .observe(
                            getViewLifecycleOwner(),
                            new ForecastObserver(
                                    this,
                                    26
                            )
                    );
            DisposableBag bag = viewDisposables;
            // Each refresh emission runs callback mode 0 on the main thread.
            ReactiveStream refreshStream = WeatherForecastActivity.refreshSubject.subscribeOn(MainThread.scheduler())
                    .observeOn(MainThread.scheduler());
            CallbackObserver observer = new CallbackObserver(
                    new LocalForecastCallback(
                            this,
                            0
                    ),
                    DefaultCallbacks.ON_ERROR,
                    DefaultCallbacks.EMPTY_ACTION
            );
            refreshStream.subscribe(observer);
            bag.add(observer);
            // The first fetch starts only after the views and observers are in place.
            fetchLocalForecast();
            return;
        }
        Checks.fail("Local and anonymous classes can not be ViewModels");
    }

}
