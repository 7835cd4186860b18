package hko.vo;

import hko.vo.jsonconfig.c_2;

/**
 * Value holder for one warning; both fields start null until set.
 */
public final class Warning extends c_2{
	private Integer iconId;
	private String id;

	public Integer getIconId() {
		return iconId;
	}

	public String getId() {
		return id;
	}

	public void setIconId(Integer iconId) {
		this.iconId = iconId;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		// Either field prints as "null" when unset.
		return "Warning [id=" + id + ", iconId="
				+ iconId + "]";
	}

}
