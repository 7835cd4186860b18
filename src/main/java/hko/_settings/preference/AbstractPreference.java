/*
 * Base for each settings row. The constructor pulls the context, the preference control and the
 * resource reader from the owning SettingFragment, and each subclass sets prefKey and implements
 * setupLayout. onCreate and refreshUI both just rerun setupLayout and discard any exception, so a
 * row that fails to bind stays as it was.
 */
package hko._settings.preference;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko._settings.SettingFragment;

public abstract class AbstractPreference {
    public SettingFragment fragment;
    public Context context;
    public LocalResourceReader localResReader;
    public PreferenceControl prefControl;
    public int prefMenuID;
    public String prefKey = "";

    public AbstractPreference(SettingFragment settingFragment, String prefKey) {
        // Delegating first means the key assigned below replaces the empty default.
        this(settingFragment);
        this.prefKey = prefKey;
    }

    public AbstractPreference(SettingFragment settingFragment){
        // The context comes from the fragment's preference control, not from the fragment itself.
        this.context = settingFragment.getPrefControl().getContext();
        this.fragment = settingFragment;
        this.prefControl = fragment.getPrefControl();
        this.localResReader = fragment.getLocalResReader();
    }

    public boolean canEnabled() {
        return true;
    }

    public void forceParentRefreshLayout() {
        // Asks the owning fragment to refresh its whole UI, not just this row.
        fragment.refreshUI();
    }

    public abstract void setupLayout();

    @CallSuper
    public void onCreate(){
        try {
            setupLayout();
        } catch (Exception e) {
        }
    }

    @CallSuper
    public void onViewCreated(FragmentActivity activity){

    }

    public void refreshUI() {
        try {
            setupLayout();
        } catch (Exception e) {
        }
    }

    public void setPreferenceEnable(boolean enable) {
        // Does nothing when no preference carries prefKey, for example while prefKey is still the
        // empty default.
        Preference preference = fragment.findPreference(prefKey);
        if (preference != null) {
            preference.setEnabled(enable);
        }
    }
}
