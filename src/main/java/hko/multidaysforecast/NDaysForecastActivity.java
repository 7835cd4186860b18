/*
 * Shows the multi-day forecast screen. It parses the stored forecast download into an
 * NDaysForecast, shows its general situation, labels two radio buttons, and lists each day through
 * SevenDayListAdapter. All labels come from resource strings whose names end in the saved language
 * code. The radio group switches between two children of the details flipper by moving their left
 * edges and toggling visibility, not through the flipper's own animation. Parsing runs first
 * because both the situation text and the adapter read nDaysForecast.
 */
package hko.multidaysforecast;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_RadioButton;
import hko.CalleVo_v1_0.ownViewFlipper;
import hko.CalleVo_v1_0.readResourceConfig;
import hko.CalleVo_v1_0.readSaveData;
import hko.vo.NDaysForecast;

public class NDaysForecastActivity extends CalleVoFragmentActivity {

	public static final String NINE_DAYS_FORECAST_WEATHER_CARTOON_PREFIX = "wxicon_pic";

	private NDaysForecast nDaysForecast;
	private calleVo_app_RadioButton mainAppGenSit;
	private TextView mainAppSevenDayGenSit;
	private calleVo_app_RadioButton mainAppSevenDayForecast;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// set screen mode to portrait
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// set layout and save data
		setContentView(R.layout.mainappsevenday);
		// Settings such as "lang" are read from the "calleVo_v1.0" preferences file.
		readSaveData ReadSaveData = new readSaveData(getSharedPreferences(
				"calleVo_v1.0", MODE_WORLD_READABLE));

		// set resource data
		readResourceConfig ReadResourceConfig = new readResourceConfig(this);

		// get multi-day forecast data
		nDaysForecast = MultipleDaysForecastParser.parseMultiDaysForecastJSON(this, prefControl.getNDaysDownloadString());

		// get page name
		// if the saved language is en, replace "\n" with " "
		String replaceChar = "";
		// equals is called on the value readData returns, so the "lang" setting is expected to be
		// present.
		if (ReadSaveData.readData("lang").equals(
				"en")) {
			replaceChar = " ";
		}
		// The resource name is built from a key plus the language code. For example, with "en" it
		// looks up "mainApp_mainMenu_7day_title_en" and turns each newline into a space, while for
		// any other language newlines are removed.
		pageName = ReadResourceConfig.getString("string",
				"mainApp_mainMenu_7day_title_"
						+ ReadSaveData.readData("lang"))
				.replace("\n", replaceChar);

		// resources
		mainAppSevenDayGenSit = (TextView) findViewById(R.id.mainAppSevenDayGenSit);
		// General Situation
		mainAppSevenDayGenSit.setText(nDaysForecast.getGeneralSituation());

		// initiate button and set text
		// Weekly weather forecast
		mainAppSevenDayForecast = (calleVo_app_RadioButton) findViewById(R.id.mainAppWarningInform_WarningSummary);
		// The button labels follow the same scheme, for example "sevenday_forecast_en" and
		// "sevenday_gensit_en" when the language is "en".
		mainAppSevenDayForecast.setText(ReadResourceConfig.getString(
				"string", "sevenday_forecast_"
						+ ReadSaveData.readData("lang")));

		// General Situation
		mainAppGenSit = (calleVo_app_RadioButton) findViewById(R.id.mainAppWarningInform_Legend);
		mainAppGenSit
				.setText(ReadResourceConfig.getString("string",
						"sevenday_gensit_"
								+ ReadSaveData
										.readData("lang")));

		// button setting
		RadioGroup mainAppWarningInform_ButtonGroup = findViewById(R.id.mainAppWarningInform_ButtonGroup);
		mainAppWarningInform_ButtonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The flipper is looked up on every change. currentView is whichever child the
				// flipper is showing, while nextView is always the child at index 1.
				ownViewFlipper vf = (ownViewFlipper) findViewById(R.id.details);
				View currentView = vf.getCurrentView();
				View nextView = vf.getChildAt(1);

				// get screen size
				Display display = getWindowManager().getDefaultDisplay();
				// The screen width in pixels is used as the offset that pushes a view fully off
				// screen.
				@SuppressWarnings("deprecation")
				int width = display.getWidth();

				// The forecast button was chosen: the current view is placed at left 0 and shown,
				// and child 1 is moved to start one screen width to the right (for example 1080 on
				// a 1080-pixel-wide display) and hidden.
				if (checkedId == mainAppSevenDayForecast.getId()) {
					currentView.layout(0, currentView.getTop(),
							currentView.getRight(), currentView.getBottom());
					currentView.setVisibility(View.VISIBLE);
					nextView.layout(width, nextView.getTop(),
							nextView.getRight(), nextView.getBottom());
					nextView.setVisibility(View.INVISIBLE);
				} else {
					// The general situation button was chosen: the current view is moved to start
					// at -width (for example -1080) and hidden, and child 1 is moved to left 0 and
					// shown.
					currentView.layout(-width, currentView.getTop(),
							currentView.getRight(), currentView.getBottom());
					currentView.setVisibility(View.INVISIBLE);
					nextView.layout(0, nextView.getTop(), nextView.getRight(),
							nextView.getBottom());
					nextView.setVisibility(View.VISIBLE);
				}
			}
		});

		// get day forecast list view
		ListView lv = findViewById(R.id.mainAppSevenDayView);
		// localResReader and prefControl come from CalleVoFragmentActivity and are passed along so
		// the adapter can resolve resources and settings for each day row.
		SevenDayListAdapter adapter = new SevenDayListAdapter(this, nDaysForecast, localResReader, prefControl);
		lv.setAdapter(adapter);
	}

	/**
	 * Left empty, so this screen requests nothing here.
	 */
	@Override
	public void setPermissions() {
	}

	/**
	 * Left empty, so a refresh does not re-parse or rebind the forecast shown by onCreate.
	 */
	@Override
	public void refresh() {
	}

}
