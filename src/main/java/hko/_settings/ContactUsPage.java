/*
 * Shows a preferences screen with two items. A test item's summary shows stored last success and
 * failure values, and tapping it a set number of times toggles developer mode. An email item opens
 * a send intent. Titles come from a translation map chosen by the stored language.
 */
package hko._settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;

import common.PreferenceController;
import common.ResourceHelper;

import hko.CalleVo_v1_0.R;

import java.math.BigDecimal;
import java.util.HashMap;

public class ContactUsPage extends PreferenceActivity implements Preference.OnPreferenceClickListener {
	
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefs_editor;
	private Preference item_test;
	private Preference item_email;		  
	private Dialog dlg_notes;
	
	private PreferenceCategory category;
	private HashMap<String, String> translate;
	
	private int openDeveloperModeTapCounter = 0;
	private int developerModeMagicNumber = -1;
	PreferenceController prefControl;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addPreferencesFromResource(R.xml.contact_us_page);
		prefs = getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
		prefs_editor = prefs.edit();
		// The language defaults to "en" when no "lang" value is stored.
		translate = ResourceHelper.GetText(this, "text/contact_us_page/contact_us_page", prefs.getString("lang", "en"));
		
		setTitle(translate.get("title"));
		
		category = (PreferenceCategory) findPreference("category");
		category.setTitle(translate.get("category")); 
		
		item_test = (Preference) findPreference("item_test");
		item_test.setTitle(translate.get("item_test")); 
		item_test.setOnPreferenceClickListener(this);
		
		item_email = (Preference) findPreference("item_email");
		item_email.setTitle(translate.get("item_email")); 
		item_email.setOnPreferenceClickListener(this);
		
		// Each missing value defaults to an empty string, so with nothing stored the summary reads
		// only the three separators.
		String content = 	prefs.getString("warning_notification.last_success", "") + ", " + 
							prefs.getString("warning_notification.last_fail", "") + ", " + 
							prefs.getString("rainfall_nowcast.last_success", "") + ", " +
							prefs.getString("rainfall_nowcast.last_fail", "");
		
		item_test.setSummary(content);
		
		// Number of taps on the test item needed to toggle developer mode
		try{
			prefControl = new PreferenceController(this);
			// Only the ones digit of RH's integer part matters: an RH of 78 gives 8 + 11 = 19
			// taps. If this throws, the number stays -1.
			developerModeMagicNumber = new BigDecimal(prefControl.getRH()).intValue() % 10 + 11; // Range = 11~20
		}catch(Exception e){
			
		}
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {		
		if(preference.equals(item_test)){
			openDeveloperModeTapCounter++;			
			
			// Only the N-th tap enables developer mode. The counter is never reset here, so every
			// later tap disables it, and a value of -1 sends every tap to the disable branch.
			if(openDeveloperModeTapCounter == developerModeMagicNumber){
				//Enable developer mode
				prefControl.setDeveloperMode(true);
			}
			
			if(openDeveloperModeTapCounter > developerModeMagicNumber){
				//Disable developer mode
				prefControl.setDeveloperMode(false);
			}
			
		}else if(preference.equals(item_email)){
			// Fills in the recipient and subject and hands the intent straight to startActivity,
			// so the device's handler for it decides how to send.
			Intent emailIntent = new Intent(Intent.ACTION_SEND); 
			String[] aEmailList = { "contact@weatherapp.example" }; 
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList); 
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Android CalleVo Version 4.9.1");
			emailIntent.setType("plain/text");  
			startActivity(emailIntent);
			
		}
		
		return true;
	}
}
