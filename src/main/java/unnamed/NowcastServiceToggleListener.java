/*
 * Handles the nowcast service switch. Switching on while the stored agreement number is below 246
 * opens the agreement screen and forces the switch back off. Otherwise the change enables or
 * disables the dependent toggles, saves the started flag and updates the service.
 */
package unnamed;

import android.widget.CompoundButton;

import hko.nowcast.NowcastActivity;

public final class NowcastServiceToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final NowcastActivity activity;
    public final NowcastViewHolder viewHolder;

    public NowcastServiceToggleListener(NowcastActivity activity, NowcastViewHolder viewHolder) {
        this.activity = activity;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        boolean updateState = true;
        if (isChecked && activity.settings.store.getInt(0, "rainfall_nowcast.agreement_number") < 246) {
            NowcastAgreement.show(activity, 2);
            updateState = false;
        } else {
            viewHolder.notificationToggle.setEnabled(isChecked);
            // The location toggle is enabled only while the service is on and the location service
            // setting allows it.
            viewHolder.locationToggle.setEnabled(isChecked && activity.settings.isLocationServiceEnabled());
            MenuBuilder userSetting = activity.settings;
            userSetting.store.putBoolean("rainfall_nowcast.service_started", isChecked);
            ForecastLoader.updateService(activity, activity.settings);
        }
        // The listener is detached while the checked state is set and reattached afterwards, so
        // this setChecked does not call onCheckedChanged again.
        buttonView.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
        if (updateState) {
            buttonView.setChecked(isChecked);
        } else {
            buttonView.setChecked(false);
        }
        buttonView.setOnCheckedChangeListener(this);
    }
}
