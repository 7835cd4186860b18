/*
 * Collects the parts of a notification action: an icon, a title of limited length, the intent and
 * an empty extras bundle. Generated replies and remote inputs are allowed by default. The icon is
 * kept both as an object and as a resource id, so getIcon can rebuild it lazily.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationActionBuilder {
    public boolean allowGeneratedReplies;
    public IconCompat icon;
    public int iconResId;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public final boolean remoteInputsAllowed;

    public NotificationActionBuilder(int icon, CharSequence title, PendingIntent intent) {
        IconCompat compat = null;
        // Resource id 0 means no icon, so icon stays null and iconResId stays 0.
        if (icon != 0) {
            compat = IconCompat.createWithResource(null, "", icon);
        }
        Bundle bundle = new Bundle();
        this.allowGeneratedReplies = true;
        this.icon = compat;
        if (compat != null && compat.getType() == IconCompat.TYPE_RESOURCE) {
            // Only resource icons have an id to keep; other icon types leave iconResId at 0.
            this.iconResId = compat.getResId();
        }
        this.title = NotificationCompatBuilder.limitCharSequenceLength(title);
        this.actionIntent = intent;
        this.extras = bundle;
        this.remoteInputsAllowed = true;
        this.allowGeneratedReplies = true;
    }

    public final IconCompat getIcon() {
        // Rebuilds the icon from the stored id when the object is null but an id remains; returns
        // null when both are unset.
        if (icon == null) {
            int iconResId = this.iconResId;
            if (iconResId != 0) {
                icon = IconCompat.createWithResource(null, "", iconResId);
            }
        }
        return icon;
    }
}
