/*
 * Mutable holder for one video playlist's display data: titles, link, two timestamps, a language
 * description, a highlight period and the newest video, plus one title/content entry pair. Every
 * field is public and also has a plain getter and setter, so writes through either path change the
 * same state. Nothing is validated or defaulted: object fields start null and the period starts at
 * 0.
 */
package hko.vo;

import java.util.Date;

public final class YoutubePlayList {

    public String title;
    public String subTitle;
    public String link;
    /**
     * The Date setters store the caller's reference, so later changes to that Date object show up
     * here too.
     */
    public Date updateDateTime;
    public Date uploadDateTime;
    public String languageDescription;
    /**
     * Kept as a raw long; its unit is fixed only by whoever sets it.
     */
    public long highlightTimePeriod;
    public YoutubeVideo latestVideo;

    public String entry1Title;
    public String entry1Content;

    public String getEntry1Content() {
        return entry1Content;
    }

    public String getEntry1Title() {
        return entry1Title;
    }

    public long getHighlightTimePeriod() {
        return highlightTimePeriod;
    }

    public String getLanguageDescription() {
        return languageDescription;
    }

    public YoutubeVideo getLatestVideo() {
        return latestVideo;
    }

    public String getLink() {
        return link;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public Date getUploadDateTime() {
        return uploadDateTime;
    }

    public void setEntry1Content(String entry1Content) {
        this.entry1Content = entry1Content;
    }

    public void setEntry1Title(String entry1Title) {
        this.entry1Title = entry1Title;
    }

    public void setHighlightTimePeriod(long highlightTimePeriod) {
        this.highlightTimePeriod = highlightTimePeriod;
    }

    public void setLanguageDescription(String languageDescription) {
        this.languageDescription = languageDescription;
    }

    public void setLatestVideo(YoutubeVideo latestVideo) {
        this.latestVideo = latestVideo;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public void setUploadDateTime(Date uploadDateTime) {
        this.uploadDateTime = uploadDateTime;
    }

    @Override
    public String toString() {
        // Prints every field except entry1Title and entry1Content, so two objects that differ only
        // in those print the same.
        return "YoutubePlayList [title=" + title + ", subTitle=" + subTitle
                + ", link=" + link + ", updateDateTime=" + updateDateTime
                + ", uploadDateTime=" + uploadDateTime
                + ", LanguageDescription=" + languageDescription
                + ", highlightTimePeriod=" + highlightTimePeriod
                + ", latestVideo=" + latestVideo + "]";
    }
}
