/*
 * On screen-on broadcasts, restarts RebuildGcmMsgService when the device has a connection, the
 * getIsScbscribeNotificaionDr preference is set, and either the XML download flag or the image
 * download flag is false. All other actions are ignored, and any exception during the checks is
 * only printed.
 */
package hko._gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import common.preference.PreferenceControl;

public class MyGcmScreenReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		Log.d("AAAAA", "MyGcmScreenReceiver");
		String action = intent.getAction();

		if (action.equals(Intent.ACTION_SCREEN_ON))
			serviceAfterOnReceive(context);
	}

	private void serviceAfterOnReceive(final Context context) {
		final PreferenceControl preferenceController = new PreferenceControl(
				context);
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			// With no active network, activeNetwork is null and the device counts as disconnected.
			boolean isConnected = activeNetwork != null
					&& activeNetwork.isConnectedOrConnecting();
			Log.d("GCM",
					"IsDrDownloadXmlSuccess "
							+ preferenceController.getIsDrDownloadXmlSuccess());

			Log.d("GCM",
					"IsDrDownloadImgSuccess "
							+ preferenceController.getIsDrDownloadImgSuccess());

			if (isConnected
					&& preferenceController.getIsScbscribeNotificaionDr()
					&& (!preferenceController.getIsDrDownloadXmlSuccess() || !preferenceController
							.getIsDrDownloadImgSuccess())) {

				Intent intentB = new Intent(context,
						RebuildGcmMsgService.class);
				intentB.putExtra("is_trigger_key", true);
				// Stopping first means an already running instance is ended and started again, not
				// just sent one more start command.
				context.stopService(intentB);
				context.startService(intentB);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
