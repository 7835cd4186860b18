package hko._settings;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import hko.CalleVo_v1_0.CalleVoPreferenceActivity;

/**
 * Settings screen with an on/off switch in the action bar for the whole service; the page below
 * holds the options of that service.
 */
public abstract class SwitchSettingActivity extends CalleVoPreferenceActivity {
    public SwitchCompat settingSwitch;

    public final CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A change the screen refuses (an agreement still to be shown) puts the switch back.
            if (!onSwitchChanged(isChecked)) {
                setSwitchChecked(!isChecked);
            }
        }
    };

    /**
     * Applies the new switch state; false keeps the state from changing.
     */
    public abstract boolean onSwitchChanged(boolean isChecked);

    /**
     * Shows the stored state on the switch and the page.
     */
    public abstract void refreshSwitch();

    public void setSwitchChecked(boolean isChecked) {
        settingSwitch.setOnCheckedChangeListener(null);
        settingSwitch.setChecked(isChecked);
        settingSwitch.setOnCheckedChangeListener(switchListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        settingSwitch = new SwitchCompat(this);
        MenuItem item = menu.add(Menu.NONE, Menu.NONE, 0, pageName);
        item.setActionView(settingSwitch);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        refreshSwitch();
        settingSwitch.setOnCheckedChangeListener(switchListener);
        return result;
    }
}
