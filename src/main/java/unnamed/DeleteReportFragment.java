/*
 * Dialog fragment that lists the user's reports so selected ones can be deleted. onViewCreated
 * gets the activity-scoped report view model, sets up the delete and cancel buttons, the
 * obsolete-report notice and the list with its adapter, scroll listener and divider, then loads
 * page 1 and listens for update events. loadReports resolves the list address, runs a first
 * completion step on the io scheduler, and delivers results to report-list updaters on the main
 * thread. The subscription from loadReports goes into disposables and the event subscription into
 * viewDisposables.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.Config;
import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.common.model.WeatherPhenomenon;

import java.util.ArrayList;
import java.util.HashMap;

// CWOS report deletion
public final class DeleteReportFragment extends ComponentFragmentBase {

    public BaseDeleteBinding binding;
    public DeleteReportAdapter adapter;
    public CwosReportViewModel viewModel;
    /**
     * Page to load; set to 1 in onViewCreated before the first request.
     */
    public int page;
    /**
     * Cleared in onViewCreated before the first request is made.
     */
    public boolean loading;

    public DeleteReportFragment() {
        super(1);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Lets the dialog window resize when the soft keyboard is shown, rather than leaving
            // it in place.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return dialog;
    }

    /**
     * Load reports list
     *
     * @param i number of page
     */
    public final void loadReports(int i) {

        // The progress view is shown as soon as the request is set up.
        binding.progressView.setVisibility(View.VISIBLE);

        // The address is resolved now, once; mapping it with the page number through
        // ViewClickHandler2 happens only when the chain is subscribed.
        AsyncValue flowable = AsyncValue.just(urlResolver.resolve(R.string.my_weather_observation_retrieve_all))
                .map(new ViewClickHandler2(this, i));

        DisposableBag disposable = this.disposables;

        // Runs the mode-1 updater on the io scheduler and delivers its completion on the main
        // thread.
        AsyncCompletion completion = new ActionCompletion(new ReportListUpdater(this, 1), 2)
                .observeOn(UiSchedulers.mainThread())
                .subscribeOn(WorkerSchedulers.io);
        // Joins the completion step with the mapped value and moves delivery to the main thread,
        // so the updaters below can touch views.
        AsyncValue flowable1 = new CompletionThenValue(0, completion, flowable)
                .observeOn(UiSchedulers.mainThread());

        // Handling data
        ReportListUpdater a1 = new ReportListUpdater(this, 2);
        ReportListUpdater consumer = new ReportListUpdater(this, 3);
        ErrorHandler action = DefaultCallbacks.ERROR_HANDLER;
        CompletionAction action2 = DefaultCallbacks.EMPTY_ACTION;
        // The mode-3 updater gets each value; errors go to the shared default handler and
        // completion does nothing.
        CallbackObserver bs = new CallbackObserver(consumer, action, action2);

        try {
            // Wraps the observer with the mode-2 updater before subscribing.
            flowable1.subscribe(new FuseableObserver(bs, a1));
        } catch (NullPointerException npe) {
            // A NullPointerException is rethrown unchanged; any other Throwable is wrapped before
            // being thrown.
            throw npe;
        } catch (Throwable t) {
            throw CoreHelpers.wrapFailure(t, t, "Actually not, but can't throw other exceptions due to RS", t);
        }
        // Added to the bag so the request can be disposed together with the fragment's other
        // subscriptions.
        disposable.add(bs);
    }

    /**
     * Mapping the name of Wx
     */
    public final ArrayList attachWeatherNames(ArrayList alignedReports) {
        // Returns a new list: it stays empty when no config is available, and if an exception is
        // thrown midway it holds only the reports copied before it.
        ArrayList result = new ArrayList<>();
        try {
            // Search for the map
            Config cfg = (Config) viewModel.g.d();
            if (cfg != null) {

                HashMap map = cfg.getWeatherPhenomenonMap();
                int i = 0;
                int size = alignedReports.size();
                while (i < size) {
                    // Set the name of the weather noted
                    Report report = (Report) alignedReports.get(i);
                    // Only post type 2 gets a name; the lookup key is the weather type as text, so
                    // type 5 looks up "5".
                    if (report.getPostType() == 2) {
                        WeatherPhenomenon wxp = (WeatherPhenomenon) map.get(String.valueOf(report.getWxType()));
                        // Unknown types keep their current name; matched reports are changed in
                        // place, and the same objects go into the result.
                        if (wxp != null) {
                            report.setName(wxp.getName());
                        }
                    }
                    result.add(report);
                    i++;
                }
            }
        } catch (Exception e) {}

        return result;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = (BaseDeleteBinding) DataBindingInflater.inflate(layoutInflater, R.layout.cwos_delete_report_listview, viewGroup, false);
        return binding.j;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HostActivity activity = this.n0();

        // Bind to CwosReportViewModel bound to activity
        ModelStore store = activity.getModelStore();
        ModelFactory factory = activity.getModelFactory();
        // Store and factory come from the activity, so the view model is shared with other users
        // of that activity's store.
        CreationOptions options = CoreHelpers.defaultCreationOptions(activity, store, factory);
        ModelProviderImpl provider = new ModelProviderImpl(store, factory, options);
        KotlinClassRef modelClass = ClassRefs.classRef(CwosReportViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name; the helper is called and the method
        // returns early, leaving viewModel unset and the rest of the setup undone.
        if (qualifiedName == null) {
            ErrorHelper.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key follows the default key format of ViewModelProvider, so this call returns the
        // same instance as a default-key lookup on the same store.
        this.viewModel = (CwosReportViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        binding.deleteBar.setVisibility(View.VISIBLE);
        // The label is formatted with the current number of selected reports.
        binding.deleteButton.setText(G(new Object[]{Integer.valueOf(reportStore.getSelectionCount())}, R.string.my_weather_observation_report_list_del_btn));

        // The notice is shown only when the stored flag is true; a missing flag counts as false.
        if (reportStore.preferences.getBoolean("cwos_obsolete_report", false)) {
            binding.obsoleteNotice.setVisibility(View.VISIBLE);
        } else {
            binding.obsoleteNotice.setVisibility(View.GONE);
        }

        binding.deleteButton.setOnClickListener(new DeleteReportClickListener(this, 0));

        // Set ListView
        this.adapter = new DeleteReportAdapter(this.B(), this.reportStore, this.reportHelper);
        this.binding.reportList.j(new ReportScrollListener(this, 0));
        this.binding.reportList.setLayoutManager(
                new LinearLayoutManager(this.themedContext,
                        1 /*VERTICAL*/, false));

        // Set spacing
        DividerDecoration divdec = new DividerDecoration(this.themedContext, 1 /*VERTICAL*/ );
        // The default divider is kept when this drawable does not resolve.
        Drawable drawable = this.themedContext.getDrawable(R.drawable.recycler_divider_gray);
        if (drawable != null) {
            divdec.divider = drawable;
        }
        this.binding.reportList.i(divdec);

        this.binding.reportList.setAdapter(this.adapter);

        this.binding.cancelButton.setOnClickListener(new DeleteReportClickListener(this, 1));

        // Start with page 1
        this.page = 1;

        // Not loading
        this.loading = false;

        // Call API
        this.loadReports(1);

        DisposableBag compositeDisposable = this.viewDisposables;
        // Update events are received on the main thread; the observer goes into viewDisposables, a
        // different bag from the one loadReports uses.
        AsyncValue updates = PriorityKeys.events.receiveOn(UiSchedulers.mainThread());
        CallbackObserver observer = new CallbackObserver(
                new ReportListUpdater(this, 0),
                DefaultCallbacks.ERROR_HANDLER,
                DefaultCallbacks.EMPTY_ACTION);
        updates.subscribe(observer);
        compositeDisposable.add(observer);
   }
}
