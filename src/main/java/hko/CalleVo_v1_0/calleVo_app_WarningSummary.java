/*
 * Builds a list for the one warning whose index is stored in "warningSummaryNum". The list holds a
 * title row, the warning's icon and name, and then three rows for each stored record of that
 * warning: a blank separator, the issue time and the expiry text. Records come from
 * "warninginformData": records are separated by "@" and fields by "#", and the fields are feed
 * code, issue time and cancel time, where "-999" means still in force. If no record matches, a
 * separator and a "not in force" row are added instead. onItemClick opens the details screen for a
 * row whose header view carries a "code#index" tag.
 */
package hko.CalleVo_v1_0;

import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import hko.warningdetails.WarningDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.DelegatingActivityBase;

public final class calleVo_app_WarningSummary extends DelegatingActivityBase implements AdapterView.OnItemClickListener {
	public readSaveData prefs;

	public calleVo_app_WarningSummary() {
		super(29);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.mainappwarningsummary);
		// Same preferences file as calleVo_app_WarningInfo, shared for "lang", the warning data
		// and the selected index.
		this.prefs = new readSaveData(getSharedPreferences("calleVo_v1.0", MODE_PRIVATE));
		String spaceString = prefs.readData("lang").equals("en") ? " " : "";
		pageName = localResReader.getResString("mainApp_mainMenu_today_warning_").replace("\n", spaceString);
		String[] simpleAdapterKeys = new String[] { "WARNING_ICON", "WARNING_TEXT" };
		ArrayList<HashMap<String, Object>> arrayListForView = new ArrayList();
		String warningsListPreferences = prefs.readData("mainAppWarning");
		// A "#"-separated list of lowercase warning codes; the position of a code in it is the
		// index passed on to the details screen.
		String[] warningsListOptions = warningsListPreferences.split("#");
		String warningInfoList = prefs.readData("warninginformData");
		String[] warningInfoItems = warningInfoList.split("@");
		// warningInfoCodes and warningCodes are parallel: position i is the feed code and the app
		// code of the same warning, for example index 8 pairs "WRAINA" with "raina".
		String[] warningInfoCodes = new String[] { "TC1", "TC3", "TC8NE", "TC8NW", "TC8SE", "TC8SW", "TC9", "TC10", "WRAINA", "WRAINR", "WRAINB", "WTS", "WFNTSA", "WL", "WMSGNL", "WFROST", "WFIREY", "WFIRER", "WCOLD", "WHOT", "WTM" };
		String[] warningCodes = new String[] { "tc1", "tc3", "tc8ne", "tc8nw", "tc8se", "tc8sw", "tc9", "tc10", "raina", "rainr", "rainb", "ts", "ntfl", "landslip", "sms", "frost", "firey", "firer", "cold", "vhot", "tsunami_warn" };
		HashMap<String, Object> warningSummaryItem = new HashMap();
		warningSummaryItem.put("WARNING_ICON", null);
		warningSummaryItem.put("WARNING_TEXT", localResReader.getResString("todaywarning_summary_title_"));
		arrayListForView.add(warningSummaryItem);
		int selectedIndex = 0;
		HashMap<String, Object> warningInfoItem = new HashMap();
		// The stored value must parse as an int from 0 to 20. Anything else throws, from parseInt
		// or from the array index. Example: "8" selects "raina", so the row uses drawable
		// "warning_raina" and text key "warning_raina_name_".
		selectedIndex = Integer.parseInt(prefs.readData("warningSummaryNum"));
		warningInfoItem.put("WARNING_ICON", BitmapFactory.decodeResource(getResources(), localResReader.getDrawableIdIgnoreLang("warning_" + warningCodes[selectedIndex])));
		warningInfoItem.put("WARNING_TEXT", localResReader.getResString(new StringBuilder("warning_").append(warningCodes[selectedIndex]).append("_name_").toString()));
		arrayListForView.add(warningInfoItem);
		for (String warningRecord : warningInfoItems) {
			String[] parts = warningRecord.split("#");
			// Only records for the selected warning add rows. Each matching record must have at
			// least three "#" fields, or parts[1] or parts[2] throws.
			if (parts[0].equals(warningInfoCodes[selectedIndex])) {
				HashMap<String, Object> warningHeaderItem = new HashMap();
				warningHeaderItem.put("WARNING_ICON", null);
				warningHeaderItem.put("WARNING_TEXT", null);
				arrayListForView.add(warningHeaderItem);
				HashMap<String, Object> warningIssueItem = new HashMap();
				warningIssueItem.put("WARNING_ICON", null);
				warningIssueItem.put("WARNING_TEXT", localResReader.getResStrIgnoreLang("todaywarning_summary_issuetime_" + prefs.readData("lang")) + " - " + parts[1]);
				arrayListForView.add(warningIssueItem);
				HashMap<String, Object> warningExpireItem = new HashMap();
				warningExpireItem.put("WARNING_ICON", null);
				String expirationText = null;
				// "-999" marks a warning still in force. Its expiry text becomes "<now-in-force
				// text>#<code>#<position in mainAppWarning>". Example: record "WRAINA#<time>#-999"
				// with mainAppWarning "tc1#raina#ts" gives "<text>#raina#1". A code missing from
				// mainAppWarning gets position 0.
				if (parts[2].equals("-999")) {
					expirationText = localResReader.getResStrIgnoreLang("todaywarning_summary_now_in_force_" + prefs.readData("lang"));
					parts[2] = expirationText;
					// Falls back to the first warning code when the code is not recognised.
					String activeWarningCode = warningCodes[0];
					for (int i = 0; i < warningInfoCodes.length; ++i) {
						if (parts[0].equals(warningInfoCodes[i])) {
							activeWarningCode = warningCodes[i];
							break;
						}
					}
					int selectedWarningIndex = 0;
					for (int i2 = 0; i2 < warningsListOptions.length; ++i2) {
						if (activeWarningCode.equals(warningsListOptions[i2])) {
							selectedWarningIndex = i2;
							break;
						}
					}
					expirationText = new StringBuilder().append(parts[2]).append("#").append(activeWarningCode).append("#").append(selectedWarningIndex).toString();
					parts[2] = expirationText;
				}
				else {
					// Any other third field is treated as a cancel time and shown after the
					// localized cancel label, joined by " - ".
					expirationText = localResReader.getResStrIgnoreLang("todaywarning_summary_canceltime_" + prefs.readData("lang"));
					parts[2] = expirationText + " - " + parts[2];
				}
				warningExpireItem.put("WARNING_TEXT", parts[2]);
				arrayListForView.add(warningExpireItem);
			}
		}
		// Fewer than three rows means only the two fixed rows exist, so no record matched the
		// selected warning.
		if (arrayListForView.size() < 3) {
			HashMap<String, Object> warningInactiveHeaderItem = new HashMap();
			warningInactiveHeaderItem.put("WARNING_ICON", null);
			warningInactiveHeaderItem.put("WARNING_TEXT", null);
			arrayListForView.add(warningInactiveHeaderItem);
			HashMap<String, Object> warningInactiveItem = new HashMap();
			warningInactiveItem.put("WARNING_ICON", null);
			warningInactiveItem.put("WARNING_TEXT", localResReader.getResString(new StringBuilder("warning_").append(warningCodes[selectedIndex]).append("_not_in_force_").toString()));
			arrayListForView.add(warningInactiveItem);
		}
		// The adapter is filled through its fields rather than a constructor, and every row map
		// uses the two keys in simpleAdapterKeys.
		WarningSummaryAdapter warningListAdapter = new WarningSummaryAdapter();
		warningListAdapter.inflater = LayoutInflater.from(this);
		warningListAdapter.items = arrayListForView;
		warningListAdapter.keys = simpleAdapterKeys;
		ListView warningListView = (ListView) findViewById(R.id.warningsummary_list_view);
		warningListView.setAdapter(warningListAdapter);
		warningListView.setOnItemClickListener(this);
		warningListView.setSelection(0);
	}

	@Override
	public void setPermissions() {
		//intentionally EMPTY
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only rows whose header view holds a tag react to a click. The tag is read as
		// "code#index", for example "raina#1". mainAppWarning is read again at click time, so a
		// code removed since onCreate no longer opens anything.
		TextView warningHeaderView = (TextView) view.findViewById(R.id.warningsummary_header);
		if (warningHeaderView != null && warningHeaderView.getTag() != null) {
			String[] parts = ((String) warningHeaderView.getTag()).split("#");
			String[] warningOptionsArray = prefs.readData("mainAppWarning").split("#");
			ArrayList<String> warningOptions = new ArrayList(Arrays.asList(warningOptionsArray));
			boolean hasOption = warningOptions.contains(parts[0]);
			if (hasOption) {
				// The icon resource and the index are stored on preferenceControl before the
				// details activity starts, and the intent passes the code with the flag false.
				preferenceControl.setSelectedIconResid(localResReader.getDrawableIdIgnoreLang("warning_" + parts[0]));
				preferenceControl.setSelectedIconIndex(Integer.parseInt(parts[1]));
				startActivity(WarningDetailsActivity.createIntent(this, parts[0], false));
				overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
			}
		}
	}
}
