package hko.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import org.apache.commons.lang3.StringUtils;

public final class ToastReceiver extends BroadcastReceiver {
	public ToastReceiver() {
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// A null intent is ignored.
		if (intent == null) {
		} else {
			intent.getAction();

			String bundle_content = intent.getStringExtra("bundle_content");
			int duration = intent.getIntExtra("bundle_duration", Toast.LENGTH_LONG);

			// A toast is shown only for the SHOW_TOAST action and when the text is not empty. The duration defaults to 1 (Toast.LENGTH_LONG).
			if ("hko.CalleVo.SHOW_TOAST".equals(intent.getAction()) && StringUtils.isNotEmpty(bundle_content)) {
				try {
					Toast.makeText(context, bundle_content, duration).show();
				} catch (Exception e) {
				}

			}
		}
	}
}
