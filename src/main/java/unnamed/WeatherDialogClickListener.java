/*
 * Handles two click actions for a report dialog fragment. Action 0 shows a notice dialog whose
 * message depends on a stored block flag and on whether the view-model value drops an extra
 * notice. Any other action removes an existing ObsoleteReportDialogFragment found under its
 * canonical class name and shows a fresh one. The notice path does nothing when the fragment's
 * host is not a ReportHostActivity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import hko.CalleVo_v1_0.R;

import java.util.ArrayList;
import java.util.Date;

public final class WeatherDialogClickListener implements View.OnClickListener {
	public final int action;
	public final CwosReportDialogFragment2 fragment;

	public WeatherDialogClickListener(CwosReportDialogFragment2 fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
		case 0: {
			HostActivity host = fragment.y();
			BaseActivity activity;
			if (host instanceof ReportHostActivity) {
				activity = (ReportHostActivity) host;
			} else {
				activity = null;
			}
			if (activity != null) {
				DialogBuilder builder = new DialogBuilder(activity);
				String message;
				if (fragment.preferences.store.getBoolean("my_weather_observation_is_block", false)) {
					DateFormatter formatter = new DateFormatter(activity, activity.appLocale);
					// The stored value is multiplied by 1000 before it becomes a Date, so 1,000
					// becomes 1,000,000 ms.
					long blockUntil = fragment.preferences.store.getLong("my_weather_observation_block_until") * 1000L;
					String until = formatter.format(new Date(blockUntil), "yyyy/MM/dd HH:mm");
					message = fragment.F(R.string.my_weather_observation_login_account_blocked_error_msg) + " "
							+ fragment.F(R.string.my_weather_observation_block) + " " + until;
				} else {
					message = fragment.F(R.string.my_weather_observation_quota_dialog);
				}
				Boolean skipNotice = (Boolean) fragment.viewModel.data.getValue();
				// Null or false makes the message item 1 and appends the notice as item 2 after a
				// blank line; true shows the message alone.
				String text = skipNotice == null || !skipNotice.booleanValue()
						? StringHelper.concat("1. ", message, "\n\n2. ", fragment.F(R.string.cwos_notice_msg))
						: message;
				String title = fragment.textResources.getText("base_please_note_");
				DialogParams params = (DialogParams) builder.params;
				params.title = title;
				params.message = text;
				builder.setPositiveButton(fragment.F(R.string.mainApp_ok_str), new IndexedClickListener(15));
				Dialog dialog = builder.create();
				activity.trackDialog(dialog);
				dialog.show();
			}
			return;
		}
		default:
			androidx.fragment.app.e manager = fragment.z();
			manager.K();
			ActivityDelegate delegate = manager.w;

			if (delegate != null) {
				delegate.viewHost.getClassLoader();
			}

			new ArrayList<>();
			String title = ObsoleteReportDialogFragment.class
					.getCanonicalName();
			// The canonical class name is both the lookup tag here and the tag passed to E0, so a
			// copy shown earlier is found under the same name.
			androidx.fragment.app.b existing = manager.F(title);
			if (CallbackRegistry.isInstance(existing, ObsoleteReportDialogFragment.class)) {
				BaseDialogFragment shown = (BaseDialogFragment) existing;
				if (shown.P()) {
					shown.y0();
				}
			}

			FragmentCreator creator = manager.K();
			ClassLoader.getSystemClassLoader();
			((BaseDialogFragment) creator
					.create(ObsoleteReportDialogFragment.class.getCanonicalName())).E0(manager, title);
			return;
		}
	}
}
