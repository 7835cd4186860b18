/*
 * Runs one of several background loads chosen by an integer kind, casting the shared target to the
 * object type that case expects. Cases 15 to 17 read a link from the target's string resources,
 * download its text and parse it into aviation data wrapped in an Optional. Cases 24 to 26 return
 * a new MyLatLngResult. Case 27 builds a list of satellite image paths, writes it back into the
 * target's fields and starts the first download. Any other kind returns null, and a target of the
 * wrong type for its kind fails at the cast.
 */
package unnamed;

import android.os.SystemClock;

import common.location.vo.MyLatLngResult;

import hko.CalleVo_v1_0.R;
import hko.aviation.AviationParser;
import hko.aviation.MyObersvatory_app_AviationTAF;
import hko.aviation.CalleVo_app_AviationAerodromeWarnings;
import hko.aviation.CalleVo_app_AviationMETARAndSPECI;
import hko.satellite.SatelliteActivity;
import hko.satellite.vo.SatelliteIndex;
import hko.vo.Optional;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.Callable;

/** Background loader whose work is picked by {@code kind}. */
public final class ContentLoadTask implements Callable {

    /** Dispatch selector. */
    private final int kind;
    /** Object the selected task works on, cast per case. */
    private final Object target;

    public ContentLoadTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The argument order here is target first, then kind, which is the reverse of the
     * three-argument constructor.
     */
    public ContentLoadTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Runs the work picked by kind. */
    @Override
    public final Object call() {
        // Each case returns on its own, so no case falls through into the next.
        switch (this.kind) {
            case 15: {
                MyObersvatory_app_AviationTAF self = (MyObersvatory_app_AviationTAF) this.target;

                // Stays null if the text is blank or if the download or parsing throws, so the
                // caller gets an Optional wrapping null instead of an exception.
                Object data = null;
                try {
                    String url = self.getString(R.string.aviation_taf_data_link);
                    String text = self.downloadData.downloadText(url);
                    // Blank text skips parsing. Unlike the other two aviation parsers, this one
                    // also receives the target itself.
                    if (StringUtils3.isNotBlank(text)) {
                        data = AviationParser.readAviationTAF(self, text);
                    }
                } catch (Exception e) {
                }
                return new Optional<>(data);
            }
            case 16: {
                CalleVo_app_AviationAerodromeWarnings self = (CalleVo_app_AviationAerodromeWarnings) this.target;

                Object data = null;
                try {
                    String url = self.getString(R.string.aviation_aero_warning_data_link);
                    String text = self.downloadData.downloadText(url);
                    if (StringUtils3.isNotBlank(text)) {
                        data = AviationParser.readAviationAerodromeWarning(text);
                    }
                } catch (Exception e) {
                }
                return new Optional<>(data);
            }
            case 17: {
                CalleVo_app_AviationMETARAndSPECI self = (CalleVo_app_AviationMETARAndSPECI) this.target;

                Object data = null;
                try {
                    String url = self.getString(R.string.aviation_metar_data_link);
                    String text = self.downloadData.downloadText(url);
                    // Only empty text is skipped here, through StringUtils rather than the
                    // StringUtils3 blank check used in cases 15 and 16.
                    if (StringUtils.isNotEmpty(text)) {
                        data = AviationParser.readAviationMetar(text);
                    }
                } catch (Exception e) {
                }
                return new Optional<>(data);
            }
            case 24: {
                return new MyLatLngResult();
            }
            case 25: {
                return new MyLatLngResult();
            }
            case 26: {
                return new MyLatLngResult();
            }
            case 27: {
                SatelliteActivity self = (SatelliteActivity) this.target;

                // Each run of this case stores a fresh session id taken from the boot-relative
                // millisecond clock.
                self.sessionId = String.valueOf(SystemClock.elapsedRealtime());
                int regionId = self.preferenceControl.getSatelliteRegion();
                int typeId = self.preferenceControl.getSatelliteImageType();
                // The time interval setting, default 1.
                int interval = self.preferenceControl.getSatelliteTimeInterval();

                // This download sits outside any try block, so a thrown exception leaves call,
                // unlike in the aviation cases.
                SatelliteIndex index = SatelliteIndex.create(
                        self.downloadData.downloadText(self.getString(R.string.data_link_satellite)));

                LinkedList files = new LinkedList();
                // Every lookup step is null-guarded, so a missing index, region, type, interval,
                // prefix or image list leaves files empty instead of throwing.
                if (index != null) {
                    String prefix = index.findImagePath();
                    SatelliteIndex.SatelliteRegion reg = index.findRegion(regionId);
                    SatelliteIndex.SatelliteByType type = reg == null ? null : reg.findType(typeId);
                    SatelliteIndex.SatelliteByTypeByInterval ints = type == null ? null : type.findInterval(interval);
                    if (prefix != null && ints != null && ints.images != null) {
                        for (String day : ints.images) {
                            // The prefix is joined directly to each name with no separator, so
                            // prefix p with names a and b gives pa and pb.
                            files.add(prefix + day);
                        }
                    }
                }

                // The count is stored as currentImageIndex, so three images set it to 3 and give
                // imageFiles three empty slots.
                self.currentImageIndex = files.size();
                self.imageFiles = new File[self.currentImageIndex];

                // The first download starts only when at least one path exists. With zero paths
                // the array is empty and nothing is fetched.
                if (self.currentImageIndex >= 1) {
                    self.downloadImage(0, files);
                }
                // The same list that was passed to downloadImage is returned to the caller.
                return files;
            }
            default: {
                return null;
            }
        }
    }
}
