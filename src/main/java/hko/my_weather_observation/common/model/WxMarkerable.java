/*
 * Builds map marker descriptions from three sources: server protobuf data, a local Video still
 * processing, and a local Report. Each build picks a drawable and content description from the
 * post type, looking phenomenon icons up by their type code as a string. Markers from local data
 * are flagged isMine; server markers are not. A server entry whose post type is undefined becomes
 * a clustering marker.
 */
package hko.my_weather_observation.common.model;

import androidx.annotation.DrawableRes;

import common.LocalResourceReader;
import androidx.core.util.ObjectsCompat;
import common.location.vo.MyLatLng;

import hko.CalleVo_v1_0.R;

import java.nio.charset.Charset;
import java.util.HashMap;

import calleVo.ProtobufMyObsCrowdsourcing$DATA;
import calleVo.ProtobufMyObsCrowdsourcing$DISPLAY_META;

final public class WxMarkerable {
    public String id;
    public MyLatLng latLng;
    public int wxId;
    /**
     * For clustering markers this holds the cluster's total count instead of a drawable id;
     * otherwise it holds -1 when no icon was resolved.
     */
    @DrawableRes public int drawableId;
    public String contentDesc;
    public boolean isMine;
    public boolean isClusteringMarker;
    public ProtobufMyObsCrowdsourcing$DISPLAY_META display_meta;
    public String caseNo;


    public WxMarkerable(String id, int wxId, int drawableId, ProtobufMyObsCrowdsourcing$DISPLAY_META display_meta, String contentDesc, MyLatLng latLng, boolean isMine, boolean isClusteringMarker, String caseNo) {
        this.id = id;
        this.wxId = wxId;
        this.drawableId = drawableId;
        this.contentDesc = contentDesc;
        this.latLng = latLng;
        this.isMine = isMine;
        this.isClusteringMarker = isClusteringMarker;
        this.display_meta = display_meta;
        this.caseNo = caseNo;
    }

    /**
     * The id is the post time as a string, and the phenomenon table is keyed by the wx type number
     * as a string, e.g. type 12 looks up "12".
     */
    public static WxMarkerable build(LocalResourceReader localResourceReader, HashMap<String, WeatherPhenomenon> wxPhenomenon, ProtobufMyObsCrowdsourcing$DATA data) {
        WeatherPhenomenon weatherPhenomenon = wxPhenomenon.get(String.valueOf(data.getWx().getWxType().getNumber()));
        String id = String.valueOf(data.getPostTime());
        String contentDesc = "";
        int wxType = data.getWx().getWxType().getNumber();
        // Stays -1 when the phenomenon is unknown or the media type is neither image nor video.
        int drawableId = -1;

        // Non-polling posts never look up the phenomenon table, so their wxId keeps the raw type
        // number but they get a media or cluster icon.
        switch (data.getPostType()) {
            case polling:
                if (weatherPhenomenon != null) {
                    drawableId = localResourceReader.getDrawableId(weatherPhenomenon.getImage());
                    contentDesc = weatherPhenomenon.getName();
                }
                break;
            case facebook:
                switch (data.getMediaMeta().getMediaType()) {
                    case image:
                        drawableId = R.drawable.cwos_photo;
                        contentDesc = localResourceReader.getResString("base_photo_");
                        break;
                    case video:
                        drawableId = R.drawable.cwos_video;
                        contentDesc = localResourceReader.getResString("base_video_");
                        break;
                }
                break;
            // Returns early because a cluster keeps its count, not an icon, in drawableId and sets
            // isClusteringMarker.
            case posttype_undefined: {
                contentDesc = localResourceReader.getResString("base_clustering_marker_");
                MyLatLng latLng = new MyLatLng(data.getCoordinate().getLat(), data.getCoordinate().getLng());

                // The case number bytes are decoded as UTF-8 text.
                return new WxMarkerable(id, wxType, data.getDisplayMeta().getClusterTotalNum(), data.getDisplayMeta(), contentDesc, latLng, false, true, data.getCaseNum().toString(Charset.forName("UTF-8")));
            }
        }

        MyLatLng latLng = new MyLatLng(data.getCoordinate().getLat(), data.getCoordinate().getLng());
        return new WxMarkerable(id, wxType, drawableId, data.getDisplayMeta(), contentDesc, latLng, false, false, data.getCaseNum().toString(Charset.forName("UTF-8")));
    }

