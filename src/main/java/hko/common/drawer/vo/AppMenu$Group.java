/*
 * Menu group that Moshi decodes from the JSON keys id, name_tc, name_en, name_sc and items, with a
 * name lookup by language code.
 */
package hko.common.drawer.vo;

import java.util.ArrayList;
import java.util.List;

import com.squareup.moshi.Json;

public final class AppMenu$Group {
	@Json(name = "id")
	String id;
	
	@Json(name = "name_tc")
	String nameTc;

	@Json(name = "name_en")
	String nameEn;

	@Json(name="name_sc")
	String nameSc;

	/**
	 * Starts as an empty list, so a group whose JSON has no items key still has a list to iterate.
	 */
	@Json(name = "items")
	List<AppMenu$Item> items = new ArrayList();

	public AppMenu$Group() {
	}

	public String getId() {
		return id;
	}

	public List<AppMenu$Item> getItems() {
		return items;
	}

	/**
	 * Switches on the hash first, then confirms with equals: "en" gives nameEn, "tc" nameTc and
	 * "sc" nameSc, and any other code, e.g. "fr", falls back to nameEn. A null language throws.
	 */
	public String getName(String language) {
		String name;
		char languageIndex = 65535;
		switch (language.hashCode()) {
			case 3241:
				if (language.equals("en")) {
					languageIndex = 0;
					break;
				}
				break;
			case 3664:
				if (language.equals("sc")) {
					languageIndex = 2;
					break;
				}
				break;
			case 3695:
				if (language.equals("tc")) {
					languageIndex = 1;
					break;
				}
				break;
		}
		switch (languageIndex) {
			case 0:
				name = this.nameEn;
				break;
			case 1:
				name = this.nameTc;
				break;
			case 2:
				name = this.nameSc;
				break;
			default:
				name = this.nameEn;
				break;
		}
		return name;
	}
}
