/*
 * Creates a new decorated custom-view notification style and returns it typed as the general
 * Notification.Style.
 */
package unnamed;

import android.app.Notification;

public abstract class DecoratedStyleFactory {

   public static Notification.Style create() {
      return (Notification.Style)(new Notification.DecoratedCustomViewStyle());
   }
}
