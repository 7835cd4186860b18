package common.rxgeofence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import common.CommonLogic;
import common.MyLog;
import common.preference.PreferenceControl;
import common.rxgeofence.transition.GeofenceBroadcastReceiver;
import common.rxgeofence.vo.SimpleResult;
import common.rxlocation.RxLocationHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Interface from Reactive Stream to Geofence.
 */
public final class RxGeofenceHelper {

    public static final String TAG = "RxGeofence";
    @Nullable public GeofencingClient geofencingClient;
    public PreferenceControl preferenceControl;

    public RxGeofenceHelper(Context context){
        // Any failure is only logged, which can leave preferenceControl null; later calls then
        // throw inside their try blocks and report failure.
        try{
            if(CommonLogic.checkPlayService(context)){
                // The client is created only when Play Services is available, otherwise it stays
                // null.
                geofencingClient = LocationServices.getGeofencingClient(context);
            }
            preferenceControl = new PreferenceControl(context);
        }catch(Exception ex){
            MyLog.d(RxGeofenceHelper.TAG, "Fail to initialize Geofence - " + ex.getMessage());
        }
    }

    /**
     * Add a series of geofences to be monitored. The result of the underlying Task is
     * packed into the returned stream.
     *
     * <p>Note that the returned stream may never complete if the Task never reports back.
     * Use {@link #addGeofenceTimedOut} to add any geofence and provide the streaming with
     * timed out value.
     *
     * @param context Activity or Service context.
     * @param request Geofence request being added.
     * @param geofenceId Id of the request.
     * @return Value whether the result of this method (completed or failed).
     *
     * @see #addGeofenceTimedOut
     * @see #removeGeofenceTimedOut
     */
    @SuppressLint("MissingPermission")
    public ReplaySubject<SimpleResult> addGeofence(Context context,
                                                    @NonNull GeofencingRequest request,
                                                    @NonNull String geofenceId){
        ReplaySubject<SimpleResult> subject = ReplaySubject.create();
        MyLog myLog = new MyLog(RxGeofenceHelper.TAG, RxGeofenceHelper.class, "addGeofence");

        try{
            // Store the geofence id in preferences
            preferenceControl.addGeofenceIds(geofenceId);

            // Missing Play Services and a denied fine-location permission both take the "not
            // enabled" path.
            if(geofencingClient != null
                    && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                    == PackageManager.PERMISSION_GRANTED) {
                geofencingClient
                        .addGeofences(request, GeofenceBroadcastReceiver.getPendingIntent(context,
                                "hko.CalleVo.GEOFENCE_BROADCAST"))
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                myLog.debug("Add succeeded.");
                                // Each path emits exactly one result and then completes, so an
                                // emitted error carries the failure and timeout is the only stream
                                // error.
                                subject.onNext(new SimpleResult());
                                subject.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                myLog.debug("Add failed.");
                                subject.onNext(new SimpleResult(e));
                                subject.onComplete();
                            }
                        });
            }else{
                myLog.debug("Location is not enabled.");
                // The subject replays, so a result emitted here, before the method returns, still
                // reaches later subscribers.
                subject.onNext(new SimpleResult(new Exception("Location is not enabled.")));
                subject.onComplete();
            }
        }catch(Exception e){
            MyLog.e("MY_OB_ERROR", "", e);
            myLog.debug("Unknown error = " + e.getMessage());
            subject.onNext(new SimpleResult(e));
            subject.onComplete();
        }

        return subject;
    }

    /**
     * Wrapper for {@link #addGeofence(Context, GeofencingRequest, String)} with timeout provided.
     *
     * @see #addGeofence(Context, GeofencingRequest, String)
     */
    public Observable<SimpleResult> addGeofenceTimedOut(Context context,
                                                        @NonNull GeofencingRequest request,
                                                        @NonNull String geofenceId,
                                                        long timeOut, @NonNull TimeUnit unit){

        // When no result arrives in time, the timeout error is replaced by a "Timed out" result,
        // so the stream never errors.
        return
                addGeofence(context, request, geofenceId)
                        .observeOn(Schedulers.io())
                        .timeout(timeOut, unit)
                        .onErrorReturnItem(new SimpleResult(new Exception("Timed out")));
    }

    /**
     * Remove the geofences monitored by the current app. The result of the underlying Task is
     * packed into the returned stream.
     *
     * <p>Note that the returned stream may never complete, e.g. when no geofencing client is
     * available. Use {@link #removeGeofenceTimedOut} to remove geofences and provide the
     * streaming with timed out value.
     *
     * @param geofenceId Id of the request.
     * @return Value whether the result of this method (completed or failed).
     *
     * @see #addGeofenceTimedOut
     * @see #removeGeofenceTimedOut
     */
    public ReplaySubject<SimpleResult> removeGeofence(String geofenceId){
        ReplaySubject<SimpleResult> subject = ReplaySubject.create();
        // The log names RxLocationHelper as its class, not this one.
        MyLog myLog = new MyLog(RxGeofenceHelper.TAG, RxLocationHelper.class, "removeGeofence");

        try {
            // Remove the geofence id from preferences
            preferenceControl.removeGeofenceIds(geofenceId);

            // With no client nothing is emitted, so only the timed-out wrapper gives a result.
            if(geofencingClient != null) {
                geofencingClient
                        // Remove the geofences monitored by the current app
                        .removeGeofences(Collections.singletonList(geofenceId))
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void v) {
                                // Geofences removed
                                myLog.debug("Remove succeeded.");
                                subject.onNext(new SimpleResult());
                                subject.onComplete();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                myLog.debug("Remove failed.");
                                subject.onNext(new SimpleResult(e));
                                subject.onComplete();
                            }
                        });
            }
        }catch(Exception e){
            myLog.debug("Unknown error = " + e.getMessage());
            subject.onNext(new SimpleResult(e));
            subject.onComplete();
        }

        return subject;
    }

    /**
     * Wrapper for {@link #removeGeofence(String)} with timeout provided.
     *
     * @see #removeGeofence(String)
     */
    public Observable<SimpleResult> removeGeofenceTimedOut(String geofenceId,
                                                           long timeout, TimeUnit timeUnit){
        // As with adding, a missing response is turned into a "Timed out" result rather than an
        // error.
        return
                removeGeofence(geofenceId)
                        .observeOn(Schedulers.io())
                        .timeout(timeout, timeUnit)
                        .onErrorReturnItem(new SimpleResult(new Exception("Timed out")));

    }
}
