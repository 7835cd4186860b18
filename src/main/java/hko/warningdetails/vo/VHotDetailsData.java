/*
 * Reads the bundled JSON asset "text/warning/vhot_details.json" into an instance using Jackson.
 */
package hko.warningdetails.vo;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.json.SimpleJsonAsset;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;


public final class VHotDetailsData extends SimpleJsonAsset {
    private static final String ASSET_PATH = "text/warning/vhot_details.json";

    public VHotDetailsData() {
    }

    /**
     * The whole asset is read as UTF-8 text and parsed with a new ObjectMapper; the stream is
     * closed by try-with-resources, and a missing asset or a parse error returns null.
     */
    public static VHotDetailsData getInstance(Context context) {
        VHotDetailsData vHotDetailsData = null;
        try (final InputStream is = context.getAssets().open(ASSET_PATH);) {
            vHotDetailsData = new ObjectMapper()
                    .readValue(IOUtils.toString(is, StandardCharsets.UTF_8), VHotDetailsData.class);
        } catch (Exception e) {
        }
        return vHotDetailsData;
    }
}
