/*
 * Hilt-injected fragment that shows a searchable suggestion list. Attaching creates a component
 * context wrapper and then injects dependencies once. Once the view exists, it builds a
 * MergeAdapter over highlight colors, attaches it to the suggestion RecyclerView, wires the send
 * button and text watcher, follows bookmark updates and runs an empty-query search. performSearch
 * loads items on the IO scheduler, transforms them with the query and delivers them on the main
 * thread. Every subscription is kept in a disposable container so it ends with the fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import hko.CalleVo_v1_0.R;

import java.util.concurrent.TimeUnit;

public final class DrawerSearchFragment extends HiltFragment {
    /**
     * Registered on concatAdapter in onViewCreated and removed in onDestroyView; the same instance
     * must be used for both calls.
     */
    public ItemListener listener;
    public MapLogger mapLogger;
    public MergeAdapter concatAdapter;
    public HighlightColors highlightColors;

    public DrawerSearchFragmentLayoutBinding binding;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper tied to this fragment, so views inflated with it see the
        // fragment's component context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection, so getContext can return it from here on.
        ensureComponentManager();

        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.contextWrapper;
        // On first attach the wrapper is null and the check passes; a later attach to a different
        // activity fails here.
        StringUtils.checkState(componentContextWrapper == null || ContextUnwrapper.unwrapContext(componentContextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created fresh on each onCreate; onPause subscribes a debounced stream to it.
        mapLogger = new MapLogger();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached to the container here; the binding is kept for onViewCreated.
        binding = (DrawerSearchFragmentLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.drawer_search_fragment_layout, container, false);

        return binding.mRoot;
    }

    public ComponentContextWrapper contextWrapper;

    /**
     * Set once in ensureComponentManager from the host context.
     */
    public boolean disableGetContextFix = false;

    /**
     * Both onAttach overloads call inject, so this flag keeps injection to a single run.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context and the fix not disabled, null is returned instead of a stale
        // wrapper; otherwise the lazily built wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return contextWrapper;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) (DrawerSearchFragment_GeneratedInjector) generatedComponent();
            SingletonComponentImpl singletonComponent = component.singletonComponent;
            preferenceController = (PreferenceController) singletonComponent.preferenceControllerProvider.get();
            config = (AppConfig) singletonComponent.configProvider.get();
            eventTracker = (EventTracker) singletonComponent.eventTrackerProvider.get();
            eventLogger = (EventLogger) singletonComponent.eventLoggerProvider.get();
            activityDisposables = (CompositeDisposable2) component.activityComponent.disposablesProvider.get();
            deviceInfo = (DeviceInfo) singletonComponent.deviceInfoProvider.get();
            userSettings = (UserSettings) singletonComponent.userSettingsProvider.get();
        }
    }

    public final void ensureComponentManager() {
        // Built only once, so later attaches keep the first wrapper, which is why
        // onAttach(Activity) compares it with the new activity.
        if (this.contextWrapper == null) {
            Context c = super.getContext();
            contextWrapper = new ComponentContextWrapper(c, this);
            disableGetContextFix = ContextUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onDestroyView() {
        // concatAdapter is set in onViewCreated, so this assumes the view was created.
        concatAdapter.removeItemListener(listener);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HostActivity2 activity = requireActivity();
        highlightColors = new HighlightColors(activity, requireContext());
        concatAdapter = new MergeAdapter();
        listener = new ItemListener(this, 3);
        // The layout manager, adapter source and listener are all set up before the adapter is
        // attached to the list.
        binding.suggestionList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        concatAdapter.setSource(highlightColors);
        concatAdapter.addItemListener(listener);
        binding.suggestionList.setAdapter(concatAdapter);


        // The send button starts invisible.
        binding.sendButton.setVisibility(View.INVISIBLE);
        binding.sendButton.setOnClickListener(new ViewClickHandler(this, 10));
        binding.messageField.addTextChangedListener(new SearchTextWatcher(this, 0));

        Observable2 bookmarkUpdates = ActivityContext.bookmarkSubject.subscribeOn(AndroidSchedulers.mainThread());
        CallbackObserver observer = new CallbackObserver(new SearchConsumer(this, 0), RingtoneHelper.onErrorMissing, RingtoneHelper.emptyAction);
        bookmarkUpdates.subscribe(observer);
        // Adding the observer to disposables ends the bookmark subscription along with the others.
        disposables.add(observer);
        // An empty query fills the list with the initial, unfiltered result.
        performSearch("");
    }

    public final void performSearch(String query) {
        // Items load on the IO scheduler, MultiTaskRunner applies the query, and results reach
        // SearchConsumer mode 2 on the main thread.
        Observable2 results = new TransformedObservable(repository.loadItems(locale, false).subscribeOn(IoScheduler.io),
                new MultiTaskRunner(query, 13, this), 2)
                .observeOn(AndroidSchedulers.mainThread());
        CallbackObserver observer = new CallbackObserver(new SearchConsumer(this, 2), RingtoneHelper.onErrorMissing, RingtoneHelper.emptyAction);
        results.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final void onPause() {
        // Sets the flag the fragment framework checks after onPause returns.
        mCalled = true;
        // Only the last mapLogger emission after 100 ms without a newer one reaches SearchConsumer
        // mode 1, on the main thread.
        fragmentDisposables.add(mapLogger.debounce(100, TimeUnit.MILLISECONDS)
                .subscribeOn(IoScheduler.computation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchConsumer(this, 1), RingtoneHelper.onErrorMissing, RingtoneHelper.emptyAction));
    }
}
