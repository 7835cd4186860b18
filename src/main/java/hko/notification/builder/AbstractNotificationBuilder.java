/*
 * Builds and posts Android notifications for one HKONotification subtype, with each subclass
 * supplying the NotificationCompat.Builder through buildNotification. A caller goes through send,
 * which drops null input and by default asks the notification itself whether the preferences allow
 * it. sendImpl then makes sure the default channel exists, builds the notification and posts it
 * under getNotifyId, grouping it according to the stacking preference captured at construction.
 * The other methods give subclasses shared pieces: a small-icon tint, a tap intent that opens
 * AgreementPage, and RemoteViews factories that fill the app's custom notification layouts with
 * icon, title, an HH:mm time, body text, an optional picture and a share button.
 */
package hko.notification.builder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.media.R;

import common.CommonLogic;
import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.AgreementPage;
import hko.notification.NotificationUtils;
import hko.vo.notification.HKONotification;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * T fixes the notification type each subclass handles, so send, buildNotification and the id and
 * icon hooks all take the same concrete type.
 */
public abstract class AbstractNotificationBuilder<T extends HKONotification> {
    /**
     * Evaluated once at class load from SDK_INT: true on API 24 (Android 7.0) and up.
     */
    public static final boolean IS_ANDROID_7_OR_ABOVE = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N;
    /**
     * True only for API 21 through 23, that is from LOLLIPOP up to but excluding N.
     */
    public static final boolean IS_ANDROID_5_AND_6 = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N;
    /**
     * True below API 21; the share-button factories use it to choose the white share icon.
     */
    public static final boolean IS_ANDROID_4 = !(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);

    /**
     * Uses the same test that IS_ANDROID_4 negates, so these two flags always hold opposite
     * values.
     */
    public static final boolean IS_SUPPORT_WHITE_LAYOUT = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;

    public Context context;
    public PreferenceControl prefControl;
    public LocalResourceReader localResReader;
    /**
     * Read from PreferenceControl once in the constructor, so a later change to the stacking
     * preference only affects builders created afterwards; sendImpl treats "do_not_stack"
     * specially and posts every other value normally.
     */
    public String stackingOption;

    /**
     * Convenience constructor that creates its own PreferenceControl and LocalResourceReader from
     * the given context.
     */
    public AbstractNotificationBuilder(Context context) {
        this(context, new PreferenceControl(context), new LocalResourceReader(context));
    }

    /**
     * prefControl must be non-null, because stackingOption is read from it straight away.
     */
    public AbstractNotificationBuilder(Context context, PreferenceControl prefControl, LocalResourceReader localResReader) {
        this.context = context;
        this.prefControl = prefControl;
        this.localResReader = localResReader;
        this.stackingOption = prefControl.getNotificationStackingOption();
    }

    /**
     * Same as send(notification, true), so the preferences are checked.
     */
    public void send(@Nullable T notification) {
        send(notification, true);
    }

    /**
     * With checkPrefs true the notification's own shouldSend decides, and a refused notification
     * is only logged under the MY_OB_DEBUG tag; with false it is posted whatever the preferences
     * say. A null notification returns before either path.
     */
    public void send(@Nullable T notification, boolean checkPrefs) {
        if (notification == null) return;
        if (checkPrefs) {
            if (notification.shouldSend(prefControl)) {
                sendImpl(notification);
            } else {
                MyLog.d("MY_OB_DEBUG", "Should not send " + notification.toString());
            }
        } else {
            sendImpl(notification);
        }
    }

    /**
     * The default channel is created before posting, so that the notify call has a channel to use
     * on devices that require one.
     */
    public void sendImpl(T notification) {
        if (notification == null) return;
        NotificationUtils.createDefaultChannel(context);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        NotificationCompat.Builder builder = buildNotification(notification);

        // Posting again with the same getNotifyId value replaces the earlier notification rather
        // than adding a second one.
        switch (stackingOption) {
            case "do_not_stack":
                // For "do_not_stack" each post goes into the group returned by
                // NotificationUtils.getNextGroupID and is marked as that group's summary, so that
                // with a distinct group id per call it is shown on its own instead of bundled with
                // the app's other notifications.
                notificationManagerCompat.notify(getNotifyId(notification), builder.setGroup(NotificationUtils.getNextGroupID()).setGroupSummary(true).build());
                break;
            case "default":
            default:
                notificationManagerCompat.notify(getNotifyId(notification), builder.build());
                break;
        }
    }

