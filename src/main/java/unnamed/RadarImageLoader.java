/*
 * Radar frame loader used as three RxJava callbacks that share one WeatherRadarFragment. apply
 * downloads each listed rainband and timestamp image into the radar directory, replaces the
 * fragment's frame list under its lock, and returns the frame count. accept takes a count and
 * resets the seek bar to match. run, depending on mode, either marks loading started and stops the
 * animation, or marks loading done and restarts the animation when idle.
 */
package unnamed;

import android.util.Pair;

import hko.CalleVo_v1_0.R;
import hko.callevo.wwis.model.Radar;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class RadarImageLoader implements Action, Function, Consumer {
    public final int mode;
    public final WeatherRadarFragment owner;

    public RadarImageLoader(WeatherRadarFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        Integer count = (Integer) value;
        WeatherRadarFragment owner = this.owner;
        owner.frameCount = count;
        // The seek bar range is 0 to count minus 1, floored at 0. For example, 5 frames give max
        // 4, and 0 frames give max 0 rather than -1.
        owner.binding.seekBar.setMax(Math.max(0, count.intValue() - 1));
        owner.binding.seekBar.setProgress(0);
    }

    @Override
    public Object apply(Object value) {
        WeatherRadarFragment owner = this.owner;
        Radar radar = (Radar) ((ResponseWrapper) value).value;
        // A null radar yields 0 frames and leaves the existing frame list untouched.
        if (radar == null) {
            return 0;
        }
        String urlFormatString = owner.getString(R.string.wwis_city_radar_image_link);
        ArrayList frames = new ArrayList<>();
        List<String> rainbandImages = radar.rainbandImages;
        int imagesSize;
        if (rainbandImages == null) {
            imagesSize = 0;
        } else {
            imagesSize = rainbandImages.size();
        }
        List<String> timestampImages = radar.timestampImages;
        if (timestampImages != null) {
            // Frames are paired by index, so only the shorter list's length is used: 6 rainband
            // and 4 timestamp images give 4 frames. A null rainband list gives 0 frames, but a
            // null timestamp list leaves the rainband count as it is.
            imagesSize = Math.min(imagesSize, timestampImages.size());
        }
        for (int index = 0; index < imagesSize; index++) {
            // A null list leaves its side of the pair as an empty string, and nothing is
            // downloaded for it.
            String rainbandImage = "";
            if (rainbandImages != null) {
                rainbandImage = rainbandImages.get(index);
                // Each image name fills the URL format resource, and the download is saved under
                // that same name in the radar directory.
                String url = String.format(urlFormatString, rainbandImage);
                HttpClientHelper httpClient = owner.httpClient;
                httpClient.downloadToFile(url, owner.radarDir.child(rainbandImage).file, true);
            }
            String timestampImage = "";
            if (timestampImages != null) {
                timestampImage = timestampImages.get(index);
                String url = String.format(urlFormatString, timestampImage);
                HttpClientHelper httpClient = owner.httpClient;
                httpClient.downloadToFile(url, owner.radarDir.child(timestampImage).file, true);
            }
            frames.add(new Pair<>(rainbandImage, timestampImage));
        }
        // Frames are collected in a local list and swapped in under stateLock, so the fragment's
        // list changes in one locked step.
        synchronized (owner.stateLock) {
            owner.radarFrames.clear();
            owner.radarFrames.addAll(frames);
        }
        return imagesSize;
    }

    @Override
    public void run() {
        WeatherRadarFragment owner = this.owner;
        // Mode 0 marks the load started and stops the animation; any other mode ends the load and
        // plays again when idle.
        switch (this.mode) {
            case 0:
                owner.isLoading = true;
                owner.stopAnimation();
                return;
            default:
                owner.isLoading = false;
                owner.startAnimationIfIdle();
                return;
        }
    }
}
