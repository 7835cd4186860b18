/*
 * Shows a static notes screen: it loads the notes text table for the saved language (default
 * "en"), uses its txt_title entry as the page name, fills the content view from txt_content with
 * [new_line] markers turned into line breaks, and then sizes that text for the screen. All of this
 * happens once in onCreate.
 */
package hko.rainfallnowcast;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import common.FormatHelper;
import common.ResourceHelper;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;

import java.util.HashMap;

public class RainfallNowcastSettingsNotePage extends CalleVoFragmentActivity {

    private SharedPreferences prefs;
	private HashMap<String,String> translate;
	private TextView txt_content;

	@Override
	public void onCreate(Bundle saved_state){
		super.onCreate(saved_state);
		this.setContentView(R.layout.rainfall_nowcast_settings_note_page);
		this.setNavigationDrawerVisiblilty(false);
		this.prefs = this.getSharedPreferences("calleVo_v1.0",Context.MODE_PRIVATE);
		this.translate = ResourceHelper.GetText(this, "text/rainfall_nowcast/rainfall_nowcast_settings_notes_page",this.prefs.getString("lang","en"));

		//SetupTopbar
		this.setTitle("");
		// The activity title is set empty, and the translated name is kept in pageName, a field of
		// CalleVoFragmentActivity.
		this.pageName = this.translate.get("txt_title");

		//Bind the UI object to the controller object
		this.txt_content = (TextView)this.findViewById(R.id.txt_content);
		this.txt_content.setText(this.translate.get("txt_content").replace("[new_line]", FormatHelper.new_line));

		//Format the screen
		this.FormatScreen();
	}

	public void setPermissions() {

	}

	public void refresh(){

	}

	private void FormatScreen(){
		//Enlarge the content text on screen size 3; screen size 4 keeps the default size
		if(FormatHelper.GetScreenSize(this)!=4){
			// All three screen-size-3 branches set the same 18 sp whatever the density; other
			// sizes keep the size set in the layout.
			if(FormatHelper.GetScreenSize(this)==3 && FormatHelper.GetDensity(this)==5){
				FormatHelper.FormatTextSizeSP(this.txt_content, 18);
			}
			else if(FormatHelper.GetScreenSize(this)==3 && FormatHelper.GetDensity(this)==3){
				FormatHelper.FormatTextSizeSP(this.txt_content, 18);
			}
			else if(FormatHelper.GetScreenSize(this)==3){
				FormatHelper.FormatTextSizeSP(this.txt_content, 18);
			}
			else if(FormatHelper.GetScreenSize(this)==2 && FormatHelper.GetDensity(this)==6
					|| FormatHelper.GetScreenSize(this)==2 && FormatHelper.GetDensity(this)==5
					|| FormatHelper.GetScreenSize(this)==2 && FormatHelper.GetDensity(this)==4
					|| FormatHelper.GetScreenSize(this)==2 || FormatHelper.GetScreenSize(this)!=1){

			}
		}
	}
}