    /**
     * A video marker always uses the processing icon, wx id 0 and no display meta.
     */
    public static WxMarkerable build(LocalResourceReader localResourceReader, Video video) {
        String contentDesc = localResourceReader.getResString("base_video_");
        String id = String.valueOf(video.getPostTime());

        return new WxMarkerable(id, 0, R.drawable.cwos_video_processing, null, contentDesc, video.getLatLng(), true, false, video.getCaseNo());
    }

    public static WxMarkerable build(LocalResourceReader localResourceReader, HashMap<String, WeatherPhenomenon> wxPhenomenon, Report report) {
        // Divides millis by 1000 so the id is in seconds, the same unit toProto sends as post
        // time. requireNonNull throws when the report has no post time.
        String id = String.valueOf(ObjectsCompat.requireNonNull(report.getPostTime()).getTime() / 1000);
        String contentDesc = "";
        int wxType = report.getWxType();
        int drawableId = -1;
        // Post type 1 is media, with media meta 1 for photo and 2 for video; post type 2 is a
        // phenomenon report, the value ReportForm.toDeletedReport sets.
        switch (report.getPostType()) {
            case 1:
                switch (report.getMediaMeta()) {
                    case 1:
                        drawableId = R.drawable.cwos_photo;
                        contentDesc = localResourceReader.getResString("base_photo_");
                        break;
                    case 2:
                        drawableId = R.drawable.cwos_video;
                        contentDesc = localResourceReader.getResString("base_video_");
                        break;
                }
                break;
            case 2:
                WeatherPhenomenon weatherPhenomenon = wxPhenomenon.get(String.valueOf(report.getWxType()));
                if (weatherPhenomenon != null) {
                    drawableId = localResourceReader.getDrawableId(weatherPhenomenon.getImage());
                    contentDesc = weatherPhenomenon.getName();
                }
                break;
        }
        return new WxMarkerable(id, wxType, drawableId, null, contentDesc, report.getLatLng(), true, false, report.getCaseNo());
    }

    /**
     * Two markers match on id, position and wx id only; drawable, description, ownership and case
     * number are ignored. A candidate with a null id or position never matches.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof WxMarkerable && ((WxMarkerable) obj).getId() != null && ((WxMarkerable) obj).getLatLng() != null && ((WxMarkerable) obj).getId().equals(this.id) && ((WxMarkerable) obj).getLatLng().equals(this.latLng) && ((WxMarkerable) obj).getWxId() == this.wxId;
    }

    public String getCaseNo() { return caseNo; }
    public String getContentDesc() {
        return contentDesc;
    }
    public ProtobufMyObsCrowdsourcing$DISPLAY_META getDisplay_meta() {
        return display_meta;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getId() {
        return id;
    }

    public boolean getIsClusteringMarker() {
        return isClusteringMarker;
    }
    public MyLatLng getLatLng() {
        return latLng;
    }
    public int getWxId() {
        return wxId;
    }
    public boolean isClusteringMarker() {
        return isClusteringMarker;
    }
    public boolean isMine() {
        return isMine;
    }
    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }
    public void setClusteringMarker(boolean clusteringMarker) {
        isClusteringMarker = clusteringMarker;
    }
    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }
    public void setDisplay_meta(ProtobufMyObsCrowdsourcing$DISPLAY_META display_meta) {
        this.display_meta = display_meta;
    }
    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setIsClusteringMarker(boolean isClusteringMarker) {
        this.isClusteringMarker = isClusteringMarker;
    }
    public void setLatLng(MyLatLng latLng) {
        this.latLng = latLng;
    }
    public void setMine(boolean mine) {
        isMine = mine;
    }

    public void setWxId(int wxId) {
        this.wxId = wxId;
    }
}
