/*
 * Holds one notification's text fields plus a full image and a thumbnail, and persists them under
 * the internal "post_of_the_day" directory. Java serialization writes the text fields to
 * gcmContent.ser, while the two transient bitmaps go to separate PNG files. load reads the
 * serialized object back and reattaches both images from their fixed paths, so it only sees what
 * an earlier save wrote. Both static methods and the two path helpers share the same directory and
 * file names.
 */
package hko.vo;

import android.content.Context;
import android.graphics.Bitmap;

import hko.vo.Path;
import common.StorageHelper;

import java.io.Serializable;

/**
 * VO for GCM content.
 */
public class GCMContent implements Serializable {
    public String messageId;
    public String title;
    public String message;
    public String photoURL;
    public String messageType;
    /**
     * Transient, so serialization skips it: save writes it to getPhotoPath and load restores it
     * from there.
     */
    public transient Bitmap photo;
    public String layout;
    public String sharingContent;
    public int timeToLive;
    public boolean push;
    public String warningCodes;
    public String displayTime;
    public String hashTag;
    public String thumbNailPhotoURL;
    /**
     * Also transient, stored and restored through getThumbNailPath in the same way as photo.
     */
    public transient Bitmap thumbNailPhoto;
    public String refLink;

    public String getDisplayTime() {
        return displayTime;
    }

    public String getHashTag() {
        return hashTag;
    }

    public String getLayout() {
        return layout;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public String getRefLink() {
        return refLink;
    }

    public String getSharingContent() {
        return sharingContent;
    }

    public Bitmap getThumbNailPhoto() {
        return thumbNailPhoto;
    }

    public String getThumbNailPhotoURL() {
        return thumbNailPhotoURL;
    }

    public int getTimeToLive() {
        return timeToLive;
    }

    public String getTitle() {
        return title;
    }

    public String getWarningCodes() {
        return warningCodes;
    }

    public boolean isPush() {
        return push;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public void setRefLink(String refLink) {
        this.refLink = refLink;
    }

    public void setSharingContent(String sharingContent) {
        this.sharingContent = sharingContent;
    }

    public void setThumbNailPhoto(Bitmap thumbNailPhoto) {
        this.thumbNailPhoto = thumbNailPhoto;
    }

    public void setThumbNailPhotoURL(String thumbNailPhotoURL) {
        this.thumbNailPhotoURL = thumbNailPhotoURL;
    }

    public void setTimeToLive(int timeToLive) {
        this.timeToLive = timeToLive;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWarningCodes(String warningCodes) {
        this.warningCodes = warningCodes;
    }

    @Override
    public String toString() {
        // The bitmaps are printed through their own toString, not as image data, and
        // thumbNailPhoto is quoted unlike photo.
        return "GCMContent{" +
                "messageId='" + messageId + '\'' +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", photoURL='" + photoURL + '\'' +
                ", messageType='" + messageType + '\'' +
                ", photo=" + photo +
                ", layout='" + layout + '\'' +
                ", sharingContent='" + sharingContent + '\'' +
                ", timeToLive=" + timeToLive +
                ", isPush=" + push +
                ", warningCodes='" + warningCodes + '\'' +
                ", displayTime='" + displayTime + '\'' +
                ", hashTag='" + hashTag + '\'' +
                ", thumbNailPhotoURL='" + thumbNailPhotoURL + '\'' +
                ", thumbNailPhoto='" + thumbNailPhoto + '\'' +
                ", refLink='" + refLink + '\'' +
                '}';
    }

    /**
     * The image and the thumbnail live in the same directory as gcmContent.ser but in separate
     * files, so each can be read or replaced without touching the serialized object.
     */
    public static Path getPhotoPath(Context context) {
        return StorageHelper.getInternalPath(context, "post_of_the_day", "post_of_the_day_image.png");
    }
    public static Path getThumbNailPath(Context context) {
        return StorageHelper.getInternalPath(context, "post_of_the_day", "post_of_the_day_thumbnail.png");
    }

    public static GCMContent load(Context context) {
        // The result of loadFile is cast to GCMContent, so this file must only ever be written by
        // save; a null result is returned as is and the image files are not read.
        GCMContent gcmContent = (GCMContent) StorageHelper.getInternalPath(context, "post_of_the_day", "gcmContent.ser").loadFile();
        if (gcmContent != null) {
            // Replaces the null bitmaps left by deserialization with whatever the image files
            // currently hold.
            gcmContent.photo = getPhotoPath(context).loadAsBitmap();
            gcmContent.thumbNailPhoto = getThumbNailPath(context).loadAsBitmap();
        }
        return  gcmContent;
    }

    public static boolean save(Context context, GCMContent gcmContent) {
        // success reflects only the serialized-object write; the results of the bitmap writes
        // below are not checked.
        boolean success = StorageHelper.getInternalPath(context, "post_of_the_day", "gcmContent.ser").saveFile(gcmContent).isSuccess();
        // A null bitmap is skipped, so nothing is written to its image file.
        if (gcmContent.getPhoto() != null)
            getPhotoPath(context).saveBitmap(gcmContent.getPhoto());
        if (gcmContent.getThumbNailPhoto() != null)
            getThumbNailPath(context).saveBitmap(gcmContent.getThumbNailPhoto());
        return success;
    }
}
