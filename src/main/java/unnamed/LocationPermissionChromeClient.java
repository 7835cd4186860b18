/*
 * Answers a web page's geolocation request based on the host activity's location permissions,
 * asking for them first when neither is granted.
 */
package unnamed;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

public final class LocationPermissionChromeClient extends WebChromeClient {
   public final LocationHostFragment owner;

   public LocationPermissionChromeClient(LocationHostFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
      LocationHostFragment owner = this.owner;
      HostActivity activity = owner.getHostActivity();
      if (activity == null) {
         // Without a host activity, the request is denied and the answer is not retained.
         callback.invoke(origin, false, false);
      } else if (AndroidUtils.getPermissionStatus(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0 && AndroidUtils.getPermissionStatus(activity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
         // No location permission yet: remember the request and answer it after the permission result
         owner.pendingOrigin = origin;
         owner.pendingCallback = callback;
         // Requests both permissions; the answer to the callback waits for the owner's handling of
         // the result.
         owner.permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
      } else {
         // A status of 0, meaning granted, for either permission is enough: access is allowed and
         // the answer is retained.
         callback.invoke(origin, true, true);
      }

   }
}
