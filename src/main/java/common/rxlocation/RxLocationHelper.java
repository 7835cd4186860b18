/*
 * Puts the app's location access behind RxJava Observables, using the Play Services fused client
 * or the platform LocationManager, whichever the constructor managed to obtain. Refusals found
 * here, such as missing permission, location services off, no network or no provider, come out as
 * an RxLocation with no Location rather than as an error. The raw results then pass through
 * mappers from rxfunctions to become MyLocation or MyLocationResult values. Requests start on the
 * main thread and results are observed on the IO scheduler. stopLocationUpdate drains the shared
 * callback and cancellation lists.
 */
package common.rxlocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import listeners.LastLocationCompleteListener;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;

import common.CommonLogic;
import common.DownloadHelper;
import common.LocalResourceReader;
import common.MyLog;
import common.location.vo.MyLocation;
import common.location.vo.MyLocationResult;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.CalleVoFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

import rxfunctions.AutoRequestMapper;
import rxfunctions.FlatMapRxLocationFunction;
import rxfunctions.IoRxLocationMapper;
import rxfunctions.LocationRequestSubscriber;
import rxfunctions.LocationResultMapper;
import rxfunctions.MyLocationMapper;
import rxfunctions.LastLocationMapper;
import rxfunctions.RequestLocationMapper;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import subscribers.LocationAvailableSubscriber;

import util.EnumOrdinals;

import org.apache.commons.lang3.StringUtils;

/**
 * Location access wrapper of RxJava
 */

@SuppressWarnings("ConstantConditions")
public final class RxLocationHelper {

    public static final String TAG = "RxLocation";

    public final Context context;
    /**
     * Stays null if getSystemService threw; every use of it in this class checks for null first.
     */
    public LocationManager locationManager;
    /**
     * Null when Play Services fails the check or creation throws. getRxLocation then answers with
     * an empty result at once, while getLastKnownMyLocation falls back to LocationManager.
     */
    public FusedLocationProviderClient fusedLocationClient;
    public final PreferenceControl prefControl;
    public final LocalResourceReader localResourceReader;
    /**
     * stopLocationUpdate walks this list while holding its monitor. Code that adds to it from
     * other threads should lock the same list, or the walk can hit a
     * ConcurrentModificationException.
     */
    public final List<RxLocationCallback> callbacks;
    /**
     * Each token here is cancelled and the list is cleared by stopLocationUpdate, under the list's
     * own lock.
     */
    public final List<CancellationTokenSource> cancellationSources;
    public final DownloadHelper downloadHelper;

    @Deprecated
    public RxLocationHelper(@NonNull Context context) {
        // The deprecated constructors all chain into the four-argument one. They build any missing
        // collaborators from the context or the activity, and create a DownloadHelper with a new
        // DownloadData.
        this(context, new PreferenceControl(context), new LocalResourceReader(context));
    }

    @Deprecated
    public RxLocationHelper(@NonNull CalleVoFragmentActivity activity) {
        this(activity, activity.getPrefControl(), activity.getLocalResourceReader());
    }

    @Deprecated
    public RxLocationHelper(@NonNull Context context, @NonNull PreferenceControl prefControl, @NonNull LocalResourceReader localResourceReader) {
        this(context, prefControl, localResourceReader, new DownloadHelper(context, prefControl, localResourceReader, new DownloadData(context)));
    }

