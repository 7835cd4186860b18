/*
 * Loads the bundled text/weather_video/Remark.json asset into a Remark with Jackson, first reading
 * the whole stream as UTF-8 text.
 */
package hko.youtube.vo;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.json.SimpleJsonAsset;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

public final class Remark extends SimpleJsonAsset {

    public static Remark getInstance(final Context context) {
        Remark remark = null;
        try(InputStream inputStream = context.getAssets().open("text/weather_video/Remark.json")){
            remark = new ObjectMapper().readValue(
                IOUtils.toString(inputStream, StandardCharsets.UTF_8),
                Remark.class
            );
        }catch (final Exception e){}
        // Any failure to open or parse the asset is swallowed, so callers get null instead of an
        // exception.
        return remark;
    }
}
