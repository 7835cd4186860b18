/*
 * Bottom-sheet dialog for the weather-observation list settings: time range (6, 12 or 24 hours),
 * sort mode (0 latest, 1 most liked) and a show-my-reports-only switch. onViewCreated labels every
 * view from localResReader and snapshots the three stored preferences into fields. It then checks
 * the matching controls and attaches listeners that write each change straight to prefControl.
 * onDismiss reads the preferences again and emits on MainFragment.refreshSubject only when any of
 * them differs from the snapshot. The listeners are attached after the initial selection, so
 * opening the dialog writes nothing.
 */
package hko.my_weather_observation.home.menu.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;

import common.MyLog;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.main.fragment.MainFragment;
import hko.callevo.CalleVoBottomSheetDialogFragment;

public final class OptionFragment extends CalleVoBottomSheetDialogFragment {

    public static final int defaultOption = 0;
    /**
     * Range in hours as stored when the view was created; onDismiss compares it with the current
     * preference.
     */
    public int cwosDisplayRange;
    /**
     * Sort mode snapshot: 1 means sort by likes, any other value is shown as latest.
     */
    public int cwosDisplayMode;
    /**
     * Switch snapshot taken before the switch is set up, so it holds the stored preference even
     * when the switch is shown disabled.
     */
    public boolean cwosShowMyReportOnly;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown without a title bar; the layout's own title view is labelled in onViewCreated.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.my_weather_observation_option_dialog,
                container
        );
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // By now the listeners have already saved every change, so these reads give the values the
        // user left selected.
        int newRange = prefControl.getCWOSDisplayRange();
        int newDisplayMode = prefControl.getCWOSDisplayMode();
        boolean newShowMyReportOnly = prefControl.isCWOSShowMyReportOnly();

        // Example: opening with 6 hours and closing with 12 emits one refresh, while closing
        // without a change emits none.
        if (cwosDisplayRange != newRange
                || cwosDisplayMode != newDisplayMode
                || cwosShowMyReportOnly != newShowMyReportOnly
        ) {
            MainFragment.refreshSubject.onNext(true);
        }

        // The parent's dismissal runs only after the comparison, whether or not a refresh was
        // emitted.
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        try {
            TextView title = view.findViewById(androidx.media.R.id.title);
            title.setText(localResReader.getResString("base_options_"));

            TextView header = view.findViewById(R.id.header);
            header.setText(localResReader.getResString("my_weather_observation_time_option_"));

            TextView headerSort = view.findViewById(R.id.header_sort);
            headerSort.setText(localResReader.getResString("my_weather_observation_sort_option_"));

            AppCompatRadioButton sixHour = view.findViewById(R.id.time_option_six_hour);
            sixHour.setText(localResReader.getResString("my_weather_observation_time_option_6_hour_"));

            AppCompatRadioButton twelveHour = view.findViewById(R.id.time_option_twelve_hour);
            twelveHour.setText(localResReader.getResString("my_weather_observation_time_option_12_hour_"));

            AppCompatRadioButton twentyFourHour = view.findViewById(R.id.time_option_twenty_four_hour);
            twentyFourHour.setText(localResReader.getResString("my_weather_observation_time_option_24_hour_"));

            RadioGroup radioGroup = view.findViewById(R.id.time_option);


            AppCompatRadioButton sortLatest = view.findViewById(R.id.sort_latest);
            sortLatest.setText(localResReader.getResString("my_weather_observation_sort_option_latest_"));

            AppCompatRadioButton sortLike = view.findViewById(R.id.sort_like);
            sortLike.setText(localResReader.getResString("my_weather_observation_sort_option_like_"));

            RadioGroup sortRadioGroup = view.findViewById(R.id.sort_option);

            cwosDisplayRange = prefControl.getCWOSDisplayRange();
            // Any stored value other than 6, 12 or 24 shows the 6-hour button. The preference
            // itself is not rewritten, because no listener is attached yet.
            switch (cwosDisplayRange) {
                case 6:
                    radioGroup.check(R.id.time_option_six_hour);
                    break;
                case 12:
                    radioGroup.check(R.id.time_option_twelve_hour);
                    break;
                case 24:
                    radioGroup.check(R.id.time_option_twenty_four_hour);
                    break;
                default:
                    radioGroup.check(R.id.time_option_six_hour);
            }

            cwosDisplayMode = prefControl.getCWOSDisplayMode();
            // Case 0 falls through to default, so 0 and any unknown mode select the latest option.
            switch (cwosDisplayMode) {
                case 1:
                    sortRadioGroup.check(R.id.sort_like);
                    break;
                case 0:
                default:
                    sortRadioGroup.check(R.id.sort_latest);

            }

            // Attached only after the initial check, so the preselection above does not call
            // setCWOSDisplayRange.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // An id that matches none of the three buttons leaves the stored range
                    // unchanged.
                    switch (checkedId) {
                        case R.id.time_option_six_hour:
                            prefControl.setCWOSDisplayRange(6);
                            break;
                        case R.id.time_option_twelve_hour:
                            prefControl.setCWOSDisplayRange(12);
                            break;
                        case R.id.time_option_twenty_four_hour:
                            prefControl.setCWOSDisplayRange(24);
                            break;
                    }
                }
            });

            // Maps the sort buttons to stored modes: latest becomes 0 and like becomes 1.
            sortRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.sort_latest:
                            prefControl.setCWOSDisplayMode(0);
                            break;
                        case R.id.sort_like:
                            prefControl.setCWOSDisplayMode(1);
                            break;
                    }
                }
            });

            // A RadioGroup holds a single checked-change listener, so this registration replaces
            // the one set just above. It writes the same values.
            sortRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.sort_latest:
                            prefControl.setCWOSDisplayMode(0);
                            break;
                        case R.id.sort_like:
                            prefControl.setCWOSDisplayMode(1);
                            break;
                    }
                }
            });

            cwosShowMyReportOnly = prefControl.isCWOSShowMyReportOnly();

            SwitchCompat switchCompat = view.findViewById(R.id.show_my_report_only);

            TextView headerShowMyReportOnly = view.findViewById(R.id.header_show_my_report_only);
            // The section header and the switch both show the same localized text.
            headerShowMyReportOnly.setText(localResReader.getResString("cwos_show_report_only_"));

            switchCompat.setText(localResReader.getResString("cwos_show_report_only_"));

            // Only a normal login can use the filter. Otherwise the switch is shown off and
            // disabled, but the stored preference and its snapshot stay unchanged.
            if (prefControl.isCWOSNormalLogin()) {
                switchCompat.setChecked(cwosShowMyReportOnly);
            } else {
                switchCompat.setChecked(false);
                switchCompat.setEnabled(false);
            }

            // Attached after setChecked, so the initial state written above does not reach the
            // preference.
            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Saved at once; onDismiss later compares it with the snapshot.
                    prefControl.setIsCWOSShowMyReportOnly(isChecked);
                }
            });
        } catch (Exception e) {
            // If any lookup or label fails, the error is logged and the dialog stays as far as it
            // got. Controls set up later may then have no listener.
            MyLog.e("MY_OB_ERROR", "", e);
        }


    }

}
