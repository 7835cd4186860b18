/*
 * Shows crowdsourced observation markers on a map and opens their media when one is tapped.
 * onViewCreated takes a view model shared with the host activity and observes its two load
 * streams. onMapReady builds the map component once, installs this fragment as its view, presenter
 * and marker click listener, then raises the loading flag. onMarkerClick looks up the tapped
 * marker's id in the view model's station and rainfall maps. It builds media and thumbnail URLs
 * with pickLinkPrefix or replaceLinkTokens and loads the thumbnail on the IO scheduler, delivering
 * it on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.MyWeatherObservationActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing;
import calleVo.ProtobufMyObsCrowdsourcing$STATIC_DATA;

public final class CrowdsourcingMapFragment extends BaseMapFragment implements MapMarkerClickListener, MapReadyCallback {
    public static final int ICON_SIZE_RES = R.dimen.dp_32;
    /**
     * Static, so it is shared by every instance of the fragment.
     */
    public static boolean sIsInitialised = false;
    public int thumbnailSize;
    public CwosReportViewModel viewModel;
    public MarkerFactory markerManager;
    public HashMap markerCache;
    public int retryCount;

    public PageLoader pageLoader;
    public Preferences markerController;
    public LocalizedDateFormatter imageLoader;
    public GlideRequests requestManager;
    public MapComponent mapComponent;

    public MapPresenterImpl mapPresenter;

    public CrowdsourcingMapFragment() {
        super(4);
    }

    /**
     * Clones the calendar so the caller's value is not changed. The result is true when the epoch
     * time is at or after timeToExpire plus hours. With timeToExpire at 10:00 and hours 2, an
     * epoch second for 12:00 gives true and one for 11:59 gives false.
     */
    public static boolean isExpired(Calendar timeToExpire, long epochTimeInSec, int hours) {
        Calendar interval = (Calendar) timeToExpire.clone();
        interval.add(Calendar.HOUR_OF_DAY, hours);
        Calendar lastUpdate = Calendar.getInstance();
        // The argument is in seconds, while Calendar takes milliseconds.
        lastUpdate.setTimeInMillis(epochTimeInSec * 1000L);
        return lastUpdate.compareTo(interval) >= 0;
    }

    // Replaces the stored items; each step runs under the store's write lock.
    public final void persistItems(HashSet locationHolderSet) {
        ItemStore store = mapComponent.dataStore;
        store.lock.writeLock().lock();
        try {
            // The clear and the add use separate lock holds, so between them the store is empty
            // and the list is built without the lock.
            store.clearEntries();
        } finally {
            store.unlock();
        }
        LinkedList dataList = new LinkedList();
        for (LatLngHolder loc : (HashSet<LatLngHolder>) locationHolderSet) {
            // Holders with id -1 never get a marker.
            if (loc.id == -1) {
                continue;
            }
            MarkerLocation markerLocation = new MarkerLocation();
            markerLocation.item = loc;
            markerLocation.title = loc.title;
            dataList.add(markerLocation);
        }
        ItemStore updatedStore = mapComponent.dataStore;
        updatedStore.lock.writeLock().lock();
        try {
            updatedStore.algorithm.addItems(dataList);
        } finally {
            updatedStore.unlock();
        }
    }

    /**
     * Fills a shared link template. The language tokens take the current language in lower and
     * upper case, and the replace tokens take the url as given and upper-cased. For example,
     * ".../<%lang%>/<%replace%>" with language "en" and url "a.jpg" becomes ".../en/a.jpg".
     */
    public final String replaceLinkTokens(String protoLinkPrefix, String url) {
        return protoLinkPrefix
                .replace("<%pda_data_path%>", "android_data")
                .replace("<%lang%>", settings.getLanguage())
                .replace("<%LANG%>", settings.getLanguage().toUpperCase())
                .replace("<%replace%>", url)
                .replace("<%REPLACE%>", url.toUpperCase());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.imageLoader = new LocalizedDateFormatter(context);
        // The page loader is built from dataSource at attach time, before onCreate.
        this.pageLoader = new PageLoader(dataSource);
    }

    /**
     * Picks the thumbnail or media prefix for the current language and substitutes link for "%@".
     * "tc" and "sc" have their own prefixes, and any other language uses the English one.
     */
    public final String pickLinkPrefix(String link, ProtobufMyObsCrowdsourcing$STATIC_DATA data, boolean isThumbnail) {
        final ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing crowdsourcing =
                (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) viewModel.crowdsourcingLiveData.getValue();
        // With no crowdsourcing data loaded yet, the result is an empty string whatever data is
        // passed.
        if (crowdsourcing == null) data = null;
        String result = "";
        if (data != null) {
            String prefix;
            if (isThumbnail) {
                switch (settings.getLanguage()) {
                    case "tc":
                        prefix = data.getThumbnailLinkPrefix().getTcAndroid();
                        break;
                    case "sc":
                        prefix = data.getThumbnailLinkPrefix().getScAndroid();
                        break;
                    case "en":
                    default:
                        prefix = data.getThumbnailLinkPrefix().getEnAndroid();
                        break;
                }
            } else {
                switch (settings.getLanguage()) {
                    case "tc":
                        prefix = data.getMediaLinkPrefix().getTcAndroid();
                        break;
                    case "sc":
                        prefix = data.getMediaLinkPrefix().getScAndroid();
                        break;
                    case "en":
                    default:
                        prefix = data.getMediaLinkPrefix().getEnAndroid();
                        break;
                }
            }
            result = prefix.replace("%@", link);
        }
        return result;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.markerCache = new HashMap();
        // The resource dimension is read as a float and truncated to whole pixels.
        this.thumbnailSize = (int) getResources().getDimension(ICON_SIZE_RES);
        this.requestManager = com.bumptech.glide.a.e(this);
        this.markerController = new Preferences(this);
        this.contextCreated = true;
        // Fixed map bounds, given as the southwest and then the northeast corner.
        this.mapBounds = new LatLngBounds(new LatLng(22.019, 113.793), new LatLng(22.681, 114.454));
    }

    @Override
    public final boolean onMarkerClick(Marker2 marker) {
        // Returning false lets the map apply its own handling of the click; true means the click
        // was consumed here.
        final Action2 emptyAction = RxFunctions.EMPTY_ACTION;
        final Action errorHandler = RxFunctions.ERROR_HANDLER;
        HostActivity host = getHostActivity();
        if (!(host instanceof MyWeatherObservationActivity)) return false;
        if ("0".equals(marker.markerId)) return false;

        LiveData loading = this.viewModel.loadingFlag;
        Boolean flag = Boolean.TRUE;
        // setValue updates the loading flag right away on the calling thread; postValue sets the
        // busy flag later on the main thread.
        loading.setValue(flag);
        this.viewModel.busy.postValue(flag);
        HashMap regionMap = (HashMap) viewModel.regionMap.getValue();
        final HashMap stationMap = (HashMap) viewModel.stationMap.getValue();
        final HashMap rainfallMap = (HashMap) viewModel.dailyMap.getValue();
        final ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing crowdsourcing =
                (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) viewModel.crowdsourcingLiveData.getValue();
        ObjectKey createdAt = (ObjectKey) viewModel.metaLiveData.getValue();
        // Both the region map and the metadata are needed; the thumbnail mappers and click tasks
        // use the metadata as createdAt.
        if (regionMap == null || createdAt == null) return false;

        ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD station = null;
        ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD rainMarker = null;
        if (stationMap != null) {
            // Marker ids are matched as strings. A marker found in both maps is handled as a
            // station, because that branch returns first.
            station = (ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD) stationMap.get(String.valueOf(marker.markerId));
        }
        if (rainfallMap != null) {
            rainMarker = (ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD) rainfallMap.get(String.valueOf(marker.markerId));
        }
        String thumbnailUrl = "";
        if (station != null) {
            // The selected location is emitted before any URL is built, so it happens even when no
            // media record is found.
            this.selectedLocation.onNext(Preconditions.newLatLng(new LatLng(station.getCoordinate().getLat(), station.getCoordinate().getLng())));
            this.markerManager.infoWindowAdapter = null;
            String imageUrl = "";
            ProtobufMyObsCrowdsourcing$STATIC_DATA metaRecord = null;
            if (crowdsourcing != null) {
                // First weather photo entry
                for (int i = 0; i < crowdsourcing.getStaticDataList().size(); i++) {
                    if (crowdsourcing.getStaticDataList().get(i).getPostType() == PostType.hko_wx_photo) {
                        metaRecord = crowdsourcing.getStaticDataList().get(i);
                        break;
                    }
                }
                // An empty common media prefix means the per-language prefixes are used; otherwise
                // the tokenised common template is filled.
                if (metaRecord != null) {
                    if (StringUtils.isEmpty(metaRecord.getCommonMediaLinkPrefix())) {
                        imageUrl = this.pickLinkPrefix(station.getMediaMeta().getMediaLink(), metaRecord, false);
                    } else {
                        imageUrl = this.replaceLinkTokens(metaRecord.getCommonMediaLinkPrefix(), station.getMediaMeta().getMediaLink());
                    }
                }
            }

            // Mode 0 marks a station photo; the rainfall branch passes 1.
            this.markerManager.clusterListener = new RxSubscriptionTask(this, imageUrl, createdAt, marker, 0);
            HashMap thumbnailMarkers = null;
            HashMap markerGroups = (HashMap) viewModel.markerGroups.getValue();
            if (markerGroups != null) {
                thumbnailMarkers = (HashMap) markerGroups.get("THUMBNAIL");
            }
            // A station that is part of a thumbnail group raises a click event carrying its
            // coordinates and the group key instead of loading a single thumbnail. The click still
            // counts as consumed.
            if (thumbnailMarkers != null
                    && thumbnailMarkers.containsKey(new LatLng(station.getCoordinate().getLat(), station.getCoordinate().getLng()))) {
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", station.getCoordinate().getLat());
                bundle.putDouble("lng", station.getCoordinate().getLng());
                bundle.putString("key", "THUMBNAIL");
                bundle.putInt("position", 0);
                LatLng position = marker.getPosition();
                viewModel.clickEvents.setValue(new MarkerEvent(position.latitude, position.longitude, bundle, true));
                return true;
            }

            if (crowdsourcing != null && metaRecord != null) {
                // The same empty-media-prefix test chooses between the per-language thumbnail
                // prefix and the common thumbnail template.
                if (StringUtils.isEmpty(metaRecord.getCommonMediaLinkPrefix())) {
                    thumbnailUrl = this.pickLinkPrefix(station.getMediaMeta().getThumbnailLink(), metaRecord, true);
                } else {
                    thumbnailUrl = this.replaceLinkTokens(metaRecord.getCommonThumbnailLinkPrefix(), station.getMediaMeta().getThumbnailLink());
                }
            }

            CompositeDisposable disposables = this.disposables;
            // The mapping runs on the IO scheduler and the result is observed on the main thread.
            // Adding the observer to disposables ties its lifetime to the fragment's composite.
            Flowable flowable = Flowable.just(station)
                    .subscribeOn(IoScheduler.IO)
                    .map(new ThumbnailCallback(this, thumbnailUrl, createdAt, 8))
                    .observeOn(AndroidSchedulers.mainThread());
            MarkerTask task = new MarkerTask(this, marker, 0);
            CallbackObserver observer = new CallbackObserver(task, errorHandler, emptyAction);
            flowable.subscribe(observer);
            disposables.add(observer);
            return true;
        }

        if (rainMarker != null) {
            this.selectedLocation.onNext(Preconditions.newLatLng(new LatLng(rainMarker.getCoordinate().getLat(), rainMarker.getCoordinate().getLng())));
            this.markerManager.infoWindowAdapter = null;
            String mediaUrl = "";
            ProtobufMyObsCrowdsourcing$STATIC_DATA infoRecord = null;

            if (crowdsourcing != null) {
                // Last transport department entry
                for (int i = 0; i < crowdsourcing.getStaticDataList().size(); i++) {
                    // Unlike the station branch there is no break, so a later matching record
                    // replaces an earlier one.
                    if (crowdsourcing.getStaticDataList().get(i).getPostType() == PostType.transportDepartment) {
                        infoRecord = crowdsourcing.getStaticDataList().get(i);
                    }
                }
            }
            if (crowdsourcing != null && infoRecord != null) {
                if (StringUtils.isEmpty(infoRecord.getCommonMediaLinkPrefix())) {
                    mediaUrl = this.pickLinkPrefix(rainMarker.getMediaMeta().getMediaLink(), infoRecord, false);
                } else {
                    mediaUrl = this.replaceLinkTokens(infoRecord.getCommonMediaLinkPrefix(), rainMarker.getMediaMeta().getMediaLink());
                }
            }

            this.markerManager.clusterListener = new RxSubscriptionTask(this, mediaUrl, createdAt, marker, 1);
            if (crowdsourcing != null && infoRecord != null) {
                if (StringUtils.isEmpty(infoRecord.getCommonMediaLinkPrefix())) {
                    thumbnailUrl = this.pickLinkPrefix(rainMarker.getMediaMeta().getThumbnailLink(), infoRecord, true);
                } else {
                    thumbnailUrl = this.replaceLinkTokens(infoRecord.getCommonThumbnailLinkPrefix(), rainMarker.getMediaMeta().getThumbnailLink());
                }
            }

            CompositeDisposable disposables = this.disposables;
            // This branch maps the thumbnail URL string, not the record, so the mapper gets only
            // the URL and the metadata.
            Flowable flowable = Flowable.just(thumbnailUrl)
                    .subscribeOn(IoScheduler.IO)
                    .map(new IndexedFunction(22, this, createdAt))
                    .observeOn(AndroidSchedulers.mainThread());
            MarkerTask task = new MarkerTask(this, marker, 1);
            CallbackObserver observer = new CallbackObserver(task, errorHandler, emptyAction);
            flowable.subscribe(observer);
            disposables.add(observer);
            return true;
        }

        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HostActivity activity = requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        // The store and factory come from the activity, so the view model is shared with other
        // fragments of the same activity.
        ViewModelFactory2 factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = CoreHelpers.getDefaultCreationExtras(activity, store, factory);
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        final KClass kClass = ClassUtils.getClassReference(CwosReportViewModel.class);
        String className = kClass.getQualifiedName();
        if (className != null) {
            // Uses the same key format as the provider's default key, so other callers using
            // default lookup get this instance.
            this.viewModel = (CwosReportViewModel) provider.get(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className);
            this.viewModel.loadingLiveData.setValue(false);
            // The observers are bound to the view's lifecycle, so they detach when the view is
            // destroyed, even if the fragment lives on.
            this.viewModel.firstLoad.observe(this.getViewLifecycleOwner(), new LoadObserver(this, 0));
            this.viewModel.secondLoad.observe(this.getViewLifecycleOwner(), new LoadObserver(this, 1));
            this.bindViewModel(this);
        } else {
            Logger4.error("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final void onMapReady(LayerManager map) {
        super.onMapReady(map);
        // Zoom is limited to levels 9 through 17.
        map.setMinZoom(9.0);
        map.setMaxZoom(17.0);
        HostActivity host = getHostActivity();
        // The component is built only on the first ready callback with a host; later callbacks
        // just raise the loading flag.
        if (mapComponent == null && host != null) {
            mapComponent = new MapComponent(host, map);
            MapPresenterImpl presenter = new MapPresenterImpl(host, map, mapComponent);
            mapPresenter = presenter;
            // Detach the current renderer before installing the new one
            mapComponent.post.view = null;
            mapComponent.post.setPresenter(null);
            mapComponent.clusterMarkers.clear();
            mapComponent.markers.clear();
            // The listeners on the previous manager's marker and cluster factories are cleared so
            // it no longer receives marker events.
            MapComponent previousOwner = mapComponent.post.manager;
            MarkerFactory ownerMarkers = previousOwner.markers;
            ownerMarkers.markerClickListener = null;
            ownerMarkers.clusterListener = null;
            ownerMarkers.dragListener = null;
            MarkerFactory ownerClusters = previousOwner.clusterMarkers;
            ownerClusters.markerClickListener = null;
            ownerClusters.clusterListener = null;
            ownerClusters.dragListener = null;
            mapComponent.post = presenter;
            mapComponent.post.onAdd();
            mapComponent.post.view = mapComponent.view;
            mapComponent.post.setPresenter(mapComponent.presenter);
            // cluster() runs while the component's earlier view and presenter are still installed;
            // the fragment replaces them on the following lines.
            mapComponent.cluster();
            mapComponent.view = this;
            mapComponent.post.view = this;
            mapComponent.presenter = this;
            mapComponent.post.setPresenter(this);
            mapComponent.markers.infoWindowAdapter = markerController;
            MarkerComponentFactory factory = mapComponent.componentFactory;
            // Only markers created through this factory report clicks to onMarkerClick.
            MarkerFactory fac = new MarkerFactory(factory);
            markerManager = fac;
            fac.markerClickListener = this;
            markerManager.infoWindowAdapter = markerController;
        }
        // This depends on onViewCreated having already set viewModel.
        viewModel.loadingLiveData.setValue(true);
    }
}
