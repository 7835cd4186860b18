/*
 * Sends this device's instance ID token to a server and stores the returned per-warning
 * notification choices. The response JSON is read for 20 warning codes, and each code's result is
 * written to the shared preferences as "warning_notification.<code>". The method then sets the
 * getIsScbscribeNotificaionDr preference from Play Services availability and records whether any
 * code was on. If both are true, it starts RegistrationIntentService with action "Register".
 */
package hko._gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import common.CommonLogic;
import common.LocalResourceReader;
import common.preference.PreferenceControl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * <h1>Query Setting Intent service</h1>
 * This class handles the query device settings task.
 * 
 */
public class QueryDeviceSettingIntentService extends IntentService {
	/**
	 * Also used as the name of the IntentService worker thread.
	 */
	private static final String TAG = "QueryIntentService";
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefs_editor;

	public QueryDeviceSettingIntentService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			Log.i(TAG, "GCM query");
			InstanceID instanceID = InstanceID.getInstance(this);
			// Blocking network call, which can run here because onHandleIntent runs on the worker
			// thread.
			String token = instanceID.getToken("YOUR_GCM_SENDER_ID",
					GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
			querySettingsFromServer(token);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void querySettingsFromServer(String sToken) {
		// The preference fields are fetched again on every query rather than in the constructor.
		prefs = this.getSharedPreferences("calleVo_v1.0",
				android.content.Context.MODE_PRIVATE);
		prefs_editor = prefs.edit();
		PreferenceControl prefControl = new PreferenceControl(this);
		LocalResourceReader lrr = new LocalResourceReader(this);
		String[] warnings = { "TC1", "TC3", "TCPRE8UP", "TC8_ALL", "TC9",
				"TC10", "WRAINA", "WRAINR", "WRAINB", "WTS", "WFNTSA", "WL",
				"WMSGNL_ALL", "WFROST", "WFIREY", "WFIRER", "WCOLD", "WHOT",
				"WTM", "swt.SWT_ALL" };

		String urlLink = lrr.getResString("gcm_query_link_");
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost;
		String httpPostResult;
		UrlEncodedFormEntity ent;
		try {
			
			httppost = new HttpPost(urlLink);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("deviceToken", sToken));
			ent = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			httppost.setEntity(ent);
			// Synchronous request; a network or HTTP failure throws and is caught below, which
			// skips every later preference update.
			HttpResponse responce = httpclient.execute(httppost);
			httpPostResult = EntityUtils.toString(responce.getEntity());
			Log.d("serverRespond", httpPostResult);

			JSONObject jsonObject = new JSONObject(httpPostResult);
			boolean temp;
			boolean isWarningNotificationOn = false;
			Log.i(TAG, "GCM query setting: " + httpPostResult);
			for (int i = 0; i < warnings.length; i++) {
				// The value 1 or "1" turns the code on and sets the overall flag. JSON null keeps
				// the stored value, defaulting to true. Anything else, such as 0, turns it off. A
				// missing key makes get throw, which ends the loop, but codes already applied stay
				// saved.
				if ("1".equals(String.valueOf(jsonObject.get(warnings[i])))) {
					isWarningNotificationOn = true;
					temp = true;
				} else if ("null".equals(String.valueOf(jsonObject
						.get(warnings[i])))) {
					temp = prefs.getBoolean("warning_notification."
							+ warnings[i], true);
				} else {
					temp = false;
				}
				prefs_editor.putBoolean("warning_notification." + warnings[i],
						temp);
				prefs_editor.apply();
			}

			// Replaces any earlier value with the Play Services check alone, ignoring the server
			// response.
			prefControl.setIsScbscribeNotificaionDr(autoSelect(this));
			prefControl.setWarningNotificationOn(isWarningNotificationOn);

			if (isWarningNotificationOn
					&& prefControl.getIsScbscribeNotificaionDr()) {
				Intent msgReceiverIntent = new Intent(this,
						RegistrationIntentService.class);
				msgReceiverIntent
						.putExtra("action",
								"Register");
				startService(msgReceiverIntent);
			}
			Log.i(TAG, "GCM query setting: " + httpPostResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when checkPlayService returns true; an exception thrown by that check
	 * yields false.
	 */
	private boolean autoSelect(Context context) {
		boolean isScbscribeNotificaionDr = false;
		try {
			if (CommonLogic.checkPlayService(context))
				isScbscribeNotificaionDr = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isScbscribeNotificaionDr;
	}
}
