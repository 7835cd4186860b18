package hko.common.drawer.vo;

import android.content.Context;

import com.squareup.moshi.Moshi;

import hko.vo.jsonconfig.JSONMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.AssetReader;
import unnamed.MenuItemLoader;
import com.squareup.moshi.Types;
import unnamed.SettingsStore;
import unnamed.StringUtils3;

public final class AppMenuList {
	public final ArrayList groups = new ArrayList<>();
	public final String language;

	public AppMenuList(String str) {
		this.language = str;
	}

	public static AppMenuList load(Context context, SettingsStore settingsStore) {
		String language = settingsStore.getLanguage();
		AppMenuList appMenuList = new AppMenuList(language);
		ArrayList arrayList = appMenuList.groups;
		try {
			String json = AssetReader.readText(context, "text/common/app_menu.json");
			if (StringUtils3.isNotEmpty(json)) {
				Moshi.Builder builder = new Moshi.Builder();
				List<AppMenu$Group> list = (List) builder.build().adapter(Types.newParameterizedType(List.class, AppMenu$Group.class)).fromJson(json);
				if (list != null) {
					// Items whose id is absent from this map are dropped.
					HashMap map = MenuItemLoader.loadMenuItems(context, settingsStore, language);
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
					// The parsed groups are moved into this instance's list, and the temporary
					// list and map are cleared.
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
