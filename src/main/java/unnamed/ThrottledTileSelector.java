/*
 * Decides which progressive image scans are worth decoding. For a non-null image, updateDecodeJob
 * first updates the decode job. For intermediate or flag-8 results without flag 4 whose metadata
 * reads as progressive, it parses scan info into settings and returns false unless the scan number
 * exceeds the last accepted one, which lastScanNumber remembers. getQualityInfo reports the latest
 * scan number and never claims full quality.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ThrottledTileSelector extends ImageDecoderBase {
  public final ProgressiveScanState settings;
  public final WebViewProviderFactoryAdapter provider;

  public ThrottledTileSelector(RequestRouter disp, StreamObserver obs, BaseRequest req, ProgressiveScanState settings, WebViewProviderFactoryAdapter provider, int i) {
    super(disp, obs, req, i);
    obs.getClass();
    provider.getClass();
    this.settings = settings;
    this.provider = provider;
    this.lastScanNumber = 0;
  }

  @Override
  public final int getDecodeLength(ImageInfo rim) {
    rim.getClass();
    return settings.decodeLength;
  }

  @Override
  public final QualityInfo getQualityInfo() {
    int scanNumber = this.settings.scanNumber;
    Object config = this.provider.config;
    // Any scan number of zero or more counts as good enough; a negative one does not.
    boolean goodEnough = scanNumber >= 0;
    QualityInfo info = new QualityInfo();
    info.quality = scanNumber;
    info.goodEnough = goodEnough;
    info.fullQuality = false;
    return info;
  }

  @Override
  public final synchronized boolean updateDecodeJob(ImageInfo rim, int i) {
    if (rim == null) {
      return false;
    } else {
      boolean result = decodeJob.updateJob(rim, i);
      if ((StreamObserver.isIntermediate(i) || StreamObserver.hasFlags(i, 8)) && !StreamObserver.hasFlags(i, 4) && ImageInfo.isValid(rim)) {
        rim.parseMetadata();
        if (rim.format == ImageFormats.PROGRESSIVE) {
          if (!this.settings.parse(rim)) {
            return false;
          }

          int scanNumber = this.settings.scanNumber;
          int threshold = this.lastScanNumber;
          // Scans at or below the last accepted number are dropped, so a last of 2 and a new 2
          // returns false.
          if (scanNumber <= threshold) {
            return false;
          }

          Object config = this.provider.config;
          // With an empty scan list, the next threshold is lastScanNumber + 1. A list would
          // instead pick its first entry above the last accepted scan, or Integer.MAX_VALUE if
          // there is none.
          List scans = Collections.EMPTY_LIST;
          if (scans != null && !scans.isEmpty()) {
            int index = 0;

            int next;
            while(true) {
              if (index < scans.size()) {
                if ((Integer)scans.get(index) <= threshold) {
                  ++index;
                  continue;
                }

                next = (Integer)scans.get(index);
                break;
              }

              next = Integer.MAX_VALUE;
              break;
            }
            threshold = next;
          } else {
            ++threshold;
          }

          // A scan below the threshold passes only once the end of the image is reached.
          if (scanNumber < threshold && !this.settings.endReached) {
            return false;
          }

          // Recorded only for accepted progressive scans, so later calls compare against it.
          this.lastScanNumber = scanNumber;
        }
      }

      return result;
    }
  }
}
