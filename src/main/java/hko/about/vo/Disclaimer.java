/*
 * Opens text/about/Disclaimer.json from the app assets, reads it as UTF-8 and maps it onto this
 * type with a new Jackson ObjectMapper.
 */
package hko.about.vo;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.json.SimpleJsonAsset;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

/**
 * Disclaimer, read from a bundled asset on every call, with no caching.
 */
public final class Disclaimer extends SimpleJsonAsset {

	public static Disclaimer getInstance(Context context) {
		Disclaimer rtn = null;
		InputStream is = null;
		try {
			is = context.getAssets().open("text/about/Disclaimer.json");
			String json = IOUtils.toString(is, StandardCharsets.UTF_8);
			rtn = new ObjectMapper().readValue(json, Disclaimer.class);
		} catch (Exception ignored) {}
		try {
			if (is != null) {
				is.close();
			}
		} catch (Exception ignored) {}
		// Null when the asset cannot be opened or read, or does not map onto this type.
		return rtn;
	}
}