    /**
     * Subclasses set icon, text, style, intents and sound here; sendImpl may still add group
     * settings before calling build on the returned builder.
     */
    public abstract NotificationCompat.Builder buildNotification(T notification);

    /**
     * Default small icon for every notification; the per-notification overload below lets a
     * subclass choose one by content.
     */
    public int getSmallIconResId() {
        return hko.CalleVo_v1_0.R.drawable.hko_white_small_icon;
    }

    public int getSmallIconResId(T notification) {
        return getSmallIconResId();
    }

    /**
     * Defaults to the notification's own id, which getPendingIntent also uses as the request code.
     */
    public int getNotifyId(T notification) {
        return notification.getId();
    }

    /**
     * Night mode always gives white. Otherwise only WarningNotificationBuilder instances look at
     * the icon: the HKO icon and four warning icons map to their own colours, for example
     * warning_raina_white_s gives hko_warning_raina, and any other icon falls back to black. Every
     * other builder gets hko_pantone_301c whatever icon is passed.
     */
    public int getSmallIconColor(int smallIconResId) {
        if (CommonLogic.isNightMode(context)) {
            return ContextCompat.getColor(context, hko.CalleVo_v1_0.R.color.white);
        }

        if(this instanceof WarningNotificationBuilder) {
            switch (smallIconResId) {
                case hko.CalleVo_v1_0.R.drawable.hko_white_small_icon:
                    return ContextCompat.getColor(context, hko.CalleVo_v1_0.R.color.hko_pantone_301c);
                case hko.CalleVo_v1_0.R.drawable.warning_firer_white_s:
                    return ContextCompat.getColor(context, hko.CalleVo_v1_0.R.color.hko_warning_firer);
                case hko.CalleVo_v1_0.R.drawable.warning_firey_white_s:
                    return ContextCompat.getColor(context, hko.CalleVo_v1_0.R.color.hko_warning_firey);
                case hko.CalleVo_v1_0.R.drawable.warning_raina_white_s:
                    return ContextCompat.getColor(context, hko.CalleVo_v1_0.R.color.hko_warning_raina);
                case hko.CalleVo_v1_0.R.drawable.warning_rainr_white_s:
                    return ContextCompat.getColor(context, hko.CalleVo_v1_0.R.color.hko_warning_rainr);
                default:
                    return Color.BLACK;
            }
        }
        return ContextCompat.getColor(context, hko.CalleVo_v1_0.R.color.hko_pantone_301c);
    }

