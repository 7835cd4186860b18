/*
 * Multi-role helper whose six untyped fields are reinterpreted by each method. They can serve as
 * builder state for a TransportEvent, or as the asset name, output slots and latch for loading two
 * config blocks. They can also serve as installation, app, preference and RPC objects for sending
 * a messaging request. sendRequest first fills the Bundle through populateRequestBundle with app,
 * OS, Play services, installation and heartbeat details. It then routes the Bundle through the
 * service binding or the messenger client, depending on the installed Play services version code.
 * Each method needs the fields to have been set for its own role beforehand.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public final class FcmRequestSender {
    /**
     * The field names fit only the builder role; transportName, for instance, is an asset name in
     * openConfigStream and an InstallationsClient in sendRequest.
     */
    public Object autoMetadata;
    public Object scopes;
    public Object transportName;
    public Object eventMillis;
    public Object uptimeMillis;
    public Object encodedPayload;

    /**
     * Null scopes become an empty set and others a read-only view. encodedPayload gets a read-only
     * copy, so later changes to the caller's set do not reach it. The autoMetadata local is an
     * empty map, so the iterator check never throws, and the autoMetadata field stays null.
     */
    public FcmRequestSender(String projectId, String registrationAudience, Set<String> initialScopes) {
        final Set<String> scopes = (initialScopes == null) ? Collections.emptySet() : DesugarCollections.unmodifiableSet(initialScopes);
        this.scopes = scopes;
        final Map<String, String> autoMetadata = Collections.emptyMap();
        this.transportName = projectId;
        this.eventMillis = registrationAudience;
        this.uptimeMillis = SignInDefaults.DEFAULT_OPTIONS;
        final HashSet<String> allScopes = new HashSet<>(scopes);
        final Iterator<String> iterator = autoMetadata.values().iterator();
        if (iterator.hasNext()) {
            throw IteratorErrors.unexpectedElement(iterator);
        }
        this.encodedPayload = DesugarCollections.unmodifiableSet(allScopes);
    }

    public void putAutoMetadata(final String key, final String value) {
        // Needs autoMetadata to already hold a HashMap; a repeated key replaces the earlier value,
        // and a null map fails with a missing-property message.
        final Map<Object, Object> map = (HashMap<Object, Object>) this.autoMetadata;
        if (map != null) {
            map.put(key, value);
            return;
        }
        ErrorThrowingHelper.fail("Property \"autoMetadata\" has not been set");
    }

    public TransportEvent build() {
        // Collects the name of each null required property so one failure lists all of them. For
        // example, missing transportName and autoMetadata give "Missing required properties:
        // transportName autoMetadata"; scopes is not checked.
        String string = "";
        if (this.transportName == null) {
            string = " transportName";
        }
        if (this.encodedPayload == null) {
            string = string.concat(" encodedPayload");
        }
        if (this.eventMillis == null) {
            string = string.concat(" eventMillis");
        }
        if (this.uptimeMillis == null) {
            string = string.concat(" uptimeMillis");
        }
        if (this.autoMetadata == null) {
            string = string.concat(" autoMetadata");
        }
        if (string.isEmpty()) {
            return new TransportEvent((String) this.transportName, (Integer) this.scopes, (PayloadBytes) this.encodedPayload, (Long) this.eventMillis, (Long) this.uptimeMillis, (HashMap<String, String>) this.autoMetadata);
        }
        ErrorThrowingHelper.fail("Missing required properties:".concat(string));
        return null;
    }

    public JsonReader withFallback(final JsonReader task) {
        // Chains a ValueAdapter bound to this object as a continuation of the given task, run on a
        // new DispatchExecutor.
        return task.continueWith(new DispatchExecutor(1), new ValueAdapter(this));
    }

    public ByteSource openConfigStream() throws IOException {
        // Walks from the current HTTP platform to the application's assets and opens the asset
        // named by transportName. Any null link, such as a platform with no context yet, ends in
        // failIo. The message is chosen by whether Build.FINGERPRINT is null, a state the first
        // message ties to unit tests without Robolectric.
        final HttpPlatform platform = HttpPlatform.current;
        final AndroidHttpPlatform androidPlatform = (platform != null) ? (AndroidHttpPlatform) platform : null;
        final Context applicationContext = (androidPlatform != null) ? androidPlatform.getContext() : null;
        final AssetManager assets = (applicationContext != null) ? applicationContext.getAssets() : null;
        if (assets != null) {
            final InputStream open = assets.open((String) this.transportName);
            open.getClass();
            return StringUtils3.fromStream(open);
        }
        if (Build.FINGERPRINT == null) {
            ValueAdapter.failIo("Platform applicationContext not initialized. Possibly running Android unit test without Robolectric. Android tests should run with Robolectric and call OkHttp.initialize before test");
            return null;
        }
        ValueAdapter.failIo("Platform applicationContext not initialized. Startup Initializer possibly disabled, call OkHttp.initialize before test.");
        return null;
    }

    public void loadConfigFromAsset() throws IOException {
        try {
            final BufferedByteReader reader = new BufferedByteReader(this.openConfigStream());
            final ByteString2 first;
            final ByteString2 second;
            // On a read failure the reader is closed with that failure attached and then rethrown;
            // on success it is closed normally before the values are stored.
            try {
                // each block is stored as a length followed by its bytes
                first = reader.readBytes(reader.readInt());
                second = reader.readBytes(reader.readInt());
            } catch (final Throwable failure) {
                RxPlugins.closeFinally(reader, failure);
                throw failure;
            }
            reader.close();
            // Both blocks are stored under this object's monitor so code locking on it sees them
            // together; getClass rejects a null block.
            synchronized (this) {
                first.getClass();
                this.eventMillis = first;
                second.getClass();
                this.uptimeMillis = second;
            }
        } finally {
            // waiting readers are released whether or not loading succeeded
            ((CountDownLatch) this.encodedPayload).countDown();
        }
    }

    public void populateRequestBundle(final String sender, final String scope, final Bundle bundle) throws ExecutionException, InterruptedException {
        bundle.putString("scope", scope);
        // The sender string fills both sender and subtype.
        bundle.putString("sender", sender);
        bundle.putString("subtype", sender);
        final TargetState targetState = (TargetState) this.scopes;
        targetState.ensureNotDeleted();
        bundle.putString("gmp_app_id", targetState.options.applicationId);
        final Preferences preferences = (Preferences) this.encodedPayload;
        int gmsVersion;
        synchronized (preferences) {
            // A cached version code of 0 means unknown, so the package lookup runs. If the package
            // is not installed the code stays 0, gmsv is sent as "0", and the lookup repeats on
            // the next call.
            if (preferences.gmsVersionCode == 0) {
                PackageInfo packageInfo;
                try {
                    packageInfo = ((Context) preferences.context).getPackageManager().getPackageInfo("com.google.android.gms", 0);
                } catch (final PackageManager.NameNotFoundException notFound) {
                    packageInfo = null;
                }
                if (packageInfo != null) {
                    preferences.gmsVersionCode = packageInfo.versionCode;
                }
            }
            gmsVersion = preferences.gmsVersionCode;
        }
        bundle.putString("gmsv", Integer.toString(gmsVersion));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((Preferences) this.encodedPayload).getAppVersion());
        bundle.putString("app_ver_name", ((Preferences) this.encodedPayload).getAppVersionName());
        final TargetState app = (TargetState) this.scopes;
        app.ensureNotDeleted();
        final String appName = app.name;
        String string = "[HASH-ERROR]";
        try {
            // SHA-1 of the app name in the platform default charset. Flag 11 is URL_SAFE, NO_WRAP
            // and NO_PADDING, and the placeholder is kept if SHA-1 is unavailable.
            string = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
        } catch (final NoSuchAlgorithmException noAlgorithm) {
        }
        bundle.putString("firebase-app-name-hash", string);
        try {
            // A failed or interrupted token fetch is ignored and the header left out, while a
            // failure fetching the id below propagates to the caller.
            final String token = ((InstallationToken) AndroidUtils.await(((InstallationsClient) this.transportName).requestToken())).token;
            if (!TextUtils.isEmpty(token)) {
                bundle.putString("Goog-Firebase-Installations-Auth", token);
            }
        } catch (final ExecutionException | InterruptedException tokenFailure) {
        }
        bundle.putString("appid", (String) AndroidUtils.await(((InstallationsClient) this.transportName).requestId()));
        bundle.putString("cliv", "fcm-25.0.2");
        final HeartBeatSource heartBeat = (HeartBeatSource) ((Supplier) this.autoMetadata).get();
        final UserAgentSource userAgent = (UserAgentSource) ((Supplier) this.uptimeMillis).get();
        // Heartbeat headers are added only when both suppliers return a source and the heartbeat
        // code is not 1.
        if (heartBeat != null && userAgent != null) {
            final int heartBeatCode = ((HeartBeatController) heartBeat).getHeartBeatCode();
            if (heartBeatCode != 1) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(ArrayUtils.toLogTypeCode(heartBeatCode)));
                bundle.putString("Firebase-Client", userAgent.getUserAgent());
            }
        }
    }

    public JsonReader sendRequest(final String sender, final String scope, final Bundle bundle) {
        try {
            // Failures while filling the bundle are returned as a failed task rather than thrown.
            this.populateRequestBundle(sender, scope, bundle);
        } catch (final InterruptedException | ExecutionException failure) {
            final JsonReader task = new JsonReader();
            task.setException(failure);
            return task;
        }
        final RpcClient rpc = (RpcClient) this.eventMillis;
        final DirectExecutor executor = DirectExecutor.INSTANCE;
        final ServiceMetadata metadata = rpc.metadata;
        // below this Play services version the request goes through the service binding
        if (metadata.getGmsVersionCode() < 12000000) {
            if (metadata.getServiceImplementation() != 0) {
                // The reply goes to a RetryContinuation holding the same bundle, with its flag
                // false; an implementation value of 0 instead fails at once with a
                // MISSING_INSTANCEID_SERVICE IOException.
                return rpc.sendViaService(bundle).continueWithTask(executor, new RetryContinuation(rpc, bundle, false));
            }
            final IOException missingService = new IOException("MISSING_INSTANCEID_SERVICE");
            final JsonReader task = new JsonReader();
            task.setException(missingService);
            return task;
        }
        final MessengerClient client = MessengerClient.getInstance(rpc.context);
        int requestId;
        synchronized (client) {
            // Ids are taken under the client's lock so concurrent senders never share one.
            requestId = client.nextId++;
        }
        return client.send(new BundleRequest(requestId, 1, bundle, 1)).continueWith(executor, ResultContinuations.BUNDLE_RESULT);
    }

    /**
     * Leaves every field null; callers must assign the fields for the role they use before calling
     * any method.
     */
    public FcmRequestSender() {
    }
}
