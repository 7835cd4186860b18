/*
 * Rebuilds MapFragment's map layers each time the crowdsourcing map data changes, in three
 * independent try blocks that all read the fragment's shared state. The first gathers report
 * markers from stored local reports, server posts and still pending videos into the cluster
 * manager, and rewrites the pending video list in preferences. The second posts case-number and
 * thumbnail-link lookups of the data to the view model. The third clears the camera markers,
 * groups camera records sharing a coordinate into image pagers and adds a marker for each record
 * visible at the current zoom through addCameraMarker.
 */
package hko.my_weather_observation.home.map.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.Observer;

import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.Config;
import hko.my_weather_observation.common.model.ImagePagerItem;
import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.common.model.Reports;
import hko.my_weather_observation.common.model.Video;
import hko.my_weather_observation.common.model.VideoList;
import hko.my_weather_observation.common.model.WxMarkerable;
import hko.my_weather_observation.common.util.ReportHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import calleVo.ProtobufMyObsCrowdsourcing$DATA;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing;
import calleVo.ProtobufMyObsCrowdsourcing$STATIC_DATA;
import unnamed.PostType;

import org.apache.commons.lang3.StringUtils;

/**
 * MapFragment's observer of the map data (passed on once the map is ready): refreshes the report
 * markers, the case lookups of the view model and the camera markers of the photo sources.
 */
public final class MapDataObserver implements Observer<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing> {
    /**
     * Source of every piece of state used here: preferences, cluster manager, view model, map,
     * marker collection and pager lists.
     */
    public final MapFragment fragment;

