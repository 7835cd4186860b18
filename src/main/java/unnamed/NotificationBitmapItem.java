/*
 * A notification payload with a bitmap icon. It is valid only when the base checks pass, push is
 * enabled, and the "is_subscribe_notification_hko_news" preference is true, which defaults to
 * false.
 */
package unnamed;

import android.graphics.Bitmap;

public final class NotificationBitmapItem extends NotificationPayload {
    public final Bitmap icon;

    public NotificationBitmapItem(String title, String message, Bitmap bitmap) {
        super(title, message);
        this.icon = bitmap;
    }

    @Override
    public final boolean isValid(UserSettings userSettings) {
        return super.isValid(userSettings) && userSettings.isPushEnabled() && userSettings.prefs.getBoolean("is_subscribe_notification_hko_news", false);
    }
}
