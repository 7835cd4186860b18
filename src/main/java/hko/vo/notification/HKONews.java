/*
 * Holds a news push notification mapped by Jackson. Text fields and the photo and thumbnail URLs
 * are read from named JSON keys, while the Bitmaps are kept out of JSON and set through setters.
 * getNoImageInstance parses a JSON string and rejects results with no message ID. The name getters
 * pull the file name out of each URL's path. toJson writes the object back with the same shared
 * mapper. shouldSend depends only on the warning-notification and news subscription settings.
 */
package hko.vo.notification;

import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URL;

import common.CommonLogic;
import common.preference.PreferenceControl;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

public final class HKONews extends HKONotification {

    /**
     * The "Title" key fills this class's own title field, which the overridden getTitle and
     * setTitle read and write.
     */
    @JsonProperty("Title")
    private String title;

    @JsonProperty("Message")
    private String message;

    @JsonProperty("SharingContent")
    private String sharingContent;

    @JsonProperty("Photo")
    private String photoUrl;

    @JsonProperty("thumbnail")
    private String thumbnailUrl;

    @JsonProperty("MessageID")
    private String messageID;

    @JsonProperty("MessageType")
    private String messageType;

    @JsonProperty("displayTime")
    private String displayTime;

    /**
     * Both Bitmaps are left out of parsing and serialization, so after getNoImageInstance they
     * stay null until set.
     */
    @JsonIgnore
    private Bitmap photo;

    @JsonIgnore
    private Bitmap thumbnail;

    // ---------- Constructor ---------- //
    public static HKONews getNoImageInstance(String res) {
        HKONews temp = null;

        try {
            temp = CommonLogic.JSON_MAPPER.readValue(res, HKONews.class);
            if (temp != null) {
                if (StringUtils.isEmpty(temp.getMessageID())) {
                    temp = null;
                }
            }
        }
        catch (Exception ex) {
        }

        return temp;
    }

    public String getPhotoName() {
        String res = "";

        try {
            // Takes the last path segment and excludes any query string; for example, a path of
            // /news/img/pic.jpg gives "pic.jpg". A null or malformed URL throws inside the try,
            // and the result stays "".
            res = FilenameUtils.getName(new URL(getPhotoUrl()).getPath());
        }
        catch (Exception ignore) {}

        return res;
    }

    public String getThumbnailName() {
        String res = "";

        try {
            // Same rule as getPhotoName, applied to the thumbnail URL.
            res = FilenameUtils.getName(new URL(getThumbnailUrl()).getPath());
        } catch (Exception ignore) {
        }

        return res;
    }

    /**
     * No-argument constructor that lets the mapper create instances in getNoImageInstance.
     */
    public HKONews() {

    }

    public HKONews(String title, String content) {
        super(title, content);
    }

    // ---------- Getters ---------- //
    public String getDisplayTime() {
        return this.displayTime;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getMessageType() {
        return messageType;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getSharingContent() {
        return sharingContent;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    // ---------- Setters ---------- //
    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSharingContent(String sharingContent) {
        this.sharingContent = sharingContent;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    // ---------- Overridden methods ---------- //
    @Override
    public boolean shouldSend(PreferenceControl prefControl) {
        // Unlike the other notification types here, this one does not consult super.shouldSend.
        return prefControl.isWarningNotificationOn() && prefControl.getIsSubscribeHKONews();
    }

    @Override
    public String toJson() {
        // Returns null when serialization fails.
        String json = null;

        try {
            json = CommonLogic.JSON_MAPPER.writeValueAsString(this);
        }
        catch (Exception e) {}

        return json;
    }

}
