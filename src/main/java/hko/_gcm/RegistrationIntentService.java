/*
 * An IntentService registers or unregisters the device for push messages on its worker thread.
 * onHandleIntent acts only when the intent carries the action extra and Play services are
 * available. It then fetches and stores a token, subscribes to or unsubscribes from the topics
 * listed in the post_of_the_day_topic resource, and posts the token with per-warning flags to the
 * server URL. The outcome is recorded as sentTokenToServer in the default preferences.
 * sendRegistrationToServer assigns prefs, which getWarningStatus reads, so it must run before any
 * status lookup.
 */
package hko._gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import common.CommonLogic;
import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * This service is an Intent service, which receives a {@link Context#startService startService} from
 * gcm service and handle registration, unscription of client with google
 * gcm service.
 * 
 */
public class RegistrationIntentService extends IntentService {

	private static final String TAG = "RegIntentService";
	private static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
	private static final String REGISTRATION_COMPLETE = "registrationComplete";
	public static final String gcm_defaultSenderId = "YOUR_GCM_SENDER_ID";
	public static final String BUNDLE_ACTION_KEY = "action";
	public static final String REGISTERACTION = "Register";
	public static final String DELETEACTION = "delete";
	private SharedPreferences prefs;
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	private String action;
	/**
	 * This starts true and changes only when an intent carries the syncToken extra, so the value
	 * carries over to later intents handled by the same instance.
	 */
	private boolean isSyncToken = true;

	private List<String> TOPICS = new ArrayList<String>();

	public RegistrationIntentService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		PreferenceControl preferenceController = new PreferenceControl(this);
		
		try {
			
			// Intents without the action extra, or handled while Play services are unavailable,
			// are ignored and leave the sent flag unchanged.
			if( intent.hasExtra(BUNDLE_ACTION_KEY) && CommonLogic.checkPlayService(this) ) {

				action = intent.getExtras().getString(BUNDLE_ACTION_KEY);
				Log.d(TAG, "GCM Registration Action:  "+ action);
											
				if( intent.hasExtra("syncToken") ){
					
					isSyncToken = intent.getExtras().getBoolean("syncToken");
				}
				

				String strTopic = getResources().getString(
						R.string.post_of_the_day_topic);
				// The topic resource is split on '#'. For example, "a#b" gives the topics a and b,
				// which become /topics/a and /topics/b.
				TOPICS = new ArrayList<String>(Arrays.asList(strTopic
						.split("#")));
				Log.d("GCM", strTopic);

				InstanceID instanceID = InstanceID.getInstance(this);
				// getToken blocks on the network, which is acceptable because onHandleIntent runs
				// off the main thread.
				String token = instanceID.getToken(gcm_defaultSenderId,
						GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
				Log.d(TAG, "GCM Registration Token received");
				preferenceController.setGcmToken(token);

				// Only "Register" subscribes, and it posts to the server only when isSyncToken is
				// set. Any other action unsubscribes and always reports the status "delete".
				if (REGISTERACTION.equals(action)) {
					subscribeTopics(token);
					if (isSyncToken) {
						sendRegistrationToServer(token, action);	
					}		
				} else {
					
					unSubscribeTopics(token);
					sendRegistrationToServer(token, DELETEACTION);	
					
				}
				
				// This flag is set only when the token, topic and server POST steps above all
				// succeeded. Any of them failing clears it.
				sharedPreferences.edit().putBoolean(SENT_TOKEN_TO_SERVER, true).apply();
				
			}
			
						
		} catch (final Exception e) {
			Log.d(TAG, "Failed to complete token refresh", e);
			// Failures from the token request, the topic calls or the RuntimeException thrown by
			// sendRegistrationToServer all end here and set the flag to false.
			sharedPreferences.edit().putBoolean(SENT_TOKEN_TO_SERVER, false).apply();
		}	
		

	}

	
	/**
	 * Persist registration to third-party servers.
	 * 
	 * @param token
	 *            The new token.
	 */
	private void sendRegistrationToServer(String token, String action) {
		PreferenceControl preferenceController= new PreferenceControl(this);	

		// prefs is assigned here so that getWarningStatus below can read the per-warning settings.
		prefs = this.getSharedPreferences("calleVo_v1.0",
				Context.MODE_PRIVATE);
		
		LocalResourceReader lrr = new LocalResourceReader(this);
		
		String url = lrr.getResString("gcm_register_link_");		
		
		// Connecting may take up to 3 seconds and waiting for data up to 5 seconds before the
		// request throws.
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		int timeoutConnection = 3000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 5000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		HttpClient httpclient = new DefaultHttpClient(httpParameters);
		preferenceController.setGcmToken(token);
		try {
				
			
			HttpPost post = new HttpPost(url);

			List<NameValuePair> params = new ArrayList<NameValuePair>();			
			// Each form field carries the token, the status action and one "1"/"0" flag per
			// warning setting.
			params.add(new BasicNameValuePair("deviceToken", token));
			params.add(new BasicNameValuePair("status", action));
			
			
			params.add(new BasicNameValuePair("WTC1", getWarningStatus("TC1")));
			params.add(new BasicNameValuePair("WTC3", getWarningStatus("TC3")));
			params.add(new BasicNameValuePair("WTCPRE8UP", getWarningStatus("TCPRE8UP")));
			params.add(new BasicNameValuePair("WTC8", getWarningStatus("TC8_ALL")));
			params.add(new BasicNameValuePair("WTC9", getWarningStatus("TC9")));
			params.add(new BasicNameValuePair("WTC10", getWarningStatus("TC10")));
			
			
			params.add(new BasicNameValuePair("WRAINA", getWarningStatus("WRAINA")));					
			params.add(new BasicNameValuePair("WRAINR", getWarningStatus("WRAINR")));
			params.add(new BasicNameValuePair("WRAINB", getWarningStatus("WRAINB")));

			params.add(new BasicNameValuePair("WFIREY", getWarningStatus("WFIREY")));
			params.add(new BasicNameValuePair("WFIRER", getWarningStatus("WFIRER")));

			params.add(new BasicNameValuePair("WTS", getWarningStatus("WTS")));
			params.add(new BasicNameValuePair("WFNTSA", getWarningStatus("WFNTSA")));
			

			params.add(new BasicNameValuePair("WL", getWarningStatus("WL")));
			
			params.add(new BasicNameValuePair("WMSGNL_ALL", getWarningStatus("WMSGNL_ALL")));

			
			params.add(new BasicNameValuePair("WFROST", getWarningStatus("WFROST")));

			params.add(new BasicNameValuePair("WCOLD", getWarningStatus("WCOLD")));
			
			
			params.add(new BasicNameValuePair("WHOT", getWarningStatus("WHOT")));
			params.add(new BasicNameValuePair("WTMW_W2", getWarningStatus("WTM")));
			
			params.add(new BasicNameValuePair("SWT", getWarningStatus("swt.SWT_ALL")));
			
			// The WR flag comes from PreferenceControl, not from the warning_notification
			// preferences.
			params.add(new BasicNameValuePair("WR", getGCMStatus(preferenceController.getIsScbscribeNotificaionDr())));
			
			// The parameters are sent as a UTF-8 URL-encoded form body.
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

			HttpResponse responsePOST = httpclient.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();
			// The response body is read only for logging; the status code is not checked.
			String httpPostResult = EntityUtils.toString(resEntity);
			
			Log.d(TAG, "GCM Register: "+httpPostResult);
			
		
			
	
		} catch (Exception e) {
			e.printStackTrace();
			// The exception is rethrown so onHandleIntent records the attempt as failed.
			throw new RuntimeException(e);
		}
		
	}

	private String getWarningStatus(String warningCode){
		// A missing key counts as enabled. For example, with no stored
		// warning_notification.TC8_ALL value, WTC8 is sent as "1".
		return prefs.getBoolean("warning_notification."+warningCode, true)?"1":"0";
	}
	
	private String getGCMStatus(boolean isEnableGCM){
		return isEnableGCM?"1":"0";
	}
	
	/**
	 * Subscribe to any GCM topics of interest, as defined by the TOPICS
	 * list.
	 * 
	 * @param token
	 *            GCM token
	 * @throws IOException
	 *             if unable to reach the GCM PubSub service
	 */
	private void subscribeTopics(String token) throws IOException {

		GcmPubSub pubSub = GcmPubSub.getInstance(this);
		for (String topic : TOPICS) {
			// Each topic is prefixed with /topics/. An IOException on any topic stops the loop and
			// propagates to onHandleIntent.
			pubSub.subscribe(token, "/topics/" + topic, null);
		}

	}

	private void unSubscribeTopics(String token) throws IOException {

		GcmPubSub pubSub = GcmPubSub.getInstance(this);
		for (String topic : TOPICS) {
			pubSub.unsubscribe(token, "/topics/" + topic);
		}

	}
}
