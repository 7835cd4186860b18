/*
 * Turns a warning push payload into a ready notification builder. The build method picks a small
 * icon through an icon-name mapping loaded when the builder is made, chooses the activity opened
 * on tap, picks a large icon, and then styles the body: codes TC9 and TC10 get a red title and a
 * language-specific picture, the rest get big-text style. Sound, overlay and do-not-disturb
 * settings are read at the start and applied at the end, either as defaults or through a channel.
 * getNotificationId decides whether new WTS warnings replace the previous notification.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import hko.CalleVo_v1_0.AgreementPage;
import hko.CalleVo_v1_0.R;
import hko._DND.DoNotDisturb;
import hko.precaution.PrecautionActivity;
import hko.push.core.FCMListenerService;
import hko.warningdetails.WarningDetailsActivity;

import java.util.HashMap;

public abstract class WarningNotificationBuilder extends BaseNotificationBuilder {
    /**
     * Maps a trimmed warning code to an icon name; it feeds the small icon, the large icon and the
     * icon passed to the details screen.
     */
    public final HashMap<String, String> warningIconMapping;

    public WarningNotificationBuilder (FCMListenerService context, SettingsStore settingsStore, LocalizedStrings localizedStrings) {
        super(context, localizedStrings, settingsStore);
        this.warningIconMapping = AssetTextReader.readMapping(context, "text/warning_notification/warning_icon_mapping");
    }

    /**
     * Any code starting with "WMSGNL" collapses to "WMSGNL", for example "WMSGNL2" becomes
     * "WMSGNL"; other codes only lose surrounding whitespace. The prefix test runs before
     * trimming, so " WMSGNL2" stays "WMSGNL2".
     */
    public static String trimWarningCode (String warningCode) {
        if (warningCode.startsWith("WMSGNL")){
            warningCode = "WMSGNL";
        }
        return warningCode.trim();
    }

    @Override
    public final NotificationCompatBuilder build (NotificationDescriptor record) {
        WarningPayload payload = ((WarningPayload) record);
        // Copy local variables
        LocalizedStrings localizedStrings = this.localizedStrings;
        HashMap<String, String> iconMapping = this.warningIconMapping;
        Context context = this.context;
        SettingsStore settings = this.settings;
        // Settings are read once here and used only at the end, when defaults or the channel are
        // applied.
        boolean doNotDisturb = (DoNotDisturb.isWithinDndPeriod(settings));
        boolean showHightLight = settings.isHighlightEnabled();
        boolean showOverlay = settings.isOverlayEnabled();

        // Process icon
        int iconId;
        // Any exception while picking the icon, such as a null code in trimWarningCode, falls back
        // to the generic icon.
        try {
            String warningCode = trimWarningCode(payload.warningCode);
            String warningType = payload.warningType;
            // These codes and the types C and X always use the generic small icon.
            if (!"hko".equals(warningCode) &&
                !"TCPRE8UP".equals(warningCode) &&
                !"TC_CANCEL".equals(warningCode) &&
                !"C".equals(warningType) &&
                !"X".equals(warningType) &&
                !"TC9".equals(warningCode) &&
                !"TC10".equals(warningCode)
            ) {
                String iconName = iconMapping.get(warningCode);
                if (!StringUtils3.isNullOrEmpty(iconName)) {
                    if (WarningDescriptions.getExcludedIcons().contains(iconName)) {
                        iconId = R.drawable.hko_white_small_icon;
                    } else {
                        // A mapped name such as "abc" resolves the drawable "warning_abc_white_s";
                        // names on the excluded list and unmapped codes use the generic icon.
                        iconId = localizedStrings.getDrawableId("warning_"+ iconName + "_white_s");
                    }
                } else {
                    iconId = R.drawable.hko_white_small_icon;
                }
            } else {
                iconId = R.drawable.hko_white_small_icon;
            }
        } catch (Exception e) {
            // Default warning icon
            iconId = R.drawable.hko_white_small_icon;
        }

        // Prepare Pending intent for tapping on notification
        String warningType = payload.warningType;
        String lang = payload.lang;
        String title = payload.title;
        String warningCode = payload.warningCode;
        String content = payload.content;
        PendingIntent tapPendingIntent;
        // Type C opens AgreementPage, with the payload's notificationId as request code;
        // FLAG_UPDATE_CURRENT makes a later intent with the same code replace the extras of the
        // earlier one.
        if ("C".contentEquals(warningType)) {
            Intent intentToOpen = new Intent(context, AgreementPage.class);
            intentToOpen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentToOpen.addFlags((Intent.FLAG_ACTIVITY_CLEAR_TOP));
            tapPendingIntent = PendingIntent.getActivity(context,
                    payload.notificationId,
                    intentToOpen,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            // The switch uses the untrimmed code, so only the default branch trims it before the
            // mapping lookup.
            switch (warningCode) {
                case "hko":
                case "TC_CANCEL": {
                    Intent intentToOpen = new Intent(context, AgreementPage.class);
                    intentToOpen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentToOpen.addFlags((Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    // The fixed request code 100 makes "hko" and "TC_CANCEL" share one
                    // PendingIntent.
                    tapPendingIntent = PendingIntent.getActivity(context,
                            100,
                            intentToOpen,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    break;
                }
                case "TCPRE8UP": {
                    Intent intentToOpen = new Intent(context, PrecautionActivity.class);
                    intentToOpen.putExtra("extra_should_show_intro_screen",true);
                    // The task stack puts the parent activities under the target so Back leads
                    // into the app; request codes 301 here and 300 below keep the two targets
                    // apart.
                    TaskStackHelper stackHelper = new TaskStackHelper(context);
                    stackHelper.addParentStack(PrecautionActivity.class);
                    stackHelper.addNextIntent(intentToOpen);
                    tapPendingIntent = stackHelper.getPendingIntent(301);
                    break;
                }
                default: {
                    // An unmapped code gives a null icon name, which is passed to createIntent as
                    // is.
                    String warningIcon = iconMapping.get(WarningNotificationBuilder.trimWarningCode(warningCode));
                    Intent intentToOpen = WarningDetailsActivity.createIntent(context, warningIcon, true);
                    intentToOpen.putExtra("extra_should_show_intro_screen",true);
                    TaskStackHelper stackHelper = new TaskStackHelper(context);
                    stackHelper.addParentStack(WarningDetailsActivity.class);
                    stackHelper.addNextIntent(intentToOpen);
                    tapPendingIntent = stackHelper.getPendingIntent(300);
                    break;
                }
            }
        }

        // Process large icon
        String warningType2 = payload.warningType;
        String warningCode2 = trimWarningCode(warningCode);
        int largeIconResId;
        // Unlike the small icon, TC9 and TC10 are not excluded here, so they can get a large icon;
        // a mapped name such as "abc" resolves "warning_abc_l", and 0 means no large icon.
        if (
            !"hko".equals(warningCode2) &&
            !"TCPRE8UP".equals(warningCode2) &&
            !"TC_CANCEL".equals(warningCode2) &&
            !"C".equals(warningType2) &&
            !"X".equals(warningType2)     // C, X in warning type
        ) {
            String warningIcon = iconMapping.get(warningCode2);
            if (!StringUtils3.isNullOrEmpty(warningIcon)) {
                largeIconResId = localizedStrings.getDrawableId("warning_"+warningIcon + "_l");
            } else {
                largeIconResId = 0;
            }
        } else {
            largeIconResId = 0;
        }
        // Build notification
        NotificationCompatBuilder builder = new NotificationCompatBuilder(
                context
                , "hko.CalleVo.notif.ch.id.00001000.warning"
        );
        // Check special message
        String warningCode3 = trimWarningCode(warningCode);
        // The same spannable title is used in the custom views and as the content title, so the
        // red span below shows in both.
        SpannableString spTitle = new SpannableString(title);
        if ("TC9".contentEquals(warningCode3) ||
            "TC10".contentEquals(warningCode3)
            ) {
            // Skip big text style
            // Highlight title
            try {
                // The span covers the whole title; if the colour lookup fails, the title stays
                // plain.
                spTitle.setSpan(new ForegroundColorSpan(context.getColor(R.color.notification_eye_catching_red_color)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e){
                // Do nothing
            }

            // Customized layout
            Bitmap profilePicBit = null;
            if ("TC9".contentEquals(warningCode3)) {
                // Any language other than "tc" or "sc", including unknown values, gets the English
                // picture.
                switch (lang) {
                    case "tc":
                        profilePicBit = BitmapFactory.decodeResource(context.getResources(), R.drawable.msg_9_tc);
                        break;
                    case "sc":
                        profilePicBit = BitmapFactory.decodeResource(context.getResources(), R.drawable.msg_9_sc);
                        break;
                    case "en":
                    default:
                        profilePicBit = BitmapFactory.decodeResource(context.getResources(), R.drawable.msg_9_en);
                        break;
                }
            } else if ("TC10".contentEquals(warningCode3)) {
                switch (lang) {
                    case "tc":
                        profilePicBit = BitmapFactory.decodeResource(context.getResources(), R.drawable.msg_10_tc);
                        break;
                    case "sc":
                        profilePicBit = BitmapFactory.decodeResource(context.getResources(), R.drawable.msg_10_sc);
                        break;
                    case "en":
                    default:
                        profilePicBit = BitmapFactory.decodeResource(context.getResources(), R.drawable.msg_10_en);
                        break;
                }
            }
            // From Android 12 on, custom collapsed and expanded layouts are used under a decorated
            // style, and the expanded view hides its image container when no picture was decoded;
            // older versions use a big-picture style with the bitmap, or null, as the picture.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_eye_catching);
                contentView.setTextViewText(R.id.title, spTitle);
                contentView.setTextViewText(R.id.content, content);
                RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.notification_eye_catching_img_expand);
                expandedView.setTextViewText(R.id.title, spTitle);
                expandedView.setTextViewText(R.id.content, content);
                if (profilePicBit != null){
                    expandedView.setImageViewBitmap(R.id.img, profilePicBit);
                }
                expandedView.setViewVisibility(R.id.img_layout, profilePicBit == null? View.GONE: View.VISIBLE);
                builder.setStyle(new DecoratedViewStyle());
                builder.contentView = contentView;
                builder.bigContentView = expandedView;
            }else{
                LegacyBigPictureStyle foo = new LegacyBigPictureStyle();
                IconCompat iconCompat = null;
                if (profilePicBit != null){
                    iconCompat = new IconCompat(IconCompat.TYPE_BITMAP);
                    iconCompat.mObj1 = profilePicBit;
                }
                foo.bigPicture = iconCompat;
                builder.setStyle(foo);
            }
        }else {
            // All other codes show the length-limited title and content in big-text style.
            BigTextStyleBuilder BigTextStyle = new BigTextStyleBuilder();
            // Update info to notification
            BigTextStyle.bigContentTitle = NotificationCompatBuilder.limitCharSequenceLength(spTitle);
            BigTextStyle.bigText = NotificationCompatBuilder.limitCharSequenceLength(content);
            builder.setStyle(BigTextStyle);
        }
        // continue to build notification
        if (largeIconResId > 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconResId));
        }
        builder.notification.icon = iconId;
        builder.contentTitle = NotificationCompatBuilder.limitCharSequenceLength(spTitle);
        builder.contentText = NotificationCompatBuilder.limitCharSequenceLength(content);
        builder.contentIntent = tapPendingIntent;
        builder.priority = 1;
        // Auto-cancel removes the notification once it is tapped.
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        // The accent colour is derived from the small icon chosen above.
        builder.color = this.resolveColor(iconId);
        builder.visibility = 1; // Notification.VISIBILITY_PUBLIC;
        // In legacy mode the overlay, highlight and do-not-disturb flags become builder defaults;
        // otherwise they are applied with the channel id stored in settings.
        if (NotificationHelper2.legacyMode) {
            builder.setDefaults(NotificationHelper2.getDefaults(showOverlay, showHightLight, doNotDisturb));
        } else {
            String channelID = settings.getChannelId();
            NotificationHelper2.applyChannel(
                context, builder, showOverlay, showHightLight, doNotDisturb, channelID);
        }
        return builder;
    }

    @Override
    public final int getNotificationId (NotificationDescriptor record) {
        WarningPayload payload = (WarningPayload) record;
        // In "show_last_one" mode every WTS warning uses id 10002, so each new one replaces the
        // last; any other stored mode falls through to the payload's own id, as do all other
        // codes.
        switch (payload.warningCode) {
            case "WTS":
                // Handle WTS notification
                SettingsStore s = this.settings;
                String notifyMode = s.preferences.getString("warning_notification.wts_notify_mode", "show_last_one");
                if ("show_last_one".equals(notifyMode)) {
                    // Single notification
                    return 10002;
                }
                // otherwise use the payload's own id
            default:
                return payload.notificationId;
        }
    }
}
