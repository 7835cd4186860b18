/*
 * Base for notification styles attached to a NotificationCompatBuilder whose context serves every
 * resource lookup, so builder must be set before either bitmap helper runs. Subclasses supply the
 * package name and how they apply to an FcmRequestSender; reset does nothing and both view
 * factories return null unless overridden. iconToBitmap renders an IconCompat into a new ARGB_8888
 * bitmap, optionally tinted, and createBadgedIcon uses it for a tinted background, then centres a
 * white-tinted drawable resource over it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.core.R;
import androidx.core.graphics.drawable.IconCompat;

public abstract class NotificationStyle {
    public CharSequence title;
    public NotificationCompatBuilder builder;

    public abstract String getPackageName();

    public abstract void apply(FcmRequestSender requestSender);

    public void reset() {
    }

    public RemoteViews makeContentView() {
        return null;
    }

    public RemoteViews makeHeadsUpContentView() {
        return null;
    }


    public final Bitmap iconToBitmap(final IconCompat iconCompat, final int tintColor, int targetWidth) {
        Context context = builder.context;

        // Refresh the resource id of a resource icon that is referenced by name
        if (iconCompat.a == 2) {
            // Field b holds "package:type/entry"; for example "pkg:drawable/ic_a" splits into
            // package pkg, type drawable and entry ic_a. Without a colon the stored id is used as
            // is.
            Object obj = iconCompat.b;
            if (obj != null) {
                String resPackage = (String) obj;
                if (resPackage.contains(":")) {
                    String resName = resPackage.split(":", -1)[1];
                    String resType = resName.split("/", -1)[0];
                    String resEntry = resName.split("/", -1)[1];
                    String resPackage1 = resPackage.split(":", -1)[0];
                    if (!"0_resource_name_obfuscated".equals(resEntry)) {
                        Resources res;
                        String pkg = iconCompat.d();
                        // Platform icons use system resources; any other package goes through the
                        // PackageManager, and an unknown package leaves res null.
                        if ("android".equals(pkg)) {
                            res = Resources.getSystem();
                        } else {
                            PackageManager pm = context.getPackageManager();

                            try {
                                ApplicationInfo ai = pm.getApplicationInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES);
                                if (ai != null) {
                                    res = pm.getResourcesForApplication(ai);
                                } else {
                                    res = null;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                res = null;
                            }
                        }
                        // With no resources the stored id e is kept; otherwise getIdentifier's
                        // result replaces it, and that result is 0 when the name is not found.
                        int id = res != null ? res.getIdentifier(resEntry, resType, resPackage1) : iconCompat.e;
                        if (iconCompat.e != id) {
                            iconCompat.e = id;
                        }
                    }
                }
            }
        }
        Drawable iconDrawable = iconCompat.g(context).loadDrawable(context);

        // A targetWidth of 0 keeps the intrinsic size; any other value forces a square, so 48
        // gives a 48x48 bitmap even for a wide icon.
        int w = targetWidth == 0 ? iconDrawable.getIntrinsicWidth() : targetWidth;
        int h = targetWidth == 0 ? iconDrawable.getIntrinsicHeight() : targetWidth;

        // Convert BitmapDrawable to a Bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        iconDrawable.setBounds(0, 0, w, h);

        // Color.TRANSPARENT is 0, so 0 means no tint; mutate() keeps the filter off drawables
        // sharing this state, and SRC_IN keeps the icon's alpha while replacing its colour with
        // tintColor.
        if (tintColor != Color.TRANSPARENT) {
            iconDrawable.mutate().setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        }
        iconDrawable.draw(canvas);
        return bitmap;
    }

    public final Bitmap createBadgedIcon(int icon, int bitmapSize, int iconSize, int iconColor) {
        if (iconColor == 0) {
            iconColor = Color.TRANSPARENT;
        }

        int notification_background = R.drawable.notification_icon_background;
        Bitmap notificationBackgroundBitmap = iconToBitmap(IconCompat.b(builder.context.getResources(), builder.context.getPackageName(), notification_background), iconColor, bitmapSize);

        // For badge
        Canvas canvas = new Canvas(notificationBackgroundBitmap);
        Drawable badgeDrawable = builder.context.getResources().getDrawable(icon).mutate();
        badgeDrawable.setFilterBitmap(true);
        // With bitmapSize 48 and iconSize 24, center is 12 and the bounds run 12..36 on both axes.
        int center = (bitmapSize - iconSize) / 2;
        badgeDrawable.setBounds(center, center, center + iconSize, center + iconSize);
        // SRC_ATOP paints white only where the badge already has pixels.
        badgeDrawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP));
        // draw on the notification_background canvas
        badgeDrawable.draw(canvas);

        return notificationBackgroundBitmap;
    }
}
