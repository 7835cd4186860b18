/*
 * Shows a disclaimer and then a privacy policy, records acceptance of each, and then opens the
 * splash screen. onCreate shows the disclaimer and stores screen details in the calleVo_v1.0
 * preferences. If the disclaimer number is already at least 231, it moves straight to the privacy
 * page, and loadContent in turn skips to the splash screen when privacy is already accepted.
 * pageType records which page the agree button confirms. The disagree button raises a dialog whose
 * confirm button closes the activity.
 */
package hko.CalleVo_v1_0;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.WindowCompat;

import common.LocalResourceReader;
import common.json.SimpleJsonAsset;
import common.preference.PreferenceControl;

import hko.about.vo.Disclaimer;
import hko.about.vo.PrivacyPolicyStatements;

import unnamed.ComponentHostBase;

public final class AgreementPage extends ComponentHostBase implements View.OnClickListener, DialogInterface.OnClickListener {

	/**
	 * Starts as agreement and becomes privacy once loadContent runs; onClick uses it to decide
	 * which acceptance to record.
	 */
	public String pageType = "agreement";
	public ScrollView scrollView;
	public TextView titleView;
	public TextView contentView;
	public Button agreeButton;
	public Button disagreeButton;
	public AlertDialog confirmDialog;
	public LocalResourceReader localizer;
	public PreferenceControl appSettings;

	public AgreementPage() {
		super(0);
	}
	
	/**
	 * Passes the launching intent's data URI on, so the splash screen gets the same link. finish
	 * then takes this page off the back stack.
	 */
	public final void openSplashScreen() {
		Intent i = new Intent(this, calleVo_app_SplashScreen.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		try {
			Intent sourceIntent = getIntent();
			i.setData(sourceIntent != null ? sourceIntent.getData() : null);
		} catch (Exception ignored) {
		}
		startActivity(i);
		finish();
	}

	public final void loadContent() {
		// Set before the early return, so pageType reads privacy even when the splash screen opens
		// at once.
		this.pageType = "privacy";
		if(this.appSettings.getAppPrivacyAgreementNbr() >= 231) {
			openSplashScreen();
			return;
		}

		SimpleJsonAsset pageContents = PrivacyPolicyStatements.getInstance(this);
		String lang = this.appSettings.getLanguage();
		String title = pageContents.getTitle().getText(lang);
		this.setTitle(title);
		this.titleView.setText(title);
		this.contentView.setText(pageContents.getContent().getHtmlParagraph(lang, true));
		this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
		// Resets the scroll so the privacy text starts at the top and not where the disclaimer was
		// left.
		this.scrollView.scrollTo(0, 0);
	}
	
	@Override
	public void onClick(View v) {
		if(v == this.agreeButton) {
			if("agreement".equals(this.pageType)) {
				// The disclaimer number is saved before loadContent, which checks only the privacy
				// number.
				this.appSettings.setAppDisclaimerAgreementNbr(231);
				this.appSettings.setAppDisclaimerAgreementIsAccepted(true);
				loadContent();
			} else if("privacy".equals(this.pageType)) {
				this.appSettings.setAppPrivacyAgreementNbr(231);
				this.appSettings.setAppPrivacyAgreementIsAccepted(true);
				openSplashScreen();
			}
		} else if(v == this.disagreeButton) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			String message = getString(R.string.agreement_txt_confirm_no);
			builder.setMessage(message);
			builder.setCancelable(false);
			builder.setPositiveButton(getString(R.string.base_confirm), this);
			this.confirmDialog = builder.create();
			addAutoDismiss(this.confirmDialog);
			this.confirmDialog.show();
		}
	}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
		setContentView(R.layout.agreement_page);
		this.localizer = this.localResReader;
		this.appSettings = this.preferenceControl;
		appSettings.mainPreferences.set("homepage_should_show_intro_screen", true);

		scrollView = findViewById(R.id.scrollView);
		titleView = findViewById(R.id.txt_title);
		contentView = findViewById(R.id.txt_content);
		SimpleJsonAsset pageContents = Disclaimer.getInstance(this);
		String lang = this.appSettings.getLanguage();
		String title = pageContents.getTitle().getText(lang);
		setTitle(title);
		titleView.setText(title);
		contentView.setText(pageContents.getContent().getHtmlParagraph(lang, true));

		agreeButton = findViewById(R.id.btn_agree);
		agreeButton.setText(localizer.getResString("mainApp_agree_str_"));
		agreeButton.setOnClickListener(this);
		disagreeButton = findViewById(R.id.btn_not_agree);
		disagreeButton.setText(localizer.getResString("mainApp_disagree_str_"));
		disagreeButton.setOnClickListener(this);
		
		SharedPreferences.Editor editor = getSharedPreferences("calleVo_v1.0", MODE_PRIVATE).edit();
		DisplayMetrics metrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		// Truncates the ratio to two decimals: 1080/2340 = 0.4615… gives floor(46.15)/100 = 0.46.
		double ratio = Math.floor(((double)screenWidth / (double)screenHeight) * 100) / 100;
        Configuration configuration = getResources().getConfiguration();
		// Reads the size bits of screenLayout, giving 4 for xlarge, 3 for large, 2 for normal and
		// 1 for small or undefined. Large is tested before normal because the large value 3 also
		// has bit 2 set.
		int screenSize = (configuration.screenLayout & 4) == 4 ? 4 : (configuration.screenLayout & 3) == 3 ? 3 : (configuration.screenLayout & 2) == 2 ? 2 : 1;
		// Only exact density buckets map to codes 6 (xxhdpi) down to 2 (mdpi). Any other dpi,
		// including low and in-between values such as 420, gives 1.
		int density = metrics.densityDpi == DisplayMetrics.DENSITY_XXHIGH ? 6 : metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH ? 5 : metrics.densityDpi == DisplayMetrics.DENSITY_HIGH ? 4 : metrics.densityDpi == DisplayMetrics.DENSITY_TV ? 3 : metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM ? 2 : 1;
		String device = Build.MODEL;
		int version = Build.VERSION.SDK_INT;
		editor.putInt("screen_info.width_pixel", screenWidth);
		editor.putInt("screen_info.height_pixel", screenHeight);
		editor.putFloat("screen_info.ratio", (float)ratio);
		editor.putInt("screen_info.screen_size", screenSize);
		editor.putInt("screen_info.density", density);
		editor.putString("screen_info.device", device);
		editor.putInt("screen_info.version", version);
		editor.apply();
		
		// find already agreed.
		if(this.appSettings.getAppDisclaimerAgreementNbr() >= 231) {
			loadContent();
		}
    }

	@Override
	public void setPermissions() {
		//intentionally EMPTY
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This listener is used only as the positive button of the disagree dialog, so confirming
		// closes the page without recording any acceptance.
		this.confirmDialog.dismiss();
		finish();
	}
	
}
