/*
 * Success callback whose handling depends on the type chosen at construction: 0 treats the result
 * as a TokenResult2, and any other value treats it as a CloudMessage.
 */
package unnamed;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingSuccessListener implements SuccessCallback {

    public final int messageType;
    public final FirebaseMessaging messaging;

    public MessagingSuccessListener(FirebaseMessaging firebaseMessaging, int type) {
        this.messageType = type;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void onSuccess(Object obj) {
        int type = this.messageType;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (type) {
            case 0:
                TokenResult2 tokenResult = (TokenResult2) obj;
                // startSync runs only when firebaseMessaging.e.m() returns true.
                if (firebaseMessaging.e.m()) {
                    tokenResult.startSync();
                }
                break;
            default:
                CloudMessage cloudMessage = (CloudMessage) obj;
                // A null message is ignored; otherwise its e field is logged as a received
                // notification before firebaseMessaging.f() is called.
                if (cloudMessage != null) {
                    NotificationAnalytics.logNotificationReceived(cloudMessage.e);
                    firebaseMessaging.f();
                }
                break;
        }
    }
}
