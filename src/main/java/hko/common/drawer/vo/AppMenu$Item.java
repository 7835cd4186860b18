/*
 * Drawer menu entry whose id is read from JSON, while every other field is filled by update() from
 * the matching JSONMenuItem. It gives a name by language code, searches its three names
 * case-insensitively, and launches its target screen by loading the class by name. Before
 * launching it passes the click on to MainMenuItem, then sends the source string, fragment index
 * and id as intent extras.
 */
package hko.common.drawer.vo;

import android.content.Intent;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.common.drawer.bookmark.BookmarkActivity;
import hko.homepage_v3.BaseHomepageActivity;
import hko.vo.jsonconfig.JSONMenuItem;
import hko.vo.mainmenu.MainMenuItem;

import unnamed.SettingsStore;
import unnamed.StringUtils3;
import com.squareup.moshi.Json;

public final class AppMenu$Item {
	/**
	 * Moshi never reads the fields marked ignore from JSON; they keep their defaults until
	 * update() runs.
	 */
	@Json(ignore = true)
	int fragmentIndex;
	
	@Json(name ="id")
	String id;
	
	@Json(ignore = true)
	boolean isHighlight;
	
	@Json(ignore = true)
	boolean isNew;

	@Json(ignore = true)
	String nameEn;
	
	@Json(ignore = true)
	String nameSc;
	
	@Json(ignore = true)
	String nameTc;
	
	@Json(ignore = true)
	String sourceString;
	
	@Json(ignore = true)
	String targetClassName;

	public AppMenu$Item() {
	}

	public int getFragmentIndex() {
		return this.fragmentIndex;
	}

	public String getId() {
		return this.id;
	}

	/**
	 * Same lookup as the group's: unknown codes fall back to nameEn, and a null language throws.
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

	public String getSourceString() {
		return this.sourceString;
	}

	public String getTargetClassName() {
		return this.targetClassName;
	}

	public boolean isHighlight() {
		return this.isHighlight;
	}

	/**
	 * Checks tc, then en, then sc, all lower-cased, so "RAD" matches an English name "Radar"; an
	 * empty query gives false.
	 */
	public boolean isNameContains(String str) {
		if (StringUtils3.isEmpty(str)) {
			return false;
		}
		String lowerCase = str.toLowerCase();
		String nameTc = this.nameTc;
		if (nameTc != null && nameTc.toLowerCase().contains(lowerCase)) {
			return true;
		}
		String nameEn = this.nameEn;
		if (nameEn != null && nameEn.toLowerCase().contains(lowerCase)) {
			return true;
		}
		String nameSc = this.nameSc;
		return nameSc != null && nameSc.toLowerCase().contains(lowerCase);
	}

	public boolean isNew() {
		return this.isNew;
	}

	/**
	 * Does nothing when the class name is empty or the class cannot be loaded, and any exception
	 * while launching is caught, so a failed click is silent.
	 */
	@Json(ignore = true)
	public void startActivity(CalleVoFragmentActivity hostActivity, SettingsStore settingsStore) {
		Class<?> cls;
		try {
			Class<?> foundClass = null;
			if (!StringUtils3.isEmpty(this.targetClassName)) {
				try {
					foundClass = Class.forName(this.targetClassName);
				} catch (NoClassDefFoundError | ClassNotFoundException e) {
				}
			}
			cls = foundClass;
			if (cls != null) {
				// The click is recorded only once a class was found, and before the new screen
				// starts.
				MainMenuItem.onClickMainMenuItem(hostActivity.preferenceControl, this.id);
				Intent intent = new Intent(hostActivity, cls);
				intent.putExtra("sourcecode", this.sourceString);
				intent.putExtra("fragment_index", this.fragmentIndex);
				intent.putExtra("app_menu_id", this.id);
				hostActivity.startActivity(intent);
				// the homepage and the bookmark manager stay open underneath
				if (!(hostActivity instanceof BaseHomepageActivity) && !(hostActivity instanceof BookmarkActivity)) {
					hostActivity.finish();
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The id and the three names go through nullToEmpty; the target class, source string, fragment
	 * index and both flags are copied as they are.
	 */
	public void update(JSONMenuItem menuItem) {
		this.id = StringUtils3.nullToEmpty(menuItem.getId());
		this.nameEn = StringUtils3.nullToEmpty(menuItem.getNameEn());
		this.nameTc = StringUtils3.nullToEmpty(menuItem.getNameTc());
		this.nameSc = StringUtils3.nullToEmpty(menuItem.getNameSc());
		this.targetClassName = menuItem.getTargetClassName();
		this.sourceString = menuItem.getSourceString();
		this.fragmentIndex = menuItem.getFragmentIndex();
		this.isNew = menuItem.isNew();
		this.isHighlight = menuItem.isHighlight();
	}
}
