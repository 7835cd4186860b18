/*
 * Builds the drawer menu for the current language. It decodes the groups from the bundled
 * app_menu.json asset and indexes the configured menu items by id. It then drops each group item
 * that has no matching entry and fills the rest from their entries. An empty or unreadable asset,
 * or any exception before the groups are copied, leaves the groups empty and is not thrown.
 */
package hko.common.drawer.vo;

import android.content.Context;

import com.squareup.moshi.Moshi;

import common.preference.PreferenceControl;

import hko.homepage.HomePageParser;
import hko.vo.jsonconfig.JSONMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.AssetTextReader;
import com.squareup.moshi.Types;
import unnamed.SettingsStore;
import unnamed.StringUtils3;

public final class AppMenuList {
	/**
	 * Holds the decoded AppMenu$Group objects in asset order.
	 */
	public final ArrayList groups = new ArrayList<>();
	public final String language;

	public AppMenuList(String str) {
		this.language = str;
	}

	public static AppMenuList load(Context context, SettingsStore settingsStore) {
		PreferenceControl prefControl = new PreferenceControl(context);
		String language = prefControl.getLanguage();
		AppMenuList appMenuList = new AppMenuList(language);
		ArrayList arrayList = appMenuList.groups;
		try {
			String json = AssetTextReader.readAssetText(context, "text/common/app_menu.json");
			if (StringUtils3.isNotEmpty(json)) {
				Moshi.Builder builder = new Moshi.Builder();
				List<AppMenu$Group> list = (List) builder.build().adapter(Types.newParameterizedType(List.class, AppMenu$Group.class)).fromJson(json);
				if (list != null) {
					HashMap<String, JSONMenuItem> map = new HashMap<>();
					// Duplicate ids keep the last entry from the menu list.
					for (JSONMenuItem item : HomePageParser.getMenuList(context, prefControl)) {
						map.put(item.getId(), item);
					}
					for (AppMenu$Group group : list) {
						Iterator<AppMenu$Item> it = group.items.iterator();
						while (it.hasNext()) {
							AppMenu$Item next = it.next();
							JSONMenuItem menuItem = (JSONMenuItem) map.get(next.id);
							// items without a matching menu config entry are dropped
							if (menuItem == null) {
								it.remove();
							} else {
								next.update(menuItem);
							}
						}
					}
					// Groups take the decoded group objects themselves; the map and the decoded
					// list are then cleared.
					map.clear();
					arrayList.clear();
					arrayList.addAll(list);
					list.clear();
				}
			}
		} catch (Exception e) {
		}
		return appMenuList;
	}
}
