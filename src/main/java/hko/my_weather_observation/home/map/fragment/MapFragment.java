/*
 * Shows crowdsourced weather observations and fixed media points on a Google Map, grouping posted
 * observations into clusters and opening info windows with loaded images when markers are tapped.
 * onViewCreated binds to the activity's shared view model, registers its observers and requests
 * the map. onMapReady then builds the cluster manager, its renderer and a separate marker
 * collection, and flags the view model as ready. setMarkers fills the clusters, and zoom changes
 * recluster them. Taps on the separate collection go to onMarkerClick and taps on clustered items
 * go to onClusterItemClick; both need onMapReady to have built those objects first.
 */
package hko.my_weather_observation.home.map.fragment;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.collections.MarkerManager;

import common.TimeHelper;
import common.map.HKOSimpleMapFragment;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.common.model.Config;
import hko.my_weather_observation.common.model.ImagePagerItem;
import hko.my_weather_observation.common.model.Observation;
import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.common.model.Reports;
import hko.my_weather_observation.common.model.WeatherPhenomenon;
import hko.my_weather_observation.common.model.WxMarkerable;
import hko.my_weather_observation.common.util.ObservationHelper;
import hko.my_weather_observation.common.util.ReportHelper;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;
import hko.my_weather_observation.home.map.adpater.GoogleMapInfoWindowAdapter;
import hko.my_weather_observation.home.map.model.ClusteringItem;
import hko.my_weather_observation.home.map.util.CustomClusterRenderer;
import hko.vo.Required3;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;


import calleVo.ProtobufMyObsCrowdsourcing$DATA;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing;
import calleVo.ProtobufMyObsCrowdsourcing$STATIC_DATA;
import unnamed.PostType;

import org.apache.commons.lang3.StringUtils;

