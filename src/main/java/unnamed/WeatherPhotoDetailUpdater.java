/*
 * Runs two steps of the weather photo detail screen as Actions, chosen by index and acting on the
 * activity's shared fields. Index 0 downloads the large photo into the activity's photo directory
 * and records that directory on the photo. It then fetches the update-time text and builds
 * titleText from it. Any other index loads the saved file into photoView, bypassing Glide's memory
 * and disk caches, sets the accessibility description and details text, and then calls
 * doPostDownloadProcess. The display step reads the photoPath and titleText that index 0 sets, so
 * index 0 must run first.
 */
package unnamed;

import android.content.res.Resources;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import hko.CalleVo_v1_0.R;
import hko.weatherphoto.WeatherPhotoDetailActivity;

import io.reactivex.functions.Action;

import java.io.File;

public final class WeatherPhotoDetailUpdater implements Action {

    public final int index;

    public final WeatherPhotoDetailActivity activity;

    public WeatherPhotoDetailUpdater(WeatherPhotoDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                if (this.activity.photo != null) {
                    String link = this.activity.localResReader.getResStrIgnoreLang("mainApp_PdaSite_data_link");
                    StringBuilder sb = new StringBuilder(link);
                    // The download URL is the site base link followed by a per-photo path read
                    // from resources, and the file is saved as <id>_large.jpg.
                    String pathKey = "weatherPhoto_hd_" + this.activity.photo.getId() + "_large_data_path";
                    this.activity.downloadData.downloadImg(sb.append(this.activity.localResReader.getResStrIgnoreLang(pathKey)).toString(), this.activity.photoDirPath, this.activity.photo.getId() + "_large.jpg");
                    this.activity.photo.setPhotoPath(this.activity.photoDirPath);
                    String updateTime = this.activity.downloadData.downloadText(this.activity.localResReader.getResStrIgnoreLang("weatherPhoto_updatetime_data_link"));
                    if (updateTime != null) {
                        // The text is split on '#' into start hour, end hour and update frequency;
                        // with fewer than three parts, titleText is left unchanged.
                        String[] updateTimeSplit = updateTime.split("#");
                        String replacedUpdateTime = this.activity.localResReader.getResString("update_time_word_");
                        if (updateTimeSplit.length >= 3) {
                            int startHour = Integer.parseInt(updateTimeSplit[0]);
                            // Converts to a 12-hour clock: 15 becomes 3, 24 becomes 12 and 12
                            // becomes 0, while hours below 12 stay as they are.
                            if (startHour == 24) {
                                startHour = 12;
                            } else if (startHour >= 12) {
                                startHour -= 12;
                            }
                            replacedUpdateTime = replacedUpdateTime.replace("%STARTTIME%", "" + startHour);
                            int startHourOfDay = Integer.parseInt(updateTimeSplit[0]);
                            // Hours 12 to 23 get the pm word; 24 and any hour below 12 get the am
                            // word.
                            replacedUpdateTime = replacedUpdateTime.replace("%STARTTIMEUNIT%", startHourOfDay >= 12 && startHourOfDay != 24 ? this.activity.localResReader.getResString("mainApp_pm_str_") : this.activity.localResReader.getResString("mainApp_am_str_"));
                            int endHour = Integer.parseInt(updateTimeSplit[1]);
                            if (endHour == 24) {
                                endHour = 12;
                            } else if (endHour >= 12) {
                                endHour -= 12;
                            }
                            replacedUpdateTime = replacedUpdateTime.replace("%ENDTIME%", "" + endHour);
                            int endHourOfDay = Integer.parseInt(updateTimeSplit[1]);
                            // All three parts go through Integer.parseInt, so a non-numeric part
                            // throws NumberFormatException. For example, 9#17#3 fills in 9 am, 5
                            // pm and a frequency of 3.
                            this.activity.titleText = replacedUpdateTime.replace("%ENDTIMEUNIT%", endHourOfDay >= 12 && endHourOfDay != 24 ? this.activity.localResReader.getResString("mainApp_pm_str_") : this.activity.localResReader.getResString("mainApp_am_str_")).replace("%UPDATEFREQUENCY%", "" + Integer.parseInt(updateTimeSplit[2]));
                        }
                    }
                }
                return;
            default:
                if (this.activity.photo != null) {
                    // Skipping both caches and using loadStartTime as the signature forces a fresh
                    // decode of the newly written file; the image is sized to the full screen and
                    // fitted with centerInside.
                    this.activity.requestManager.load(this.activity.photo.getPhotoPath() + File.separator + this.activity.photo.getId()
                            + "_large.jpg").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).signature(this.activity.loadStartTime)
                            .override(Resources.getSystem().getDisplayMetrics().widthPixels,
                            Resources.getSystem().getDisplayMetrics().heightPixels).centerInside().into(this.activity.photoView);
                    this.activity.photoView.setContentDescription(String.format(this.activity.getString(R.string.accessibility_newline_format2), this.activity.photo.getLocationTitle(), this.activity.getString(R.string.base_weather_photo)));
                    this.activity.detailsView.setText(this.activity.photo.getLocationDisplayName() + "\n\n" + this.activity.photo.getLocationDesc() + "\n\n" + StringUtils3.nullToEmpty(this.activity.titleText));
                }
                // Runs even when photo is null, so post-download handling always happens.
                this.activity.doPostDownloadProcess();
                return;
        }
    }
}
