/*
 * Loads the mobile service notes from the bundled asset text/homepage/MobileServiceNotes.json,
 * reads it as UTF-8 and maps it with Jackson. Any failure gives null, and the stream is closed
 * afterwards if it was opened.
 */
package hko.homepage.vo;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.json.SimpleJsonAsset;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

public final class MobileServiceNotes extends SimpleJsonAsset {
	
	public static MobileServiceNotes getInstance(Context context) {
		MobileServiceNotes rtn = null;
		InputStream is = null;
		try {
			is = context.getAssets().open("text/homepage/MobileServiceNotes.json");
			String json = IOUtils.toString(is, StandardCharsets.UTF_8);
			rtn = new ObjectMapper().readValue(json, MobileServiceNotes.class);
		} catch (Exception ignored) {}
		try {
			if (is != null) {
				is.close();
			}
		} catch (Exception ignored) {}
		return rtn;
	}

}
