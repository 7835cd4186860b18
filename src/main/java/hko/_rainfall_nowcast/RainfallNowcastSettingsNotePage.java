/*
 * Shows a single static note whose text comes from the translated text resource, with each
 * "[new_line]" marker replaced by FormatHelper's line break. The navigation drawer is hidden, the
 * window title is left empty and pageName gets the translated title. After the views are set up,
 * FormatScreen sets the text to 18sp on normal-size screens.
 */
package hko._rainfall_nowcast;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import common.FormatHelper;
import common.ResourceHelper;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;

import java.util.HashMap;

public class RainfallNowcastSettingsNotePage extends CalleVoFragmentActivity
{
	// SharedPreferences
    private SharedPreferences prefs;
	/**
	 * Text strings for the language in the "lang" preference, defaulting to "en".
	 */
	private HashMap<String,String> translate;
	
	// Views
	private TextView txt_content;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.rainfall_nowcast_settings_note_page);
		setNavigationDrawerVisiblilty(false);		
				
		// SharedPreferences
		prefs = getSharedPreferences("calleVo_v1.0",MODE_PRIVATE); 
		
		// language translation
		translate = ResourceHelper.GetText(this,"text/rainfall_nowcast/rainfall_nowcast_settings_notes_page",prefs.getString("lang","en"));
	
		// reset title
		setTitle("");
		// The title goes to pageName, which the base activity holds, rather than to the window
		// title.
		pageName = translate.get("txt_title");
	
		// Views
		txt_content = (TextView) findViewById(R.id.txt_content);
		// The stored text marks line breaks as "[new_line]", which is swapped for real breaks
		// before display.
		txt_content.setText( translate.get("txt_content").replace("[new_line]", FormatHelper.new_line) );		
		
		// format screen size
		FormatScreen();
	}	
	
	/**
	 * Only the three normal-size branches (size code 3) change anything, and each sets 18sp, so
	 * normal screens get 18sp at any density; the other sizes keep the layout's text size.
	 */
	private void FormatScreen()
	{
		// small
		if( FormatHelper.GetScreenSize(this) == 4 ){}
		// normal and xxhdpi
		else if( FormatHelper.GetScreenSize(this) == 3 && FormatHelper.GetDensity(this) == 5 ){ 
			FormatHelper.FormatTextSizeSP(txt_content, 18); 
		}		
		// normal and xhdpi
		else if( FormatHelper.GetScreenSize(this) == 3 && FormatHelper.GetDensity(this) == 3 ){ 
			FormatHelper.FormatTextSizeSP(txt_content, 18); 
		}
		// normal
		else if( FormatHelper.GetScreenSize(this) == 3 ){ 
			FormatHelper.FormatTextSizeSP(txt_content, 18); 
		}		
		// large and xxxhdpi 
		else if( FormatHelper.GetScreenSize(this) == 2 && FormatHelper.GetDensity(this) == 6 ){ }
		// large and xxhdpi 
		else if( FormatHelper.GetScreenSize(this) == 2 && FormatHelper.GetDensity(this) == 5 ){ }
		// large and xhdpi
		else if( FormatHelper.GetScreenSize(this) == 2 && FormatHelper.GetDensity(this) == 4 ){ }
		// large
		else if( FormatHelper.GetScreenSize(this) == 2 ){ }
		// extra large
		else if( FormatHelper.GetScreenSize(this) == 1 ){ }
	}

    // nothing to refresh on this page
    @Override
    public void refresh() 
    {
    	
    }
}
