/*
 * Handles one of two callbacks on a NowcastMapFragment, chosen by kind. Kind 0 receives marker
 * data and rebuilds the camera markers when the zoom band changes. It disposes the previous
 * observer under cameraLock, then loads the camera drawable on the IO scheduler and maps it
 * through NowcastMapFunction. On the main thread, it passes the result and the data to
 * CameraMarkerConsumer. Any other kind ignores its Integer and redraws the map.
 */
package unnamed;

import hko.CalleVo_v1_0.R;

import java.util.HashMap;

public final class MapLoadListener implements Consumer4 {
    public final int kind;
    public final NowcastMapFragment owner;

    public MapLoadListener(NowcastMapFragment nowcastMapFragment, int i2) {
        this.kind = i2;
        this.owner = nowcastMapFragment;
    }

    @Override
    public final void accept(Object obj) {
        int i2 = this.kind;
        NowcastMapFragment nowcastMapFragment = this.owner;
        switch (i2) {
            case 0: {
                HashMap map = (HashMap) obj;
                Logger2 logger2 = NowcastMapFragment.LOGGER;
                try {
                    // Nothing happens until the map, the marker layer and the data are all
                    // present; any exception in this branch is swallowed.
                    if (nowcastMapFragment.nowcastMap != null && nowcastMapFragment.markerLayer != null && map != null) {
                        float f2 = nowcastMapFragment.nowcastMap.getCameraPosition().zoom;
                        // Zoom falls into three bands: above 13 gives 2, below 11.5 gives 0,
                        // otherwise 1. For example, zoom 12 gives 1 and zoom 14 gives 2.
                        float f3 = f2 > 13.0f ? 2.0f : f2 < 11.5f ? 0.0f : 1.0f;
                        MutableBooleanLiveData mutableBooleanLiveData = nowcastMapFragment.viewModel.cameraSetting;
                        Integer num = (Integer) mutableBooleanLiveData.getValue();
                        boolean zK = SettingUtils.isSet(num);
                        Float f4 = nowcastMapFragment.lastZoomLevel;
                        // Markers are rebuilt only on the first call (lastZoomLevel null) or on a
                        // band change; zooming within a band does nothing here.
                        if (f4 == null || f4.floatValue() != f3) {
                            // Holding the lock makes disposing the old observer and installing the
                            // new one a single step for concurrent callers.
                            synchronized (nowcastMapFragment.cameraLock) {
                                CallbackObserver previousObserver = nowcastMapFragment.cameraObserver;
                                if (previousObserver != null) {
                                    DisposableHelper.dispose(previousObserver);
                                }
                                Flowable flowableH = Flowable.just(R.drawable.cwos_td_cam).subscribeOn(IoScheduler.io).map(new NowcastMapFunction(nowcastMapFragment, 4)).observeOn(AndroidSchedulers.mainThread());
                                CallbackObserver callbackObserver = new CallbackObserver(new CameraMarkerConsumer(nowcastMapFragment, map, f3, zK), RxFunctions.errorHandler, RxFunctions.emptyAction);
                                flowableH.subscribe(callbackObserver);
                                nowcastMapFragment.cameraObserver = callbackObserver;
                                // The observer is also added to the fragment's disposables, so it
                                // is disposed along with them.
                                nowcastMapFragment.disposables.add(callbackObserver);
                            }
                        }
                    }
                } catch (Exception unused) {
                }
                return;
            }
            default: {
                Integer num2 = (Integer) obj;
                Logger2 logger22 = NowcastMapFragment.LOGGER;
                nowcastMapFragment.updateMap();
                return;
            }
        }
    }
}
