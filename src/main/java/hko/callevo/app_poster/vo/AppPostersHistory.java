/*
 * Records which posters have been seen, keyed by code with the update time that was seen. The
 * record persists as JSON under "app_poster_history" in SettingsStore. historyMap is the working
 * index that lookups and updates use; historyList is the only part written to JSON. create
 * rebuilds the map from the list, and save flattens the map back, so changes from update last only
 * after save.
 */
package hko.callevo.app_poster.vo;

import com.squareup.moshi.Moshi;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import com.squareup.moshi.Json;
import unnamed.SettingsStore;
import unnamed.StringUtils3;

public final class AppPostersHistory {
	public AppPostersHistory() {
		this.historyList = new LinkedList<>();
		historyMap = new HashMap<>();
	}
	/**
	 * Never returns null: empty or unreadable JSON yields an empty history, which is then indexed
	 * like a parsed one.
	 */
	private static AppPostersHistory create(String json) {
		AppPostersHistory appPostersHistory = null;
		try {
			if (StringUtils3.isNotEmpty(json)) {
				appPostersHistory = new Moshi.Builder().build().adapter(AppPostersHistory.class).fromJson(json);
			}
		}
		catch (Exception e) {}
		if (appPostersHistory == null) {
			appPostersHistory = new AppPostersHistory();
		}
		try {
			List<AppPosterHistory> appPosterHistory = appPostersHistory.historyList;
			if (appPosterHistory != null) {
				Iterator<AppPosterHistory> iterator = appPosterHistory.iterator();
				while (iterator.hasNext()) {
					AppPosterHistory entry = iterator.next();
					// A later entry with the same code replaces an earlier one, so the map holds
					// one entry per code.
					appPostersHistory.historyMap.put(entry.getCode(), entry);
				}
			}
		}
		catch (Exception ignored) {
			// empty
		}
		return appPostersHistory;
	}
	public static AppPostersHistory create(SettingsStore settingsStore) {
		return create(settingsStore.prefs.getString("app_poster_history", null));
	}
	@Json(ignore = true)
	public boolean isRead(AppPosters.AppPoster appPoster) {
		try {
			final var history = historyMap.get(appPoster.getCode());
			if (history != null && StringUtils3.isEqual(appPoster.code, history.code)) {
				var posterTime = Calendar.getInstance();
				posterTime.setTime(new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).parse(appPoster.updateTime));
				var historyTime = Calendar.getInstance();
				historyTime.setTime(new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).parse(history.updateTime));
				if (historyTime.compareTo(posterTime) >= 0) {
					return true;
				}
			}
			return false;
		}
		catch (Exception e) {
			return false;
		}
	}
	@Json(ignore = true)
	public void save(SettingsStore settingsStore) {
		try {
			// The list is rebuilt from the map because only historyList is serialized; its order
			// follows HashMap iteration.
			this.historyList.clear();
			historyList.addAll(historyMap.values());
			String json = toJson();
			settingsStore.prefs.setString("app_poster_history", json);
		}
		catch (Exception ignored) {
			// empty
		}
	}
	public String toJson() {
		try {
			return new Moshi.Builder().build().adapter(AppPostersHistory.class).toJson(this);
		}
		catch (Exception ignored) {
			// empty
		}
		return "";
	}
	@Json(ignore = true)
	public void update(AppPosters.AppPoster appPoster) {
		try {
			if (!isRead(appPoster)) {
				historyMap.put(appPoster.code, new AppPosterHistory(appPoster));
			}
		}
		catch (Exception ignored) {
			// empty
		}
	}
	/**
	 * Serialized form of the history, refreshed from historyMap only inside save.
	 */
	@Json(name = "history_list")
	List<AppPosterHistory> historyList;
	/**
	 * Excluded from JSON and rebuilt from historyList by create.
	 */
	@Json(ignore = true)
	HashMap<String, AppPosterHistory> historyMap;
	public static final class AppPosterHistory {
		public AppPosterHistory(AppPosters.AppPoster appPoster) {
			this.code = appPoster.code;
			this.updateTime = appPoster.updateTime;
		}
		public static AppPosterHistory create(String json) {
			try {
				if (StringUtils3.isNotEmpty(json)) {
					return new Moshi.Builder().build().adapter(AppPosterHistory.class).fromJson(json);
				}
			}
			catch (Exception e) {}
			return null;
		}
		public String getCode() {
			return code;
		}
		public String getUpdateTime() {
			return updateTime;
		}
		public String toJson() {
			try {
				return new Moshi.Builder().build().adapter(AppPosterHistory.class).toJson(this);
			}
			catch (Exception ignored) {
				// empty
			}
			return "";
		}
		@Json(name = "code")
		String code;
		@Json(name = "update_time")
		String updateTime;
	}
}
