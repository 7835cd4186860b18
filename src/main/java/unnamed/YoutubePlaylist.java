/*
 * Plain mutable holder for a video playlist's metadata and its latest video. toString renders the
 * fields in bracketed name=value form, where null fields print as null and dates use
 * Date.toString.
 */
package unnamed;

import java.util.Date;

public final class YoutubePlaylist {
    public String description;
    public long highlightTimePeriod;
    public YoutubeVideo latestVideo;
    public String languageDescription;
    public String link;
    public String subTitle;
    public String title;
    public Date updateDateTime;
    public Date uploadDateTime;

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("YoutubePlayList [title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", subTitle=");
        stringBuilder.append(this.subTitle);
        stringBuilder.append(", link=");
        stringBuilder.append(this.link);
        stringBuilder.append(", updateDateTime=");
        stringBuilder.append(this.updateDateTime);
        stringBuilder.append(", uploadDateTime=");
        stringBuilder.append(this.uploadDateTime);
        stringBuilder.append(", LanguageDescription=");
        stringBuilder.append(this.languageDescription);
        stringBuilder.append(", highlightTimePeriod=");
        // highlightTimePeriod is appended as a plain long with no unit attached.
        stringBuilder.append(this.highlightTimePeriod);
        stringBuilder.append(", latestVideo=");
        // latestVideo is rendered by its own toString, or as null when unset.
        stringBuilder.append(this.latestVideo);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
