/*
 * Serves the nowcast map fragment as small callbacks, and the constructor's type code picks the
 * branch each interface method runs. Toggling a rainfall or lightning frame through accept reads
 * that frame's cached PNG on the io scheduler. A second instance's apply decodes the file into an
 * OverlayBitmap, and an AnimationStarter receives it on the main thread. The run branches show or
 * hide the shared loading indicator, and loadTileBitmap posts them around each traffic tile
 * download. Other branches refresh cluster visibility, switch the traffic layer, mark a location
 * or decode a drawable icon.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import hk.gov.nordatia.android.maps.model.LatLng;
import hk.gov.nordatia.android.maps.views.MapView;

import hko.nowcast.vo.TrafficDetail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.TimeUnit;

public final class MapOverlayTask2 implements Task2, Consumer3, Transformer2 {
    /**
     * Shared branch selector for run, accept and apply; a code not named in a switch falls to that
     * switch's default, so for example type 1 passed to run hides the indicator.
     */
    public final int type;
    public final NowcastMapFragment fragment;

    public MapOverlayTask2(NowcastMapFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Codes 0 and 6 show the loading indicator; 7 and every other code hide it.
     */
    @Override // unnamed.Task2
    public void run() {
        int type = this.type;
        NowcastMapFragment nowcastMapFragment = this.fragment;
        switch (type) {
            case 0:
                nowcastMapFragment.sharedViewModel.showLoading();
                return;
            case 6:
                nowcastMapFragment.sharedViewModel.showLoading();
                return;
            case 7:
                nowcastMapFragment.sharedViewModel.hideLoading();
                return;
            default:
                nowcastMapFragment.sharedViewModel.hideLoading();
                return;
        }
    }

    @Override // unnamed.Consumer3
    public void accept(Object obj) {
        int type = this.type;
        NowcastMapFragment nowcastMapFragment = this.fragment;
        switch (type) {
            case 1: {
                IndexedFlag indexedFlag = (IndexedFlag) obj;
                Logger2 logger2 = NowcastMapFragment.cameraLockA;
                int index = indexedFlag.index;
                boolean enabled = indexedFlag.enabled;
                // The fragment's monitor is held only while the request is set up, not while the
                // image loads; any exception inside is swallowed and the frame is not shown.
                synchronized (nowcastMapFragment) {
                    try {
                        if (nowcastMapFragment.googleMap != null) {
                            MutableBooleanLiveData zoom = nowcastMapFragment.viewModel.zoom;
                            boolean isLightningOn = NowcastViewModel.isLightningOn((Integer) zoom.getValue());
                            // A frame is requested only when its flag is enabled and the current
                            // zoom allows lightning; otherwise the layer at that index is updated
                            // with FALSE.
                            if (enabled && isLightningOn) {
                                File file = nowcastMapFragment.preferences.getCacheFile("lightning_img_" + index + ".png").file;
                                DisposableBag disposables = nowcastMapFragment.disposables;
                                AsyncSource source = AsyncSource.just(file);
                                Scheduler scheduler = BackgroundSchedulers.io;
                                // A type-3 instance's apply decodes the file off the main thread;
                                // the observer joins the fragment's disposables so it is disposed
                                // with them.
                                AsyncSource chain = source.subscribeOn(scheduler).observeOn(scheduler).flatMap(new MapOverlayTask2(nowcastMapFragment, 3)).observeOn(UiSchedulers.mainThread());
                                CallbackObserver observer = new CallbackObserver(new AnimationStarter(nowcastMapFragment, index, 1), RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION);
                                chain.subscribe(observer);
                                disposables.add(observer);
                            } else {
                                nowcastMapFragment.updateLightningLayer(index, Boolean.FALSE);
                            }
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
            }
            case 9: {
                Boolean bool = (Boolean) obj;
                Logger2 logger2 = NowcastMapFragment.cameraLockA;
                nowcastMapFragment.updateClusterVisibility();
                return;
            }
            case 10: {
                boolean showTraffic = (Boolean) obj;
                if (nowcastMapFragment.googleMap != null) {
                    try {
                        NowcastViewModel nowcastViewModel = nowcastMapFragment.viewModel;
                        TrafficDetail trafficDetail = (TrafficDetail) nowcastViewModel.trafficDetail.getValue();
                        Long l = (Long) nowcastViewModel.lastUpdated.getValue();
                        // Traffic counts as fresh only when detail exists and isOutdated is false
                        // for the last-update timestamp.
                        boolean hasFreshTraffic = trafficDetail != null && !trafficDetail.isOutdated(l);
                        MutableBooleanLiveData zoom = nowcastMapFragment.viewModel.zoom;
                        Integer zoomLevel = (Integer) zoom.getValue();
                        Integer currentZoom = (Integer) zoom.getValue();
                        // With a traffic zoom and fresh data, a LocationListUpdater applies
                        // showTraffic on the main thread. Otherwise, under overlayLock, the camera
                        // overlay's memory tiles are dropped, its radar overlay is removed and
                        // detached, and the field is cleared so a later call skips removal.
                        if (NowcastViewModel.hasTrafficZoom(zoomLevel) && hasFreshTraffic) {
                            DisposableBag disposables = nowcastMapFragment.disposables;
                            LocationListUpdater updater = new LocationListUpdater(3, nowcastMapFragment, showTraffic);
                            disposables.add(new ObservableCreator(updater, 2).observeOn(UiSchedulers.mainThread()).subscribe());
                        } else {
                            synchronized (nowcastMapFragment.overlayLock) {
                                try {
                                    TaggedHolder2 taggedHolder2 = nowcastMapFragment.cameraOverlay;
                                    if (taggedHolder2 != null) {
                                        TileOverlayBase tileOverlayBase = (TileOverlayBase) taggedHolder2.secondary;
                                        if (tileOverlayBase != null) {
                                            tileOverlayBase.removeMemoryTiles();
                                        }
                                        RadarTilesOverlay radarTilesOverlay = (RadarTilesOverlay) nowcastMapFragment.cameraOverlay.primary;
                                        MapView mapView = radarTilesOverlay.mapView;
                                        mapView.getOverlayManager().remove(radarTilesOverlay);
                                        radarTilesOverlay.onDetach(mapView);
                                        mapView.b();
                                        nowcastMapFragment.cameraOverlay = null;
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            }
            case 11:
                nowcastMapFragment.showLocationStar((LatLng) obj);
                return;
            // Rainfall counterpart of case 1: the same lock and flag check, using isRainOn, the
            // rainfall_img_ cache file, a type-2 decoder and AnimationStarter mode 0.
            default: {
                IndexedFlag indexedFlag = (IndexedFlag) obj;
                Logger2 logger2 = NowcastMapFragment.cameraLockA;
                int index = indexedFlag.index;
                boolean enabled = indexedFlag.enabled;
                synchronized (nowcastMapFragment) {
                    try {
                        if (nowcastMapFragment.googleMap != null) {
                            boolean isRainOn = NowcastViewModel.isRainOn((Integer) nowcastMapFragment.viewModel.zoom.getValue());
                            if (enabled && isRainOn) {
                                File file = nowcastMapFragment.preferences.getCacheFile("rainfall_img_" + index + ".png").file;
                                DisposableBag disposables = nowcastMapFragment.disposables;
                                AsyncSource source = AsyncSource.just(file);
                                Scheduler scheduler = BackgroundSchedulers.io;
                                AsyncSource chain = source.subscribeOn(scheduler).observeOn(scheduler).flatMap(new MapOverlayTask2(nowcastMapFragment, 2)).observeOn(UiSchedulers.mainThread());
                                CallbackObserver observer = new CallbackObserver(new AnimationStarter(nowcastMapFragment, index, 0), RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION);
                                chain.subscribe(observer);
                                disposables.add(observer);
                            } else {
                                nowcastMapFragment.updateRainLayer(index, Boolean.FALSE);
                            }
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
            }
        }
    }

    @Override // unnamed.Transformer2
    public Object apply(Object obj) {
        int type = this.type;
        Priority2 priority2 = Priority2.IMMEDIATE;
        AsyncSource empty = EmptySource.INSTANCE;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        CacheStrategy strategy = CacheStrategy.LOCAL;
        NowcastMapFragment nowcastMapFragment = this.fragment;
        switch (type) {
            case 2: {
                File file = (File) obj;
                Logger2 logger2 = NowcastMapFragment.cameraLockA;
                try {
                    int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                    // Blocks up to 2 seconds for a square bitmap as wide as the screen in pixels,
                    // keyed by the view model's cache signature, with LOCAL caching and IMMEDIATE
                    // priority.
                    Bitmap bitmap = (Bitmap) ((BitmapRequest) ((BitmapRequest) nowcastMapFragment.imageLoader.getRequestManager().asBitmap().load(file).applyDefaultTransform()).override(widthPixels, widthPixels)).apply(((ImageOptions) ((ImageOptions) new ImageOptions().signature(nowcastMapFragment.viewModel.getCacheSignature())).cacheStrategy(strategy)).priority(priority2)).submit().get(2L, timeUnit);
                    empty = AsyncSource.just(new OverlayBitmap(bitmap));
                } catch (Exception e) {
                }
                return empty;
            }
            // Same as case 2; the lightning chain uses this code and the rainfall chain uses 2.
            case 3: {
                File file = (File) obj;
                Logger2 logger2 = NowcastMapFragment.cameraLockA;
                try {
                    int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                    Bitmap bitmap = (Bitmap) ((BitmapRequest) ((BitmapRequest) nowcastMapFragment.imageLoader.getRequestManager().asBitmap().load(file).applyDefaultTransform()).override(widthPixels, widthPixels)).apply(((ImageOptions) ((ImageOptions) new ImageOptions().signature(nowcastMapFragment.viewModel.getCacheSignature())).cacheStrategy(strategy)).priority(priority2)).submit().get(2L, timeUnit);
                    empty = AsyncSource.just(new OverlayBitmap(bitmap));
                } catch (Exception e) {
                }
                return empty;
            }
            default: {
                Integer resourceId = (Integer) obj;
                Logger2 logger2 = NowcastMapFragment.cameraLockA;
                BitmapFactory.Options options = BitmapLoader.decodeBounds(nowcastMapFragment.context, resourceId);
                // Keep the icon's aspect ratio at the configured width
                int height = (int) Math.round((options.outHeight * 1.0d) / options.outWidth * nowcastMapFragment.iconSizePx);
                Bitmap bitmap;
                try {
                    // Waits up to 10 seconds; a failure or timeout leaves bitmap null, so the
                    // empty source is returned.
                    bitmap = (Bitmap) nowcastMapFragment.imageLoader.getRequestManager().asBitmap().load(resourceId).apply(((ImageOptions) ((ImageOptions) new ImageOptions().cacheStrategy(strategy)).signature(nowcastMapFragment.viewModel.getCacheSignature())).override(nowcastMapFragment.iconSizePx, height)).submit().get(10L, timeUnit);
                } catch (Exception e) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    empty = AsyncSource.just(bitmap);
                }
                return empty;
            }
        }
    }

    /**
     * Fetches one traffic tile synchronously and returns its PNG bytes in a MultiDelegate, or
     * null. Example of the row flip: at zoom 3 with y = 2, flippedY is 8 - 2 - 1 = 5.
     */
    public MultiDelegate loadTileBitmap(int x, int y, int zoom) {
        byte[] bArr = null;
        NowcastMapFragment nowcastMapFragment = this.fragment;
        Logger2 logger2 = NowcastMapFragment.cameraLockA;
        // The tile server counts rows from the bottom
        int flippedY = (1 << zoom) - y - 1;
        String url;
        Bitmap bitmap;
        try {
            int rotation = nowcastMapFragment.viewModel.getRotation();
            // Rotation is bucketed in steps of 15: 20 gives pp30, 75 gives pp75, anything above 75
            // gives pp90, and 15 or less, negatives included, gives pp15.
            String level = rotation <= 15 ? "pp15" : rotation <= 30 ? "pp30" : rotation <= 45 ? "pp45" : rotation <= 60 ? "pp60" : rotation <= 75 ? "pp75" : "pp90";
            // Fills the {pp}, {z}, {x} and {-y} placeholders of the remotely configured template;
            // any exception in this block returns null.
            url = nowcastMapFragment.remoteConfig.store.getString("traffic_map_tiles_link").replace("{pp}", level).replace("{z}", String.valueOf(zoom)).replace("{x}", String.valueOf(x)).replace("{-y}", String.valueOf(flippedY));
            nowcastMapFragment.disposables.add(new ObservableCreator(new MapOverlayTask2(nowcastMapFragment, 6), 2).observeOn(UiSchedulers.mainThread()).subscribe());
            bitmap = null;
        } catch (Exception e) {
            return null;
        }
        try {
            // Waits up to 15 seconds for a 512 x 512 tile with REMOTE caching and the memory cache
            // allowed; a timeout or failure leaves bitmap null.
            bitmap = (Bitmap) nowcastMapFragment.imageLoader.getRequestManager().asBitmap().load(url).apply(((ImageOptions) ((ImageOptions) ((ImageOptions) new ImageOptions().cacheStrategy(CacheStrategy.REMOTE)).skipMemoryCache(false)).signature(nowcastMapFragment.viewModel.getCacheSignature())).override(512, 512)).submit().get(15L, TimeUnit.SECONDS);
        } catch (Exception e) {
        }
        if (bitmap == null) {
            // Fall back to an empty tile
            try {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } catch (Exception e) {
            }
        }
        if (bitmap != null) {
            try {
                // If compress throws, the stream is closed, the error is rethrown, and the outer
                // catch turns it into a null result.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    bArr = byteArrayOutputStream.toByteArray();
                } catch (Throwable th) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e) {
                }
            } catch (Exception e) {
                bArr = null;
            }
        }
        try {
            // Posted whether or not the tile loaded, so a show request posted above is followed by
            // a hide.
            nowcastMapFragment.disposables.add(new ObservableCreator(new MapOverlayTask2(nowcastMapFragment, 7), 2).observeOn(UiSchedulers.mainThread()).subscribe());
        } catch (Exception e) {
        }
        // The 1 x 1 fallback still yields bytes, so null comes back only when both bitmaps or the
        // encoding failed.
        if (bArr != null) {
            MultiDelegate tile = new MultiDelegate();
            tile.data = bArr;
            return tile;
        }
        return null;
    }
}
