/*
 * Moshi-mapped value types for a list of posters, each with a code, content and update time, read
 * from and written to JSON. Parsing swallows errors and returns null for empty or unreadable
 * input. Serializing returns an empty string on failure. canDisplay marks which poster codes may
 * be shown.
 */
package hko.callevo.app_poster.vo;

import com.squareup.moshi.Moshi;

import java.util.LinkedList;
import java.util.List;

import com.squareup.moshi.Json;
import unnamed.StringUtils3;

public final class AppPosters {
	public AppPosters() {
		this(null);
	}
	/**
	 * Copies the given list into a new LinkedList, so later changes to paramList do not alter
	 * posters; a null list gives an empty one.
	 */
	public AppPosters(List<AppPoster> paramList) {
		posters = new LinkedList<>();
		
		if (paramList != null) {
			posters.addAll(paramList);
		}
	}
	/**
	 * Returns null for empty or unparsable JSON, because the exception is dropped. A parsed result
	 * whose posters came out null gets an empty list, so getPosters is non-null on any non-null
	 * result.
	 */
	public static AppPosters create(String json) {
		AppPosters appPosters = null;
		try {
			if (StringUtils3.isNotEmpty(json)) {
				appPosters = new Moshi.Builder().build().adapter(AppPosters.class).fromJson(json);
			}
		}
		catch (Exception e) {}

		if (appPosters != null && appPosters.posters == null) {
			appPosters.posters = new LinkedList<>();
		}
		return appPosters;
	}
	public List<AppPoster> getPosters() {
		return posters;
	}
	@Json(ignore = true)
	public boolean isEmpty() {
		var posters = this.posters;
		// Null-checked because Moshi can set posters to null from JSON.
		return posters == null || posters.isEmpty();
	}
	/**
	 * Returns an empty string instead of throwing when serialization fails.
	 */
	public String toJson() {
		try {
			return new Moshi.Builder().build().adapter(AppPosters.class).toJson(this);
		}
		catch (Exception ignored) {
			// empty
		}
		return "";
	}
	@Json(name = "posters")
	List<AppPoster> posters;
	public static final class AppPoster {
		public AppPoster() {
		}
		public static AppPoster create(String json) {
			try {
				if (StringUtils3.isNotEmpty(json)) {
					return new Moshi.Builder().build().adapter(AppPoster.class).fromJson(json);
				}
			}
			catch (Exception e) {}
			return null;
		}
		@Json(ignore = true)
		public boolean canDisplay() {
			return StringUtils3.isEqual(code, "TC9")
				|| StringUtils3.isEqual(code, "TC10")
				|| StringUtils3.isEqual(code, "MHEADTC");
		}
		public String getCode() {
			return code;
		}
		public String getContent() {
			return content;
		}
		public String getUpdateTime() {
			return updateTime;
		}
		public String toJson() {
			try {
				return new Moshi.Builder().build().adapter(AppPoster.class).toJson(this);
			}
			catch (Exception ignored) {
				// empty
			}
			return "";
		}
		@Json(name = "code")
		String code;
		@Json(name = "content")
		String content;
		@Json(name = "update_time")
		String updateTime;
		public static final String MHEADTC = "MHEADTC";
		public static final String TC10 = "TC10";
		public static final String TC9 = "TC9";
	}
}
