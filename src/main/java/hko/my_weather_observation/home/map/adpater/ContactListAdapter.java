/*
 * Shows, in a RecyclerView, the reports that are flagged for contact. Each row holds the
 * phenomenon name, a read badge, the post time, the case number and a dial button. loadData
 * rebuilds the shared reportList from ReportHelper.updateReportsList and keeps only reports whose
 * weather type appears in the view model's config. It sorts them newest first and then notifies
 * the view. onBindViewHolder reads rows from that same list. Because reportList starts empty, no
 * rows appear until loadData has run.
 */
package hko.my_weather_observation.home.map.adpater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import common.LocalResourceReader;
import common.MyLog;
import androidx.core.util.ObjectsCompat;
import common.TimeHelper;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.Config;
import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.common.model.Reports;
import hko.my_weather_observation.common.model.WeatherPhenomenon;
import hko.my_weather_observation.common.util.ReportHelper;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public final class ContactListAdapter extends RecyclerView.Adapter<ContactListViewHolder> {
  public final Fragment fragment;
  public final LayoutInflater layoutInflater;
  public final PreferenceControl prefControl;
  public final LocalResourceReader localResReader;
  public final MyWeatherObservationViewModel viewModel;
  public final TimeHelper timeHelper;
  public final Context context;
  /**
   * Stays null if getSystemService throws or returns null. The dial button checks for this and
   * does nothing in that case.
   */
  @Nullable
  public TelephonyManager telephonyManager;
  /**
   * The only data source for getItemCount and onBindViewHolder. Only loadData fills it, so the
   * adapter shows nothing until loadData is called.
   */
  public final List<Report> reportList;

  public ContactListAdapter(
      @NonNull Fragment fragment,
      @NonNull LayoutInflater layoutInflater,
      @NonNull PreferenceControl prefControl,
      @NonNull LocalResourceReader localResReader,
      @NonNull MyWeatherObservationViewModel viewModel) {
    // Taken from prefControl rather than the fragment. It is used to load the call icon on every
    // bind.
    this.context = prefControl.getContext();
    this.fragment = fragment;
    this.layoutInflater = layoutInflater;
    this.prefControl = prefControl;
    this.localResReader = localResReader;
    this.viewModel = viewModel;
    this.timeHelper = new TimeHelper(prefControl.getContext(), prefControl);
    // Any exception from the service lookup is swallowed, which leaves telephonyManager null and
    // turns off dialing.
    try {
      this.telephonyManager =
          (TelephonyManager) prefControl.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    } catch (Exception ignored) {
    }
    this.reportList = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return reportList.size();
  }

  public void loadData() {
    try {
      // Clearing first lets loadData be called again without adding duplicate rows.
      reportList.clear();
      Reports reports = ReportHelper.updateReportsList(prefControl);
      // While the config LiveData has no value, no report passes the filter, so an empty list is
      // still sorted and pushed to the view.
      Config config = viewModel.getConfigLiveData().getValue();
      if (config != null) {
        for (Report report : reports.getList()) {
          if (report.getShouldContact()) {
            WeatherPhenomenon weatherPhenomenon =
                config.getWeatherPhenomenonMap().get("" + report.getWxType());
            // Reports whose type is not in the map are dropped. Kept reports get the phenomenon
            // name written into the Report object itself.
            if (weatherPhenomenon != null) {
              report.setName(weatherPhenomenon.getName());
              reportList.add(report);
            }
          }
        }
      }
      Collections.sort(
          reportList,
          new Comparator<Report>() {
            // Compares in reverse to sort newest post time first. If either post time is null, the
            // pair counts as equal.
            public int compare(Report item1, Report item2) {
              if (item1.getPostTime() != null && item2.getPostTime() != null) {
                return item2.getPostTime().compareTo(item1.getPostTime());
              }
              return 0;
            }
          });
      notifyDataSetChanged();
    } catch (Exception e) {
      MyLog.e("MY_OB_ERROR", "", e);
    }
  }

  @Override
  public void onBindViewHolder(
      @NonNull ContactListViewHolder contactListViewHolder, final int position) {
    Report report = reportList.get(position);
    contactListViewHolder.wxText.setText(report.getName());
    // Both visibility branches are needed because holders are recycled; without the VISIBLE
    // branch, a reused row would keep a badge hidden by an earlier read report.
    contactListViewHolder.readStatus.setText(
        localResReader.getResString("my_weather_observation_new_message_"));
    if (report.getIsRead()) {
      contactListViewHolder.readStatus.setVisibility(View.GONE);
    } else {
      contactListViewHolder.readStatus.setVisibility(View.VISIBLE);
    }
    try {
      // A null post time makes requireNonNull throw. The catch then swallows it and leaves the
      // timestamp view untouched.
      long timeInMillis = ObjectsCompat.requireNonNull(report.getPostTime()).getTime();
      String timeStr = timeHelper.getFormatDate(new Date(timeInMillis), "yyyy/MM/dd HH:mm");
      String timestamp =
          String.format(
              "%s : %s",
              localResReader.getResString("my_weather_observation_post_time_"), timeStr);
      contactListViewHolder.timestamp.setText(timestamp);
    } catch (Exception ignored) {
    }

    // Rendered as the localized label, then " : ", then the case number.
    String caseNo =
        String.format(
            "%s : %s",
            localResReader.getResString("my_weather_observation_case_number_"),
            report.getCaseNo());
    contactListViewHolder.caseNo.setText(caseNo);

    contactListViewHolder.callBtn.setImageDrawable(
        AppCompatResources.getDrawable(context, R.drawable.cwos_call));
    contactListViewHolder.callBtn.setContentDescription(
        localResReader.getResString("base_dial_"));
    // A new listener is set on each bind. It reads the phone number from the view model at click
    // time, not at bind time.
    contactListViewHolder.callBtn.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              Activity activity = fragment.getActivity();
              // Dials only when the fragment is attached to an activity and the device reports a
              // phone radio. PHONE_TYPE_NONE means the device has no telephony.
              if (activity != null && viewModel != null && telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
                // Get the URI and pass it to the intent as a action_data
                final String phoneNumberUrl = "tel:" + viewModel.getPhoneNumber();
                final Uri number = Uri.parse(phoneNumberUrl);

                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent dial = new Intent(Intent.ACTION_DIAL);
                dial.setData(number);

                // If no activity can handle the intent, the exception is caught and the click does
                // nothing.
                activity.startActivity(dial);
              }
            } catch (Exception ignored) {
            }
          }
        });
  }

  @NonNull
  @Override
  public ContactListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v =
        layoutInflater
            .inflate(R.layout.cwos_list_item, parent, false);
    return new ContactListViewHolder(v);
  }
}
