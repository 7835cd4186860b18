/*
 * Opens text/about/ChatbotDisclaimer.json from the assets, reads it as UTF-8 and binds it to this
 * type with a Jackson ObjectMapper built for this call.
 */
package hko.about.vo;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.json.SimpleJsonAsset;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

/**
 * Chatbot disclaimer, read from a bundled asset on every call, with no caching.
 */
public final class ChatbotDisclaimer extends SimpleJsonAsset {

	public static ChatbotDisclaimer getInstance(Context context) {
		ChatbotDisclaimer rtn = null;
		InputStream is = null;
		try {
			is = context.getAssets().open("text/about/ChatbotDisclaimer.json");
			String json = IOUtils.toString(is, StandardCharsets.UTF_8);
			rtn = new ObjectMapper().readValue(json, ChatbotDisclaimer.class);
		} catch (Exception ignored) {}
		// A separate try, so the stream is closed whether or not parsing succeeded, and a failed
		// close is ignored.
		try {
			if (is != null) {
				is.close();
			}
		} catch (Exception ignored) {}
		return rtn;
	}
}
