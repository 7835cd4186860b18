/*
 * Bundles several unrelated jobs behind two untyped fields, primary and secondary, whose types are
 * fixed by the constructor used and then cast by the method called, so a handler must come from
 * the constructor matching its later use or it fails with ClassCastException. In accept it asks a
 * location service for the current location by one of three transaction paths and delivers a
 * handler whose dispatch later removes the registered listener. The int constructor with 2 backs
 * resolveErrorCode and cachedErrorCode with a SparseIntArray; other codes build two weak maps of
 * pending completions that failPending fails and removeRequest prunes. The IBinder constructor
 * wraps a messenger binder, and readFrom may resend a request bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseIntArray;

import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.internal.location.zzeg;
import com.google.android.gms.internal.location.zzei;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationRequest;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class MessengerRequestHandler implements RequestHandler2, ResultTransformer, ResultConsumer, ValueReader {
    public final Object primary;
    public final Object secondary;

    @Override
    public void dispatch() {
        // Matches the three-argument constructor with the client first and the listener key
        // second, as accept builds when it delivers its result.
        DispatchClientStub client = (DispatchClientStub) this.primary;
        LocationRequestKey key = (LocationRequestKey) this.secondary;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The removal is sent with a fresh TaskCompletion whose task nothing here waits on.
            TaskCompletion locationListener = new TaskCompletion();
            client.removeListener(key, true, locationListener);
        } catch (RemoteException e) {
        }
    }

    @Override
    public void accept(Object remoteClient, Object completion) {
        // completion receives the location result through the callbacks built below; secondary,
        // when non-null, receives a cancel handle or a remover.
        TaskCompletion handleLocationSettingsResultSource = (TaskCompletion) completion;
        DispatchClientStub failRequestListener = (DispatchClientStub) remoteClient;
        CurrentLocationRequest currentLocationRequest = (CurrentLocationRequest) this.primary;
        ContextHolder3 taskCompletionSource = (ContextHolder3) this.secondary;
        Feature newApiFeature = Client.newApiFeature;
        CancelToken iCancelToken = null;

        // Paths are tried in order: newApiFeature uses transaction 92, currentLocationFeature
        // transaction 87, and with neither the request is emulated by registering ordinary
        // location updates.
        if (failRequestListener.isFeatureAvailable(newApiFeature)) {
            ServiceBinder client = (ServiceBinder) failRequestListener.getService();
            CurrentLocationCallback callback = new CurrentLocationCallback(handleLocationSettingsResultSource, 1);
            zzee request = new zzee(4, null, callback, null, null);
            Parcel parcel = client.obtainRequest();
            ParcelWriter.writeParcelable(parcel, currentLocationRequest);
            ParcelWriter.writeParcelable(parcel, request);

            Parcel responseParcel = client.transactWithReplyCopy(parcel, 92);
            // The reply's binder is read before recycle, since a recycled Parcel returns to the
            // pool; a null binder leaves the cancel token null.
            IBinder binder = responseParcel.readStrongBinder();
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                // A binder from this process is used directly; a remote one is wrapped in a
                // CancelTokenProxy for the same descriptor.
                if (localInterface instanceof CancelToken) {
                    iCancelToken = (CancelToken) localInterface;
                } else {
                    iCancelToken = new CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 2);
                }
            }

            responseParcel.recycle();
            if (taskCompletionSource != null) {
                taskCompletionSource.deliver(new CancelTokenWrapper(iCancelToken));
            }
        } else if (failRequestListener.isFeatureAvailable(Client.currentLocationFeature)) {
            ServiceBinder client = (ServiceBinder) failRequestListener.getService();
            CurrentLocationCallback callback = new CurrentLocationCallback(handleLocationSettingsResultSource, 1);
            Parcel parcel = client.obtainRequest();
            ParcelWriter.writeParcelable(parcel, currentLocationRequest);
            // This path writes the callback as a raw binder instead of wrapping it in a zzee.
            parcel.writeStrongBinder(callback);

            Parcel responseParcel = client.transactWithReplyCopy(parcel, 87);
            IBinder binder = responseParcel.readStrongBinder();
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                if (localInterface instanceof CancelToken) {
                    iCancelToken = (CancelToken) localInterface;
                } else {
                    iCancelToken = new CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 2);
                }
            }

            responseParcel.recycle();
            if (taskCompletionSource != null) {
                // Here the token is delivered in a ContextHolder3 with code 26 rather than in a
                // CancelTokenWrapper.
                taskCompletionSource.deliver(new ContextHolder3(iCancelToken, 26));
            }
        } else {
            // Fall back to registering a location request for the current location
            MessengerRequestHandler listenerHandler = new MessengerRequestHandler(failRequestListener, handleLocationSettingsResultSource);
            // The two-argument constructor swaps its arguments, so listenerHandler has the
            // completion as primary and the client as secondary; the holder's listenerKey
            // identifies this registration.
            LocationSettingsHelper listenerHolder = new LocationSettingsHelper(listenerHandler);
            LocationRequestKey iLocationCallback = (LocationRequestKey) listenerHolder.listenerKey;
            Objects.requireNonNull(iLocationCallback);
            MessengerRequestHandler callbackHandler = new MessengerRequestHandler(listenerHolder, handleLocationSettingsResultSource, false);
            TaskCompletion locationListener = new TaskCompletion();

            LocationRequestBuilder builder = new LocationRequestBuilder(0L, currentLocationRequest.g);
            builder.minUpdateIntervalMillis = 0L;
            long durationMillis = currentLocationRequest.h;
            // A duration of 0 or less fails this check.
            Preconditions2.checkArgument("durationMillis must be greater than 0", durationMillis > 0L);
            builder.durationMillis = durationMillis;
            builder.setGranularity(currentLocationRequest.f);
            builder.setMaxUpdateAgeMillis(currentLocationRequest.e);
            builder.bypass = currentLocationRequest.i;
            int i = currentLocationRequest.j;
            // Only throttle behaviors 0, 1 and 2 pass; for example j = 3 gives i2 = 0 and throws
            // IllegalArgumentException reading "throttle behavior 3 must be a
            // ThrottleBehavior.THROTTLE_* constant".
            int i2 = (i == 0 || i == 1 || i == 2) ? 1 : 0;
            Object[] objArr = {Integer.valueOf(i)};
            if (i2 != 0) {
                builder.throttleBehavior = i;
            } else {
                throw new IllegalArgumentException(String.format("throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", objArr));
            }
            // Forced on whatever the incoming request says.
            builder.waitForAccurateLocation = true;
            builder.workSource = currentLocationRequest.k;
            LocationRequest locationRequest = builder.build();

            LocationRequestKey listenerKey = (LocationRequestKey) listenerHolder.listenerKey;
            Objects.requireNonNull(listenerKey);
            // Availability is queried again and decides both the duplicate rule and the
            // transaction used.
            boolean useNewApi = failRequestListener.isFeatureAvailable(newApiFeature);
            LocationCallbackStub existingCallback;
            LocationCallbackStub newCallback;
            // Lookup, replacement and the transaction run under the map's lock, so two
            // registrations cannot interleave between them.
            synchronized (failRequestListener.locationCallbacks) {
                existingCallback = (LocationCallbackStub) failRequestListener.locationCallbacks.get(listenerKey);
                // On the older path an existing registration for this key throws
                // IllegalStateException before anything is replaced; on the new path the old
                // callback is handed to the service alongside the new one.
                if (existingCallback != null && !useNewApi) {
                    existingCallback.holder.getClass();
                    throw new IllegalStateException();
                }
                newCallback = new LocationCallbackStub(callbackHandler);
                // Stored before the service is told, so a later removal by this key finds it.
                failRequestListener.locationCallbacks.put(listenerKey, newCallback);
                if (useNewApi) {
                    ServiceBinder client2 = (ServiceBinder) failRequestListener.getService();
                    String keyTag = listenerKey.getTag();
                    // The zzee carries the previous callback if any, the new one and the key's
                    // tag; the one-way transaction 88 reports through RegistrationCallback on
                    // locationListener.
                    zzee registration = new zzee(2, existingCallback == null ? null : existingCallback, newCallback, null, keyTag);
                    RegistrationCallback resultCallbacks = new RegistrationCallback(null, locationListener);
                    Parcel parcel = client2.obtainRequest();
                    ParcelWriter.writeParcelable(parcel, registration);
                    ParcelWriter.writeParcelable(parcel, locationRequest);
                    parcel.writeStrongBinder(resultCallbacks);
                    client2.transactOneway(parcel, 88);
                } else {
                    ServiceBinder client3 = (ServiceBinder) failRequestListener.getService();
                    // The legacy path wraps the request in a zzeg with Long.MAX_VALUE as last
                    // argument and sends it via one-way transaction 59.
                    zzeg requestWrapper = new zzeg(locationRequest, null, false, false, false, false, Long.MAX_VALUE);
                    LocationCallbacks callbacks = new LocationCallbacks(locationListener, newCallback);
                    String keyTag = listenerKey.getTag();
                    zzei registration = new zzei(1, requestWrapper, null, newCallback, null, callbacks, keyTag);
                    Parcel parcel2 = client3.obtainRequest();
                    ParcelWriter.writeParcelable(parcel2, registration);
                    client3.transactOneway(parcel2, 59);
                }
            }
            locationListener.task.addListener(new TaskListener(handleLocationSettingsResultSource, 3));
            if (taskCompletionSource != null) {
                // Client as primary and key as secondary is exactly what dispatch casts, so
                // calling this handler's dispatch removes the listener.
                taskCompletionSource.deliver(new MessengerRequestHandler(failRequestListener, iLocationCallback, false));
            }
        }
    }

    public MessengerRequestHandler(IBinder target) throws RemoteException {
        // getInterfaceDescriptor may itself throw RemoteException; on success exactly one field is
        // non-null.
        String interfaceDescriptor = target.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(target);
            this.secondary = null;
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new zzd(target);
            this.primary = null;
        } else {
            "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor));
            // Any other descriptor, including null, is rejected.
            throw new RemoteException();
        }
    }

    public MessengerRequestHandler(int i) {
        // Code 2 builds the error-code cache; every other code builds the pair of weak maps used
        // by failPending and removeRequest.
        switch (i) {
            case 2:
                this.secondary = ErrorCodeCache.instance;
                this.primary = new SparseIntArray();
                break;
            default:
                // Weakly keyed, so an entry disappears once its key is no longer strongly
                // reachable.
                this.primary = DesugarCollections.synchronizedMap(new WeakHashMap());
                this.secondary = DesugarCollections.synchronizedMap(new WeakHashMap());
        }
    }

    /**
     * Keeps argument order; the boolean only selects this overload over the swapping two-argument
     * one.
     */
    public MessengerRequestHandler(Object obj, Object obj2, boolean z) {
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Stores the arguments swapped: the second becomes primary and the first secondary.
     */
    public MessengerRequestHandler(Object obj, Object obj2) {
        this.primary = obj2;
        this.secondary = obj;
    }

    // Returns the cached code for the client's minimum version, computing and caching it on a miss.
    public int resolveErrorCode(Context context, ApiServiceClient serviceClient) {
        Preconditions2.checkNotNull(context);
        Preconditions2.checkNotNull(serviceClient);
        int errorCode = serviceClient.getMinApkVersion();
        // A -1 from cachedErrorCode means no entry for this version.
        int cachedErrorCode = cachedErrorCode(errorCode);
        if (cachedErrorCode != -1) {
            return cachedErrorCode;
        }
        SparseIntArray mainClearKeyUUID = (SparseIntArray) primary;
        synchronized (mainClearKeyUUID) {
            int i2 = 0;
            int i = 0;
            // SparseIntArray keys are ascending; if any cached version above this one has code 0,
            // the result is 0 without asking ErrorCodeCache. For example cache {20: 0} and version
            // 15 give 0, while version 25 finds no larger key and calls checkAvailability.
            while (true) {
                if (i >= mainClearKeyUUID.size()) {
                    i2 = -1;
                    break;
                }
                int keyAt = mainClearKeyUUID.keyAt(i);
                if (keyAt > errorCode && mainClearKeyUUID.get(keyAt) == 0) {
                    break;
                }
                i++;
            }
            int result = i2 == -1 ? ((ErrorCodeCache) secondary).checkAvailability(context, errorCode) : i2;
            // Cached under this version while the lock is still held.
            mainClearKeyUUID.put(errorCode, result);
            return result;
        }
    }

    public MessengerRequestHandler(MessengerRequestHandler owner, TaskCompletion zzdwVar) {
        this.primary = zzdwVar;
        // owner's secondary map is where removeRequest later removes this completion.
        Objects.requireNonNull(owner);
        this.secondary = owner;
    }

    public int cachedErrorCode(int errorCode) {
        SparseIntArray sparseIntArray = (SparseIntArray) primary;
        synchronized (sparseIntArray) {
            // Reads under the same lock resolveErrorCode writes under.
            return sparseIntArray.get(errorCode, -1);
        }
    }

    public void failPending(boolean includeAll, Status status) {
        HashMap hashMap;
        // Each map is copied under its own lock, so the loops below hold no lock and see no
        // concurrent changes.
        Map map = (Map) primary;
        synchronized (map) {
            hashMap = new HashMap(map);
        }
        Map map2 = (Map) secondary;
        HashMap<TaskCompletion, Boolean> hashMap2;
        synchronized (map2) {
            hashMap2 = new HashMap(map2);
        }
        // An entry qualifies when includeAll is true or its Boolean value is true; the first
        // qualifying entry here calls forceFailure and returns, leaving secondary untouched in
        // that call.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (!includeAll && !((Boolean) entry.getValue()).booleanValue()) {
                continue;
            }
            entry.getKey().getClass();
            PendingResultHelper.forceFailure();
            return;
        }
        // Each qualifying completion fails with a StatusResult of status; for example {a: true, b:
        // false} with includeAll false fails only a.
        for (Map.Entry entry : hashMap2.entrySet()) {
            if (!includeAll && !((Boolean) entry.getValue()).booleanValue()) {
                continue;
            }
            ((TaskCompletion) entry.getKey()).setError(new StatusResult(status));
        }
    }

    @Override
    public void removeRequest(PendingTask completedTask) {
        // completedTask is ignored, so the removal happens whatever the task's outcome.
        MessengerRequestHandler owner = (MessengerRequestHandler) secondary;
        ((Map) owner.secondary).remove((TaskCompletion) primary);
    }

    @Override
    public Object readFrom(PendingTask task) {
        ClientWrapper client = (ClientWrapper) primary;
        Bundle bundle = (Bundle) secondary;
        // Throws NullPointerException when primary is null, before the task is examined.
        client.getClass();
        // Only a successful task whose result Bundle has "google.messenger" makes the bundle be
        // sent again, returning that new task continued with ResultContinuation on
        // FeatureList.executor.
        if (task.isSuccessful()) {
            Bundle bundle2 = (Bundle) task.getResult();
            if (bundle2 != null && bundle2.containsKey("google.messenger")) {
                Object result = client.sendRequest(bundle).continueWith(FeatureList.executor, ResultContinuation.instance);
                return result;
            }
        }
        // Failed tasks, null results and bundles without that key come back unchanged.
        return task;
    }
}
