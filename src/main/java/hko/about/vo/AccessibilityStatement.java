/*
 * Opens text/about/AccessibilityStatement.json from the assets, reads it as UTF-8 text and binds
 * it to this type with a Jackson ObjectMapper built for this call.
 */
package hko.about.vo;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.json.SimpleJsonAsset;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

/**
 * Accessibility statement, read from a bundled asset on every call, with no caching.
 */
public final class AccessibilityStatement extends SimpleJsonAsset {

	public static AccessibilityStatement getInstance(Context context) {
		AccessibilityStatement rtn = null;
		InputStream is = null;
		try {
			is = context.getAssets().open("text/about/AccessibilityStatement.json");
			String json = IOUtils.toString(is, StandardCharsets.UTF_8);
			rtn = new ObjectMapper().readValue(json, AccessibilityStatement.class);
		} catch (Exception ignored) {}
		try {
			if (is != null) {
				is.close();
			}
		} catch (Exception ignored) {}
		// Any failure to open, read or map the asset is swallowed, so callers get null and must
		// check for it.
		return rtn;
	}
}
