/*
 * Loads the fixed asset text/cwos/InfoCollectionStatement.json into this SimpleJsonAsset subclass
 * with Jackson. Unlike the list loaders here, getInstance returns null when the asset cannot be
 * opened or parsed, so callers must check the result.
 */
package hko.my_weather_observation.common.model;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.json.SimpleJsonAsset;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

public final class InfoCollectionStatement extends SimpleJsonAsset {

    public static InfoCollectionStatement getInstance(Context context) {
        InfoCollectionStatement instance = null;

        // The try-with-resources block closes the asset stream whether parsing succeeds or fails.
        try (InputStream inputStream = context.getAssets().open("text/cwos/InfoCollectionStatement.json")) {
            String content = IOUtils.toString(inputStream, StandardCharsets.UTF_8);

            instance = new ObjectMapper().readValue(content, InfoCollectionStatement.class);
        } catch (Exception ignored) {
            // do nothing
        }

        return instance;
    }
}
