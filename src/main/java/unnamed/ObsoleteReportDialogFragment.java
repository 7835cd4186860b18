/*
 * Bottom-sheet dialog that inflates its content through data binding in onCreateView and wires it
 * in onViewCreated. Two conditions decide the title and the left button's action. If the
 * cwos_obsolete_report preference is set and the report list is empty, the title shows the report
 * count and the left button uses action 1. Otherwise a fixed delete message and action 2 are used.
 * The root click uses action 0 and the right button uses action 3, all through
 * DialogButtonListener2 with this fragment as owner.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.Reports;

/** Obsolete report cleanup dialog. */
public final class ObsoleteReportDialogFragment extends BottomSheetFragmentBase {
    public RelativeRowViewHolder binding;

    public ObsoleteReportDialogFragment() {
        super(0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        int i = RelativeRowViewHolder.DEFAULT_FLAG;
        DataBinderMapperImpl layoutBinderMapper = DataBindingInflater.binderMapper;
        // The binding is kept in a field because onViewCreated reads its views, so onCreateView
        // must have run first.
        binding = (RelativeRowViewHolder) DataBindingInflater.inflate(inflater,
                R.layout.my_weather_observation_join_talent_logout_dialog,
                container, false);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Any failure while wiring the views is swallowed, leaving the sheet partly set up.
        try {
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.rootLayout.setOnClickListener(new DialogButtonListener2(this, 0));
            Reports reports = Reports.getInstance(AppState.getContext());
            if (AppState.preferences.getBoolean("cwos_obsolete_report", false)
                    && reports.getList().isEmpty()) {
                TextView titleView = binding.titleView;
                // The report count is the string resource's single format argument.
                titleView.setText(
                        getFormattedString(new Object[]{Integer.valueOf(AppState.getReportCount())},
                                R.string.my_weather_observation_report_list_del_btn));
                binding.leftLayout.setOnClickListener(new DialogButtonListener2(this, 1));
            } else {
                binding.titleView.setText(getString(R.string.my_weather_observation_delete_previous_report));
                binding.leftLayout.setOnClickListener(new DialogButtonListener2(this, 2));
            }
            binding.rightLayout.setVisibility(View.VISIBLE);
            binding.rightLayout.setOnClickListener(new DialogButtonListener2(this, 3));
        } catch (Exception ignored) {
        }
    }
}
