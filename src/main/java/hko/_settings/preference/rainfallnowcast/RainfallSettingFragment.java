package hko._settings.preference.rainfallnowcast;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import androidx.core.util.ObjectsCompat;
import common.RingtoneHelper;

import hko.CalleVo_v1_0.CalleVoPreferenceFragment;
import hko.CalleVo_v1_0.R;
import hko._settings.preference.notification.NotificationSettingFragment;

/**
 * RainfallSettingFragment is a subclass of PreferenceFragment.
 * This class will handle the user setting for
 * 1. notification types (e.g. ringtone, vibration) <br>
 * 2. refresh frequency 
 */
public class RainfallSettingFragment extends CalleVoPreferenceFragment {

	/**
	 * Extended PreferenceFragment's method onActivityResult
	 * <ul>
	 *   <li>stores the ringtone picked by the user</li>
	 * </ul>
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		// The picker can return after the fragment is detached, and the ringtone name lookup below
		// needs a context.
		FragmentActivity activity = getActivity();
		if (null == activity) {
			return;
		}
		
        // Check which request we're responding to 
        if (requestCode == NotificationSettingFragment.REQUEST_CODE_RINGTONE_PICKER) {
            // Make sure data was returned
            if (null != intent) {
            	Uri pickedUri = intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            	
            	// A null picked URI means the user chose silent; null is stored as is rather than
            	// converted to a string.
            	String ringUriStr = (pickedUri == null)? null :pickedUri.toString();
            	prefControl.setRainfallNowcastRingtoneUri(ringUriStr);
                
            	// The summary is refreshed here because the preference list is not rebuilt when
            	// the picker returns.
            	Preference p = findPreference(RingtonePreference.RINGTONE_PREF_KEY);
            	if(null != p) {
            		p.setSummary(RingtoneHelper.getRingtoneName(activity, ringUriStr));
            	}
            }
        }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    }
	
	@Override
	public boolean onPreferenceTreeClick(Preference preference) {
		
		FragmentActivity activity = getActivity();
		if (null == activity) {
			return super.onPreferenceTreeClick(preference);
		}
		
		if(preference.getKey().equals(RingtonePreference.RINGTONE_PREF_KEY)) {
    		// go to ringtone picking screen...
     		final Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
     		// pick from all ringtone types
     		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);

     		// show the default sound real tone in selecting menu by default
     		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
     		
     		// to allow users to not set a ring tone
     		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
     		// specified default notification with system ringtone
     		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, Settings.System.DEFAULT_NOTIFICATION_URI);
     		
     		// The stored URI is passed as the existing selection only when it still resolves to a
     		// playable ringtone; otherwise the picker opens with nothing preselected.
     		String ringUriStr = prefControl.getRainfallNowcastRingtoneUri();
     		
     		Ringtone ringtone = RingtoneHelper.getRingtone(activity, ringUriStr);    		
     		if(ringtone != null) {
     			intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(ringUriStr));
     		}
     		else {
     			// The cast picks the Parcelable overload of putExtra so that a null existing URI
     			// is sent explicitly.
     			intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Parcelable)null);
     		}
     		
     		// The result comes back through onActivityResult with this same request code.
     		startActivityForResult(intent, NotificationSettingFragment.REQUEST_CODE_RINGTONE_PICKER);
    		return true;
		}
		else {
			return super.onPreferenceTreeClick(preference);
		}
	}

	/**
	 * Extended PreferenceFragment's method onResume
	 * <ul>
	 *   <li>#refreshUI()</li>
	 * </ul>
	 */
	@Override
    public void onResume() {		
		super.onResume();
		
		refreshUI();
	}
	
	@Override
	public void refreshUI() {
		super.refreshUI();
		
		try {
			// The category titles are set only on API 26 and later, where the channel preference
			// replaces the sound, vibrate and ringtone rows.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				ObjectsCompat
					.<Preference>requireNonNull(findPreference("rainfall_nowcast_general_settings_category"))
					.setTitle(localResReader.getResString("notification_general_settings_"));
				
				ObjectsCompat
					.<Preference>requireNonNull(findPreference("rainfall_nowcast_customization_category"))
					.setTitle(localResReader.getResString("notification_customization_"));
			}
		} catch(Exception e) {}
	}

	@Override
	/**
	 * Preference Settings for <br>
	 * 1. notification type <br>
	 * 2. refresh frequency <br>
	 */
	public int getPreferencesResId() {
		return R.xml.rainfall_nowcast_setting;
	}


	/**
	 * On API 26 and later the notification channel holds sound and vibration, so only the channel
	 * preference is added there; older versions get the three separate switches.
	 */
	@Override
	public void loadPreferences() {
		// hide sound, vibrate, ringtone for Android API >= 26 (Android 8.0 +)
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			prefObjList.add(new RainfallNowcastChannelPreference(this));
		} else {
			prefObjList.add(new SoundPreference(this));
			prefObjList.add(new VibratePreference(this));
			prefObjList.add(new RingtonePreference(this));
		}
		
		prefObjList.add(new RefreshFreqPreference(this));
		
		prefObjList.add(new DisplayTypePreference(this));
		prefObjList.add(new UpdateFreqAbstractPreference(this));
		prefObjList.add(new PositionAccuracyAbstractPreference(this));
		prefObjList.add(new PositioningTypePreference(this));
	}
}
