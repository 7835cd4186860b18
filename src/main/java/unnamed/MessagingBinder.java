/*
 * Binder that accepts messaging requests only from the app's own uid and throws SecurityException
 * for any other caller. An accepted request's intent is handed to the Firebase messaging service's
 * executor through a ServiceStarter. When the completion task finishes, a listener on
 * DispatchExecutor passes the request to an ErrorConsumer.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;

import com.google.firebase.messaging.FirebaseMessagingService;

public final class MessagingBinder extends Binder {
    public final ChoreographerCallback callback;

    public MessagingBinder(ChoreographerCallback choreographerCallback) {
        this.callback = choreographerCallback;
    }

    public final void handleIntent(MessagingRequest messagingRequest) {
        // Binder.getCallingUid returns the caller's uid only during an incoming transaction; for a
        // call from within the same process it equals myUid.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            Intent intent = messagingRequest.intent;
            FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.callback.service;
            LocationListener completionSource = new LocationListener();
            firebaseMessagingService.executor.execute(new ServiceStarter(firebaseMessagingService, intent, completionSource, 4));
            completionSource.task.addListener(new DispatchExecutor(1), new ErrorConsumer(messagingRequest, 18));
            return;
        }
        throw new SecurityException("Binding only allowed within app");
    }
}
