/*
 * Drives a portrait screen of 21 warning buttons with an explanation legend. onCreate builds it in
 * one pass: it finds each button and its background group, gives each button a localized
 * accessibility description, fills three parallel arrays, sets three explanation rows, starts
 * WarningInfoTask threads and positions the pages of the details flipper. sendUiMessage lets any
 * caller hand an integer code to uiHandler as a Message. setButtonAlpha styles and wires one
 * button, and it reads appPreferences, which only onCreate assigns, so it must not run before
 * onCreate.
 */
package hko.CalleVo_v1_0;

import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import common.CommonLogic;

import unnamed.DelegatingActivityBase;
import unnamed.WarningInfoTask;

public final class calleVo_app_WarningInfo extends DelegatingActivityBase {
	public static final int INITIAL_STATE;
	public ViewGroup[] warningGroupBackgrounds;	// The selectable warning buttons background view groups on screen.
	public String[] warningTypeKeys;	// The mapping of selectable warning button index to warning type key.
	public String selectedWarningType;
	public calleVo_app_RadioButton warningSummaryButton;
	public readSaveData appPreferences;
	public ImageButton[] warningButtons;	// The selectable warning buttons on screen.
	public int currentWarningIndex = 0;
	public int currentPageIndex = 0;
	/**
	 * The three tasks all hold this activity and differ only by their second argument (0, 1 or 2);
	 * onCreate starts checkWarningsTask and pageFlipTask on new threads.
	 */
	public final WarningInfoTask checkWarningsTask = new WarningInfoTask(this, 0);
	/**
	 * Built by the field initializer, so the handler exists as soon as the activity object does,
	 * before onCreate runs.
	 */
	public final WarningInfoHandler uiHandler = new WarningInfoHandler(this);
	public final WarningInfoTask pageFlipTask = new WarningInfoTask(this, 1);
	public final WarningInfoTask refreshWarningsTask = new WarningInfoTask(this, 2);

	static {
		INITIAL_STATE = 0;
	}

	public calleVo_app_WarningInfo() {
		super(27);
	}

