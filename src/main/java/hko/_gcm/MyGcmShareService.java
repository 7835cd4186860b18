package hko._gcm;

import android.app.IntentService;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class MyGcmShareService extends IntentService {
	public MyGcmShareService() {
		super("MyGcmShareService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.d("GCM", "MyGcmShareService");
		// Get photo
		final PreferenceControl preferenceController = new PreferenceControl(
				this);
		final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		String sharingContentInGcm = preferenceController
				.getSharingContentInGcm();
		final Bitmap image = AirBopImageDownloader
				.downloadBitmap(preferenceController.getSharingPhotoUrl());

		// With an image the share carries the PNG plus text; otherwise it is text only.
		if (image != null) {
			try {
				File file = new File(Environment.getExternalStoragePublicDirectory( 
		                 Environment.DIRECTORY_DOWNLOADS), "hko_photo_for_sharing.png");
				// The file is overwritten on each share under the same name in the public
				// Downloads folder.
				file.getParentFile().mkdirs();
				FileOutputStream out = new FileOutputStream(file);
				// PNG is lossless, so the quality value 90 has no effect on the output.
				image.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
				Uri bmpUri = Uri.fromFile(file);

				shareIntent.setType("image/*");
				shareIntent.putExtra(android.content.Intent.EXTRA_STREAM,
						bmpUri);
				shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						sharingContentInGcm);
				// Grants the receiving component read access to the file URI.
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			shareIntent.setType("text/plain");
			shareIntent
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					.addFlags(
							Intent.FLAG_ACTIVITY_SINGLE_TOP);
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					sharingContentInGcm);
		}

		// The share is only started when an image exists and the text is non-empty; the text-only
		// intent built above is never sent.
		if (image != null && !"".equals(sharingContentInGcm)) {
			Log.d("GCM", "MyGcmShareService");
			
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		    ClipData clip = ClipData.newPlainText("MetChat_for_the_day_content",sharingContentInGcm);
		    clipboard.setPrimaryClip(clip);
		    
			// The ACTION_SEND intent opens the share chooser, in a new task as this is a service.
			startActivity(Intent.createChooser(shareIntent, new LocalResourceReader(this).getResString("gcm_share_to_")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}

	}

	private Intent getExplicitIntent(Context context, Intent implicitIntent) {
		// Retrieve all services that can match the given intent
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent,
				0);

		// Make sure only one match was found
		if (resolveInfo == null || resolveInfo.size() != 1) {
			Log.d("GCM", "resolveInfo == null || resolveInfo.size() != 1");
			return null;
		}

		// Create ComponentName
		String packageName = "hko.CalleVo_v1_0";
		String className = "hko.CalleVo_v1_0.AgreementPage";
		ComponentName component = new ComponentName(packageName, className);

		// Create a new intent. Use the old one for extras and such reuse
		Intent explicitIntent = new Intent(implicitIntent);

		// Set the component to be explicit
		explicitIntent.setComponent(component);

		return explicitIntent;
	}
}
