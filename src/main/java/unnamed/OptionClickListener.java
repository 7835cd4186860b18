/*
 * Click handler for the options on the weather observation screen, choosing its action by
 * optionIndex. Indexes 0 to 2 each flip one stored display preference, pass the new value with
 * true to the fragment's setter, and refresh weather data. Index 3 toggles the fragment's expanded
 * flag and updates layer visibility. Any other index shows a ContactListFragment dialog under a
 * tag equal to its canonical class name, first dismissing an existing instance found under that
 * tag.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class OptionClickListener implements View.OnClickListener {

    public final int optionIndex;
    public final MyWeatherObservationFragment fragment;

    public OptionClickListener(MyWeatherObservationFragment fragment, int optionIndex) {
        this.optionIndex = optionIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.optionIndex) {
            case 0: {
                Logger2 logger = MyWeatherObservationFragment.LOGGER;
                // The new state is the negation of the stored value, read with default false, so
                // an unset TD option turns on at the first click.
                boolean tdChecked = !this.fragment.preferences.store.getBoolean("my_weather_observation_td_option", false);
                this.fragment.setTdOptionSelected(tdChecked, true);
                this.fragment.refreshWeatherData();
                return;
            }
            case 1: {
                Logger2 logger = MyWeatherObservationFragment.LOGGER;
                boolean hkoChecked = !this.fragment.preferences.store.getBoolean("my_weather_observation_hko_option", false);
                this.fragment.setHkoOptionSelected(hkoChecked, true);
                this.fragment.refreshWeatherData();
                return;
            }
            case 2: {
                Logger2 logger = MyWeatherObservationFragment.LOGGER;
                // This option defaults to true, unlike the other two, so the first click on an
                // unset CWOS display preference turns it off.
                boolean cwosChecked = !this.fragment.preferences.store.getBoolean("my_weather_observation_cwos_display_option", true);
                this.fragment.setCwosOptionSelected(cwosChecked, true);
                this.fragment.refreshWeatherData();
                return;
            }
            case 3:
                // The flag lives on the fragment, so every listener for that fragment sees the
                // same expanded state.
                this.fragment.isExpanded = !this.fragment.isExpanded;
                this.fragment.updateLayerVisibility(true);
                return;
            default: {
                Logger2 logger = MyWeatherObservationFragment.LOGGER;
                androidx.fragment.app.e fm = this.fragment.z();
                fm.K();
                FragmentHost host = fm.w;
                if (host != null) {
                    host.context.getClassLoader();
                }
                new ArrayList<>();
                // The canonical class name doubles as the fragment tag, so the lookup below finds
                // a dialog shown by an earlier click.
                String tag = ContactListFragment.class.getCanonicalName();
                // Dismiss a contact list dialog that is already shown before showing a new one
                androidx.fragment.app.b dialogFragment = fm.F(tag);
                if (TypeChecks.isInstance(dialogFragment, ContactListFragment.class)) {
                    AppDialogFragment existing = (AppDialogFragment) dialogFragment;
                    if (existing.P()) {
                        existing.dismiss();
                    }
                }
                FragmentCreator creator = fm.K();
                ClassLoader.getSystemClassLoader();
                ((AppDialogFragment) creator.create(ContactListFragment.class.getCanonicalName())).show(fm, tag);
                return;
            }
        }
    }
}
