/*
 * Shows a dialog that lists the stored reports flagged for contact, then clears the unread marker
 * and marks those reports read. j0 runs a fixed sequence. It gets the QuestionViewModel from the
 * activity's store, then wires the adapter, divider and button into the binding that W created.
 * Next it fills and sorts the adapter's list, and finally updates the preference flag and the
 * saved reports. The list depends on the view model's current config value, so with no config the
 * list stays empty. Both the fill step and the mark-as-read step swallow every exception, so the
 * dialog still opens.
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

import androidx.recyclerview.widget.GridLayoutManager;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.Config;
import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.common.model.Reports;
import hko.my_weather_observation.common.model.WeatherPhenomenon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class ContactListFragment extends BaseDialogFragment {

    public ContactListBinding binding;

    public ContactListFragment() {
        super(0);
    }

    @Override
    public Dialog A0(Bundle savedInstanceState) {
        // The window can be null, in which case the dialog is returned without the soft input mode
        // being set.
        Dialog dialog = super.A0(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        return dialog;
    }

    @Override
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // j0 reads recyclerView and contactButton from this binding, so it relies on this method
        // having run first.
        this.binding = (ContactListBinding) de0.a(inflater, R.layout.cwos_contact_listview, container, false);
        return this.binding.j;
    }

    @Override
    public void j0(View view, Bundle savedInstanceState) {
        super.j0(view, savedInstanceState);
        qc1 activity = n0();
        zx4 store = activity.q();
        yx4 factory = activity.k();
        // The view model lives in the activity's store and factory rather than the fragment's,
        // under a key made of the prefix string plus the class's qualified name.
        uv2 extras = CoreHelpers.defaultCreationExtras(activity, store, factory);
        n54 viewModelProvider = new n54(store, factory, extras);
        p10 viewModelClass = as3.a(QuestionViewModel.class);
        String qualifiedName = viewModelClass.b();
        // Without a qualified name no key can be built, so setup hands off to ThrowHelper and
        // returns before any view is wired.
        if (qualifiedName == null) {
            ThrowHelper.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        QuestionViewModel viewModel = (QuestionViewModel) viewModelProvider.D(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        LayoutInflater layoutInflater = B();

        ContactListAdapter contactListAdapter = new ContactListAdapter(this, layoutInflater, this.userSettings, this.appConfig, viewModel);
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(1));

        DividerDecoration divider = new DividerDecoration(this.context, 1);
        Drawable dividerDrawable = activity.getDrawable(R.drawable.recycler_divider_gray);
        // If the drawable is missing, the divider keeps whatever drawable it was constructed with.
        if (dividerDrawable != null) {
            divider.drawable = dividerDrawable;
        }
        this.binding.recyclerView.i(divider);

        this.binding.recyclerView.setAdapter(contactListAdapter);

        this.binding.contactButton.setOnClickListener(new ContactClickListener(this, 7));

        // Fill the list with the reports that should be contacted about
        ArrayList reportList = contactListAdapter.reportList;
        try {
            reportList.clear();
            UserSettings adapterSettings = contactListAdapter.userSettings;
            Reports adapterReports = Reports.getInstance(adapterSettings.getContext());
            ReportHelper.update(adapterSettings, adapterReports);
            // With no config value, no report can be named and the list stays empty. A flagged
            // report whose wxType has no entry in the phenomenon map is also left out. The map is
            // keyed by the wxType as a string: wxType 3, for example, looks up "3".
            Config config = (Config) contactListAdapter.viewModel.configLiveData.d();
            if (config != null) {
                for (Report report : adapterReports.getList()) {
                    if (report.getShouldContact()) {
                        WeatherPhenomenon phenomenon = (WeatherPhenomenon) config.getWeatherPhenomenonMap()
                                .get("" + report.getWxType());
                        if (phenomenon != null) {
                            report.setName(phenomenon.getName());
                            reportList.add(report);
                        }
                    }
                }
            }
            // Sorting and the adapter's f() call happen only after every kept report has its name
            // set.
            Collections.sort(reportList, new ReportComparator(2));
            contactListAdapter.f();
        } catch (Exception e) {
            // do nothing
        }

        // Clear the red dot once the contact list has been shown
        if (this.userSettings.preferences.getBoolean("is_cwos_red_dot", false)) {
            // This block runs only while the flag is true, so the refresh, the listSubject signal
            // and the unreadLiveData update each happen once per unread state.
            this.userSettings.refreshSettings();
            MyWeatherObservationFragment.listSubject.onNext(Boolean.TRUE);
            this.userSettings.preferences.putBoolean("is_cwos_red_dot", false);
            viewModel.unreadLiveData.i(Boolean.FALSE);
        }

        // Mark the reports to be contacted about as read
        UserSettings settings = this.userSettings;
        // This pass walks all stored reports, not the filtered list, so a flagged report with no
        // config entry is still marked read.
        try {
            Reports reports = Reports.getInstance(settings.getContext());
            Iterator<Report> it = reports.getList().iterator();
            while (it.hasNext()) {
                Report next = it.next();
                // Only flagged, unread reports change, but the save below runs even when nothing
                // changed.
                if (next.getShouldContact() && !next.getIsRead()) {
                    next.setIsRead(true);
                }
            }
            settings.saveReports(reports.toJson());
        } catch (Exception e) {
            // do nothing
        }
    }
}
