package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * The radar-lightning loop's time label for one frame: its entry of the served time list,
 * "yyyyMMddHHmm-yyyyMMddHHmm#yyyyMMddHHmm" (the lightning detection period, then the completion of
 * the radar scan), shown as times of day under their titles.
 */
public final class LightningTimeline implements Callable<String> {
    public final String[] times;
    public final String detectionTitle;
    public final int index;
    public final String completionTitle;

    public LightningTimeline(String[] times, String detectionTitle, int index, String completionTitle) {
        this.times = times;
        this.detectionTitle = detectionTitle;
        this.index = index;
        this.completionTitle = completionTitle;
    }

    @Override
    public final String call() throws Exception {
        SimpleDateFormat in = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
        SimpleDateFormat out = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String[] entry = times[index].trim().split("#");
        String[] detection = entry[0].split("-");
        return detectionTitle + " " + out.format(in.parse(detection[0])) + " - " + out.format(in.parse(detection[1]))
                + "\n" + completionTitle + " " + out.format(in.parse(entry[1]));
    }
}
