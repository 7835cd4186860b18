/*
 * Shows a tropical cyclone's description and its next three forecast positions. onCreate reads the
 * selected cyclone and a forecast list from the starting Intent's extras, builds the description
 * text from language-specific templates, and fills one view per forecast day. It then resizes the
 * views for the device's screen size and density. The stored "lang" setting (default "en") picks
 * the title and templates, while the cyclone name follows the device locale.
 */
package hko._tc_track;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import common.CommonLogic;
import common.FormatHelper;
import common.ResourceHelper;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.readResourceConfig;
import hko.vo.TropicalCyclone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class TCTrackDescPage extends Activity implements View.OnClickListener {

	private ImageView img_back;
	private TextView txt_tc_track_desc;
	private ProgressBar progress_bar;
	private TextView txt_title;
	/**
	 * Forecast entries taken from the "forecastTcList" extra; only the first three are displayed.
	 */
	private ArrayList<TropicalCyclone> forecastTCList;

	private TropicalCyclone selectedTcCode;

	private SharedPreferences prefs;
	private readResourceConfig rrc;

	/**
	 * Templates keyed by statement name for the current language, reloaded on every
	 * getFormattedTcDesc call.
	 */
	private HashMap<String, String> tcDescFormatString;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android refuses window features once content is
		// set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tc_track_desc_page);


		prefs = this.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
		rrc = new readResourceConfig(TCTrackDescPage.this);
		
		setTitle("");
		img_back = (ImageView) findViewById(R.id.img_back);
		img_back.setOnClickListener(this);

		txt_title = (TextView) findViewById(R.id.txt_title);
		// With "lang" unset, the key is "tcTrack_all_storm_title_en".
		txt_title.setText(rrc.getString("string", "tcTrack_all_storm_title_" + prefs.getString("lang", "en")));

		progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
		progress_bar.setVisibility(View.INVISIBLE);

		// Both extras must be present, since a missing list or cyclone reaches the calls below as
		// null.
		forecastTCList = (ArrayList<TropicalCyclone>) getIntent().getSerializableExtra("forecastTcList");
		selectedTcCode = (TropicalCyclone) getIntent().getSerializableExtra("selectedTc");

		txt_tc_track_desc = (TextView) findViewById(R.id.txt_tc_track_desc);
        txt_tc_track_desc.setText(getFormattedTcDesc(selectedTcCode));

		setup3DaysForecastDesc(forecastTCList);

		//Format text and image to be displayed in different device.
		FormatScreen();	

	}

	public String getFormattedTcDesc(TropicalCyclone tc) {
		// The template map must hold name_statement, tc_desc_statement, tc_movement_statement and
		// tc_movement_syntax. Each becomes one part of the result by token replacement, and the
		// four parts are joined in that order.
		tcDescFormatString = ResourceHelper.GetText(this, "text/tc_track/tc_track", this.prefs.getString("lang", "en"));

        String tcNameLine = tcDescFormatString.get("name_statement");
        // The name language comes from the device locale, not from the "lang" preference used for
        // the templates.
        tcNameLine = tcNameLine
				.replace("[new_line]", FormatHelper.new_line)
				.replace("[name]", tc.getName(CommonLogic.getOldLanguageSettingFromLocale(getResources().getConfiguration().locale)));
        String descriptionStatementLine = tcDescFormatString.get("tc_desc_statement");
        descriptionStatementLine = descriptionStatementLine
				.replace("[new_line]", FormatHelper.new_line)
				.replace("[desc]", StringUtils.trimToEmpty(tc.getDescriptionStatement()));
        String movementStatmentLine = tcDescFormatString.get("tc_movement_statement");
        movementStatmentLine = movementStatmentLine
				.replace("[new_line]", FormatHelper.new_line)
				.replace("[desc]", StringUtils.trimToEmpty(tc.getMovementStatement()));
        String movementDetailLine = tcDescFormatString.get("tc_movement_syntax");
        movementDetailLine = movementDetailLine
				.replace("[new_line]", FormatHelper.new_line);
		// trimToEmpty turns a null speed or direction into an empty string and " 20 " into "20",
		// so the template receives text rather than null.
		movementDetailLine = movementDetailLine.replace("[speed]",
				StringUtils.trimToEmpty(tc.getSpeed()));
		movementDetailLine = movementDetailLine.replace("[direction]",
				StringUtils.trimToEmpty(tc.getDirection()));

		String result = tcNameLine + descriptionStatementLine + movementStatmentLine + movementDetailLine;

		return result;
	}

    public void setup3DaysForecastDesc(ArrayList<TropicalCyclone> forecastTcList) {
		// Day i+1 goes to the view with id "forecast_day_1" through "forecast_day_3"; the list
		// needs at least three entries or get throws.
		for (int i=0; i<3; i++) {
			TropicalCyclone tc = forecastTcList.get(i);
			int viewResId = ResourceHelper.GetResIDByName(this, "id", "forecast_day_" + (i+1));
			View v = this.findViewById(viewResId);
			setupForecastDesc(v, tc);
		}
	}
	
	public void setupForecastDesc(View v, TropicalCyclone tc) {
		// "HH" is the 24-hour clock, so a forecast time of
		// 14:00 shows as 14:00.
		String dateTimeFormat = "dd/MM HH:mm";
		
		TextView dateTimeView = (TextView) v.findViewById(R.id.datetime);
		// SimpleDateFormat formats with the device's default locale and time zone, so 5 March at
		// 09:30 prints as "05/03 09:30".
		dateTimeView.setText(new SimpleDateFormat(dateTimeFormat).format(tc.getForecastTime()));

        String degree = this.getResources().getString(R.string.degree);
		TextView positionView = (TextView) v.findViewById(R.id.tc_position);
        // Latitude 22.3 and longitude 114.2 give "22.3", the degree string and "N", then two
        // spaces, then "114.2", the degree string and "E".
        positionView.setText(tc.getForecastLatitude() + degree + "N " + " " + tc.getForecastLongitude() + degree + "E");

		TextView typeView = (TextView) v.findViewById(R.id.tc_type);
		typeView.setText(tc.getForecastType());
	}
	
	@Override
	public void onClick(View v) {
		// Only the back image is handled; clicks on any other view do nothing.
		if (v.equals(img_back)) {
			finish();
		}
	}

	private void FormatScreen(){
		// Branches are checked in order and the first match wins. The density-specific large and
		// normal cases must therefore stay ahead of their plain size cases. A size that none of
		// them matches keeps the layout's own dimensions.
		if (FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			FormatHelper.FormatViewSize(img_back, 60, 60);
			FormatHelper.FormatTextSizeSP(txt_title, 25);
			FormatHelper.FormatViewSize(progress_bar, 40, 40);
			FormatHelper.FormatTextSizeSP(txt_tc_track_desc, 23);
		}
		else if (FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_LARGE && FormatHelper.GetDensity(this) == 5) {
			// Large screens whose FormatHelper.GetDensity code is 5.
			FormatHelper.FormatViewSize(img_back, 100, 100);
			FormatHelper.FormatTextSizeSP(txt_title, 20);
			FormatHelper.FormatViewSize(progress_bar, 70, 70);
			FormatHelper.FormatTextSizeSP(txt_tc_track_desc, 18);
		}
		else if (FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			FormatHelper.FormatViewSize(img_back, 60, 60);
			FormatHelper.FormatTextSizeSP(txt_title, 25);
			FormatHelper.FormatViewSize(progress_bar, 40, 40);
			FormatHelper.FormatTextSizeSP(txt_tc_track_desc, 20);
		}
		else if (FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_NORMAL && FormatHelper.GetDensity(this) == 5) {
			// Normal screens with density code 5; code 4 falls to the next branch, and any other
			// code falls to the plain normal case.
			FormatHelper.FormatViewSize(img_back, 95, 95);
			FormatHelper.FormatTextSizeSP(txt_title, 20);
			FormatHelper.FormatViewSize(progress_bar, 60, 60);
			FormatHelper.FormatTextSizeSP(txt_tc_track_desc, 18);
		}
		else if (FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_NORMAL && FormatHelper.GetDensity(this) == 4){
			FormatHelper.FormatViewSize(img_back, 70, 70);
			FormatHelper.FormatTextSizeSP(txt_title, 20);
			FormatHelper.FormatViewSize(progress_bar, 50, 50);
			FormatHelper.FormatTextSizeSP(txt_tc_track_desc, 16);
		}
		else if (FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
			FormatHelper.FormatViewSize(img_back, 50, 50);
			FormatHelper.FormatTextSizeSP(txt_title, 20);
			FormatHelper.FormatViewSize(progress_bar, 35, 35);
			FormatHelper.FormatTextSizeSP(txt_tc_track_desc, 16);
		}
		else if (FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_SMALL){
			FormatHelper.FormatViewSize(img_back, 35, 35);
			FormatHelper.FormatTextSizeSP(txt_title, 20);
			FormatHelper.FormatViewSize(progress_bar, 25, 25);
			FormatHelper.FormatTextSizeSP(txt_tc_track_desc, 16);
		}
	}
}
