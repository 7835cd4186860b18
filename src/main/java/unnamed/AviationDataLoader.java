/*
 * Picks the page by classId and reads that page's data URL from string resources. It downloads the
 * text and hands it to the matching AviationParser method. Any exception leaves the result null,
 * so the caller sees an empty Optional for a failed download, an empty body or a parse error.
 */
package unnamed;

import hko.CalleVo_v1_0.R;
import hko.aviation.AviationParser;
import hko.aviation.CalleVo_app_AviationAerodromeWarnings;
import hko.aviation.CalleVo_app_AviationMETARAndSPECI;
import hko.aviation.MyObersvatory_app_AviationTAF;
import hko.vo.Optional;

import java.util.concurrent.Callable;

/**
 * Downloads and parses the data of one aviation page (the aviation roles of ContentLoadTask, with
 * its classIds): 15 the TAF, 16 the aerodrome warnings, 17 the METAR and SPECI. The result is an
 * Optional that is empty when the download or the parse fails.
 */
public final class AviationDataLoader implements Callable {
    public final int classId;
    public final Object target;

    public AviationDataLoader(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object call() {
        // Only 15 and 16 are matched. Every other id, 17 included, is treated as METAR and SPECI,
        // so target must then be that page.
        switch (this.classId) {
            case 15: {
                MyObersvatory_app_AviationTAF self = (MyObersvatory_app_AviationTAF) this.target;

                Object data = null;
                try {
                    String url = self.getString(R.string.aviation_taf_data_link);
                    String text = self.downloadData.downloadText(url);
                    // Blank text is never parsed for the TAF, whose parser also receives the page
                    // itself.
                    if (StringUtils3.isNotBlank(text)) {
                        data = AviationParser.readAviationTAF(self, text);
                    }
                } catch (Exception e) {
                }
                // The Optional is built even when data is null, and that empty value is what marks
                // the failure.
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
            default: {
                CalleVo_app_AviationMETARAndSPECI self = (CalleVo_app_AviationMETARAndSPECI) this.target;

                Object data = null;
                try {
                    String url = self.getString(R.string.aviation_metar_data_link);
                    String text = self.downloadData.downloadText(url);
                    // The METAR branch checks only for empty text, so text of spaces alone still
                    // reaches readAviationMetar.
                    if (StringUtils.isNotEmpty(text)) {
                        data = AviationParser.readAviationMetar(text);
                    }
                } catch (Exception e) {
                }
                return new Optional<>(data);
            }
        }
    }
}
