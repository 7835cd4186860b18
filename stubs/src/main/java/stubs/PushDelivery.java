/*
 * Stands for push delivery's token service (Firebase Cloud Messaging through Google Play services),
 * which can't be reached here. Named as a Firebase component in the manifest, it is the instance id
 * that FirebaseMessaging.getToken() asks, and gives this device one fixed token.
 */
package stubs;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;

public final class PushDelivery implements ComponentRegistrar, FirebaseInstanceIdInternal {

    public static final String TOKEN = "stand-in-device-token";

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.of(this, FirebaseInstanceIdInternal.class));
    }

    @Override
    public String getId() {
        return TOKEN;
    }

    @Override
    public String getToken() {
        return TOKEN;
    }

    @Override
    public Task<String> getTokenTask() {
        return Tasks.forResult(TOKEN);
    }

    @Override
    public void deleteToken(String senderId, String scope) {
    }

    /** The token never changes, so no listener is told of a new one. */
    @Override
    public void addNewTokenListener(NewTokenListener listener) {
    }
}
