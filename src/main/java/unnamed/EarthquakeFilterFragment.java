/*
 * Fragment that builds the earthquake list filters as three spinners for date range, distance and
 * magnitude. After its view is created it gets a view model, reads a string from the model's state
 * and parses it into filter definitions. For each definition with a known key it sets the title,
 * turns the definition into a group of string-valued options, fills the matching spinner with the
 * option labels, attaches a selection listener and preselects the option that matches the stored
 * setting. Each group built is kept in filterMap under its key.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class EarthquakeFilterFragment extends HiltInjectedFragmentBase {
    public TextView dateRangeTitle;
    public Spinner dateRangeSpinner;
    public Spinner distanceSpinner;
    public TextView distanceTitle;
    /**
     * Maps each key to the FilterGroup built for it; a later group with the same key replaces the
     * earlier one.
     */
    public HashMap filterMap;
    public Long endDate;
    public Spinner magnitudeSpinner;
    public TextView magnitudeTitle;
    public Long startDate;
    public FilterViewModel viewModel;

    public EarthquakeFilterFragment() {
        super(10);
    }

    /**
     * Linear search for the first option whose value equals str; with no match it returns 0, which
     * selects the first option. With values ["1","7","30"], "7" gives 1 and "14" gives 0. Callers
     * pass String.valueOf of a stored setting, so a null setting becomes "null" and lands on 0
     * unless an option has that value.
     */
    public static Integer findPosition(String str, ArrayList arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (str.equals(((FilterOption) arrayList.get(i)).value)) {
                return Integer.valueOf(i);
            }
        }
        return 0;
    }

    public static FilterGroup toFilterGroup(FilterDefinition filterDefinition) {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.key = filterDefinition.key;
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < filterDefinition.values.size(); i++) {
            FilterValue filterValue = (FilterValue) filterDefinition.values.get(i);
            FilterOption filterOption = new FilterOption();
            filterOption.label = filterValue.label;
            // Values are turned into strings because findPosition compares them as strings against
            // String.valueOf of the stored settings.
            filterOption.value = String.valueOf(filterValue.value);
            filterOption.data = filterValue.data;
            arrayList.add(filterOption);
        }
        filterGroup.options = arrayList;
        return filterGroup;
    }

    public final Spinner buildSpinner(FragmentHostActivity activity, FilterGroup filterGroup) {
        // The group is stored before its key is matched, so it lands in the map even when no
        // spinner matches the key.
        this.filterMap.put(filterGroup.key, filterGroup);
        Spinner spinner = null;
        String str = filterGroup.key;
        if ("earthquake_time".contentEquals(str)) {
            spinner = this.dateRangeSpinner;
        } else if ("disance_from_hong_kong".contentEquals(str)) {
            spinner = this.distanceSpinner;
        } else if ("magnitude".contentEquals(str)) {
            spinner = this.magnitudeSpinner;
        }
        String[] labels = new String[filterGroup.options.size()];
        for (int i = 0; i < filterGroup.options.size(); i++) {
            labels[i] = ((FilterOption) filterGroup.options.get(i)).label;
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, labels);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (spinner != null) {
            spinner.setAdapter(arrayAdapter);
        }
        return spinner;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.earthquake_filter, viewGroup, false);
    }

    public final void setupDateRangeFilter(FragmentHostActivity activity, FilterDefinition filterDefinition) {
        this.dateRangeTitle.setText(filterDefinition.title);
        FilterGroup filterGroup = toFilterGroup(filterDefinition);
        Spinner spinner = buildSpinner(activity, filterGroup);
        // Date range uses listener kind 0, distance 1 and magnitude 2.
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        spinner.setSelection(findPosition(String.valueOf(AboutChatbotFragment.getDateRangeFilter()), filterGroup.options).intValue());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentHostActivity activity = requireActivity();
        int i = 0;
        ModelStore modelStore = activity.getModelStore();
        ModelFactory modelFactory = activity.getModelFactory();
        ModelProvider modelProvider = new ModelProvider(modelStore, modelFactory, CoreHelpers.createExtras(activity, modelStore, modelFactory));
        ClassReference modelClass = ClassUtils.of(FilterViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key is the default-key prefix followed by the class's qualified name; a class
            // without a qualified name takes the else branch, and no views or filters are set up.
            this.viewModel = (FilterViewModel) modelProvider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            // filterMap and the views must be assigned before any setup method runs, because
            // buildSpinner and the setup methods read them.
            this.filterMap = new HashMap();
            this.magnitudeTitle = (TextView) view.findViewById(R.id.eq_filter_magnitude_title);
            this.distanceTitle = (TextView) view.findViewById(R.id.eq_filter_distance_from_hk_title);
            this.dateRangeTitle = (TextView) view.findViewById(R.id.eq_filter_date_range_title);
            this.dateRangeSpinner = (Spinner) view.findViewById(R.id.eq_filter_date_range_spinner);
            this.distanceSpinner = (Spinner) view.findViewById(R.id.eq_filter_distance_from_hk_spinner);
            this.magnitudeSpinner = (Spinner) view.findViewById(R.id.eq_filter_magnitude_spinner);
            // Any exception in parsing or setup is swallowed: filters built before the failure
            // stay, and the remaining spinners are left without adapters.
            try {
                String str = (String) this.viewModel.state.getValue();
                if (StringUtils.isNotEmpty(str)) {
                    ArrayList definitions = RxPlugins.parseList(str);
                    // Definitions with any other key are skipped.
                    while (i < definitions.size()) {
                        FilterDefinition filterDefinition = (FilterDefinition) definitions.get(i);
                        String key = filterDefinition.key;
                        if ("earthquake_time".equals(key)) {
                            setupDateRangeFilter(activity, filterDefinition);
                        } else if ("disance_from_hong_kong".equals(key)) {
                            setupDistanceFilter(activity, filterDefinition);
                        } else if ("magnitude".equals(key)) {
                            setupMagnitudeFilter(activity, filterDefinition);
                        }
                        i++;
                    }
                }
            } catch (Exception unused) {
            }
        } else {
            Logger4.error("Local and anonymous classes can not be ViewModels");
        }
    }

    public final void setupDistanceFilter(FragmentHostActivity activity, FilterDefinition filterDefinition) {
        this.distanceTitle.setText(filterDefinition.title);
        FilterGroup filterGroup = toFilterGroup(filterDefinition);
        Spinner spinner = buildSpinner(activity, filterGroup);
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        spinner.setSelection(findPosition(String.valueOf(AboutChatbotFragment.getDistanceFilter()), filterGroup.options).intValue());
    }

    public final void setupMagnitudeFilter(FragmentHostActivity activity, FilterDefinition filterDefinition) {
        this.magnitudeTitle.setText(filterDefinition.title);
        FilterGroup filterGroup = toFilterGroup(filterDefinition);
        Spinner spinner = buildSpinner(activity, filterGroup);
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
        // Unlike the other two setup methods, this one reads the stored magnitude straight from
        // prefs under "eq_magnutude" with a null default; a missing value becomes "null" and
        // normally selects the first option.
        spinner.setSelection(findPosition(String.valueOf(AboutChatbotFragment.prefs.getValue("eq_magnutude", null)), filterGroup.options).intValue());
    }
}
