/*
 * Value object holding a warning's string id and boxed integer icon id, both null until set.
 */
package hko.vo;

import hko.vo.jsonconfig.JSONSimpleObject;

public final class Warning extends JSONSimpleObject {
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
		// Null fields print as "null" through string concatenation.
		return "Warning [id=" + id + ", iconId="
				+ iconId + "]";
	}

}
