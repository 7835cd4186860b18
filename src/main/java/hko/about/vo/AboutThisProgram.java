/*
 * Opens text/about/AboutThisProgram.json from the app assets, reads the whole stream as UTF-8 and
 * binds it to this type with a new Jackson ObjectMapper.
 */
package hko.about.vo;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.json.SimpleJsonAsset;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

/**
 * About this program, read from a bundled asset on every call, with no caching.
 */
public final class AboutThisProgram extends SimpleJsonAsset {

	public static AboutThisProgram getInstance(Context context) {
		AboutThisProgram rtn = null;
		InputStream is = null;
		try {
			is = context.getAssets().open("text/about/AboutThisProgram.json");
			String json = IOUtils.toString(is, StandardCharsets.UTF_8);
			rtn = new ObjectMapper().readValue(json, AboutThisProgram.class);
		} catch (Exception ignored) {}
		// Kept in its own try, so a stream that opened but failed to parse is still closed.
		try {
			if (is != null) {
				is.close();
			}
		} catch (Exception ignored) {}
		return rtn;
	}
}
