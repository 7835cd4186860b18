/*
 * Builds the Android notification for a warning message. The warning code is first normalized,
 * folding every WMSGNL-prefixed code into one key, then looked up in a text mapping loaded once in
 * the constructor. The mapped value names both the small white icon drawable and the large icon
 * drawable. buildNotification pulls the icons, title, body and tap intent from the other methods,
 * picks a big-text style or custom remote views, then applies sound, vibration and Do Not Disturb
 * defaults. Actions C and X and the codes hko, TCPRE8UP and TC_CANCEL get no warning icon. Action
 * C and the codes hko and TC_CANCEL open the agreement page, TCPRE8UP opens the precaution screen,
 * and any other code opens warning details.
 */
package hko.notification.builder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import common.LocalResourceReader;
import common.ResourceHelper;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.AgreementPage;
import hko._DND.DoNotDisturb;
import hko.notification.NotificationUtils;
import hko.precaution.PrecautionActivity;
import hko.vo.notification.WarningNotification;
import hko.warningdetails.WarningDetailsActivity;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public final class WarningNotificationBuilder extends AbstractNotificationBuilder<WarningNotification> {

	/**
	 * Maps a normalized warning code to the value used in drawable names and passed to the details
	 * screen; it is filled once from a text resource when the builder is created.
	 */
	public HashMap<String, String> warningIconMapping;

	public WarningNotificationBuilder(Context context) {
		this(
				context,
				new PreferenceControl(context),
				new LocalResourceReader(context));
	}

	public WarningNotificationBuilder(Context context, PreferenceControl prefControl, LocalResourceReader localResReader) {
		super(context, prefControl, localResReader);
		this.warningIconMapping = ResourceHelper.GetText(context, "text/warning_notification/warning_icon_mapping");
	}

	// All codes starting with WMSGNL share one mapping entry
	public final String normalizeWarningCode(String warningCode) {
		// A code such as WMSGNL2 returns WMSGNL; any other code, including one that only contains
		// WMSGNL further in, is returned as given.
		if (warningCode.startsWith("WMSGNL")) {
			warningCode = "WMSGNL";
		}
		return warningCode;
	}

	@Override
	public int getSmallIconResId(WarningNotification warningNotification) {
		// Falls back to the parent's icon when the code or action excludes a warning icon or the
		// mapping has no non-empty value; for example a mapped value of 3 gives the drawable name
		// warning_3_white_s.
		String warningCode = this.normalizeWarningCode(warningNotification.getWarningCode());
		if (isWarningIconApplicable(warningNotification.getAction(), warningCode)) {
			String wno = this.warningIconMapping.get(warningCode);
			if (!StringUtils.isEmpty(wno)) {
				String resId_name = "warning_" + wno + "_white_s";
				return localResReader.getDrawableIdIgnoreLang( resId_name);
			}
		}
		return super.getSmallIconResId(warningNotification);
	}

	/**
	 * Expects the already normalized code; returns false for the three special codes and for
	 * actions C and X, and true for anything else, including null values.
	 */
	public final boolean isWarningIconApplicable(String action, String warningCode) {
		return !(
				"hko".equals(warningCode)
				|| "TCPRE8UP".equals(warningCode)
				|| "TC_CANCEL".equals(warningCode)
				|| "C".equals(action)
				|| "X".equals(action)
		);
	}

	public int getWarningIconResId(WarningNotification warningNotification) {
		String warningCode = this.normalizeWarningCode(warningNotification.getWarningCode());

		// Unlike the small icon there is no fallback here: 0 means no large icon, and
		// buildNotification then skips setLargeIcon; the same mapped value 3 would give
		// warning_3_l.
		if (isWarningIconApplicable(warningNotification.getAction(), warningCode)) {
			String wno = warningIconMapping.get(warningCode);
			if (StringUtils.isEmpty(wno)) {
				return 0;
			}
			String resId_name = "warning_" + wno + "_l";
			return localResReader.getDrawableIdIgnoreLang( resId_name);

		} else {
			return 0;
		}
	}

	@Override
	public NotificationCompat.Builder buildNotification(WarningNotification warningNotification) {
		boolean isDnD = DoNotDisturb.isDND(context);
		boolean isSound = prefControl.isNotiSoundEnable();
		boolean isVibrate = prefControl.isNotiVibrateEnable();
		int smallIconResId = this.getSmallIconResId(warningNotification);
		String title = localResReader.getResString("notification_warning_title_");
		// Compared against the raw code, not the normalized one; the pre8 title replaces the
		// generic warning title only for TCPRE8UP.
		if ("TCPRE8UP".equals(warningNotification.getWarningCode())) {
			title = localResReader.getResString("notification_pre8_title_");
		}
		String msg = warningNotification.getContent();
		PendingIntent intent = this.getPendingIntent(warningNotification);
		PreferenceControl prefControl = new PreferenceControl(context);

		NotificationCompat.Builder builder;
		builder = new NotificationCompat.Builder(context, NotificationUtils.CHANNEL_WARNING_ID);

		int imgResId = getWarningIconResId(warningNotification);
		// On Android 7 or above the system big-text template shows the title and full message with
		// the large icon; older versions get custom collapsed and expanded views built from the
		// message and the icon id, which may be 0.
		if ( IS_ANDROID_7_OR_ABOVE) {
			NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
			style.setBigContentTitle(title);
			style.bigText(msg);
			builder = builder.setStyle(style);
			if (imgResId > 0) {
				builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), imgResId));
			}

		} else {
			RemoteViews contentView = this.createCustomTextIconView(msg, imgResId);
			RemoteViews contentViewExpand = this.createCustomTextIconExpandView(msg, imgResId);
			builder = builder.setCustomContentView(contentView)
					.setCustomBigContentView(contentViewExpand);
		}
			// Applied in both branches; auto-cancel removes the notification once tapped, and the
			// accent color is derived from the chosen small icon.
			builder = builder.setSmallIcon(smallIconResId)
					.setContentTitle(title)
					.setContentText(msg)
					.setContentIntent(intent)
					.setPriority(NotificationCompat.PRIORITY_HIGH)
					.setAutoCancel(true)
					.setColor(getSmallIconColor(smallIconResId))
					.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
			;
		// With notification channels the sound, vibration and DND choices become a defaults
		// bitmask; otherwise NotificationUtils applies them directly and is also given the user's
		// custom ringtone URI.
		if (NotificationUtils.IS_NOTIFICATION_CHANNEL_ON) {
			int defaults = NotificationUtils.getDefault(isVibrate, isSound, true, isDnD);
			builder  = builder.setDefaults(defaults);
		} else {
			String customNotifyRingtoneUri = prefControl.getNotiRingtoneUri();
			NotificationUtils.setDefaults(context, builder, isVibrate, isSound, true, isDnD, customNotifyRingtoneUri);
		}
		return builder;
	}

	@Override
	public int getNotifyId(WarningNotification warningNotification) {
		String warningCode = warningNotification.getWarningCode();
		// For WTS with any display type other than show_last_one, control leaves the case block
		// and the parent's id is used instead.
		switch (warningCode) {
			case "WTS": {
				if ("show_last_one".equals(prefControl.getNotiWTSDisplayType())) {
					// Fixed id so a new WTS notification replaces the previous one
					return NotificationUtils.NOTIFICATION_ID_WARNING_LIGHTNING;
				}
			}
		}
		return super.getNotifyId(warningNotification);
	}

	@Override
	public PendingIntent getPendingIntent(WarningNotification warningNotification) {
		// The notification id doubles as the PendingIntent request code, so different
		// notifications get separate intents, and FLAG_UPDATE_CURRENT refreshes one already held
		// for the same id.
		if ("C".contentEquals(warningNotification.getAction())) {
			Intent cancelIntent = new Intent(context, AgreementPage.class);
			cancelIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			cancelIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			return PendingIntent.getActivity(context, warningNotification.getId(), cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		} else {
			String warningCode = warningNotification.getWarningCode();
			switch (warningCode) {
				case "hko":
				case "TC_CANCEL": {
					Intent cancelIntent = new Intent(context, AgreementPage.class);
					cancelIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					cancelIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					return PendingIntent.getActivity(context, warningNotification.getId(), cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				}

				case "TCPRE8UP": {
					// addParentStack adds the activity's declared parent chain, so Back from the
					// precaution screen returns into the app rather than leaving it.
					TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
					stackBuilder.addParentStack(PrecautionActivity.class);
					stackBuilder.addNextIntent(new Intent(context, PrecautionActivity.class));
					return stackBuilder.getPendingIntent(warningNotification.getId(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				}

				default:
				{
					// Other codes are normalized and mapped the same way as for icons, and the
					// mapped value is passed to the details screen, which opens above its declared
					// parent stack.
					String warningNo = this.normalizeWarningCode(warningNotification.getWarningCode());
					warningNo = this.warningIconMapping.get(warningNo);

					Intent intent = WarningDetailsActivity.createIntent(
							context,
							warningNo,
							true);

					TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
					stackBuilder.addParentStack(WarningDetailsActivity.class);
					stackBuilder.addNextIntent(intent);
					return stackBuilder.getPendingIntent(warningNotification.getId(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				}
			}
		}
	}
}