    /**
     * Each service lookup has its own try block, so a failure in one leaves only that field null
     * and the constructor itself does not throw.
     */
    public RxLocationHelper(@NonNull Context context, @NonNull PreferenceControl prefControl, @NonNull LocalResourceReader localResourceReader, DownloadHelper downloadHelper) {
        this.context = context;
        this.prefControl = prefControl;
        this.localResourceReader = localResourceReader;
        this.callbacks = new LinkedList<>();
        this.cancellationSources = new LinkedList<>();
        this.downloadHelper = downloadHelper;

        MyLog log = new MyLog(TAG, RxLocationHelper.class, "");

        try {
            if (CommonLogic.checkPlayService(context))
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        } catch (Exception e) {
            log.error("Fail to initialize FusedLocationProviderClient.", e);
        }

        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        } catch (Exception e) {
            log.error("Fail to initialize LocationManager.", e);
        }
    }

    /**
     * The subscription starts on the main thread. If no item arrives within the timeout, or
     * between items, the stream switches to a single empty RxLocation instead of failing. For
     * example, with 10 seconds and no fix, the subscriber gets one empty RxLocation and then
     * completion.
     */
    public final Observable<RxLocation> requestLocationWithTimeout(long timeout, TimeUnit timeUnit, @Nullable Boolean isAuto) {
        return Observable
                .create(new LocationRequestSubscriber(this, isAuto))
                .subscribeOn(AndroidSchedulers.mainThread())
                .timeout(timeout, timeUnit, Observable.just(new RxLocation()));
    }

    /**
     * Get last known location in any available providers.
     *
     * @param timeout timeout of this request.
     * @param timeUnit time unit of the timeout.
     */
    public Observable<MyLocation> getLastKnownMyLocation(long timeout, TimeUnit timeUnit) {
        // Local subject. Every branch below emits one item and completes it here, except the fused
        // branch, which passes the subject to LastLocationCompleteListener.
        ReplaySubject<RxLocation> subject = ReplaySubject.create(1);
        MyLog log = new MyLog(TAG, RxLocationHelper.class, "getLastKnownLocation");

        try {
            // Either fine or coarse permission is enough.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Location services are checked before the network. Both checks apply even to the
                // LocationManager path, and each answers with an empty result.
                if(!CommonLogic.isLocationServiceOn(context)) {
                    log.debug("GPS is not enabled. Return null value.");
                    subject.onNext(new RxLocation());
                    subject.onComplete();
                } else if(!CommonLogic.isNetworkConnected(context)) {
                    log.debug("Network is not connected. Return null value.");
                    subject.onNext(new RxLocation());
                    subject.onComplete();
                } else {
                    // 0: Fused Location API, 1: Location Manager, otherwise none.
                    switch (EnumOrdinals.ordinal((fusedLocationClient != null) ? 1 : (locationManager != null) ? 2 : 3)) {
                        case 0: {
                            log.debug("Get last known location by using Fused Location API");
                            fusedLocationClient.getLastLocation().addOnCompleteListener(new LastLocationCompleteListener(log, subject));
                            break;
                        }
                        case 1: {
                            log.debug("Get last known location by using Location Manager");
                            Criteria criteria = new Criteria();
                            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                            criteria.setAltitudeRequired(false);
                            criteria.setBearingRequired(false);
                            criteria.setCostAllowed(true);
                            criteria.setSpeedRequired(false);
                            criteria.setPowerRequirement(Criteria.POWER_LOW);

                            // getBestProvider with enabledOnly true can return null, and
                            // trimToEmpty keeps that null from reaching getLastKnownLocation.
                            String bestProvider = StringUtils.trimToEmpty(locationManager.getBestProvider(criteria, true));
                            @SuppressLint("MissingPermission")
                            Location location = locationManager.getLastKnownLocation(bestProvider);
                            RxLocation rxLocation;
                            // fromRequest is false here to mark a cached fix, whereas
                            // RxLocationCallback marks its fixes true.
                            if (location != null)
                                rxLocation = new RxLocation(location, false);
                            else {
                                rxLocation = new RxLocation();
                                log.debug("Last known location returns a null value.");
                            }

                            subject.onNext(rxLocation);
                            subject.onComplete();
                            break;
                        }
                        default: {
                            log.debug("No APIs available.");
                            subject.onNext(new RxLocation());
                            subject.onComplete();
                            break;
                        }
                    }
                }
            } else {
                log.debug("Permission is not granted. Return null value.");
                subject.onNext(new RxLocation());
                subject.onComplete();
            }
        } catch (Exception e) {
            // If something throws before the subject emits, the subject stays silent and the
            // timeout below turns that into an empty RxLocation.
            log.error("Unknown Exception", e);
        }

        // timeout raises an error if no item arrives in time, take(1) keeps only the first item,
        // and onErrorReturnItem swaps any error for an empty RxLocation. LastLocationMapper
        // therefore gets one item whether a fix came or the wait ran out. For example, with a
        // 3-second timeout and a fused task that never finishes, one empty RxLocation reaches the
        // mapper after 3 seconds.
        return subject
                .observeOn(Schedulers.io())
                .timeout(timeout, timeUnit)
                .take(1)
                .onErrorReturnItem(new RxLocation())
                .observeOn(Schedulers.io())
                .flatMap(new LastLocationMapper(this,0));
    }

    /**
     * Request for fusing location for one time.
     *
     * @param request Request parameters of location update.
     * @param timeout timeout of this request.
     * @param timeUnit time unit of the timeout.
     */
    public Observable<MyLocation> getMyLocation(@NonNull RxLocationRequest request, long timeout, TimeUnit timeUnit) {
        // Same request as getRxLocation, with the conversion to MyLocation done on the IO
        // scheduler.
        return getRxLocation(request, timeout, timeUnit)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .compose(new MyLocationMapTransformer());
    }

    /**
     * Request for fusing location for one time and returns it as a location result.
     *
     * @param request Request parameters of location update.
     * @param timeout timeout of this request.
     * @param timeUnit time unit of the timeout.
     */
    public Observable<MyLocationResult> getMyLocationResult(@NonNull RxLocationRequest request, long timeout, TimeUnit timeUnit) {
        // Adds no scheduler change beyond those applied inside getRxLocation.
        return getRxLocation(request, timeout, timeUnit)
                .flatMap(new LocationResultMapper(this, 0));
    }

    /**
     * Request for raw location object, which includes inner Location object and its state isFromRequest.
     *
     * @param request Request parameters of location update.
     * @param timeout timeout of this request.
     * @param timeUnit time unit of the timeout.
     */
    public Observable<RxLocation> getRxLocation(@NonNull RxLocationRequest request, long timeout, TimeUnit timeUnit) {
        // The checks below run when this method is called, not on subscription, so changes to
        // permission or services between the call and the subscribe are not seen.
        MyLog log = new MyLog(TAG, RxLocationHelper.class, "getRxLocation");

        // The request is refused only when both permissions are missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            log.debug("Permission is not granted. Return null value.");
            return Observable.just(new RxLocation());
        }

        // Unlike getLastKnownMyLocation, there is no network check here.
        if(!CommonLogic.isLocationServiceOn(context)) {
            log.debug("GPS is not enabled. Return null value.");
            return Observable.just(new RxLocation());
        }

        // There is no LocationManager fallback on this path; without the fused client the result
        // is always empty.
        if (fusedLocationClient == null) {
            log.debug("Fused Location API is not available. Return null value.");
            return Observable.just(new RxLocation());
        } else
            return Observable.just(request.isAuto())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap(new AutoRequestMapper(this))
                    .flatMap(new RequestLocationMapper(this, timeout, timeUnit, request))
                    .compose(new IoRxLocationTransformer());
    }

    @WorkerThread
    public Observable<Boolean> isLocationAvailable() {
        // Waits at most 5 seconds and then emits false instead of an error.
        return Observable
                .create(new LocationAvailableSubscriber(this,2))
                .timeout(5, TimeUnit.SECONDS, Observable.just(false));
    }

    /**
     * Stop location updates.
     */
    public void stopLocationUpdate() {
        // Each callback is removed from both providers in separate try blocks, so a failure with
        // one provider does not skip the other. A second call finds both lists empty and does
        // nothing.
        MyLog log = new MyLog(TAG, RxLocationHelper.class, "stopLocationUpdate");

        try {
            synchronized (callbacks) {
                for (RxLocationCallback callback : callbacks) {
                    // Null entries are skipped rather than passed to the removal calls.
                    if (callback != null) {
                        try {
                            if (locationManager != null) {
                                locationManager.removeUpdates(callback);
                                log.debug("removeUpdates is called by Location Manager.");
                            }
                        } catch (Exception e) {
                            log.error("Cannot stop location manager.", e);
                        }

                        try {
                            if (fusedLocationClient != null) {
                                // Removal by the fused client is asynchronous, and the listener
                                // only logs how it ended.
                                fusedLocationClient.removeLocationUpdates(callback)
                                        .addOnCompleteListener(new RxOnRemovalCompleteListener());
                            }
                        } catch (Exception e) {
                            log.error("Cannot stop Fused Location API.", e);
                        }
                    }
                }

                // The list is cleared even when removals failed, because the exceptions were
                // caught for each callback.
                callbacks.clear();
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        try {
            // Tokens are cancelled after the callbacks are removed. Each cancel has its own try
            // block, so one failure does not stop the rest.
            synchronized (cancellationSources) {
                for (CancellationTokenSource cancellationSource : cancellationSources) {
                    try {
                        cancellationSource.cancel();
                        log.debug("Removed location request.");
                    } catch (Exception e) {
                        log.error("Cannot remove location request.", e);
                    }
                }

                cancellationSources.clear();
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Sends each upstream RxLocation through FlatMapRxLocationFunction, which is given this
     * transformer.
     */
    public class FlatMapRxLocationTransformer implements ObservableTransformer<RxLocation, RxLocation> {

        public FlatMapRxLocationTransformer(boolean foo) {
        }

        @Override
        public @NonNull ObservableSource<RxLocation> apply(@NonNull Observable<RxLocation> upstream) {
            return upstream.flatMap(new FlatMapRxLocationFunction(this));
        }
    }

    /**
     * Conform the input and output values are IO thread.
     */
    public class IoRxLocationTransformer implements ObservableTransformer<RxLocation, RxLocation> {
        @Override
        public @NonNull ObservableSource<RxLocation> apply(@NonNull Observable<RxLocation> upstream) {
            // observeOn comes before map, so IoRxLocationMapper runs on the IO scheduler.
            return upstream
                    .observeOn(Schedulers.io())
                    .map(new IoRxLocationMapper(this,0));
        }
    }

    /**
     * Hands the outer helper to MyLocationMapper. The mapping runs on whatever thread the upstream
     * observes on, which is IO in getMyLocation.
     */
    public class MyLocationMapTransformer implements ObservableTransformer<RxLocation, MyLocation> {
        @Override
        public @NonNull ObservableSource<MyLocation> apply(@NonNull Observable<RxLocation> upstream) {
            return upstream
                    .map(new MyLocationMapper(RxLocationHelper.this,0));
        }
    }
}
