/*
 * A bulletin that Jackson binds: a datetime string, a list of encoded outline strings and
 * per-location details. getOutlinesList decodes each outline with SCCWUtils.decodeLatLngList into
 * map points. LocspcDetail holds one location's name, id, sea, wind, weather text, warning flag,
 * encoded boundary and centroid, and it decodes the boundary and centroid only when asked. Both
 * lists start empty, so a payload without those keys gives empty lists, not null.
 */
package hko.vo.jsoncontent;

import com.fasterxml.jackson.annotation.JsonProperty;

import com.google.android.gms.maps.model.LatLng;

import hko.sccw.SCCWUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExtensibleJsonModel;

public final class SCCW extends ExtensibleJsonModel {
   //Json Key
   @JsonProperty("outline")
   private List< String > outlines = new ArrayList<>();
   @JsonProperty("bulletin_datetime")
   private String bulletinDate;
   @JsonProperty("location_detail")
   private List< LocspcDetail > locationDetailList = new ArrayList<>();

   public String getBulletinDate() {
      return bulletinDate;
   }

   public List< LocspcDetail > getLocationDetailList() {
      return locationDetailList;
   }

   public List< String > getOutlines() {
      return outlines;
   }

   /**
    * Decodes on every call into a new list, one entry per outline in the same order. Each decoded
    * result is added as returned. Changes to it do not touch the stored strings.
    */
   public List< List< LatLng > > getOutlinesList() {
      List< List< LatLng > > outlinesList = new ArrayList<>();
      for (String outline : outlines) {
         outlinesList.add(SCCWUtils.decodeLatLngList(outline));
      }
      return outlinesList;
   }

   public void setBulletinDate(String bulletinDate) {
      this.bulletinDate = bulletinDate;
   }

   public void setLocationDetailList(List< LocspcDetail > locationDetailList) {
      this.locationDetailList = locationDetailList;
   }

   public void setOutlines(List< String > outlines) {
      this.outlines = outlines;
   }

   @Override
   public String toString() {
      return "SCCW{" +
              "bulletinDate='" + bulletinDate + '\'' +
              ", outlines=" + outlines +
              ", locationDetailList=" + locationDetailList +
              '}';
   }

   /**
    * One location entry, bound by Jackson from the snake_case keys below.
    */
   public static final class LocspcDetail extends ExtensibleJsonModel {

      //Json Key
      @JsonProperty("area_boundary")
      private String areaBoundary;
      @JsonProperty("location_id")
      private String id;
      /**
       * A primitive boolean, so a missing "is_warning" key reads as false.
       */
      @JsonProperty("is_warning")
      private boolean isWarning;
      /**
       * Encoded text for a single point, decoded by getCentroidLatlng.
       */
      @JsonProperty("centroid_latlong")
      private String centroidLatlngString;
      @JsonProperty("location_name")
      private String name;
      @JsonProperty("sea")
      private String sea;
      @JsonProperty("wind")
      private String wind;
      @JsonProperty("wx_desc")
      private String wxDesc;

      public String getAreaBoundary() {
         return areaBoundary;
      }

      /**
       * Returns a closed ring: if the first and last decoded points differ, a copy of the first is
       * appended, so A, B, C becomes A, B, C, A. An already closed list such as A, B, A stays as
       * it is, and a null result is returned unchanged.
       */
      public List< LatLng > getAreaBoundaryLatlngList() {
         List< LatLng > latLngArrayList = SCCWUtils.decodeLatLngList(areaBoundary);
         if ( ( latLngArrayList != null ) && ( !latLngArrayList.get(0).equals(latLngArrayList.get(latLngArrayList.size() - 1)) ) ) {
            // close the boundary by repeating the first point
            latLngArrayList.add(new LatLng(latLngArrayList.get(0).latitude, latLngArrayList.get(0).longitude));
         }
         return latLngArrayList;
      }

      /**
       * Decodes afresh on each call; nothing is cached.
       */
      public LatLng getCentroidLatlng() {
         return SCCWUtils.decodeLatlng(centroidLatlngString);
      }

      public String getCentroidLatlngString() {
         return centroidLatlngString;
      }

      public String getId() {
         return id;
      }

      public String getName() {
         return name;
      }

      public String getSea() {
         return sea;
      }

      public String getWind() {
         return wind;
      }

      public String getWxDesc() {
         return wxDesc;
      }

      public boolean isWarning() {
         return isWarning;
      }

      public void setAreaBoundary(String areaBoundary) {
         this.areaBoundary = areaBoundary;
      }

      public void setCentroidLatlngString(String centroidLatlngString) {
         this.centroidLatlngString = centroidLatlngString;
      }

      public void setId(String id) {
         this.id = id;
      }

      public void setName(String name) {
         this.name = name;
      }

      public void setSea(String sea) {
         this.sea = sea;
      }

      /**
       * The JSON binding goes through the annotated field, so this setter's name does not affect
       * the "is_warning" key.
       */
      public void setWarning(boolean warning) {
         isWarning = warning;
      }

      public void setWind(String wind) {
         this.wind = wind;
      }

      public void setWxDesc(String wxDesc) {
         this.wxDesc = wxDesc;
      }

      @Override
      public String toString() {
         return "LocspcDetail{" +
                 "id='" + id + '\'' +
                 ", centroidLatlngString='" + centroidLatlngString + '\'' +
                 ", name='" + name + '\'' +
                 ", sea='" + sea + '\'' +
                 ", wind='" + wind + '\'' +
                 ", wxDesc='" + wxDesc + '\'' +
                 ", isWarning=" + isWarning +
                 ", areaBoundary='" + areaBoundary + '\'' +
                 '}';
      }
   }
}
