/*
 * Drives a progress menu item from a view model. onViewCreated registers a MenuCallback and
 * forwards viewModel.refreshEvents into a Logger2 event stream. That stream runs on the main
 * thread through ValueConsumer2(viewModel, 0), a 300 ms debounce and ValueConsumer2(viewModel, 1),
 * and loadingState is observed with SwitchConsumer2(this, 4). progressMode decides whether the
 * item is hidden, shown or tied to viewModel.isLoading(), and showProgressBar applies that choice
 * and puts an inflated progress bar into the item.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import hko.CalleVo_v1_0.R;

import j$.util.Objects;

import java.util.concurrent.TimeUnit;

public abstract class ProgressMenuFragment
        extends InjectableFragment {

    /**
     * While null, showProgressBar and updateProgressVisibility leave the menu untouched.
     */
    public MenuItem progressMenuItem;
    public String progressMode;

    public ProgressMenuFragment() {
        super(1);
    }

    public final void showProgressBar() {

        // Any exception, for example from inflating the layout, is swallowed, leaving the item
        // without the progress bar view.
        try {

            if (progressMenuItem != null) {

                updateProgressVisibility();

                // Inflated with a null parent, so a new, unattached view is built on every call.
                View progressBar =
                        layoutInflater().inflate(R.layout.default_progress_bar, null);

                progressMenuItem.setActionView(progressBar);
            }

        } catch (Exception ignored) { }
    }

    public final void updateProgressVisibility() {

        if (progressMenuItem != null) {

            boolean visible;

            // Any other mode, including null, leaves visibility as it was; in progress_bar_only
            // with isLoading false the item is hidden.
            if ("never_show".equals(progressMode)) {

                progressMenuItem.setVisible(false);

            } else if ("always_show".equals(progressMode)) {

                progressMenuItem.setVisible(true);

            } else if ("progress_bar_only".equals(progressMode)) {

                visible = viewModel.isLoading();
                progressMenuItem.setVisible(visible);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Set on every view creation, so a mode assigned before this is overwritten.
        progressMode = "always_show";

        hostActivity().addMenuProvider(new MenuCallback(this), viewLifecycleOwner());

        EventStream o = new Logger2();

        ProgressViewModel viewModel = this.viewModel;
        // Refresh events reach o through SwitchConsumer2, observed only while the view lifecycle
        // is active.
        viewModel.refreshEvents.observe(viewLifecycleOwner(), new SwitchConsumer2(o, 3));

        DisposableBag compositeDisposable = disposables;

        SingleObservable observableK = o.subscribeOn(MainThreadSchedulers.main())
                .observeOn(MainThreadSchedulers.main());

        ProgressViewModel viewModel1 = this.viewModel;

        Objects.requireNonNull(viewModel1);

        ValueConsumer2 onItemSelected =
                new ValueConsumer2(viewModel1, 0);

        Action2 aggregate = RxFunctions.EMPTY_ACTION;

        // The 300 ms debounce sits between the first consumer and onNext, passing an event on only
        // after 300 ms with no newer one.
        EventStream flowable = new ObserverSubscription(
                observableK, onItemSelected,
                aggregate)

                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(MainThreadSchedulers.main());

        ProgressViewModel viewModel2 = this.viewModel;

        Objects.requireNonNull(viewModel2);

        ValueConsumer2 onNext = new ValueConsumer2(viewModel2, 1);
        ErrorConsumer errorCallback = RxFunctions.ERROR_CONSUMER;

        CallbackObserver flowableK = new CallbackObserver(onNext, errorCallback, aggregate);
        flowable.subscribe(flowableK);

        // Adding to disposables ties this subscription to that bag, while the LiveData observers
        // end with viewLifecycleOwner.
        compositeDisposable.add(flowableK);

        this.viewModel.loadingState.observe(
                viewLifecycleOwner(), new SwitchConsumer2(this, 4));
    }
}
