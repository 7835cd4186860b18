/*
 * Keeps the user's bookmarked menu ids as JSON under drawer_bookmarks, each with a selected
 * status. getInstance loads the saved list, or if nothing decodes it seeds one from the
 * mainMenuShortcutContent setting or a default for the language. add, contains, remove and update
 * work under one lock, and save writes the list back.
 */
package hko.common.drawer.vo;

import com.squareup.moshi.Moshi;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BookmarkMenuEntry;
import common.preference.PreferenceControl;
import unnamed.SettingsStore;
import unnamed.StringUtils3;
import com.squareup.moshi.Json;

public final class Bookmarks {
	private static final int MAX_COUNT = 6;

	/**
	 * Static, so it is shared by every instance, and edits on different Bookmarks objects also
	 * wait for each other.
	 */
	static final Object lock = new Object();

	@Json(name = "bookmark_list")
	final List<Bookmark> mList;

	public Bookmarks() {
		this.mList = new CopyOnWriteArrayList();
	}

	/**
	 * Linear scan for the first entry with this id, giving -1 for an empty id or no match; each
	 * caller holds the lock.
	 */
	private int findId(String str) {
		if (StringUtils3.isNotEmpty(str)) {
			for (int i = 0; i < this.mList.size(); i++) {
				if (str.equals(this.mList.get(i).id)) {
					return i;
				}
			}
		}
		return -1;
	}

	public static Bookmarks getInstance(SettingsStore settingsStore) {
		Bookmarks bookmarks = null;
		try {
			// A decoding exception skips the fallback and ends in a new empty Bookmarks from the
			// catch below.
			String json = settingsStore.prefs.getString("drawer_bookmarks", "");
			if (StringUtils3.isNotEmpty(json)) {
				Moshi.Builder builder = new Moshi.Builder();
				bookmarks = (Bookmarks) builder.build().adapter(Bookmarks.class).fromJson(json);
			}
			if (bookmarks == null) {
				// fall back to the old main menu shortcuts, or the defaults for the language
				bookmarks = new Bookmarks();
				String shortcutContent = settingsStore.prefs.getString("mainMenuShortcutContent", null);
				if (shortcutContent == null) {
					String language = new PreferenceControl(settingsStore.context).getLanguage();
					boolean isChinese = false;
					if ("tc".equals(language) || "sc".equals(language)) {
						isChinese = true;
					}
					shortcutContent = isChinese ? "radar@satellite@weatherphoto@regionalweather@weathertips@facebook" : "radar@satellite@weatherphoto@regionalweather@weathertips@rainfallnowcast";
				}
				// Ids are split on @, and at most the first six become selected bookmarks, so a
				// seven-id string drops the last one.
				String[] split = shortcutContent.split("@");
				for (int i = 0; i < split.length && i < 6; i++) {
					bookmarks.mList.add(new Bookmark(split[i], 1));
				}
			}
		} catch (Exception e) {
		}
		if (bookmarks == null) {
			return new Bookmarks();
		}
		return bookmarks;
	}

	/**
	 * Returns true only when the id was absent and has been appended. Counting stops at six
	 * selected entries: seven entries with six selected store the new one as 0, and seven with
	 * five selected store it as 1.
	 */
	public boolean add(String str) {
		if (StringUtils3.isNotEmpty(str)) {
			boolean added = false;
			synchronized (lock) {
				boolean selected = true;
				if (findId(str) < 0) {
					// a new bookmark is selected unless six are selected already
					if (this.mList.size() >= 6) {
						int i = 0;
						Iterator<Bookmark> it = this.mList.iterator();
						while (true) {
							if (!it.hasNext()) {
								break;
							}
							if (it.next().getStatus() == 1) {
								i++;
							}
							if (i >= 6) {
								break;
							}
						}
						if (i == 6) {
							selected = false;
						}
					}
					Bookmark bookmark = new Bookmark(str, selected ? 1 : 0);
					this.mList.add(bookmark);
					added = true;
				}
			}
			return added;
		}
		return false;
	}

	public boolean contains(String str) {
		if (StringUtils3.isNotEmpty(str)) {
			synchronized (lock) {
				boolean found = false;
				if (findId(str) >= 0) {
					found = true;
				}
				return found;
			}
		}
		return false;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		// List equality compares entries in order, with both id and status.
		synchronized (lock) {
			return ((Bookmarks) obj).mList.equals(this.mList);
		}
	}

	public List<Bookmark> getList() {
		return this.mList;
	}

	public boolean remove(String str) {
		if (StringUtils3.isNotEmpty(str)) {
			synchronized (lock) {
				int findId = findId(str);
				if (findId >= 0) {
					this.mList.remove(findId);
					return true;
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * Writes whatever toJson returns; after a failed encode that is an empty string, which
	 * getInstance treats as nothing saved.
	 */
	public void save(SettingsStore settingsStore) {
		String json = toJson();
		settingsStore.prefs.setString("drawer_bookmarks", json);
	}

	public String toJson() {
		try {
			Moshi.Builder builder = new Moshi.Builder();
			return builder.build().adapter(Bookmarks.class).toJson(this);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Clears the list first, then adds each entry's non-null bookmark in order, so an empty input
	 * leaves no bookmarks.
	 */
	public void update(List<BookmarkMenuEntry> list) {
		synchronized (lock) {
			this.mList.clear();
			for (BookmarkMenuEntry bookmarkMenuEntry : list) {
				Bookmark bookmark = bookmarkMenuEntry.bookmark;
				if (bookmark != null) {
					this.mList.add(bookmark);
				}
			}
		}
	}
}