public final class MapFragment extends HKOSimpleMapFragment implements GoogleMap.OnMarkerClickListener,
        ClusterManager.OnClusterClickListener<ClusteringItem>, ClusterManager.OnClusterItemClickListener<ClusteringItem> {
    
    /**
     * Set from the post type of the record behind the last clustered item tapped that had server
     * data.
     */
    public int postTypeNumber;
    
    public MyWeatherObservationViewModel viewModel;
    public GoogleMapInfoWindowAdapter infoWindowAdapter;
    public RequestManager glideRequests;
    public TimeHelper timeHelper;
    /**
     * Starts as an empty map in onCreate; nested by a group name and then by coordinate, the same
     * shape as the view model's page viewer list.
     */
    public HashMap<String, HashMap<LatLng, ImagePagerItem>> pageViewerList;
    /**
     * A second collection on the cluster manager's marker manager, for markers kept out of
     * clustering. Its taps reach onMarkerClick. Its info window adapter is set to null while an
     * image loads and restored once the file arrives.
     */
    public MarkerManager.Collection markerCollection;
    /**
     * Null until onMapReady runs with an attached activity; setMarkers and both click handlers
     * dereference it.
     */
    public ClusterManager<ClusteringItem> clusterManager;
    public CustomClusterRenderer clusterRenderer;
    /**
     * Zoom recorded when a camera move starts, so onCameraIdling can recluster only after a zoom
     * change and not after a plain pan.
     */
    public float cwosZoomLevel = 0f;
    public ObservationHelper observationHelper;
    /**
     * Pixel size resolved from MARKER_SIZE, used as both width and height for every Glide file
     * request here.
     */
    public int markerSizePx;
    /**
     * A dimension resource id, not a pixel count; onCreate converts it to pixels.
     */
    public static final int MARKER_SIZE =
          R.dimen.dp_32;

    /**
     * Static, so it is shared by every instance of this fragment.
     */
    public static boolean shouldClusterZoomLevel;

    public void onCameraMoveStarting() {
        cwosZoomLevel = map.getCameraPosition().zoom;
    }

    public void onCameraIdling() {
        // True when the zoom is at least 7 levels below the map's maximum. For example, with a
        // reported maximum of 20, zoom 13 gives true and zoom 13.5 gives false.
        shouldClusterZoomLevel = map.getCameraPosition().zoom <= map.getMaxZoomLevel() - 7f;
        // An exact float comparison: any zoom change, however small, triggers a recluster, while a
        // pure pan leaves the clusters as they are.
        if(cwosZoomLevel != map.getCameraPosition().zoom) {
            clusterManager.cluster();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Built here, before onCreate, because onCreate passes timeHelper into the info window
        // adapter.
        this.timeHelper = new TimeHelper(context);
        this.observationHelper = new ObservationHelper(localResReader);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.pageViewerList = new HashMap<>();
        // getDimension returns a float pixel value; the cast truncates any fraction.
        this.markerSizePx = (int) getResources().getDimension(MARKER_SIZE);
        // Glide requests made through this manager follow the fragment's lifecycle.
        this.glideRequests = Glide.with(this);
        this.infoWindowAdapter = new GoogleMapInfoWindowAdapter(this, timeHelper);
        // LatLngBounds takes the southwest corner first and the northeast corner second, which is
        // the order given here.
        this.onMapReadyLatLngBounds = new LatLngBounds(
              new LatLng(22.019, 113.793),
              new LatLng(22.681, 114.454)
        );
        // Subscribes to the static thumbnail-click stream of PageViewerInfoAdapter. The
        // subscription is kept in onCreateDisposable so it is disposed together with that
        // container.
        this.onCreateDisposable.add(
              PageViewerInfoAdapter
                      .onThumbnailClick
                      .subscribe(new ThumbnailClickConsumer(this)));
    }

    /**
     * Builds a media or thumbnail URL from a per-language prefix by replacing "%@" with mediaLink.
     * It returns "" when data is null or the view model has no map data yet. Example: language
     * "sc", isThumbnail true, Android thumbnail prefix "t/%@" and mediaLink "a.jpg" give
     * "t/a.jpg".
     */
    public final String buildLocalizedLink(String mediaLink, ProtobufMyObsCrowdsourcing$STATIC_DATA data, boolean isThumbnail) {
        // With no map data loaded, data is cleared, so the result is always the empty string.
        if (viewModel.getMapData().getValue() == null) {
            data = null;
        }
        String ret = "";
        
        if(data != null) {
            String tmpLink;
            if(isThumbnail) {
                // Only "tc", "en" and "sc" get their own prefix; any other language code falls
                // back to the English prefix.
                switch(prefControl.getLanguage()) {
                    case "tc":
                        tmpLink = data.getThumbnailLinkPrefix().getTcAndroid().replace("%@",mediaLink);
                        break;
                    case "en":
                        tmpLink = data.getThumbnailLinkPrefix().getEnAndroid().replace("%@",mediaLink);
                        break;
                    case "sc":
                        tmpLink = data.getThumbnailLinkPrefix().getScAndroid().replace("%@",mediaLink);
                        break;
                    default:
                        tmpLink = data.getThumbnailLinkPrefix().getEnAndroid().replace("%@",mediaLink);
                        break;
                }
            }
            else {
                switch(prefControl.getLanguage()) {
                    case "tc":
                        tmpLink = data.getMediaLinkPrefix().getTcAndroid().replace("%@", mediaLink);
                        break;
                    case "en":
                        tmpLink = data.getMediaLinkPrefix().getEnAndroid().replace("%@", mediaLink);
                        break;
                    case "sc":
                        tmpLink = data.getMediaLinkPrefix().getScAndroid().replace("%@", mediaLink);
                        break;
                    default:
                        tmpLink = data.getMediaLinkPrefix().getEnAndroid().replace("%@", mediaLink);
                        break;
                }
            }
            ret = tmpLink;
        }

        return ret;
    }

    /**
     * Fills a shared URL template: the data-path token, the language code in lower and upper case,
     * and inURL in as-is and upper-case forms. Example: "a/<%lang%>/<%replace%>" with language
     * "en" and inURL "p1.jpg" becomes "a/en/p1.jpg". inURL must be non-null because its upper-case
     * form is always computed.
     */
    public final String replaceLangTokens(String commonPrefix, String inURL) {
        return commonPrefix
              .replace("<%pda_data_path%>", "android_data")
              .replace("<%lang%>", prefControl.getLanguage())
              .replace("<%LANG%>", prefControl.getLanguage().toUpperCase())
              .replace("<%replace%>", inURL)
              .replace("<%REPLACE%>", inURL.toUpperCase());
    }

    @Override
    public void onMapReady(GoogleMap map) {
        super.onMapReady(map);
        // Caps zoom at 20, which sets the maximum that onCameraIdling measures its 7-level
        // threshold against.
        map.setMaxZoomPreference(20.0f);
        FragmentActivity activity = getActivity();
        // The cluster manager and its renderer, listeners and extra marker collection are built
        // for each map delivered here, so they stay bound to the current map instance.
        if (activity != null) {
            // ClusterManager takes the activity as its context and the map just delivered.
            clusterManager = new ClusterManager<>(activity, map);
            clusterRenderer = new CustomClusterRenderer(activity, map, clusterManager);
            clusterManager.setRenderer(clusterRenderer);
            clusterManager.setOnClusterClickListener(this);
            clusterManager.setOnClusterItemClickListener(this);
            // Clustered markers and the separate collection share one info window adapter, so each
            // tap's loaded image replaces the one shown before.
            clusterManager.getMarkerCollection().setInfoWindowAdapter(infoWindowAdapter);
            // A separate collection on the same marker manager gives these markers their own click
            // listener and keeps them out of the cluster manager's handling.
            markerCollection = clusterManager.getMarkerManager().newCollection();
            markerCollection.setOnMarkerClickListener(this);
            markerCollection.setInfoWindowAdapter(infoWindowAdapter);
        }
        // Set true only after setup; onViewCreated resets it to false before requesting the map,
        // so observers can tell the map is usable.
        viewModel.onMapReady.setValue(true);
    }
    
    /**
     * Handles taps on the separate marker collection. The marker tag, as a string, is looked up
     * first in the weather-photo static records and then in the transport static records. Returns
     * true when either record exists, which stops the map's default marker handling. Returns false
     * for tag "0", a host activity of another type, missing data or key, or an unknown tag.
     */
    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        FragmentActivity activity = getActivity();
        MyWeatherObservationActivity homeActivity = activity instanceof MyWeatherObservationActivity
                                                    ? (MyWeatherObservationActivity) activity
                                                    : null;
        
        if (homeActivity != null && !"0".equals(marker.getTag())) {
            // setValue applies at once on the calling thread, while postValue delivers its value
            // later on the main thread.
            viewModel.getHideInfoWindow().setValue(true);
            viewModel.getOnOptionsChanged().postValue(true);
            HashMap<String, ProtobufMyObsCrowdsourcing$DATA> data = viewModel.getData().getValue();
            HashMap<String, ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD> hkoWxData = viewModel.getHkoWxData().getValue();
            HashMap<String, ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD> transDeptData = viewModel.getTransDeptData().getValue();
            ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing mapData =
                  viewModel.getMapData().getValue() != null ? viewModel.getMapData().getValue() : null;
            
            // Used as the Glide signature, so a cached file is reused only while this key stays
            // the same.
            final ObjectKey keyValue = viewModel.getKeyLiveData().getValue();
            
            // The observation data map is not read in this method, but it must be loaded before
            // any static marker reacts.
            if (data != null && keyValue != null) {
                ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD hkoCaseData =
                      hkoWxData != null ? hkoWxData.get(String.valueOf(marker.getTag())) : null;
                ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD transCaseData =
                      transDeptData != null
                      ? transDeptData.get(String.valueOf(marker.getTag()))
                      : null;
                
                // When both maps hold the same tag, the weather-photo record wins and the
                // transport branch never runs.
                if (hkoCaseData != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(
                          hkoCaseData.getCoordinate().getLat(),
                          hkoCaseData.getCoordinate().getLng()))
                    );

                    // Cleared so the map shows its default window until the loaded image is handed
                    // to the adapter, which is reattached in the subscription.
                    markerCollection.setInfoWindowAdapter(null);
                    
                    //Pull Media Link to display
                    ProtobufMyObsCrowdsourcing$STATIC_DATA photoData = null;
                    // If several static blocks have this post type, the last one wins. If none
                    // does, photoData stays null and both links become "".
                    for(int x = 0; mapData != null && x < mapData.getStaticDataList().size(); x++) {
                        if (mapData.getStaticDataList().get(x).getPostType() == PostType.hko_wx_photo) {
                            photoData = mapData.getStaticDataList().get(x);
                        }
                    }
                    // An empty common prefix selects the per-language "%@" prefix; otherwise the
                    // common prefix is filled through the token template.
                    String mediaLink =
                          mapData != null && photoData != null
                          ? StringUtils.isEmpty(photoData.getCommonMediaLinkPrefix()) ?
                            buildLocalizedLink(hkoCaseData.getMediaMeta().getMediaLink(), photoData, false)
                            : replaceLangTokens(photoData.getCommonMediaLinkPrefix(), hkoCaseData.getMediaMeta().getMediaLink())
                          : "";
                    // A tap on the info window loads the full media file. It then reattaches the
                    // adapter, removes this listener so a later tap does not load the file again,
                    // and reopens the window on the marker captured from this method.
                    markerCollection.setOnInfoWindowClickListener(new LinkInfoWindowClickListener(mediaLink) {
                        @Override
                        public void onInfoWindowClick(@NonNull Marker mark) {
                            // Glide's submit().get() blocks, so the load runs on the io scheduler
                            // and the UI update runs on the main thread. Errors are dropped
                            // silently, which leaves the adapter detached.
                            onCreateDisposable.add(Observable
                                  .just(link)
                                  .subscribeOn(Schedulers.io())
                                  .flatMap(objMedia -> Observable.fromCallable(() -> glideRequests
                                        .asFile()
                                        .load(objMedia)
                                        .signature(keyValue)
                                        .submit(markerSizePx, markerSizePx)
                                        .get()))
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(file -> {
                                      infoWindowAdapter.setImage(file);
                                      markerCollection.setInfoWindowAdapter(infoWindowAdapter);
                                      markerCollection.setOnInfoWindowClickListener(null);
                                      marker.showInfoWindow();
                                  }, throwable -> { }));
                        }
                    });

                    // If the view model's THUMBNAIL group already holds an entry at this record's
                    // coordinate, an info window request is sent with that position and index 0
                    // instead of loading a thumbnail. The final flag is true here and false for
                    // clustered items.
                    HashMap<String, HashMap<LatLng, ImagePagerItem>> list =
                          viewModel.getPageViewerList().getValue();
                    HashMap<LatLng, ImagePagerItem> hkoList =
                          list != null ? list.get("THUMBNAIL") : null;
                    // LatLng compares by latitude and longitude, so a newly built instance finds
                    // an entry stored under equal coordinates.
                    if (hkoList != null && hkoList.containsKey(new LatLng(
                          hkoCaseData.getCoordinate().getLat(),hkoCaseData.getCoordinate().getLng()))) {
                        Bundle args = new Bundle();
                        args.putDouble("lat", hkoCaseData.getCoordinate().getLat());
                        args.putDouble("lng", hkoCaseData.getCoordinate().getLng());
                        args.putString("key", "THUMBNAIL");
                        args.putInt("position", 0);
                        viewModel.getCreateInfoWindow().setValue(new Required3<>(
                              marker.getPosition(), args, true));
                    } else {
                        // Thumbnail URL, chosen between the per-language prefix and the common
                        // template like the media URL above.
                        String thumbnailLink =
                              mapData != null && photoData != null
                              ? StringUtils.isEmpty(photoData.getCommonMediaLinkPrefix()) ?
                                buildLocalizedLink(hkoCaseData.getMediaMeta().getThumbnailLink(), photoData, true)
                                : replaceLangTokens(photoData.getCommonThumbnailLinkPrefix(), hkoCaseData.getMediaMeta().getThumbnailLink())
                              : "";
                        // Loads the thumbnail file off the main thread, then shows the info window
                        // with it. The media-loading click listener set above stays installed.
                        onCreateDisposable.add(
                              Observable
                                    .just(hkoCaseData)
                                    .subscribeOn(Schedulers.io())
                                    .flatMap(
                                          caseData -> Observable.fromCallable(() -> glideRequests
                                                .asFile()
                                                .load(thumbnailLink)
                                                .signature(keyValue)
                                                .submit(markerSizePx, markerSizePx)
                                                .get()))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                          file -> {
                                              infoWindowAdapter.setImage(file);
                                              markerCollection.setInfoWindowAdapter(infoWindowAdapter);
                                              marker.showInfoWindow();
                                          }, throwable -> { }));

                    }
                    return true;
                }
                // The transport branch always loads its thumbnail and never consults the page
                // viewer list.
                if (transCaseData != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(
                          transCaseData.getCoordinate().getLat(),
                          transCaseData.getCoordinate().getLng()))
                    );

                    markerCollection.setInfoWindowAdapter(null);

                    //Pull Media Link to display
                    ProtobufMyObsCrowdsourcing$STATIC_DATA mediaData = null;
                    // Keeps the last static block with the transport post type; with none, both
                    // links are "".
                    for(int x = 0; mapData != null && x < mapData.getStaticDataList().size(); x++) {
                        if(mapData.getStaticDataList().get(x).getPostType() == PostType.transportDepartment) {
                            mediaData = mapData.getStaticDataList().get(x);
                        }
                    }
                    String mediaLink =
                          mapData != null && mediaData != null
                          ? StringUtils.isEmpty(mediaData.getCommonMediaLinkPrefix()) ?
                              buildLocalizedLink(transCaseData.getMediaMeta().getMediaLink(), mediaData, false)
                              : replaceLangTokens(mediaData.getCommonMediaLinkPrefix(), transCaseData.getMediaMeta().getMediaLink())
                          : "";
                    // Same flow as the weather-photo listener: load the full media, reattach the
                    // adapter, remove the listener and reshow the window on the originally tapped
                    // marker.
                    markerCollection.setOnInfoWindowClickListener(new LinkInfoWindowClickListener(mediaLink) {
                        @Override
                        public void onInfoWindowClick(@NonNull Marker clicked) {
                            
                            onCreateDisposable.add(Observable
                                  .just(link)
                                  .subscribeOn(Schedulers.io())
                                  .flatMap(objPhoto -> Observable.fromCallable(() -> glideRequests
                                        .asFile()
                                        .load(objPhoto)
                                        .signature(keyValue)
                                        .submit(markerSizePx, markerSizePx)
                                        .get()))
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(file -> {
                                      infoWindowAdapter.setImage(file);
                                      markerCollection.setInfoWindowAdapter(infoWindowAdapter);
                                      markerCollection.setOnInfoWindowClickListener(null);
                                      marker.showInfoWindow();
                                  }, throwable -> { }));
                        }
                    });
                    String thumbnailLink =
                          mapData != null && mediaData != null
                          ? StringUtils.isEmpty(mediaData.getCommonMediaLinkPrefix()) ?
                              buildLocalizedLink(transCaseData.getMediaMeta().getThumbnailLink(), mediaData, true)
                              : replaceLangTokens(mediaData.getCommonThumbnailLinkPrefix(), transCaseData.getMediaMeta().getThumbnailLink())
                          : "";
                    // Runs right away, so the thumbnail appears without waiting for a tap on the
                    // info window.
                    onCreateDisposable.add(Observable.just(thumbnailLink)
                          .subscribeOn(Schedulers.io())
                          .flatMap(objPhoto -> Observable.fromCallable(() -> glideRequests
                                .asFile()
                                .load(objPhoto)
                                .signature(keyValue)
                                .submit(markerSizePx, markerSizePx)
                                .get()))
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(file -> {
                              infoWindowAdapter.setImage(file);
                              markerCollection.setInfoWindowAdapter(infoWindowAdapter);
                              marker.showInfoWindow();
                          }, throwable -> { }));
                    return true;
                }
            }
        }
        // Returning false leaves the tap to the map's default marker handling.
        return false;
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Scoped to the activity, so this view model is shared with the activity and its other
        // fragments.
        FragmentActivity activity = requireActivity();
        viewModel = new ViewModelProvider(activity).get(MyWeatherObservationViewModel.class);
        viewModel.onMapReady.setValue(false);
        
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed even
        // if the fragment remains.
        this.viewModel.mapTypeIndexOnMapReady.observe(getViewLifecycleOwner(), new MapTypeObserver(this));
        
        viewModel.mapDataOnMapReady.observe(getViewLifecycleOwner(), new MapDataObserver(this));
        
        viewModel.infoWindowManagerOnMapReady.observe(getViewLifecycleOwner(), new InfoWindowManagerObserver(this));
        
        // The callback is this fragment, so the map arrives in onMapReady.
        this.getMapAsync(this);
    }
    
    /**
     * Replaces every clustered item with the given set, skipping entries whose drawable id is -1.
     * Each item is tagged with its case number. This method does not call cluster() itself, and
     * clusterManager must already exist from onMapReady.
     */
    public final void setMarkers(HashSet<WxMarkerable> list) {
        //cluster marker mode
        clusterManager.clearItems();
        final List<ClusteringItem> clusters = new LinkedList<>();
        for (final WxMarkerable wxMarkerable : list) {
            if (wxMarkerable.getDrawableId() != -1) {
                clusters.add(new ClusteringItem(wxMarkerable, wxMarkerable.getCaseNo()));
            }
        }
        clusterManager.addItems(clusters);
    }
    
    /**
     * Builds a threshold by shifting a copy of currentDate by the given hours. It returns true
     * when the post time, given in seconds, is at or after that threshold. Example: current time
     * 10:00 and hours -3 give 07:00, so a post at 08:00 returns true and one at 06:00 returns
     * false.
     */
    public final boolean isExpired(Calendar currentDate, long postTime, int hours) {
        // The clone keeps the caller's Calendar unchanged.
        Calendar objTime = (Calendar) currentDate.clone();
        objTime.add(Calendar.HOUR_OF_DAY, hours);
        
        Calendar postDate = Calendar.getInstance();
        // postTime is in seconds; multiplying by the int literal 1000 still yields a long because
        // postTime is long.
        postDate.setTimeInMillis(postTime * 1000);
        
        return postDate.compareTo(objTime) >= 0;
    }
    
    /**
     * Opens an info window for a clustered item. Server data found under the item's tag is used
     * first; failing that, the item is matched against the user's own saved reports. Returns false
     * in every path, leaving the map's default marker handling in place.
     */
    @Override
    public boolean onClusterItemClick(ClusteringItem item) {
        viewModel.getHideInfoWindow().setValue(true);
        viewModel.getOnOptionsChanged().postValue(true);
        HashMap<String, ProtobufMyObsCrowdsourcing$DATA> data = viewModel.getData().getValue();
        final ObjectKey keyValue = viewModel.getKeyLiveData().getValue();
        Config config = viewModel.getConfigLiveData().getValue();
        // Without the config, the observation data and the Glide key, the tap only hides the
        // current window and signals an options change.
        if (config != null && data != null && keyValue != null) {
            ProtobufMyObsCrowdsourcing$DATA objData = data.get(String.valueOf(item.getTag()));
            // The user's own reports are rebuilt from the preference value on every tap.
            Reports reports = Reports.getInstance(prefControl.getCWOSReports());
            List<Report> caseNoList = reports.getList();
            // The old window is removed before new content arrives, so a previous image is not
            // shown for this item.
            clusterManager.getMarkerCollection().setInfoWindowAdapter(null);
            clusterRenderer.getMarker(item).hideInfoWindow();
            // Server data for the tag takes priority; the user's report list is checked only when
            // the tag has no server record.
            if (objData != null) {
                map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(
                      objData.getCoordinate().getLat(),
                      objData.getCoordinate().getLng()))
                );
                postTypeNumber = objData.getPostType().getNumber();
                switch(objData.getPostType()) {
                 // A polling post opens a window only if the config has a phenomenon for its
                 // weather type number; otherwise nothing is shown.
                 case polling:
                     WeatherPhenomenon phenomenon =
                           config.getWeatherPhenomenonMap()
                                 .get(String.valueOf(objData.getWx().getWxType().getNumber()));
                     if (phenomenon != null) {
                         String time =
                               timeHelper.getFormatDate(
                                     new Date(objData.getPostTime() * 1000L),
                                     "yyyy/MM/dd HH:mm");
                         String msg = observationHelper.getFormattedMessage(phenomenon, new Observation(
                               objData));
                         String wpName = phenomenon.getName();
                         // tornado (39) and waterspout (48) take their name from the answers
                         if (objData.getWx().getWxType().getNumber() == 39 || 
                             objData.getWx().getWxType().getNumber() == 48) {
                             wpName = ReportHelper.handleFunnelCloud(
                                   objData.getWx().getWxType().getNumber(), objData.getWx().getWxOptionsList(), localResReader);
                         }
                         
                         Bundle args = new Bundle();
                         // The case number is stored as bytes and decoded as UTF-8 text.
                         args.putString("OBSERVATION_NUMBER",
                               objData.getCaseNum().toString(Charset.forName("UTF-8")));
                         args.putString("WEATHER_PHENOMENON_NAME", wpName);
                         args.putString("POST_TIME", time);
                         args.putString("MESSAGE", msg);
                         // The button is shown only when ReportHelper finds this case number among
                         // the user's own reports.
                         args.putBoolean("SHOW_BUTTON",
                               ReportHelper.checkUserReport(objData.getCaseNum().toString(Charset.forName("UTF-8")), this.prefControl) != null);
                         viewModel.getCreateInfoWindow().setValue(new Required3<>(
                               item.getPosition(), args, false));
                     }
                     break;
                 // The thumbnail link from the record is loaded directly, with no prefix or token
                 // building.
                 case facebook:
                     onCreateDisposable.add(Observable.just(objData)
                           .subscribeOn(Schedulers.io())
                           .flatMap(obj -> Observable.fromCallable(() -> glideRequests
                                 .asFile()
                                 .load(obj.getMediaMeta().getThumbnailLink())
                                 .signature(keyValue)
                                 .submit(markerSizePx, markerSizePx)
                                 .get()))
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(file -> {
                               // The marker is looked up again after loading, because reclustering
                               // may have replaced it meanwhile; if it is gone, the image is not
                               // shown.
                               Marker itemMarker =
                                     clusterRenderer.getMarker(item);
                               if (itemMarker != null) {
                                   infoWindowAdapter.setImage(file);
                                   clusterManager.getMarkerCollection().setInfoWindowAdapter(infoWindowAdapter);
                                   itemMarker.showInfoWindow();
                               }
                           }, throwable -> { }));
                     break;
                 // A post still being processed shows a text title with no image. Post types other
                 // than the three listed do nothing.
                 case facebook_processing:
                     Marker objMarker =
                           clusterRenderer.getMarker(item);
                     if (objMarker != null) {
                         objMarker.setTitle(localResReader.getResString("my_weather_observation_processing_video_"));
                         objMarker.showInfoWindow();
                     }
            }
                
            } else if (caseNoList.size() > 0) {
                // The item's marker id is compared with each report's post time written as a
                // decimal string; the first match wins.
                Report userReport =
                      reports
                            .getList()
                            .stream()
                            .filter(report -> item.getWxMarkerable().getId().equals("" + report.getPostUnixTime()))
                            .findFirst()
                            .orElse(null);
                
                // The phenomenon key is the item's weather id as a string; without both a report
                // and a phenomenon, no window opens.
                WeatherPhenomenon phenomenon =
                      config.getWeatherPhenomenonMap()
                                  .get(item.getWxMarkerable().getWxId() + "");
                if (userReport != null && phenomenon != null) {
                    String time =
                          timeHelper.getFormatDate(new Date(userReport.getPostUnixTime() * 1000L),
                                "yyyy/MM/dd HH:mm");
                    String msg = observationHelper.getFormattedMessage(phenomenon,
                          new Observation(userReport.getPostTime(), userReport.getWxType(), userReport.getTemp(), userReport.getWind(),
                                0, 0, userReport.getAnswers()));
                    String wpName = phenomenon.getName();
                    // Wraps the report's answers in a list for the funnel-cloud naming helper.
                    List<Integer> answerList = new ArrayList<>(Arrays.asList(userReport.getAnswers()));
                    if (item.getWxMarkerable().getWxId() == 39 || 
                          item.getWxMarkerable().getWxId() == 48) {
                        wpName = ReportHelper.handleFunnelCloud(item.getWxMarkerable().getWxId(), answerList, localResReader);
                    }
                    
                    Bundle args = new Bundle();
                    args.putString("OBSERVATION_NUMBER", userReport.getCaseNo());
                    args.putString("WEATHER_PHENOMENON_NAME", wpName);
                    args.putString("POST_TIME", time);
                    args.putString("MESSAGE", msg);
                    // Always true here, since this window comes from one of the user's own
                    // reports.
                    args.putBoolean("SHOW_BUTTON", true);
                    viewModel.getCreateInfoWindow().setValue(new Required3<>(
                          item.getPosition(), args, false));
                }
            }
        }
        return false;
    }
    
    /**
     * Returning true consumes the tap, so the map's default marker handling does not run for
     * cluster markers.
     */
    @Override
    public boolean onClusterClick(Cluster<ClusteringItem> cluster) {
        return true;
    }

    /**
     * Carries the media URL into the anonymous listeners in onMarkerClick. Each marker tap
     * installs a new instance with that marker's own link.
     */
    public abstract static class LinkInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
        public String link;

        public LinkInfoWindowClickListener(String link) {
            this.link = link;
        }
    }

}
