/*
 * Applies the big-text notification style to the platform Notification.Builder held by the
 * accessor, using the inherited content title and bigText.
 */
package unnamed;

import android.app.Notification;

public final class BigTextStyleBuilder
        extends NotificationStyle {
    public CharSequence bigText;

    @Override
    public final void apply(NotificationBuilderAccessor builder) {
        Notification.Builder nativeBuilder = (Notification.Builder) builder.notificationBuilder;
        // Building the style with the builder attaches it there, so the new object needs no
        // reference kept.
        new Notification.BigTextStyle(nativeBuilder).setBigContentTitle(bigContentTitle)
                .bigText(bigText);
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
