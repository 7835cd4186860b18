/*
 * Static pass-throughs that set a Notification.BigPictureStyle's picture from an Icon, its content
 * description, and whether the picture shows while the notification is collapsed.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleCompat {
  public static void setBigPicture(Notification.BigPictureStyle style, Icon bigPicture) {
    style.bigPicture(bigPicture);
  }

  public static void setBigPictureDescription(Notification.BigPictureStyle style, CharSequence contentDescription) {
    style.setContentDescription(contentDescription);
  }

  public static void setShowBigPictureWhenCollapsed(Notification.BigPictureStyle style, boolean showBigPictureWhenCollapsed) {
    style.showBigPictureWhenCollapsed(showBigPictureWhenCollapsed);
  }
}
