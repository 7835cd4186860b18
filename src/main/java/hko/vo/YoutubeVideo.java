/*
 * Carries one video's title, description, page link, thumbnail link and the path of a thumbnail
 * file on disk. Each field is public and also wrapped by a getter and setter, so both ways of
 * access read and change the same value. No field is checked or given a default, so any of them
 * may be null.
 */
package hko.vo;

/**
 * Plain value holder for the latest video of a playlist.
 */
public final class YoutubeVideo {

    public String title;
    public String description;
    public String link;
    public String thumbnailLink;
    /**
     * A path on the device, kept apart from thumbnailLink, which holds the link.
     */
    public String thumnailDiskFilePath;

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getThumbnailLink() {
        return thumbnailLink;
    }

    public String getThumnailDiskFilePath() {
        return thumnailDiskFilePath;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setThumbnailLink(String thumbnailLink) {
        this.thumbnailLink = thumbnailLink;
    }

    public void setThumnailDiskFilePath(String thumnailDiskFilePath) {
        this.thumnailDiskFilePath = thumnailDiskFilePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "YoutubeVideo [title=" + title + ", description=" + description + ", link=" + link
                + ", thumbnailLink=" + thumbnailLink + ", thumnailDiskFilePath=" + thumnailDiskFilePath + "]";
    }
}
