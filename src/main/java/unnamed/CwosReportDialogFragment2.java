/*
 * Bottom sheet for the weather observation report. It binds a fragment-scoped weather view model
 * to the layout and fills the status, user ID and membership lines from stored preferences. It
 * lists report items in a four-column grid fed by a report view model shared through the host
 * activity. onCreate subscribes to a refresh signal before any view exists and onCreateView
 * inflates the binding. onViewCreated wires everything else, so the binding must exist before it
 * runs.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import hko.CalleVo_v1_0.R;

import java.util.Date;

public final class CwosReportDialogFragment2
extends BottomSheetFragmentBase {
    public CwosReportWeatherDialogBinding binding;
    public CwosWeatherViewModel viewModel;
    public ReportAdapter adapter;
    public GridLayoutManager layoutManager;

    public CwosReportDialogFragment2() {
        super(3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is added to the fragment's disposable set, so the refresh subscription ends
        // when that set is disposed.
        DisposableSet disposables = this.compositeDisposable;
        RxObservable refreshSignal = PriorityKeys.refreshSignal;
        DispatchCallback callback = new DispatchCallback(this, 22);
        CallbackObserver observer = new CallbackObserver(callback, RxFunctions.ON_ERROR, RxFunctions.ON_COMPLETE);
        refreshSignal.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (CwosReportWeatherDialogBinding)DataBindingInflater.inflate(inflater, R.layout.cwos_report_weather_dialog_layout, container, false);
        View root = this.binding.root;
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        HostActivity hostActivity = this.requireHostActivity();
        ViewModelStorage activityStore = hostActivity.getViewModelStore();
        ViewModelFactory activityFactory = hostActivity.getDefaultViewModelProviderFactory();
        ViewModelExtras activityExtras = CoreHelpers.defaultCreationExtras(hostActivity, activityStore, activityFactory);
        ViewModelProviderCompat activityProvider = new ViewModelProviderCompat(activityStore, activityFactory, activityExtras);
        // The report view model comes from the host activity's store, so it is shared with
        // anything else in that activity that asks for the same key. The weather view model below
        // comes from this fragment's own store.
        KotlinClassRef reportModelClass = ReflectionHelper.getOrCreateKotlinClass(CwosReportViewModel.class);
        String reportModelName = reportModelClass.getQualifiedName();
        if (reportModelName != null) {
            // The key repeats the default provider key format, prefix plus qualified class name,
            // so this lookup finds the same instance a plain provider call would.
            CwosReportViewModel cwosReportVm = (CwosReportViewModel)activityProvider.get(reportModelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(reportModelName));
            ReportHelper vmHelper = new ReportHelper(this.requireActivity());
            ViewModelStorage ownStore = this.getViewModelStore();
            ViewModelFactory ownFactory = this.getDefaultViewModelProviderFactory();
            ViewModelExtras ownExtras = this.getDefaultViewModelCreationExtras();
            ViewModelProviderCompat ownProvider = new ViewModelProviderCompat(ownStore, ownFactory, ownExtras);
            KotlinClassRef weatherModelClass = ReflectionHelper.getOrCreateKotlinClass(CwosWeatherViewModel.class);
            String weatherModelName = weatherModelClass.getQualifiedName();
            if (weatherModelName != null) {
                this.viewModel = (CwosWeatherViewModel)ownProvider.get(weatherModelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(weatherModelName));
                // Four report items per row.
                this.layoutManager = new GridLayoutManager(this.requireActivity(), 4);
                CwosReportWeatherDialogBinding dialogBinding = this.binding;
                CwosWeatherViewModel weatherVm = this.viewModel;
                // Bind the view model and schedule a rebind of the layout
                CwosReportWeatherDialogBindingImpl bindingImpl = (CwosReportWeatherDialogBindingImpl)dialogBinding;
                bindingImpl.viewModel = weatherVm;
                // The dirty flag is set under the binding's own lock before the change
                // notification and the rebind request.
                synchronized (bindingImpl) {
                    bindingImpl.dirtyFlags |= 2L;
                }
                bindingImpl.notifyPropertyChanged(10);
                bindingImpl.requestRebind();
                // The notice flag defaults to true and is cleared on the first read, so the notice
                // shows once. The first opening reads true and stores false, and every later
                // opening reads false.
                boolean isEmgNoticeShow = this.settings.preferences.getBoolean("my_weather_observation.is_emergency_notice_show", true);
                if (isEmgNoticeShow) {
                    this.settings.preferences.putBoolean("my_weather_observation.is_emergency_notice_show", false);
                }
                this.viewModel.emergencyNotice.setValue(isEmgNoticeShow);
                String status = "";
                if (this.settings.preferences.getBoolean("my_weather_observation_is_block", false)) {
                    // The stored block end is in seconds, and multiplying by 1000 gives
                    // milliseconds for Date; for example, 1,500,000,000 becomes 1,500,000,000,000.
                    long millis = this.settings.preferences.getLong("my_weather_observation_block_until") * 1000L;
                    LocalizedDateFormatter formatter = new LocalizedDateFormatter(this.requireHostActivity(), this.settings);
                    String date = formatter.formatWithTokens(new Date(millis), "yyyy/MM/dd HH:mm");
                    String msg = this.getString(R.string.my_weather_observation_block);
                    status = msg += " " + date;
                    // While blocked, the quota button is hidden (8 is GONE) and the status shows
                    // the block message followed by the formatted end time. Otherwise the button
                    // is shown (0 is VISIBLE) and the status shows the quota text.
                    this.binding.quotaButton.setVisibility(8);
                } else {
                    this.binding.quotaButton.setVisibility(0);
                    this.binding.quotaButton.setOnClickListener(new WeatherDialogClickListener(this, 0));
                    String q = this.getString(R.string.my_weather_observation_weather_quota);
                    String quota = QuotaFormatter.format(cwosReportVm, this.settings);
                    status = q += " " + quota;
                }
                this.binding.statusView.setVisibility(0);
                this.binding.statusView.setText(status);
                // The user ID line is made visible only when a non-empty ID is stored; otherwise
                // its visibility is left as laid out.
                if (!this.settings.getUid().isEmpty()) {
                    this.binding.uidText.setVisibility(0);
                    String uid = this.getString(R.string.cwos_uid);
                    uid += ": " + this.settings.getUid();
                    this.binding.uidText.setText(uid);
                }
                this.binding.loginButton.setOnClickListener(new WeatherDialogClickListener(this, 1));
                // Reads the same block flag again to pick the membership type shown after the
                // membership label.
                String memType = this.settings.preferences.getBoolean("my_weather_observation_is_block", false) ? this.getString(R.string.my_weather_observation_login_account_blocked) : this.getString(R.string.my_weather_observation_non_membership_type);
                String membership = this.getString(R.string.my_weather_observation_membership_type);
                String member = ArrayUtils.join(membership, " ", memType);
                this.binding.membershipText.setText(member);
                this.binding.recyclerView.setLayoutManager(this.layoutManager);
                this.binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 0));
                // The adapter receives the activity-scoped report view model, whose data is then
                // observed for the view's lifecycle rather than the fragment's.
                this.adapter = new ReportAdapter(this.appContext, this.settings, this.settings2, vmHelper, cwosReportVm);
                this.binding.recyclerView.setAdapter(this.adapter);
                cwosReportVm.data.observe(this.getViewLifecycleOwner(), new FragmentObserver(this, 21));
                return;
            }
            // Reached only when a view model class has no qualified name, as for local or
            // anonymous classes.
            ExceptionHelper.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        ExceptionHelper.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }
}
