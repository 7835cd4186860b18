/*
 * Shows a sortable earthquake list. On view creation it obtains an EarthquakeViewModel from the
 * host activity's model store, builds three FieldSortComparators, fills a sorting spinner from a
 * language-specific string array, localizes the three column headings and attaches a list adapter.
 * The stored preference "eq_sort_option" is the shared state: it indexes the comparator list,
 * picks which heading is bold and sets the spinner's first selection. sortEarthquakes reorders the
 * adapter's items under the items lock and refreshes the list, and it relies on fields that
 * onViewCreated sets.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class EarthquakeListFragment extends HiltInjectedFragmentBase {
    public ListView listView;
    public EarthquakeListAdapter earthquakeAdapter;
    public TextView magnitudeHeading;
    public TextView locationHeading;
    public TextView datetimeHeading;
    public EarthquakeViewModel viewModel;
    public ArrayList<FieldSortComparator> sortComparators;

    public EarthquakeListFragment() {
        super(11);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.earthquake_list, group, false);
    }

    /**
     * Resets all three headings to the normal style (0), then makes bold (1) the one matching the
     * option: 0 date and time, 1 location, 2 magnitude. Any other value leaves all three plain,
     * and exceptions such as headings not yet bound are swallowed.
     */
    public final void highlightSortHeading() {
        try {
            this.datetimeHeading.setTypeface(null, 0);
            this.locationHeading.setTypeface(null, 0);
            this.magnitudeHeading.setTypeface(null, 0);
            int option = this.preferences.store.getInt(0, "eq_sort_option");
            if (option == 0) {
                this.datetimeHeading.setTypeface(this.datetimeHeading.getTypeface(), 1);
            } else if (option == 1) {
                this.locationHeading.setTypeface(this.locationHeading.getTypeface(), 1);
            } else if (option == 2) {
                this.magnitudeHeading.setTypeface(this.magnitudeHeading.getTypeface(), 1);
            }
        } catch (Exception e) {
        }
    }

    public final void sortEarthquakes() {
        try {
            highlightSortHeading();
            EarthquakeListAdapter adapter = this.earthquakeAdapter;
            // The option indexes sortComparators directly, so 0, 1 and 2 pick the comparators
            // built with 7, 8 and 9; an out-of-range value throws and the catch skips both the
            // sort and the refresh.
            Comparator comparator = (Comparator) this.sortComparators.get(this.preferences.store.getInt(0, "eq_sort_option"));
            // The sort holds the items list's monitor, so code that locks the same list cannot
            // change it mid-sort; notifyDataSetChanged runs after the lock is released.
            synchronized (adapter.items) {
                if (comparator != null) {
                    Collections.sort(adapter.items, comparator);
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HostActivity owner = n0();
        ModelStore store = owner.getModelStore();
        ModelFactory factory = owner.getModelFactory();
        // The provider is built from the host activity's store and factory, so the view model
        // comes from the activity's store rather than the fragment's.
        n54 viewModelProvider = new n54(store, factory, CoreHelpers.createExtras(owner, store, factory));
        p10 modelClass = ClassUtils.kotlinClass(EarthquakeViewModel.class);
        String canonicalName = modelClass.b();
        // Local and anonymous classes have no canonical name to build the key from, so the method
        // fails and returns before any view is set up.
        if (canonicalName == null) {
            Logger4.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key uses the ViewModelProvider default-key format, so later lookups with the same
        // class return the same instance.
        Object d = viewModelProvider.D(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
        EarthquakeViewModel viewModel = (EarthquakeViewModel) d;
        this.viewModel = viewModel;
        this.sortComparators = new ArrayList<>();
        this.sortComparators.add(new FieldSortComparator(7));
        this.sortComparators.add(new FieldSortComparator(8));
        this.sortComparators.add(new FieldSortComparator(9));
        Spinner spinner = (Spinner) view.findViewById(R.id.sorting);
        AlertDialogBuilder helper = this.localizer;
        StringBuilder sb = new StringBuilder("eq_sorting_options_array_");
        String prop = TextUtil.languageSuffix(helper.language);
        String key = sb.append(prop).toString();
        // The array resource is looked up by name: the prefix plus the suffix for the localizer's
        // current language.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.hostContext, helper.resolver.resolveId("array", key), android.R.layout.simple_list_item_1);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new ItemSelectedListener(this, 1));
        // The spinner starts on the stored option; the listener is attached just before, so it may
        // receive this selection as well.
        spinner.setSelection(this.preferences.store.getInt(0, "eq_sort_option"));
        this.listView = (ListView) view.findViewById(R.id.eq_listview);
        this.magnitudeHeading = (TextView) view.findViewById(R.id.mag_heading);
        this.magnitudeHeading.setText(this.localizer.getText("earthquake_magnitude_shortform_"));
        this.locationHeading = (TextView) view.findViewById(R.id.location_heading);
        this.locationHeading.setText(this.localizer.getText("earthquake_location_"));
        this.datetimeHeading = (TextView) view.findViewById(R.id.datetime_heading);
        this.datetimeHeading.setText(this.localizer.getText("earthquake_hkt_shortform_"));
        highlightSortHeading();
        EarthquakeListAdapter earthquakeListAdapter = new EarthquakeListAdapter(this, this.preferences, this.localizer);
        this.earthquakeAdapter = earthquakeListAdapter;
        this.listView.setAdapter(earthquakeListAdapter);
        this.listView.setOnItemClickListener(new EarthquakeItemClickListener(this));
        // The observer is registered last, so the adapter and list already exist when earthquake
        // data is first delivered.
        this.viewModel.earthquakeData.e(I(), new SwitchConsumer2(this, 12));
    }
}
