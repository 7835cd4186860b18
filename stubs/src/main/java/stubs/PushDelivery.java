/*
 * Stands for push delivery's token service (Firebase Cloud Messaging through Google Play services),
 * which can't be reached here. Named as a Firebase component in the manifest, it is the instance id
 * that FirebaseMessaging.getToken() asks, and gives this device one fixed token. As on a device, the
 * token is new to the app at its first start: the first listener (FirebaseMessaging, which hands it to
 * the app's messaging service) is told of it once, through the main looper; the device keeps that it
 * was told in its own preferences.
 */
package stubs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;

public final class PushDelivery implements ComponentRegistrar, FirebaseInstanceIdInternal {

    public static final String TOKEN = "stand-in-device-token";

    private final Context context;

    /** As the registrar named in the manifest. */
    public PushDelivery() {
        this(null);
    }

    private PushDelivery(Context context) {
        this.context = context;
    }

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new PushDelivery(container.get(Context.class)))
                .build());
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

    /** The token is new to the app once, at its first start; it never changes after. */
    @Override
    public void addNewTokenListener(NewTokenListener listener) {
        SharedPreferences given = context.getSharedPreferences("stubs.PushDelivery", Context.MODE_PRIVATE);
        if (!TOKEN.equals(given.getString("token", null))) {
            given.edit().putString("token", TOKEN).apply();
            new Handler(Looper.getMainLooper()).post(() -> listener.onNewToken(TOKEN));
        }
    }
}
