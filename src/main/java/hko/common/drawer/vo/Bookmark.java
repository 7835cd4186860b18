/*
 * Bookmark as stored: a menu id with status 1 for selected or 0 for unselected, written by Moshi
 * under the keys id and status.
 */
package hko.common.drawer.vo;

import unnamed.StringUtils3;
import com.squareup.moshi.Json;

public final class Bookmark {
	public static final int BOOKMARK_IS_SELECTED = 1;
	public static final int BOOKMARK_IS_UNSELECTED = 0;

	@Json(name = "id")
	String id;

	@Json(name = "status")
	int status;

	public Bookmark() {
	}

	public Bookmark(String id, int status) {
		this.id = id;
		this.status = status;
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
		Bookmark bookmark = (Bookmark) obj;
		return StringUtils3.nullToEmpty(this.id).equals(bookmark.id) && this.status == bookmark.status;
	}

	public String getId() {
		return this.id;
	}

	public int getStatus() {
		return this.status;
	}

	/**
	 * Hashes the id alone, so bookmarks that differ only in status share a hash, while equals
	 * still needs both id and status to match.
	 */
	@Override
	public int hashCode() {
		return this.id != null ? this.id.hashCode() : 0;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
