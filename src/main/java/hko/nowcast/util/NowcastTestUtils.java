/*
 * Debug helpers, each started from an activity, that exercise the nowcast pipeline. They can start
 * the polling service, post a fixed update straight to the push server, run one location fix
 * through the throttled update path, or start the update service. The two Rx helpers return a
 * Disposable that the caller keeps in order to cancel the pending work.
 */
package hko.nowcast.util;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import common.CommonLogic;
import common.MyLog;
import common.rxlocation.RxLocation;
import common.rxlocation.RxLocationHelper;
import common.rxlocation.RxLocationRequest;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.messaging.nowcast.vo.NowcastUpdateRequestOuterClass;
import hko.nowcast.service.NowcastSubscriptionManager;
import hko.nowcast.service.NowcastUpdateServiceCompat;
import hko.rainfallnowcast.RainfallNowcastPollingService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class NowcastTestUtils {
    public static void testNowcastPollingService(CalleVoFragmentActivity activity) {
        RainfallNowcastPollingService.startService(activity, "service");
    }

    public static Disposable testUpdateNowcastPushServer(final CalleVoFragmentActivity activity) {
        // The URL is read on the calling thread; only the token wait and the POST move to the io
        // scheduler.
        final String serverUrl = activity.getLocalResourceReader().getResStrIgnoreLang("cm_nowcast_update_link");
        return Observable.just(true)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) {
                        try {
                            String fcmToken = Tasks.await(FirebaseMessaging.getInstance().getToken());
                            // Calls updateImpl, so the 500 m and time throttle is bypassed; the
                            // point is fixed at CommonLogic.HKO_LATLNG with 10 m accuracy, and any
                            // failure is only logged.
                            new NowcastSubscriptionManager(activity).updateImpl(serverUrl, fcmToken, CommonLogic.HKO_LATLNG, 10f, NowcastUpdateRequestOuterClass.NowcastUpdateRequest.Positioning.Api.FUSED_LOCATION_PROVIDER_API);
                        } catch (Exception e) {
                            MyLog.e("MY_OB_ERROR", "", e);
                        }
                    }
                });
    }

    public static Disposable testNowcastUpdateLogic(final CalleVoFragmentActivity activity) {
        RxLocationRequest request = new RxLocationRequest.Builder()
                .setAuto(false).build();
        final RxLocationHelper helper = new RxLocationHelper(activity);
        // A 30-second limit is passed for getting the fix, and the rest of the work runs on the io
        // scheduler because update blocks on the token and the network.
        return helper.getRxLocation(request, 30, TimeUnit.SECONDS).observeOn(Schedulers.io()).subscribe(new Consumer<RxLocation>() {
            @Override
            public void accept(RxLocation rxLocation) {
                // Location updates are stopped in both the success and the error consumer, so
                // listening ends after the first result either way.
                helper.stopLocationUpdate();
                NowcastSubscriptionManager manager = new NowcastSubscriptionManager(activity);
                // This goes through the throttled update, so nothing is sent if the previous
                // stored update was under 500 m away or too recent.
                manager.update(rxLocation, NowcastUpdateRequestOuterClass.NowcastUpdateRequest.Positioning.Api.FUSED_LOCATION_PROVIDER_API);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                helper.stopLocationUpdate();
                MyLog.e("MY_OB_ERROR", "", throwable);
            }
        });
    }

    public static void testNowcastUpdateService(CalleVoFragmentActivity activity) {
        // Passes true for the first-start flag, the same value refreshNowcast uses.
        NowcastUpdateServiceCompat.startService(activity, activity.getPrefControl(), true);
    }
}
