/*
 * Handles two kinds of input for a CrowdsourcingMapFragment, chosen by kind. Kind 0 takes a
 * crowdsourcing protobuf payload and, if layerManager is set, runs three independent try blocks,
 * each of which swallows its own exceptions so that a failure in one does not stop the next. The
 * first block builds the list markers from stored reports, remote entries and pending videos,
 * persists them and refreshes the map. The second indexes the payload into view-model holders, and
 * the third groups camera records that share coordinates and subscribes icon loads for the visible
 * ones. Any other kind takes a MapInteractionHandler and attaches it to the fragment's map
 * controller.
 */
package unnamed;

import common.location.vo.MyLatLng;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.Config;
import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.common.model.Reports;
import hko.my_weather_observation.common.model.Video;
import hko.my_weather_observation.common.model.VideoList;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import calleVo.ProtobufMyObsCrowdsourcing$DATA;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing;
import calleVo.ProtobufMyObsCrowdsourcing$STATIC_DATA;

public final class CrowdsourcingConsumer implements Consumer4 {
    /**
     * 0 selects the payload branch; any other value selects the handler-wiring branch.
     */
    public final int kind;
    public final CrowdsourcingMapFragment owner;

    public CrowdsourcingConsumer(CrowdsourcingMapFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        CrowdsourcingMapFragment paramMapFragment = this.owner;
        switch (this.kind) {
            case 0: {
                ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing crowdsourcing = (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) obj;
                int j = CrowdsourcingMapFragment.ICON_SIZE_RES;
                try {
                    if (paramMapFragment.layerManager != null) {
                        Config config = (Config) paramMapFragment.viewModel.configLiveData.getValue();
                        if (config != null) {
                            HashSet<LatLngHolder> hashSet1 = new HashSet<>();
                            // When the display option is off, no items are collected, but
                            // persistItems still runs with the empty set and the map is refreshed.
                            if (paramMapFragment.settings.prefs.getBoolean("my_weather_observation_cwos_display_option", true)) {
                                int i2 = 6;
                                SharedPrefWrapper sharedPrefWrapper = paramMapFragment.settings.prefs;
                                // The stored range, default 6, becomes the offset passed to
                                // isWithinRange: 12 gives -12, 24 gives -24, and any other value
                                // gives -6.
                                int i3 = sharedPrefWrapper.getInt(i2, "my_weather_observation_display_range");
                                boolean bool1 = paramMapFragment.settings.prefs.getBoolean("my_weather_observation_show_my_report_only", false);
                                boolean bool2 = true;
                                // bool2 is true only when "my report only" is on and the user is
                                // normally logged in; in that case remote entries are never added
                                // below.
                                if (!bool1 || !paramMapFragment.settings.isNormalLogin())
                                    bool2 = false;
                                Reports reports = Reports.getInstance(paramMapFragment.settings.getCwosReports());
                                HashMap<Object, Object> hashMap = new HashMap<>();
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(paramMapFragment.settings.getDate());
                                Iterator<Report> iterator = reports.getList().iterator();
                                while (iterator.hasNext()) {
                                    Report report = iterator.next();
                                    // Reports are indexed by case number so that remote entries
                                    // can be matched to them.
                                    hashMap.put(report.getCaseNo(), report);
                                    if (i3 != 12) {
                                        if (i3 != 24) {
                                            i2 = -6;
                                        } else {
                                            i2 = -24;
                                        }
                                    } else {
                                        i2 = -12;
                                    }
                                    if (CrowdsourcingMapFragment.isWithinRange(calendar, report.getPostUnixTime(), i2))
                                        try {
                                            // A report that fails to convert is silently left out
                                            // of the set.
                                            hashSet1.add(LatLngHolder.fromReport(paramMapFragment.localizedStrings, config.getWeatherPhenomenonMap(), report));
                                        } catch (Exception exception) {}
                                }
                                HashSet hashSet = new HashSet();
                                if (crowdsourcing != null) {
                                    for (ProtobufMyObsCrowdsourcing$DATA data : crowdsourcing.getDataList()) {
                                        if (!bool2)
                                            if (!hashMap.containsKey(data.getCaseNum().toString(Charset.forName("UTF-8")))) {
                                                hashSet1.add(LatLngHolder.fromData(paramMapFragment.localizedStrings, config.getWeatherPhenomenonMap(), data));
                                            } else {
                                                Report report = (Report) hashMap.get(data.getCaseNum().toString(Charset.forName("UTF-8")));
                                                if (report != null && report.getPostType() == 1 && report.getCaseNo().equals(data.getCaseNum().toString(Charset.forName("UTF-8"))))
                                                    hashSet1.add(LatLngHolder.fromData(paramMapFragment.localizedStrings, config.getWeatherPhenomenonMap(), data));
                                            }
                                        // Collects the Facebook post ids of entries that are not
                                        // still processing; a stored video whose id appears here
                                        // already has a finished post.
                                        if (!data.getPostType().equals(PostType.facebook_processing))
                                            hashSet.add(data.getFbMeta().getFbPostId());
                                    }
                                }
                                // Each stored video without a finished post is shown with the
                                // processing icon and kept. The kept list then overwrites the
                                // stored one, so videos matched by this payload drop out of
                                // storage.
                                VideoList videoList = VideoRepository.load(paramMapFragment.settings);
                                VideoList videoList1 = new VideoList();
                                Iterator iterator2 = videoList.getList().iterator();
                                while (iterator2.hasNext()) {
                                    Video video = (Video) iterator2.next();
                                    if (!hashSet.contains(video.getFbPostId())) {
                                        Stringable stringable = paramMapFragment.localizedStrings;
                                        int drawable = R.drawable.cwos_video_processing;
                                        String str1 = stringable.getString("base_video_");
                                        String str = String.valueOf(video.getPostTime());
                                        MyLatLng latLng = video.getLatLng();
                                        String caseNo = video.getCaseNo();
                                        hashSet1.add(new LatLngHolder(str, 0, drawable, str1, latLng, caseNo));
                                        videoList1.add(video);
                                    }
                                }
                                SettingsStore settingsStore = paramMapFragment.settings;
                                String str2 = videoList1.toJson();
                                settingsStore.prefs.putString("my_weather_observation_processing _video", str2);
                            }
                            paramMapFragment.persistItems(hashSet1);
                            MapComponent mapComponent = paramMapFragment.mapComponent;
                            // The state is marked dirty before refresh so that the component
                            // redraws with the new items.
                            mapComponent.state.dirty = true;
                            mapComponent.refresh();
                        }
                    }
                } catch (Exception exception) {}
                try {
                    if (paramMapFragment.layerManager != null) {
                        // A null payload is treated as empty lists, so dataHolder receives an
                        // empty map while the td and hko holders keep their earlier data.
                        List<ProtobufMyObsCrowdsourcing$DATA> list = crowdsourcing != null ? crowdsourcing.getDataList() : new ArrayList<>();
                        List<ProtobufMyObsCrowdsourcing$STATIC_DATA> list1 = crowdsourcing != null ? crowdsourcing.getStaticDataList() : new ArrayList<>();
                        MapController layers = paramMapFragment.layerManager;
                        layers.reload();
                        HashMap<Object, Object> hashMap = new HashMap<>();
                        for (ProtobufMyObsCrowdsourcing$DATA data : list) {
                            hashMap.put(data.getCaseNum().toString(Charset.forName("UTF-8")), data);
                        }
                        paramMapFragment.viewModel.dataHolder.setData(hashMap);
                        HashMap<Object, Object> hkoMap = new HashMap<>();
                        HashMap<Object, Object> tdMap = new HashMap<>();
                        for (ProtobufMyObsCrowdsourcing$STATIC_DATA staticData : list1) {
                            // Ordinal 3 feeds tdMap and ordinal 6 feeds hkoMap, both keyed by
                            // thumbnail link; other post types are ignored. Both maps are created
                            // once per call, so later entries of the same type add to the same map
                            // before it is set again.
                            int ordinal = staticData.getPostType().ordinal();
                            if (ordinal != 3) {
                                if (ordinal != 6)
                                    continue;
                                for (ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD record : staticData.getStaticDataRecordList()) {
                                    hkoMap.put(record.getMediaMeta().getThumbnailLink(), record);
                                }
                                paramMapFragment.viewModel.hkoHolder.setData(hkoMap);
                                continue;
                            }
                            for (ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD record : staticData.getStaticDataRecordList()) {
                                tdMap.put(record.getMediaMeta().getThumbnailLink(), record);
                            }
                            paramMapFragment.viewModel.tdHolder.setData(tdMap);
                        }
                    }
                } catch (Exception exception) {}
                try {
                    if (paramMapFragment.layerManager == null)
                        return;
                    // Markers are cleared before the null-payload return, so a null payload leaves
                    // the map with no markers.
                    paramMapFragment.markerManager.clear();
                    float zoom = paramMapFragment.layerManager.getCameraPosition().zoom;
                    int displayLevel;
                    // Maps zoom to a display level: zoom 14 gives 2, zoom 12 gives 1, exactly 13
                    // gives 1, and zoom 11 gives 0.
                    if (zoom > 13.0F) {
                        displayLevel = 2;
                    } else if (zoom < 11.5F) {
                        displayLevel = 0;
                    } else {
                        displayLevel = 1;
                    }
                    if (crowdsourcing == null)
                        return;
                    // Both camera options default to off, which gives their records no icon.
                    boolean bool2 = paramMapFragment.settings.prefs.getBoolean("my_weather_observation_td_option", false);
                    boolean bool3 = paramMapFragment.settings.prefs.getBoolean("my_weather_observation_hko_option", false);
                    // other post types get no icon and are skipped
                    int icon = -1;
                    // hashMap collects thumbnail links for each shared coordinate, and hashMap2
                    // collects media links for each shared coordinate.
                    HashMap<LatLng, ItemSetHolder> hashMap = new HashMap<>();
                    HashMap<LatLng, ItemSetHolder> hashMap2 = new HashMap<>();
                    for (ProtobufMyObsCrowdsourcing$STATIC_DATA staticData : crowdsourcing.getStaticDataList()) {
                        int ordinal = staticData.getPostType().ordinal();
                        if (ordinal == 3) {
                            icon = bool2 ? R.drawable.cwos_td_cam : -1;
                        } else if (ordinal == 6) {
                            icon = bool3 ? R.drawable.cwos_hko_cam : -1;
                        } else {
                            icon = -1;
                        }
                        if (icon == -1)
                            continue;
                        // each record is only compared with the records after it
                        int next = 1;
                        // For the record at index i, next is i + 1, and the inner loop finds later
                        // records whose lat and lng are exactly equal; both records' links go into
                        // the sets for that coordinate. For example, if records 0 and 2 share a
                        // point, index 0 matches m = 2.
                        for (ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD record : staticData.getStaticDataRecordList()) {
                            int k = staticData.getStaticDataRecordList().size();
                            for (int m = next; m < k; m++) {
                                if (record.getCoordinate().getLat() != staticData.getStaticDataRecord(m).getCoordinate().getLat() || record.getCoordinate().getLng() != staticData.getStaticDataRecord(m).getCoordinate().getLng())
                                    continue;
                                LatLng latLng = new LatLng(record.getCoordinate().getLat(), record.getCoordinate().getLng());
                                ItemSetHolder thumbnailHolder = hashMap.get(latLng);
                                ItemSetHolder mediaHolder = hashMap2.get(latLng);
                                if (thumbnailHolder == null) {
                                    record.getMediaMeta().getThumbnailLink();
                                    thumbnailHolder = new ItemSetHolder();
                                }
                                HashSet hashSet2 = thumbnailHolder.ids;
                                if (mediaHolder == null) {
                                    record.getMediaMeta().getMediaLink();
                                    mediaHolder = new ItemSetHolder();
                                }
                                HashSet hashSet3 = mediaHolder.ids;
                                // Only the common media prefix decides which path is used, for
                                // thumbnails and media links alike. With an empty prefix each link
                                // goes through pickLinkPrefix; otherwise links are joined to the
                                // matching common prefix through replaceLinkTokens.
                                if (StringHelper.isEmpty(staticData.getCommonMediaLinkPrefix())) {
                                    hashSet2.add(paramMapFragment.pickLinkPrefix(record.getMediaMeta().getThumbnailLink(), staticData, false));
                                    hashSet2.add(paramMapFragment.pickLinkPrefix(staticData.getStaticDataRecord(m).getMediaMeta().getThumbnailLink(), staticData, false));
                                    hashSet3.add(paramMapFragment.pickLinkPrefix(record.getMediaMeta().getMediaLink(), staticData, false));
                                    hashSet3.add(paramMapFragment.pickLinkPrefix(staticData.getStaticDataRecord(m).getMediaMeta().getMediaLink(), staticData, false));
                                } else {
                                    hashSet2.add(paramMapFragment.replaceLinkTokens(staticData.getCommonThumbnailLinkPrefix(), record.getMediaMeta().getThumbnailLink()));
                                    hashSet2.add(paramMapFragment.replaceLinkTokens(staticData.getCommonThumbnailLinkPrefix(), staticData.getStaticDataRecord(m).getMediaMeta().getThumbnailLink()));
                                    hashSet3.add(paramMapFragment.replaceLinkTokens(staticData.getCommonMediaLinkPrefix(), record.getMediaMeta().getMediaLink()));
                                    hashSet3.add(paramMapFragment.replaceLinkTokens(staticData.getCommonMediaLinkPrefix(), staticData.getStaticDataRecord(m).getMediaMeta().getMediaLink()));
                                }
                                // The maps are stored in markerCache and published to markerHolder
                                // again on every match, so the holder always sees the latest
                                // groups.
                                hashMap.put(latLng, thumbnailHolder);
                                hashMap2.put(latLng, mediaHolder);
                                paramMapFragment.markerCache.put("THUMBNAIL", hashMap);
                                paramMapFragment.markerCache.put("MEDIA", hashMap2);
                                paramMapFragment.viewModel.markerHolder.setData(paramMapFragment.markerCache);
                            }
                            // next must stay one past the current record, which relies on the
                            // iteration order matching getStaticDataRecord's indices.
                            next++;
                            // A record is drawn only when its display level is at most the zoom's
                            // level; at zoom 12 (level 1), records of level 0 or 1 show and
                            // records of level 2 do not.
                            if (record.getDisplayMeta().getDisplayLevelValue() <= displayLevel) {
                                DisposableSet disposables = paramMapFragment.disposables;
                                // The icon id is emitted on the background scheduler, where
                                // FragmentCallback kind 7 runs, and the result is delivered on the
                                // main thread to a callback bound to this record. The observer is
                                // kept in the fragment's disposables so it can be disposed with
                                // them.
                                ReactiveSource source = ReactiveSource.just(icon).subscribeOn(SchedulerHolder.background).doOnNext(new FragmentCallback(paramMapFragment, 7)).observeOn(MainThreadScheduler.get());
                                FragmentRecordCallback callback = new FragmentRecordCallback(23, paramMapFragment, record);
                                ErrorConsumer errorConsumer = RxFunctions.errorHandler;
                                EmptyAction emptyAction = RxFunctions.emptyAction;
                                CallbackObserver callbackObserver = new CallbackObserver(callback, errorConsumer, emptyAction);
                                source.subscribe(callbackObserver);
                                disposables.add(callbackObserver);
                            }
                        }
                    }
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            default: {
                // The handler becomes the controller's click, marker and camera handler and gets a
                // listener bound to the fragment; nothing happens if the handler or layerManager
                // is null.
                MapInteractionHandler handler = (MapInteractionHandler) obj;
                int j = CrowdsourcingMapFragment.ICON_SIZE_RES;
                if (handler != null) {
                    MapController layers = paramMapFragment.layerManager;
                    if (layers != null) {
                        handler.map = layers;
                        layers.clickHandler = handler;
                        layers.markerHandler = handler;
                        layers.cameraHandler = handler;
                        handler.listener = new FragmentMapListener(paramMapFragment);
                    }
                }
                return;
            }
        }
    }
}
