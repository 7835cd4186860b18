/*
 * RemoteCallbackList tied to a Room MultiInstanceInvalidationService. When a registered callback's
 * process dies, the cookie stored with that callback is removed from the service's f.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class MultiInstanceCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public MultiInstanceCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    @Override
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        // The cookie must be an Integer; any other type throws ClassCastException.
        this.service.f.remove((Integer) obj);
    }
}
