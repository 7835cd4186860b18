/*
 * Keeps a list of at most ten weather note ids already seen, so that a note can be flagged as
 * unread. The list is stored as JSON through Moshi in SettingsStore preferences under one key,
 * which create reads and save writes. Inside add and isUnread, access is synchronized on the list
 * itself.
 */
package hko.homepage3.localweather.model;

import com.squareup.moshi.Moshi;

import hko.vo.WeatherNote;

import java.util.LinkedList;
import java.util.List;

import unnamed.SettingsStore;
import unnamed.StringUtils3;

public final class WeatherNoteHistory {
    private static final int MAX_RECORD = 10;
    public final List<String> ids = new LinkedList();

    public WeatherNoteHistory() {
    }

    public static WeatherNoteHistory create(SettingsStore settings) {
        WeatherNoteHistory history = null;

        try {
            String json = settings.prefs.getString("homepage_weather_note_history", "");

            if (StringUtils3.isNotEmpty(json)) {
                Moshi moshi = new Moshi.Builder().build();
                history = moshi.adapter(WeatherNoteHistory.class).fromJson(json);
            }
        }
        catch (Exception e) {
            // nothing to do
        }

        // An empty stored value, a parse failure or a JSON null all give a new empty history.
        return history == null ? new WeatherNoteHistory() : history;
    }

    public void add(final String id) {
        if (id == null) {
            return;
        }

        synchronized(ids) {
            if (!ids.contains(id)) {
                ids.add(id);
            }

            final int size = ids.size();

            // Once the list passes ten entries, the oldest ones at the front are cut. For example,
            // ten ids plus a new one gives size 11 and len 1, dropping index 0. A repeated id is
            // not moved to the end.
            if (size > MAX_RECORD) {
                final int len = size - MAX_RECORD;
                ids.subList(0, len).clear();
            }
        }
    }

    public boolean isUnread(final WeatherNote note) {
        boolean existing = false;

        // A null note, or a note without an id, counts as unread.
        if (note != null && note.id != null) {
            synchronized (ids) {
                existing = ids.contains(note.id);
            }
        }

        return !existing;
    }

    public void save(SettingsStore settings) {
        final String json = this.toJson();
        settings.prefs.setString("homepage_weather_note_history", json);
    }

    public String toJson() {
        try {
            final Moshi moshi = new Moshi.Builder().build();
            return moshi.adapter(WeatherNoteHistory.class).toJson(this);
        }
        catch (Exception e) {
            // save then stores the empty string, which create treats as no history.
            return "";
        }
    }
}