    /**
     * Using the notification id as the request code keeps the PendingIntents of different
     * notifications apart. FLAG_UPDATE_CURRENT refreshes an existing one with the same id, and
     * FLAG_IMMUTABLE keeps the receiving side from changing the intent.
     */
    public PendingIntent getPendingIntent(T notification) {
        // Set up an intent so that tapping the notifications returns to this app
        Intent intent = new Intent(context, AgreementPage.class);

        // NEW_TASK is required because the context may not be an Activity; CLEAR_TOP reuses an
        // AgreementPage already in the task and finishes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int cancelID = notification.getId();
        return PendingIntent.getActivity(context, cancelID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Shared by the two text-and-picture layouts. The header title is always the
     * widget_NoWarning_Title_ string, and the time is when the views are built, formatted as HH:mm
     * in the English locale, for example 09:05.
     */
    public final RemoteViews createTextIconRemoteViews(int layoutId, String content, int imageResId) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        remoteViews.setImageViewResource(R.id.icon, localResReader.getDrawableIdIgnoreLang("hko_icon_s"));
        remoteViews.setTextViewText(R.id.time, (new SimpleDateFormat("HH:mm", Locale.ENGLISH)).format(new Date()));
        remoteViews.setTextViewText(hko.CalleVo_v1_0.R.id.name, localResReader.getResString("widget_NoWarning_Title_"));
        remoteViews.setTextViewText(com.facebook.login.R.id.content, content);

        // A positive drawable id shows the picture; 0 or a negative value hides the view with
        // GONE, so the layout keeps no space for it.
        if (imageResId > 0) {
            remoteViews.setImageViewResource(hko.CalleVo_v1_0.R.id.contentIcon, imageResId);
            remoteViews.setViewVisibility(hko.CalleVo_v1_0.R.id.contentIcon, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(hko.CalleVo_v1_0.R.id.contentIcon, View.GONE);
        }

        return remoteViews;
    }

    /**
     * Collapsed text-and-picture view; the expand variant below uses the larger layout with the
     * same fields.
     */
    public RemoteViews createCustomTextIconView(String content, int imageResId) {
        return createTextIconRemoteViews(hko.CalleVo_v1_0.R.layout.notification_big_text_icon, content, imageResId);
    }

    public RemoteViews createCustomTextIconExpandView(String content, int imageResId) {
        return createTextIconRemoteViews(hko.CalleVo_v1_0.R.layout.notification_big_text_icon_expand, content, imageResId);
    }

    /**
     * Like createTextIconRemoteViews, but the caller supplies the header title and the layout has
     * no picture slot.
     */
    public final RemoteViews createTextRemoteViews(int layoutId, String title, String content) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        remoteViews.setImageViewResource(R.id.icon, localResReader.getDrawableIdIgnoreLang("hko_icon_s"));
        remoteViews.setTextViewText(hko.CalleVo_v1_0.R.id.name, title);
        remoteViews.setTextViewText(R.id.time, (new SimpleDateFormat("HH:mm", Locale.ENGLISH)).format(new Date()));
        remoteViews.setTextViewText(com.facebook.login.R.id.content, content);

        return remoteViews;
    }

    public RemoteViews createCustomBigTextExpandView(String title, String content) {
        return createTextRemoteViews(hko.CalleVo_v1_0.R.layout.notification_big_text_expand, title, content);
    }

    /**
     * The overloads without a title, here and below, fill the header with the
     * widget_NoWarning_Title_ string.
     */
    public RemoteViews createCustomBigTextExpandView(String content) {
        return createCustomBigTextExpandView(localResReader.getResString("widget_NoWarning_Title_"), content);
    }

    public RemoteViews createCustomBigTextView(String content) {
        return createCustomBigTextView(localResReader.getResString("widget_NoWarning_Title_"), content);
    }

    public RemoteViews createCustomBigTextView(String title, String content) {
        return createTextRemoteViews(hko.CalleVo_v1_0.R.layout.notification_big_text, title, content);
    }

    /**
     * warningTitle goes into R.id.title, a field separate from the header name, so this layout
     * shows both the header title and a warning title.
     */
    public RemoteViews createCustomBigTitleTextView(String warningTitle, String content) {
        return createCustomBigTitleTextView(localResReader.getResString("widget_NoWarning_Title_"), warningTitle, content);
    }

    public RemoteViews createCustomBigTitleTextView(String title, String warningTitle, String content) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), hko.CalleVo_v1_0.R.layout.notification_big_title_text);
        remoteViews.setImageViewResource(R.id.icon, localResReader.getDrawableIdIgnoreLang("hko_icon_s"));
        remoteViews.setTextViewText(hko.CalleVo_v1_0.R.id.name, title);
        remoteViews.setTextViewText(R.id.time, (new SimpleDateFormat("HH:mm", Locale.ENGLISH)).format(new Date()));
        remoteViews.setTextViewText(R.id.title, warningTitle);
        remoteViews.setTextViewText(com.facebook.login.R.id.content, content);
        return remoteViews;
    }

    public RemoteViews createCustomBigTitleTextExpandView(String warningTitle, String content) {
        return createCustomBigTitleTextExpandView(localResReader.getResString("widget_NoWarning_Title_"), warningTitle, content);
    }

    public RemoteViews createCustomBigTitleTextExpandView(String title, String warningTitle, String content) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), hko.CalleVo_v1_0.R.layout.notification_big_title_text_expand);
        remoteViews.setImageViewResource(R.id.icon, localResReader.getDrawableIdIgnoreLang("hko_icon_s"));
        remoteViews.setTextViewText(hko.CalleVo_v1_0.R.id.name, title);
        remoteViews.setTextViewText(R.id.time, (new SimpleDateFormat("HH:mm", Locale.ENGLISH)).format(new Date()));
        remoteViews.setTextViewText(R.id.title, warningTitle);
        remoteViews.setTextViewText(com.facebook.login.R.id.content, content);

        return remoteViews;
    }

    /**
     * The share image is white below API 21 and the normal share_icon otherwise. A tap anywhere on
     * shareBtnLayout, not just on the image, fires shareIntent.
     */
    public RemoteViews createCustomBigTextShareExpandView(String title, String content, PendingIntent shareIntent) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), hko.CalleVo_v1_0.R.layout.notification_big_text_share_expand);
        remoteViews.setImageViewResource(R.id.icon, localResReader.getDrawableIdIgnoreLang("hko_icon_s"));
        remoteViews.setTextViewText(hko.CalleVo_v1_0.R.id.name, title);
        remoteViews.setTextViewText(R.id.time, (new SimpleDateFormat("HH:mm", Locale.ENGLISH)).format(new Date()));
        remoteViews.setTextViewText(com.facebook.login.R.id.content, content);
        if (IS_ANDROID_4) {
            remoteViews.setImageViewResource(hko.CalleVo_v1_0.R.id.shareBtn, hko.CalleVo_v1_0.R.drawable.share_icon_white);
        } else {
            remoteViews.setImageViewResource(hko.CalleVo_v1_0.R.id.shareBtn, hko.CalleVo_v1_0.R.drawable.share_icon);
        }
        remoteViews.setOnClickPendingIntent(hko.CalleVo_v1_0.R.id.shareBtnLayout, shareIntent);

        return remoteViews;
    }

    /**
     * The decorated layouts fill only the title and body, plus the share button or picture where
     * present; no app icon, header name or time is set.
     */
    public RemoteViews createCustomBigTextShareDecoratedExpandView(String title, String content, PendingIntent shareIntent) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), hko.CalleVo_v1_0.R.layout.notification_big_text_share_decorated_expand);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(com.facebook.login.R.id.content, content);
        remoteViews.setImageViewResource(hko.CalleVo_v1_0.R.id.shareBtn, hko.CalleVo_v1_0.R.drawable.share_icon);
        remoteViews.setOnClickPendingIntent(hko.CalleVo_v1_0.R.id.shareBtnLayout, shareIntent);

        return remoteViews;
    }

    public RemoteViews createCustomBigTextDecoratedExpandView(String title, String content) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), hko.CalleVo_v1_0.R.layout.notification_big_text_decorated_expand);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(com.facebook.login.R.id.content, content);

        return remoteViews;
    }

    /**
     * bitmap must be non-null because its size picks the layout: wider than tall selects the _v
     * layout (for example 800x600), while square or taller (for example 600x600) selects _h.
     */
    public RemoteViews createCustomBigImageExpandView(String title, String content, Bitmap bitmap) {
        RemoteViews remoteViews;

        if (bitmap.getWidth() > bitmap.getHeight()) {
            remoteViews = new RemoteViews(context.getPackageName(), hko.CalleVo_v1_0.R.layout.notification_big_image_expand_v);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), hko.CalleVo_v1_0.R.layout.notification_big_image_expand_h);
        }

        remoteViews.setImageViewResource(R.id.icon, localResReader.getDrawableIdIgnoreLang("hko_icon_s"));
        remoteViews.setTextViewText(hko.CalleVo_v1_0.R.id.name, title);
        remoteViews.setTextViewText(R.id.time, (new SimpleDateFormat("HH:mm", Locale.ENGLISH)).format(new Date()));
        remoteViews.setTextViewText(com.facebook.login.R.id.content, content);
        remoteViews.setImageViewBitmap(hko.CalleVo_v1_0.R.id.img, bitmap);

        if (IS_ANDROID_4) {
            remoteViews.setImageViewResource(hko.CalleVo_v1_0.R.id.shareBtn, hko.CalleVo_v1_0.R.drawable.share_icon_white);
        } else {
            remoteViews.setImageViewResource(hko.CalleVo_v1_0.R.id.shareBtn, hko.CalleVo_v1_0.R.drawable.share_icon);
        }

        return remoteViews;
    }

    public RemoteViews createCustomBigImageDecoratedView(String title, String content) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), hko.CalleVo_v1_0.R.layout.notification_big_image_decorated);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(com.facebook.login.R.id.content, content);

        return remoteViews;
    }

    /**
     * Same orientation rule and share-icon choice as createCustomBigImageExpandView, with
     * shareIntent also attached to shareBtnLayout.
     */
    public RemoteViews createCustomBigImageShareExpandView(String title, String content, Bitmap bitmap, PendingIntent shareIntent) {
        RemoteViews remoteViews;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            remoteViews = new RemoteViews(context.getPackageName(), hko.CalleVo_v1_0.R.layout.notification_big_image_share_expand_v);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), hko.CalleVo_v1_0.R.layout.notification_big_image_share_expand_h);
        }

        remoteViews.setImageViewResource(R.id.icon, localResReader.getDrawableIdIgnoreLang("hko_icon_s"));
        remoteViews.setTextViewText(hko.CalleVo_v1_0.R.id.name, title);
        remoteViews.setTextViewText(R.id.time, (new SimpleDateFormat("HH:mm", Locale.ENGLISH)).format(new Date()));
        remoteViews.setTextViewText(com.facebook.login.R.id.content, content);
        remoteViews.setImageViewBitmap(hko.CalleVo_v1_0.R.id.img, bitmap);

        if (IS_ANDROID_4) {
            remoteViews.setImageViewResource(hko.CalleVo_v1_0.R.id.shareBtn, hko.CalleVo_v1_0.R.drawable.share_icon_white);
        } else {
            remoteViews.setImageViewResource(hko.CalleVo_v1_0.R.id.shareBtn, hko.CalleVo_v1_0.R.drawable.share_icon);
        }
        remoteViews.setOnClickPendingIntent(hko.CalleVo_v1_0.R.id.shareBtnLayout, shareIntent);

        return remoteViews;
    }

    public RemoteViews createCustomBigImageShareExpandView(String content, Bitmap bitmap, PendingIntent shareIntent) {
        return createCustomBigImageShareExpandView(localResReader.getResString("widget_NoWarning_Title_"), content, bitmap, shareIntent);
    }

    /**
     * Uses the same width-over-height choice between _v and _h, but always sets the normal
     * share_icon without checking the API level.
     */
    public RemoteViews createCustomBigImageShareDecoratedExpandView(String title, String content, Bitmap bitmap, PendingIntent shareIntent) {
        RemoteViews remoteViews;

        if (bitmap.getWidth() > bitmap.getHeight()) {
            remoteViews = new RemoteViews(context.getPackageName(), hko.CalleVo_v1_0.R.layout.notification_big_image_share_decorated_expand_v);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), hko.CalleVo_v1_0.R.layout.notification_big_image_share_decorated_expand_h);
        }

        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(com.facebook.login.R.id.content, content);
        remoteViews.setImageViewBitmap(hko.CalleVo_v1_0.R.id.img, bitmap);
        remoteViews.setImageViewResource(hko.CalleVo_v1_0.R.id.shareBtn, hko.CalleVo_v1_0.R.drawable.share_icon);
        remoteViews.setOnClickPendingIntent(hko.CalleVo_v1_0.R.id.shareBtnLayout, shareIntent);

        return remoteViews;
    }

    /**
     * Decorated expanded picture view. The _v and _h choice follows the bitmap shape as above, and
     * only the share image is set.
     */
    public RemoteViews createCustomBigImageDecoratedExpandView(String title, String content, Bitmap bitmap) {
        RemoteViews remoteViews;

        if (bitmap.getWidth() > bitmap.getHeight()) {
            remoteViews = new RemoteViews(context.getPackageName(), hko.CalleVo_v1_0.R.layout.notification_big_image_decorated_expand_v);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), hko.CalleVo_v1_0.R.layout.notification_big_image_decorated_expand_h);
        }

        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(com.facebook.login.R.id.content, content);
        remoteViews.setImageViewBitmap(hko.CalleVo_v1_0.R.id.img, bitmap);
        remoteViews.setImageViewResource(hko.CalleVo_v1_0.R.id.shareBtn, hko.CalleVo_v1_0.R.drawable.share_icon);

        return remoteViews;
    }
}
