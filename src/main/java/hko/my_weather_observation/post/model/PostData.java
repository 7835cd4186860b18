/*
 * Holds one observation post as it moves from the input screens through the upload. The Builder
 * fills the user-entered fields, and MediaUploader later writes the media size and the Graph post
 * id onto the same object; all fields are public and mutable. getInstance rebuilds a post from
 * JSON with Jackson and yields null instead of throwing when parsing fails.
 */
package hko.my_weather_observation.post.model;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.MyLog;
import common.location.vo.MyLocation;

import java.util.Date;

public final class PostData {

    public String description;
    public String locationTime;
    public Uri mediaFilePath;
    /**
     * Kept as a string holding a numeric code: MediaUploader compares it to "1" and "2" and parses
     * it with Integer.parseInt, so a non-numeric value makes the upload request fail to build.
     */
    public String mediaType;
    public MyLocation observationLocation;
    public Date observationTime;

    public String fbPostId;
    public String fbPostLink;
    /**
     * Both stay 0 until uploadPhoto measures the image; the request builder sends them only when
     * both are above 0.
     */
    public int mediaWidth;
    public int mediaHeight;

    /**
     * Every setter writes straight into the single PostData created in the constructor and returns
     * the builder for chaining.
     */
    public static class Builder {

        public final PostData post;

        public Builder(){
            post = new PostData();
        }

        /**
         * Returns that same instance rather than a copy, so further setter calls on the builder
         * still change a post already handed out.
         */
        public PostData build(){
            return post;
        }

        public Builder setDescription(String description){
            post.setDescription(description);
            return this;
        }

        public Builder setLocationTime(String locationTime){
            post.setLocationTime(locationTime);
            return this;
        }

        public Builder setMediaFilePath(Uri mediaFilePath){
            post.setMediaFilePath(mediaFilePath);
            return this;
        }

        public Builder setMediaType(String mediaType){
            post.setMediaType(mediaType);
            return this;
        }

        public Builder setObservationLocation(MyLocation observationLocation){
            post.setObservationLocation(observationLocation);
            return this;
        }

        public Builder setObservationTime(Date observationTime){
            post.setObservationTime(observationTime);
            return this;
        }
    }

    @Nullable
    static public PostData getInstance(String json){
        // Any parse failure, including a malformed string or, under Jackson's default settings, a
        // property with no matching field or setter, is logged and gives null.
        PostData mPost = null;
        try {
            mPost = new ObjectMapper().readValue(json, PostData.class);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return mPost;
    }

    public String getDescription(){
        return description;
    }

    public String getFbPostId(){
        return fbPostId;
    }

    public String getFbPostLink(){
        return fbPostLink;
    }

    public MyLocation getLocation(){
        return observationLocation;
    }

    public String getLocationTime(){
        return locationTime;
    }

    public Uri getMediaFilePath(){
        return mediaFilePath;
    }

    public int getMediaHeight(){
        return mediaHeight;
    }

    public String getMediaType(){
        return mediaType;
    }

    public int getMediaWidth(){
        return mediaWidth;
    }

    public Date getObservationTime(){
        return observationTime;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public void setFbPostId(String fbPostId){
        this.fbPostId = fbPostId;
    }

    public void setFbPostLink(String fbPostLink){
        this.fbPostLink = fbPostLink;
    }

    public void setLocationTime(String locationTime){
        this.locationTime = locationTime;
    }

    public void setMediaFilePath(Uri mediaFilePath){
        this.mediaFilePath = mediaFilePath;
    }

    public void setMediaHeight(int mediaHeight){
        this.mediaHeight = mediaHeight;
    }

    public void setMediaType(String mediaType){
        this.mediaType = mediaType;
    }

    public void setMediaWidth(int mediaWidth){
        this.mediaWidth = mediaWidth;
    }

    public void setObservationLocation(MyLocation observationLocation){
        this.observationLocation = observationLocation;
    }

    public void setObservationTime(Date observationTime){
        this.observationTime = observationTime;
    }
}
