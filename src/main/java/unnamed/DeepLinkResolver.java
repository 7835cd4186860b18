/*
 * Turns a link string into a DeepLinkResult, then into an Android Intent. resolve parses the
 * normalized link, and only a locspc scheme gives a non-zero type. Depending on that type, it
 * either matches the authority against menu items or reads a station id and name from the query,
 * looking the name up in the station list when the link has none. Menu items and stations are
 * loaded on first need and cached in fields. createIntent builds an Intent for the matched item's
 * class or for ARWFActivity, and returns null for anything unresolved or failing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import hko.homepage.ARWFActivity;
import hko.homepage.stationlist.vo.WeatherStation;
import hko.vo.jsonconfig.JSONMenuItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DeepLinkResolver {

	public ArrayList menuItems;
	public List stations;
	public final Context context;
	public final SettingsStore settings;

	public DeepLinkResolver(Context context, LocalizedStrings strings, SettingsStore settings) {
		this.context = context;
		this.settings = settings;
	}

	public final DeepLinkResult resolve(String link) {
		DeepLinkResult result = new DeepLinkResult();
		try {
			result.uri = Uri.parse(StringHelper.normalize(link));
		} catch (Exception ignored) {
		}
		Uri uri = (Uri) result.uri;
		if (uri != null) {
			int type = 0;
			String authority = null;
			String scheme = null;
			try {
				scheme = uri.getScheme();
			} catch (Exception ignored) {
			}
			if ((scheme != null) && ("locspc".contentEquals(scheme))) {
				try {
					authority = uri.getAuthority();
				} catch (Exception ignored) {
				}
				type = "autoforecast".equals(authority) ? 2 : 1;
			}
			result.type = type;
			result.authority = authority;
			if (result.type != 0) {
				String language = this.settings.getLanguage();
				int ordinal = EnumValues.ordinal(result.type);
				if (ordinal != 0) {
					if (ordinal == 1) {
						String stationId = null;
						try {
							stationId = UriHelper.getQueryParameter(uri, "stationId");
						} catch (Exception ignored) {
						}
						if (stationId != null) {
							result.stationId = stationId;
							String stationName = null;
							try {
								stationName = UriHelper.getQueryParameter(uri, "location");
							} catch (Exception ignored) {
							}
							try {
								// The station list is searched only when the link has no location;
								// a failed or missing match leaves stationName as the link gave
								// it.
								if (((StringUtils3.isEmpty(stationName)) && (StringUtils3.isNotEmpty(stationId)))) {
									if (this.stations == null) {
										this.stations = WeatherStation.createList(this.context);
									}
									Iterator iterator = this.stations.iterator();
									while (iterator.hasNext()) {
										WeatherStation station = ((WeatherStation) iterator.next());
										if (StringUtils3.areEqual(station.getStationId(), stationId)) {
											stationName = station.getStationName(language);
											break;
										}
									}
								}
							} catch (Exception ignored) {
							}
							result.stationName = stationName;
						}
					}
				} else {
					// The list is loaded once, with the language current at that first call; later
					// calls reuse it even if the language has since changed.
					if (this.menuItems == null) {
						this.menuItems = MenuItemLoader.loadMenuItems(this.context, this.settings, language);
					}
					Object matchedItem = null;
					Class targetClass = null;
					Iterator iterator = this.menuItems.iterator();
					while (iterator.hasNext()) {
						JSONMenuItem item = ((JSONMenuItem) iterator.next());
						// Matching ignores case, and a null authority matches nothing. An item
						// with an empty or unloadable class name is passed over and the search
						// goes on.
						if ((item.getId().equalsIgnoreCase(authority)) || (item.getChatbotId().equalsIgnoreCase(authority))) {
							if (!StringUtils3.isEmpty(item.getTargetClassName())) {
								try {
									targetClass = Class.forName(item.getTargetClassName());
								} catch (ClassNotFoundException ignored) {
								}
							}
							// The first matching item whose target class can be loaded wins
							if (targetClass != null) {
								matchedItem = item;
								break;
							}
						}
					}
					result.menuItem = matchedItem;
					result.targetClass = targetClass;
				}
			}
		}
		return result;
	}

	public final Intent createIntent(String link) {
		DeepLinkResult result;
		boolean resolved;
		try {
			result = this.resolve(link);
			resolved = result.isResolved();
		} catch (Exception e) {
			return null;
		}
		Context context = this.context;
		try {
			if ((resolved) && (EnumValues.matches(1, result.type))) {
				Intent intent = new Intent(context, (Class) result.targetClass);
				// 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the activity start from a
				// Context that is not an Activity.
				intent.setFlags(268435456);
				intent.putExtra("sourcecode", ((JSONMenuItem) result.menuItem).getSourceString());
				intent.putExtra("fragment_index", ((JSONMenuItem) result.menuItem).getFragmentIndex());
				intent.putExtra("app_menu_id", ((JSONMenuItem) result.menuItem).getId());
				intent.putExtra("uri", ((Uri) result.uri));
				return intent;
			}
			if ((result.isResolved()) && (EnumValues.matches(2, result.type))) {
				Intent intent = new Intent(context, ARWFActivity.class);
				intent.setFlags(268435456);
				int mode = ARWFActivity.DEFAULT_MODE;
				intent.putExtra("arwf.extras_station_id_key", result.stationId);
				intent.putExtra("arwf.extras_station_name_key", result.stationName);
				return intent;
			}
		} catch (Exception ignored) {
		}
		// Reached for unresolved links, other types, and any exception thrown while building
		// either Intent.
		return null;
	}
}