    public MapDataObserver(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing mapData) {
        // The map data may be null: local reports and pending videos are still shown, and the
        // server-only steps are skipped. Each step swallows its own failure so the others still run.
        PreferenceControl prefControl = fragment.prefControl;
        // Step one: report markers.
        try {
            // Without a cluster manager the marker step is skipped and the current markers stay.
            if (fragment.clusterManager != null) {
                Config config = fragment.viewModel.getConfigLiveData().getValue();
                // The config's weather phenomenon map is needed to build markers, so without a
                // config nothing is replaced.
                if (config != null) {
                    HashSet<WxMarkerable> markers = new HashSet<>();
                    // With this option off, no report marker is shown.
                    if (prefControl.getCWOSDisplayOption()) {
                        // The display range in hours, turned into a negative window below.
                        int range = prefControl.getCWOSDisplayRange();
                        // Server posts are left out when "my report only" is on for a logged-in user.
                        boolean myReportOnly = prefControl.isCWOSShowMyReportOnly() && prefControl.isCWOSNormalLogin();
                        // The user's own reports, parsed from their stored JSON.
                        Reports reports = Reports.getInstance(prefControl.getCWOSReports());
                        // Filled with each local report by case number, so server posts can be
                        // matched against the user's own.
                        HashMap<String, Report> reportMap = new HashMap<>();
                        Calendar now = Calendar.getInstance();
                        // Now is taken from the HKO time in preferences, not the device clock.
                        now.setTime(prefControl.getHKODate());
                        // Only 12 and 24 are their own hour windows; any other value shows 6 hours.
                        int hours = range == 12 ? -12 : range == 24 ? -24 : -6;
                        for (Report report : reports.getList()) {
                            reportMap.put(report.getCaseNo(), report);
                            // A local report becomes a marker only when fragment.isExpired(now,
                            // postTime, hours) returns true. For example, range 6 (or any value
                            // other than 12 or 24) passes -6.
                            if (fragment.isExpired(now, report.getPostUnixTime(), hours)) {
                                // Caught per report, so one report that cannot be built only loses
                                // its own marker.
                                try {
                                    markers.add(WxMarkerable.build(fragment.localResReader, config.getWeatherPhenomenonMap(), report));
                                } catch (Exception ignored) {}
                            }
                        }
                        // Facebook ids of the posts that are no longer processing: a pending video
                        // whose id is here has been published.
                        HashSet<String> publishedIds = new HashSet<>();
                        if (mapData != null) {
                            for (ProtobufMyObsCrowdsourcing$DATA data : mapData.getDataList()) {
                                // Case numbers arrive as bytes and are decoded as UTF-8 to compare
                                // with the stored reports.
                                String caseNo = data.getCaseNum().toString(Charset.forName("UTF-8"));
                                // With my-report-only on, server posts add no marker, but their
                                // ids are still collected below.
                                if (!myReportOnly) {
                                    if (!reportMap.containsKey(caseNo)) {
                                        markers.add(WxMarkerable.build(fragment.localResReader, config.getWeatherPhenomenonMap(), data));
                                    } else {
                                        // The user's own media post is shown from the server's copy.
                                        Report report = reportMap.get(caseNo);
                                        // An own post of any other type is shown only by its local
                                        // marker, and only if the time window kept it.
                                        if (report != null && report.getPostType() == 1 && report.getCaseNo().equals(caseNo)) {
                                            markers.add(WxMarkerable.build(fragment.localResReader, config.getWeatherPhenomenonMap(), data));
                                        }
                                    }
                                }
                                // Every post type except facebook_processing adds its post id,
                                // whether or not it was drawn.
                                if (!data.getPostType().equals(PostType.facebook_processing)) {
                                    publishedIds.add(data.getFbMeta().getFbPostId());
                                }
                            }
                        }
                        // Videos the user sent that were still pending at the last check, read
                        // from preferences.
                        VideoList videoList = ReportHelper.loadActiveVideoProcessingList(prefControl);
                        VideoList pendingList = new VideoList();
                        for (Video video : videoList.getList()) {
                            // A still pending video gets a processing marker and stays in the list.
                            if (!publishedIds.contains(video.getFbPostId())) {
                                // A pending video gets its marker regardless of the time window.
                                markers.add(WxMarkerable.build(fragment.localResReader, video));
                                pendingList.add(video);
                            }
                        }
                        // Only the still pending videos are written back, so published ones drop out.
                        prefControl.setCWOSProcessingVideoList(pendingList.toJson());
                    }
                    // The set replaces the fragment's markers before clustering redraws them; with
                    // the display option off the set is empty, so all report markers disappear.
                    fragment.setMarkers(markers);
                    fragment.clusterManager.cluster();
                }
            }
        } catch (Exception ignored) {}
        // Step two: lookups for the view model, run even when step one failed.
        try {
            if (fragment.clusterManager != null) {
                // Null data gives empty lists, so the view model gets an empty case map.
                List<ProtobufMyObsCrowdsourcing$DATA> dataList = mapData != null ? mapData.getDataList() : new ArrayList<>();
                List<ProtobufMyObsCrowdsourcing$STATIC_DATA> staticDataList = mapData != null ? mapData.getStaticDataList() : new ArrayList<>();
                HashMap<String, ProtobufMyObsCrowdsourcing$DATA> data = new HashMap<>();
                for (ProtobufMyObsCrowdsourcing$DATA item : dataList) {
                    // If two items share a case number, the later one replaces the earlier.
                    data.put(item.getCaseNum().toString(Charset.forName("UTF-8")), item);
                }
                // setValue is allowed here because LiveData delivers onChanged on the main thread.
                fragment.viewModel.getData().setValue(data);
                // Camera records are keyed by their thumbnail link, the tag of their marker.
                HashMap<String, ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD> hkoWxData = new HashMap<>();
                HashMap<String, ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD> transDeptData = new HashMap<>();
                for (ProtobufMyObsCrowdsourcing$STATIC_DATA staticData : staticDataList) {
                    // A lookup is posted only when a block of its type is present; otherwise the
                    // previous value in the view model stays.
                    if (staticData.getPostType() == PostType.hko_wx_photo) {
                        for (ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD record : staticData.getStaticDataRecordList()) {
                            // Records with the same thumbnail link keep only the last one.
                            hkoWxData.put(record.getMediaMeta().getThumbnailLink(), record);
                        }
                        // Several blocks of one type add into the same map, which is posted again
                        // after each block.
                        fragment.viewModel.getHkoWxData().setValue(hkoWxData);
                    } else if (staticData.getPostType() == PostType.transportDepartment) {
                        for (ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD record : staticData.getStaticDataRecordList()) {
                            transDeptData.put(record.getMediaMeta().getThumbnailLink(), record);
                        }
                        fragment.viewModel.getTransDeptData().setValue(transDeptData);
                    }
                }
            }
        } catch (Exception ignored) {}
        // Step three: camera markers and image pagers.
        try {
            // Without a marker collection nothing is cleared or added.
            if (fragment.markerCollection == null) {
                return;
            }
            // Cleared before the data check, so null data leaves no camera markers at all.
            fragment.markerCollection.clear();
            // Above zoom 13 the level is 2, below 11.5 it is 0, and in between it is 1. A record
            // shows when its display level is at most this.
            float zoom = fragment.map.getCameraPosition().zoom;
            // For example, zoom 12 gives 1, zoom 14 gives 2 and zoom 11 gives 0; exactly 13 and
            // exactly 11.5 both give 1.
            int displayLevel = zoom > 13.0f ? 2 : zoom < 11.5f ? 0 : 1;
            if (mapData == null) {
                return;
            }
            // User toggles for the two camera sources; a source switched off is skipped entirely.
            boolean tdOption = prefControl.getCWOSTDOption();
            boolean hkoOption = prefControl.getCWOSHkoOption();
            // other post types get no icon and are skipped
            int icon = -1;
            HashMap<LatLng, ImagePagerItem> thumbnailList = new HashMap<>();
            HashMap<LatLng, ImagePagerItem> mediaList = new HashMap<>();
            for (ProtobufMyObsCrowdsourcing$STATIC_DATA staticData : mapData.getStaticDataList()) {
                if (staticData.getPostType() == PostType.transportDepartment) {
                    icon = tdOption ? R.drawable.cwos_td_cam : -1;
                } else if (staticData.getPostType() == PostType.hko_wx_photo) {
                    icon = hkoOption ? R.drawable.cwos_hko_cam : -1;
                } else {
                    icon = -1;
                }
                // Switched-off and unknown post types get neither pager grouping nor markers.
                if (icon == -1) {
                    continue;
                }
                List<ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD> records = staticData.getStaticDataRecordList();
                // each record is only compared with the records after it
                int next = 1;
                for (ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD record : records) {
                    // Records at exactly the same place are grouped into one pager of all their images.
                    for (int m = next; m < records.size(); m++) {
                        ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD other = staticData.getStaticDataRecord(m);
                        // Coordinates must be exactly equal; nearby but different places are not
                        // grouped.
                        if (record.getCoordinate().getLat() != other.getCoordinate().getLat() || record.getCoordinate().getLng() != other.getCoordinate().getLng()) {
                            continue;
                        }
                        // LatLng compares by value, so every record at this place maps to the same
                        // pager entry.
                        LatLng latLng = new LatLng(record.getCoordinate().getLat(), record.getCoordinate().getLng());
                        // An item already made for this place is reused, so three records at one
                        // spot fill a single item.
                        ImagePagerItem thumbnailItem = thumbnailList.get(latLng);
                        if (thumbnailItem == null) {
                            // A new item is created from the record's own thumbnail link.
                            thumbnailItem = new ImagePagerItem(record.getMediaMeta().getThumbnailLink());
                        }
                        ImagePagerItem mediaItem = mediaList.get(latLng);
                        if (mediaItem == null) {
                            mediaItem = new ImagePagerItem(record.getMediaMeta().getMediaLink());
                        }
                        // Without a common media prefix, each link is localized by
                        // buildLocalizedLink (true for thumbnails, false for media). Otherwise the
                        // block's thumbnail or media prefix is joined to it through
                        // replaceLangTokens.
                        if (StringUtils.isEmpty(staticData.getCommonMediaLinkPrefix())) {
                            thumbnailItem.getSet().add(fragment.buildLocalizedLink(record.getMediaMeta().getThumbnailLink(), staticData, true));
                            thumbnailItem.getSet().add(fragment.buildLocalizedLink(other.getMediaMeta().getThumbnailLink(), staticData, true));
                            mediaItem.getSet().add(fragment.buildLocalizedLink(record.getMediaMeta().getMediaLink(), staticData, false));
                            mediaItem.getSet().add(fragment.buildLocalizedLink(other.getMediaMeta().getMediaLink(), staticData, false));
                        } else {
                            thumbnailItem.getSet().add(fragment.replaceLangTokens(staticData.getCommonThumbnailLinkPrefix(), record.getMediaMeta().getThumbnailLink()));
                            thumbnailItem.getSet().add(fragment.replaceLangTokens(staticData.getCommonThumbnailLinkPrefix(), other.getMediaMeta().getThumbnailLink()));
                            mediaItem.getSet().add(fragment.replaceLangTokens(staticData.getCommonMediaLinkPrefix(), record.getMediaMeta().getMediaLink()));
                            mediaItem.getSet().add(fragment.replaceLangTokens(staticData.getCommonMediaLinkPrefix(), other.getMediaMeta().getMediaLink()));
                        }
                        // Written back so that items created just above are stored for the next
                        // match.
                        thumbnailList.put(latLng, thumbnailItem);
                        mediaList.put(latLng, mediaItem);
                        // The same map objects are stored and posted again on every match, so
                        // later matches extend what the view model already holds.
                        fragment.pageViewerList.put(WxPageViewerFragment.THUMBNAIL_PAGE_VIEWER, thumbnailList);
                        fragment.pageViewerList.put(WxPageViewerFragment.MEDIA_PAGE_VIEWER, mediaList);
                        fragment.viewModel.getPageViewerList().setValue(fragment.pageViewerList);
                    }
                    // Advances the start of the comparison for the next record.
                    next++;
                    // For example, a record of level 1 shows at zoom 12 (level 1) but not at zoom
                    // 11 (level 0). Grouped records still get one marker each.
                    if (record.getDisplayMeta().getDisplayLevelValue() <= displayLevel) {
                        // The marker appears later, once the icon bitmap has loaded.
                        addCameraMarker(icon, record);
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Loads the camera icon at the marker width (keeping its aspect ratio) off the main thread and
     * puts a marker for the record on the map; a failed load puts no marker.
     */
    public void addCameraMarker(int icon, ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD record) {
        // The view model's key is used as Glide's signature, so the cached icon is reused while
        // the key stays the same.
        ObjectKey keyValue = fragment.viewModel.getKeyLiveData().getValue();
        // Without a stored key a fresh one is made, so no earlier cached image is reused.
        final ObjectKey signature = keyValue != null ? keyValue : new ObjectKey(String.valueOf(android.os.SystemClock.elapsedRealtime()));
        // Added to the fragment's disposable container, which holds the load until the container
        // is disposed.
        fragment.onCreateDisposable.add(Observable.just(icon)
                .subscribeOn(Schedulers.io())
                .flatMap(resId -> {
                    Bitmap bitmap = null;
                    try {
                        // Only the icon's size is read; no pixels are decoded.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeResource(fragment.getResources(), resId, options);
                        int width = fragment.markerSizePx;
                        // Height is scaled to keep the aspect ratio. For example, a 40x60 icon at
                        // marker width 30 gives 60 / 40 × 30 = 45.
                        int height = (int) Math.round(options.outHeight * 1.0 / options.outWidth * width);
                        // This blocks the io thread for up to 10 seconds; a timeout or failure
                        // leaves bitmap null.
                        bitmap = fragment.glideRequests.asBitmap().load(resId).signature(signature).submit(width, height).get(10L, TimeUnit.SECONDS);
                    } catch (Exception ignored) {}
                    // An empty result emits nothing, so the subscriber never runs and no marker is
                    // added.
                    return bitmap != null ? Observable.just(bitmap) : Observable.<Bitmap>empty();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> fragment.markerCollection.addMarker(new MarkerOptions()
                        .position(new LatLng(record.getCoordinate().getLat(), record.getCoordinate().getLng()))
                        .title(fragment.getString(R.string.base_weather_photo))
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap)))
                        .setTag(record.getMediaMeta().getThumbnailLink())));
    }
}
