/*
 * Shows the extended-outlook card on the homepage. Once the view exists, it resolves a shared data
 * loader from the activity's store and a time view model from its own store. It then finds three
 * icon views, wires a click handler and four LiveData observers, and starts three background
 * loads. Each load runs on the I/O scheduler, delivers on the main thread and is added to
 * viewDisposables. syncSelectedTime copies the loader's last update time into the selected time
 * when the two differ.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import hko.CalleVo_v1_0.R;

public final class ExtendedOutlookFragment2
extends HiltInjectedFragmentBase {
    public CompositeDisposable cache;
    public ImageView maxTempIcon;
    public ImageView minTempIcon;
    public ImageView mslpIcon;
    public PendingTask pendingTask;
    public HomepageDataLoader mviewModel;
    public OutlookTimeViewModel viewModel;

    public ExtendedOutlookFragment2() {
        super(15);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false for attachToRoot leaves it to the fragment manager to add the returned
        // view to the container; attaching here would add it twice.
        return layoutInflater.inflate(R.layout.homepage3_extended_outlook_layout, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The loader comes from the activity's store, so it is shared with anything else resolving
        // it from that activity; the time model below uses this fragment's own store.
        HostActivity activity = this.requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelFactory2 viewModelFactory2 = activity.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = CoreHelpers.defaultCreationExtras(activity, viewModelStore, viewModelFactory2);
        ViewModelResolver resolver = new ViewModelResolver(viewModelStore, viewModelFactory2, creationExtras);
        ClassReference classReference = ClassUtils.kotlinClass(HomepageDataLoader.class);
        String name = classReference.getQualifiedName();
        if (name != null) {
            // The key is ViewModelProvider's default key prefix plus the qualified class name, so
            // this lookup returns the same instance a default ViewModelProvider call would.
            this.mviewModel = (HomepageDataLoader) resolver.resolve(classReference, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
            ViewModelStore ownStore = this.getViewModelStore();
            ViewModelFactory2 ownFactory = this.getDefaultViewModelProviderFactory();
            CreationExtras ownExtras = this.getDefaultViewModelCreationExtras();
            ViewModelResolver ownResolver = new ViewModelResolver(ownStore, ownFactory, ownExtras);
            ClassReference timeReference = ClassUtils.kotlinClass(OutlookTimeViewModel.class);
            String timeName = timeReference.getQualifiedName();
            if (timeName != null) {
                this.viewModel = (OutlookTimeViewModel) ownResolver.resolve(timeReference, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(timeName));
                // Each layout includes a child with id image, so the lookup is done inside each
                // layout to tell the three icons apart.
                View maxTempLayout = view.findViewById(R.id.extended_outlook_max_temp_layout);
                View minTempLayout = view.findViewById(R.id.extended_outlook_min_temp_layout);
                View mslpLayout = view.findViewById(R.id.extended_outlook_mslp_layout);
                this.maxTempIcon = (ImageView) maxTempLayout.findViewById(R.id.image);
                this.minTempIcon = (ImageView) minTempLayout.findViewById(R.id.image);
                this.mslpIcon = (ImageView) mslpLayout.findViewById(R.id.image);
                view.findViewById(R.id.container).setOnClickListener(new ClickDispatcher(this, 11));
                // Observers are bound to the view lifecycle owner and stop when the view is
                // destroyed; codes 0 to 3 select which update each HomeUpdateConsumer handles.
                this.mviewModel.lastUpdateTime.observe(this.getViewLifecycleOwner(), new HomeUpdateConsumer(this, 0));
                this.mviewModel.extendedOutlook.observe(this.getViewLifecycleOwner(), new HomeUpdateConsumer(this, 1));
                this.mviewModel.weatherData.observe(this.getViewLifecycleOwner(), new HomeUpdateConsumer(this, 2));
                this.viewModel.selectedTime.observe(this.getViewLifecycleOwner(), new HomeUpdateConsumer(this, 3));
                this.bindDataStreams();
                return;
            }
            // Reached when the class reference has no qualified name; no view model, views or
            // observers are set up then.
            Logger4.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        Logger4.fail("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Starts three independent one-shot loads; the OnNext4 codes pair loaders 4, 6 and 8 with
     * consumers 5, 7 and 0. Stream errors go to the shared error consumer, and an exception while
     * building the chains is swallowed, so the chains after it are not started.
     */
    public final void bindDataStreams() {
        try {
            CompositeDisposable firstDisposables = this.viewDisposables;
            OnNext4 firstLoader = new OnNext4(this, 4);
            MaybeStream firstSource = new CallableMaybe(firstLoader, 0);
            Scheduler io = IoScheduler.io;
            MaybeStream firstStream = firstSource.subscribeOn(io).observeOn(AndroidSchedulers.mainThread());
            OnNext4 firstConsumer = new OnNext4(this, 5);
            ThrowableConsumer onError = RxFunctions.ERROR_CONSUMER;
            Action2 onComplete = RxFunctions.EMPTY_ACTION;
            CallbackObserver firstObserver = new CallbackObserver(firstConsumer, onError, onComplete);
            firstStream.subscribe(firstObserver);
            firstDisposables.add(firstObserver);
            CompositeDisposable secondDisposables = this.viewDisposables;
            OnNext4 secondLoader = new OnNext4(this, 6);
            MaybeStream secondStream = new CallableMaybe(secondLoader, 0).subscribeOn(io).observeOn(AndroidSchedulers.mainThread());
            OnNext4 secondConsumer = new OnNext4(this, 7);
            CallbackObserver secondObserver = new CallbackObserver(secondConsumer, onError, onComplete);
            secondStream.subscribe(secondObserver);
            secondDisposables.add(secondObserver);
            CompositeDisposable thirdDisposables = this.viewDisposables;
            OnNext4 thirdLoader = new OnNext4(this, 8);
            MaybeStream thirdStream = new CallableMaybe(thirdLoader, 0).subscribeOn(io).observeOn(AndroidSchedulers.mainThread());
            OnNext4 thirdConsumer = new OnNext4(this, 0);
            CallbackObserver thirdObserver = new CallbackObserver(thirdConsumer, onError, onComplete);
            thirdStream.subscribe(thirdObserver);
            thirdDisposables.add(thirdObserver);
        }
        catch (Exception exception) {
        }
    }

    /**
     * synchronized keeps two callers from interleaving the read, compare and write. If the last
     * update is 1000 and the selected time is null or 900, the selected time becomes 1000; equal
     * values or a null update time leave it unchanged, which avoids a redundant observer
     * notification.
     */
    public final synchronized void syncSelectedTime() {
        try {
            Long time = (Long) this.mviewModel.lastUpdateTime.getValue();
            Long selected = (Long) this.viewModel.selectedTime.getValue();
            if (time != null && (selected == null || time.longValue() != selected.longValue())) {
                this.viewModel.selectedTime.setValue(time);
            }
        }
        catch (Exception exception) {
        }
    }
}