	/**
	 * Styles one warning button and makes it clickable. The background colour is cleared first and
	 * then replaced by the drawable named "warning_" plus the code. The code is kept as the view
	 * tag so the shared click listener can tell buttons apart. Example: warningCode "tc3" and
	 * alpha 128 load "warning_tc3", draw it half transparent and store "128" under the key
	 * "tc3Alpha".
	 */
	public static void setButtonAlpha(calleVo_app_WarningInfo activityContext, ImageButton v, String warningCode, int alpha) {
		v.setBackgroundColor(Color.TRANSPARENT);
		v.setBackgroundResource(activityContext.localResReader.getDrawableIdIgnoreLang("warning_" + warningCode));
		// mutate() gives this button its own drawable state, so the alpha (0 to 255) does not
		// change other views that loaded the same resource.
		v.getBackground().mutate().setAlpha(alpha);
		v.setTag(warningCode);
		// The alpha is saved as a string because readSaveData stores text; building the key from
		// the code gives one entry per warning.
		activityContext.appPreferences.saveData(warningCode + "Alpha", "" + alpha);
		// Each call attaches a fresh listener, replacing any listener set by an earlier call on
		// the same button.
		v.setOnClickListener(new WarningClickListener(activityContext));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.mainappwarninginform);
		setRefreshButtonMode(REFRESH_BUTTON_PROGRESS_BAR_ONLY);
		// The same preferences file is opened by calleVo_app_WarningSummary, so "lang" and the
		// warning data are shared between the two screens.
		appPreferences = new readSaveData(getSharedPreferences("calleVo_v1.0", MODE_PRIVATE));
		// Only the stored language "en" joins the lines of the title with a space; every other
		// language joins them with nothing. For example, a title "Warnings\nin Force" becomes
		// "Warnings in Force" in English.
		String separator = appPreferences.readData("lang").equals("en") ? " " : "";
		pageName = localResReader.getResString("mainApp_mainMenu_today_warning_").replace("\n", separator);
		warningSummaryButton = (calleVo_app_RadioButton) findViewById(R.id.mainAppWarningInform_WarningSummary);
		// These labels use keys built by appending the stored "lang" value directly, for example
		// "mainApp_todaywarning_warning_en".
		warningSummaryButton.setText(localResReader.getResStrIgnoreLang("mainApp_todaywarning_warning_" + appPreferences.readData("lang")));
		TextView legendButton = (calleVo_app_RadioButton) findViewById(R.id.mainAppWarningInform_Legend);
		legendButton.setText(localResReader.getResStrIgnoreLang("mainApp_todaywarning_explanation_" + appPreferences.readData("lang")));
		((RadioGroup) findViewById(R.id.mainAppWarningInform_ButtonGroup)).setOnCheckedChangeListener(new WarningInfoRadioListener(this));
		// Each warning below repeats one pattern: find the button, set its accessibility text from
		// "accessibility_warning_<code>_", and find its background group, which is kept for
		// warningGroupBackgrounds.
		ImageButton vhotButton = (ImageButton) findViewById(R.id.warninginforce_vhot);
		vhotButton.setContentDescription(localResReader.getResString("accessibility_warning_vhot_"));
		ViewGroup vhotBackground = (ViewGroup) findViewById(R.id.warninginforce_vhot_bg);
		ImageButton rainaButton = (ImageButton) findViewById(R.id.warninginforce_raina);
		rainaButton.setContentDescription(localResReader.getResString("accessibility_warning_raina_"));
		ViewGroup rainaBackground = (ViewGroup) findViewById(R.id.warninginforce_raina_bg);
		ImageButton rainrButton = (ImageButton) findViewById(R.id.warninginforce_rainr);
		rainrButton.setContentDescription(localResReader.getResString("accessibility_warning_rainr_"));
		ViewGroup rainrBackground = (ViewGroup) findViewById(R.id.warninginforce_rainr_bg);
		ImageButton rainbButton = (ImageButton) findViewById(R.id.warninginforce_rainb);
		rainbButton.setContentDescription(localResReader.getResString("accessibility_warning_rainb_"));
		ViewGroup rainbBackground = (ViewGroup) findViewById(R.id.warninginforce_rainb_bg);
		ImageButton tc1Button = (ImageButton) findViewById(R.id.warninginforce_tc1);
		tc1Button.setContentDescription(localResReader.getResString("accessibility_warning_tc1_"));
		ViewGroup tc1Background = (ViewGroup) findViewById(R.id.warninginforce_tc1_bg);
		ImageButton tc3Button = (ImageButton) findViewById(R.id.warninginforce_tc3);
		tc3Button.setContentDescription(localResReader.getResString("accessibility_warning_tc3_"));
		ViewGroup tc3Background = (ViewGroup) findViewById(R.id.warninginforce_tc3_bg);
		ImageButton tc8seButton = (ImageButton) findViewById(R.id.warninginforce_tc8se);
		tc8seButton.setContentDescription(localResReader.getResString("accessibility_warning_tc8se_"));
		ViewGroup tc8seBackground = (ViewGroup) findViewById(R.id.warninginforce_tc8se_bg);
		ImageButton tc8swButton = (ImageButton) findViewById(R.id.warninginforce_tc8sw);
		tc8swButton.setContentDescription(localResReader.getResString("accessibility_warning_tc8sw_"));
		ViewGroup tc8swBackground = (ViewGroup) findViewById(R.id.warninginforce_tc8sw_bg);
		ImageButton tc8neButton = (ImageButton) findViewById(R.id.warninginforce_tc8ne);
		tc8neButton.setContentDescription(localResReader.getResString("accessibility_warning_tc8ne_"));
		ViewGroup tc8neBackground = (ViewGroup) findViewById(R.id.warninginforce_tc8ne_bg);
		ImageButton tc8nwButton = (ImageButton) findViewById(R.id.warninginforce_tc8nw);
		tc8nwButton.setContentDescription(localResReader.getResString("accessibility_warning_tc8nw_"));
		ViewGroup tc8nwBackground = (ViewGroup) findViewById(R.id.warninginforce_tc8nw_bg);
		ImageButton tc9Button = (ImageButton) findViewById(R.id.warninginforce_tc9);
		tc9Button.setContentDescription(localResReader.getResString("accessibility_warning_tc9_"));
		ViewGroup tc9Background = (ViewGroup) findViewById(R.id.warninginforce_tc9_bg);
		ImageButton tc10Button = (ImageButton) findViewById(R.id.warninginforce_tc10);
		tc10Button.setContentDescription(localResReader.getResString("accessibility_warning_tc10_"));
		ViewGroup tc10Background = (ViewGroup) findViewById(R.id.warninginforce_tc10_bg);
		ImageButton tsButton = (ImageButton) findViewById(R.id.warninginforce_ts);
		tsButton.setContentDescription(localResReader.getResString("accessibility_warning_ts_"));
		ViewGroup tsBackground = (ViewGroup) findViewById(R.id.warninginforce_ts_bg);
		ImageButton ntflButton = (ImageButton) findViewById(R.id.warninginforce_ntfl);
		ntflButton.setContentDescription(localResReader.getResString("accessibility_warning_ntfl_"));
		ViewGroup ntflBackground = (ViewGroup) findViewById(R.id.warninginforce_ntfl_bg);
		ImageButton landslipButton = (ImageButton) findViewById(R.id.warninginforce_landslip);
		landslipButton.setContentDescription(localResReader.getResString("accessibility_warning_landslip_"));
		ViewGroup landslipBackground = (ViewGroup) findViewById(R.id.warninginforce_landslip_bg);
		ImageButton coldButton = (ImageButton) findViewById(R.id.warninginforce_cold);
		coldButton.setContentDescription(localResReader.getResString("accessibility_warning_cold_"));
		ViewGroup coldBackground = (ViewGroup) findViewById(R.id.warninginforce_cold_bg);
		ImageButton smsButton = (ImageButton) findViewById(R.id.warninginforce_sms);
		smsButton.setContentDescription(localResReader.getResString("accessibility_warning_sms_"));
		ViewGroup smsBackground = (ViewGroup) findViewById(R.id.warninginforce_sms_bg);
		ImageButton frostButton = (ImageButton) findViewById(R.id.warninginforce_frost);
		frostButton.setContentDescription(localResReader.getResString("accessibility_warning_frost_"));
		ViewGroup frostBackground = (ViewGroup) findViewById(R.id.warninginforce_frost_bg);
		ImageButton tsunamiButton = (ImageButton) findViewById(R.id.warninginforce_tsunami);
		// The tsunami button's accessibility key uses "tsunami_warn", the same code that
		// warningTypeKeys holds at this warning's position.
		tsunamiButton.setContentDescription(localResReader.getResString("accessibility_warning_tsunami_warn_"));
		ViewGroup tsunamiBackground = (ViewGroup) findViewById(R.id.warninginforce_tsunami_bg);
		ImageButton fireyButton = (ImageButton) findViewById(R.id.warninginforce_firey);
		fireyButton.setContentDescription(localResReader.getResString("accessibility_warning_firey_"));
		ViewGroup fireyBackground = (ViewGroup) findViewById(R.id.warninginforce_firey_bg);
		ImageButton firerButton = (ImageButton) findViewById(R.id.warninginforce_firer);
		firerButton.setContentDescription(localResReader.getResString("accessibility_warning_firer_"));
		ViewGroup firerBackground = (ViewGroup) findViewById(R.id.warninginforce_firer_bg);
		ImageView explanation1Image = (ImageView) findViewById(R.id.warninginforce_explanation1_img);
		// The first two explanation rows show the same "warning_explain_<lang>" image, and the
		// third shows its "_dim" variant.
		explanation1Image.setImageBitmap(BitmapFactory.decodeResource(getResources(), localResReader.getDrawableIdIgnoreLang("warning_explain_" + appPreferences.readData("lang"))));
		TextView explanation1Text = (TextView) findViewById(R.id.warninginforce_explanation1_text);
		StringBuilder stringBuilder = new StringBuilder("mainApp_todaywarning_explanation1_");
		explanation1Text.setText(localResReader.getResString(stringBuilder.toString()));
		ImageView explanation2Image = (ImageView) findViewById(R.id.warninginforce_explanation2_img);
		explanation2Image.setImageBitmap(BitmapFactory.decodeResource(getResources(), localResReader.getDrawableIdIgnoreLang("warning_explain_" + appPreferences.readData("lang"))));
		TextView explanation2Text = (TextView) findViewById(R.id.warninginforce_explanation2_text);
		stringBuilder = new StringBuilder("mainApp_todaywarning_explanation2_");
		explanation2Text.setText(localResReader.getResString(stringBuilder.toString()));
		ImageView explanation3Image = (ImageView) findViewById(R.id.warninginforce_explanation3_img);
		explanation3Image.setImageBitmap(BitmapFactory.decodeResource(getResources(), localResReader.getDrawableIdIgnoreLang("warning_explain_" + appPreferences.readData("lang") + "_dim")));
		TextView explanation3Text = (TextView) findViewById(R.id.warninginforce_explanation3_text);
		stringBuilder = new StringBuilder("mainApp_todaywarning_explanation3_");
		explanation3Text.setText(localResReader.getResString(stringBuilder.toString()));
		// The three arrays below are parallel: index i of warningButtons, warningGroupBackgrounds
		// and warningTypeKeys must name the same warning, so a new warning has to be added at the same
		// position in all three.
		warningButtons = new ImageButton[] { tc1Button, tc3Button, tc8neButton, tc8nwButton, tc8seButton, tc8swButton, tc9Button, tc10Button, rainaButton, rainrButton, rainbButton, tsButton, ntflButton, landslipButton, smsButton, frostButton, fireyButton, firerButton, coldButton, vhotButton, tsunamiButton };
		warningGroupBackgrounds = new ViewGroup[] { tc1Background, tc3Background, tc8neBackground, tc8nwBackground, tc8seBackground, tc8swBackground, tc9Background, tc10Background, rainaBackground, rainrBackground, rainbBackground, tsBackground, ntflBackground, landslipBackground, smsBackground, frostBackground, fireyBackground, firerBackground, coldBackground, vhotBackground, tsunamiBackground };
		// These keys must keep the order of warningCodes in calleVo_app_WarningSummary,
		// because both lists are indexed by the same position.
		warningTypeKeys = new String[] { "tc1", "tc3", "tc8ne", "tc8nw", "tc8se", "tc8sw", "tc9", "tc10", "raina", "rainr", "rainb", "ts", "ntfl", "landslip", "sms", "frost", "firey", "firer", "cold", "vhot", "tsunami_warn" };
		// The check task is started only when a network connection is reported. The page-flip task
		// starts every time, and each onCreate call starts new threads on the same task objects.
		if (CommonLogic.isNetworkConnected(this))
			new Thread(checkWarningsTask).start();
		new Thread(pageFlipTask).start();
		ownViewFlipper detailsFlipper = (ownViewFlipper) findViewById(R.id.details);
		View mainView = detailsFlipper.getCurrentView();
		View secondPage = detailsFlipper.getChildAt(1);
		// The display width is used below as the x offset that places the second page just beyond
		// the right edge of the screen.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		// Show the current page and park the second page off-screen to the right.
		mainView.layout(0, mainView.getTop(), mainView.getRight(), mainView.getBottom());
		mainView.setVisibility(View.VISIBLE);
		secondPage.layout(width, secondPage.getTop(), secondPage.getRight(), secondPage.getBottom());
		// The parked page still takes up layout space but is not drawn until it is flipped in.
		secondPage.setVisibility(View.INVISIBLE);
	}

	@Override
	public void setPermissions() {
		//intentionally EMPTY
	}

	/**
	 * A new Message is built for each call, carrying only the what code; what each code means is
	 * decided by WarningInfoHandler.
	 */
	public final void sendUiMessage(int what) {
		Message uiMessage = new Message();
		uiMessage.what = what;
		this.uiHandler.sendMessage(uiMessage);
	}
}
