package hko._headlines;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import common.ResourceHelper;

import hko.CalleVo_v1_0.R;

public final class HeadlineNEANotePage extends Activity	implements View.OnClickListener {
	//ui object
	public ImageView backImage;
	public TextView noteText;
	//local variable
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    //Send back listener
	@Override
	public void onClick(View v) {
		if (v == backImage) {
			finish();
		}
	}

	//Generate the initial environment
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.headlines_nea_note_page);

        // Mode 0 is MODE_PRIVATE; this file name must match where the headline was stored.
        prefs = getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
		String currentLang = prefs.getString("lang", "en");
		ResourceHelper.GetText(this, "text/headlines/headlines_nea_note_page", currentLang);
    	setTitle("");

		backImage = (ImageView)findViewById(R.id.img_back);
		backImage.setOnClickListener(this);

		TextView titleText = (TextView)findViewById(R.id.txt_title);
		titleText.setText("");

		noteText = (TextView)findViewById(R.id.txt_note_1);
		String displayStr = prefs.getString("headline_nea", "");

		// Markers are normalised so the text and read time end up split by a single "@"; a stored
		// string with no "@" has no read time to store.
		displayStr = displayStr.replace("HKO@@","").replace("@@HKO","").replace("@@","@");
		String[] splitStr = displayStr.split("@");
		noteText.setText(splitStr[0]);
		// Line breaks are stripped so the stored read time compares as a plain token.
		if (splitStr.length > 1) {
			prefsEditor.putString("headline_nea.read_time",splitStr[1].replace("\r","").replace("\n",""));
			prefsEditor.apply();
		}
    }
}
