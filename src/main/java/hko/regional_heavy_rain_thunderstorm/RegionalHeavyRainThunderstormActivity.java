/*
 * Shows a web map of regional heavy rain and thunderstorm layers, with six layer check boxes in a
 * bottom sheet. The boxes form two exclusive groups: ALHR, SAFNNT, RF and DNAME on one side, and
 * thunderstorm and lightning on the other. Any change in one group unchecks the other group, saves
 * every affected state to preferences and sends a layer code into layerSubject. layerSubject is
 * debounced for one second before the WebView reloads the URL from buildLayerUrl. The sheet opens
 * from the settings menu item and closes through the outside view or the back key, and the notes
 * item opens a remarks page in the app language.
 */
package hko.regional_heavy_rain_thunderstorm;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.CommonLogic;
import common.ResourceHelper;
import common.WebViewUtils;

import hko.CalleVo_v1_0.GenericRemarksActivity;
import hko.CalleVo_v1_0.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.BaseActivity;
import unnamed.StringUtils3;

public final class RegionalHeavyRainThunderstormActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
	public static final int DEFAULT_STATE;
	public AppCompatCheckBox lightningCheckBox;
	public AppCompatCheckBox thunderstormCheckBox;
	public AppCompatCheckBox districtNameCheckBox;
	public AppCompatCheckBox rainfallCheckBox;
	public AppCompatCheckBox safnntCheckBox;
	public AppCompatCheckBox alhrCheckBox;
	public OnBackPressedCallback backPressedCallback;
	public BottomSheetBehavior bottomSheetBehavior;
	public View outsideView;
	public WebView webView;
	/**
	 * The code (1 to 6) of each layer the user changes.
	 */
	public final PublishSubject<Integer> layerSubject = PublishSubject.create();

	static {
		DEFAULT_STATE = 0;
	}

	@Override
	public void inject() {
		((RegionalHeavyRainThunderstormActivity_GeneratedInjector) generatedComponent()).injectRegionalHeavyRainThunderstormActivity(this);
	}

	/**
	 * Builds the URL from the current check boxes, not from preferences. For example, with ALHR
	 * and RF checked, the layer parameter becomes ALHR,RF, with the comma percent-encoded by
	 * appendQueryParameter. With nothing checked the parameter is present but empty. Any exception
	 * leaves the result as an empty string.
	 */
	public final String buildLayerUrl() {
		String url = "";

		try {
			Uri.Builder builder = Uri.parse(this.localResReader.getResString("regional_heavy_rain_thunderstorm_link_")).buildUpon();
			List layers = new LinkedList();
			if (this.alhrCheckBox.isChecked()) {
				layers.add("ALHR");
			}

			if (this.safnntCheckBox.isChecked()) {
				layers.add("SAFNNT");
			}

			if (this.rainfallCheckBox.isChecked()) {
				layers.add("RF");
			}

			if (this.districtNameCheckBox.isChecked()) {
				layers.add("DNAME");
			}

			// Warning layers are only requested when none of the rainfall layers is selected
			if (layers.isEmpty()) {
				// Thunderstorm is appended before lightning, so both give WTS,LNTG.
				if (this.thunderstormCheckBox.isChecked()) {
					layers.add("WTS");
				}

				if (this.lightningCheckBox.isChecked()) {
					layers.add("LNTG");
				}
			}

			builder.appendQueryParameter("layer", TextUtils.join(",", layers));
			url = builder.build().toString();
			url = WebViewUtils.shouldOverrideUrl(url);
		} catch (Exception e) {
		}

		return url;
	}

	@Override
	public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
		// This branch runs on any change in the first group, including an uncheck, so unchecking
		// ALHR still clears both warning boxes.
		if (btn == this.alhrCheckBox || btn == this.safnntCheckBox || btn == this.rainfallCheckBox || btn == this.districtNameCheckBox) {
			CheckBox[] warningBoxes = new CheckBox[]{this.thunderstormCheckBox, this.lightningCheckBox};
			for (int i = 0; i < warningBoxes.length; ++i) {
				CheckBox checkbox = warningBoxes[i];
				// The listener is removed while the box is cleared in code. Otherwise this method
				// would run again for that box, clear the first group in turn and emit extra layer
				// codes.
				checkbox.setOnCheckedChangeListener(null);
				checkbox.setChecked(false);
				checkbox.setOnCheckedChangeListener(this);
			}

			// The cleared boxes are also saved as false, so onCreate restores the same exclusive
			// state next time.
			this.preferenceControl.mainPreferences.set("regional_heavy_rain_thunderstorm_wts", false);
			this.preferenceControl.mainPreferences.set("regional_heavy_rain_thunderstorm_lntg", false);
		} else if (btn == this.thunderstormCheckBox || btn == this.lightningCheckBox) {
			CheckBox[] rainfallBoxes = new CheckBox[]{this.alhrCheckBox, this.safnntCheckBox, this.rainfallCheckBox, this.districtNameCheckBox};
			for (int i = 0; i < rainfallBoxes.length; ++i) {
				CheckBox checkbox = rainfallBoxes[i];
				checkbox.setOnCheckedChangeListener(null);
				checkbox.setChecked(false);
				checkbox.setOnCheckedChangeListener(this);
			}

			this.preferenceControl.mainPreferences.set("regional_heavy_rain_thunderstorm_alhr", false);
			this.preferenceControl.mainPreferences.set("regional_heavy_rain_thunderstorm_safnnt", false);
			this.preferenceControl.mainPreferences.set("regional_heavy_rain_thunderstorm_rf", false);
			this.preferenceControl.mainPreferences.set("regional_heavy_rain_thunderstorm_dname", false);
		}

		// Codes follow the layout order checkbox1 to checkbox6. Any other button leaves the code
		// null, and then nothing is saved or emitted.
		Integer layer = null;

		if (btn == this.alhrCheckBox) {
			layer = 1;
		} else if (btn == this.safnntCheckBox) {
			layer = 2;
		} else if (btn == this.rainfallCheckBox) {
			layer = 3;
		} else if (btn == this.districtNameCheckBox) {
			layer = 4;
		}

		if (btn == this.thunderstormCheckBox) {
			layer = 5;
		} else if (btn == this.lightningCheckBox) {
			layer = 6;
		}

		if (layer != null) {
			try {
				// The layer codes 1–6 chosen above map to 0–5.
				switch (layer - 1) {
					case 0:
						this.preferenceControl.mainPreferences.set("regional_heavy_rain_thunderstorm_alhr", isChecked);
						break;
					case 1:
						this.preferenceControl.mainPreferences.set("regional_heavy_rain_thunderstorm_safnnt", isChecked);
						break;
					case 2:
						this.preferenceControl.mainPreferences.set("regional_heavy_rain_thunderstorm_rf", isChecked);
						break;
					case 3:
						this.preferenceControl.mainPreferences.set("regional_heavy_rain_thunderstorm_dname", isChecked);
						break;
					case 4:
						this.preferenceControl.mainPreferences.set("regional_heavy_rain_thunderstorm_wts", isChecked);
						break;
					case 5:
						this.preferenceControl.mainPreferences.set("regional_heavy_rain_thunderstorm_lntg", isChecked);
				}

				// Emitted after the preference is saved. Any exception from saving or emitting is
				// dropped.
				this.layerSubject.onNext(layer);
			} catch (Exception e) {
			}


		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.regional_heavy_rain_thunderstorm_layout);
		this.pageName = this.localResReader.getResString("mainApp_mainMenu_regional_heavy_rain_thunderstorm_");
		this.webView = (WebView)this.findViewById(R.id.webView);
		WebSettings settings = this.webView.getSettings();
		// The layer page needs JavaScript and DOM storage. Overview mode with a wide viewport fits
		// the page to the screen width.
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		this.webView.getSettings().setLoadWithOverviewMode(true);
		this.webView.getSettings().setUseWideViewPort(true);

		// Changes are held back for one second before the page reacts, so several quick toggles
		// are handled together; the page then reloads with the chosen layers.
		Disposable layerSubscription = this.layerSubject.observeOn(AndroidSchedulers.mainThread()).debounce(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
				.subscribe(layer -> this.webView.loadUrl(this.buildLayerUrl()), Functions.ON_ERROR_MISSING);
		// debounce emits on RxJava's computation scheduler, which is why a second observeOn
		// returns to the main thread before the WebView is touched.
		this.onCreateDisposable.add(layerSubscription);
		View bottomSheet = this.findViewById(R.id.bottom_sheet);
		this.outsideView = this.findViewById(R.id.outside);
		// A tap outside the sheet closes it.
		this.outsideView.setOnClickListener(view -> this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
		this.alhrCheckBox = (AppCompatCheckBox)bottomSheet.findViewById(R.id.checkbox1);
		this.safnntCheckBox = (AppCompatCheckBox)bottomSheet.findViewById(R.id.checkbox2);
		this.rainfallCheckBox = (AppCompatCheckBox)bottomSheet.findViewById(R.id.checkbox3);
		this.districtNameCheckBox = (AppCompatCheckBox)bottomSheet.findViewById(R.id.checkbox4);
		this.thunderstormCheckBox = (AppCompatCheckBox)bottomSheet.findViewById(R.id.checkbox5);
		this.lightningCheckBox = (AppCompatCheckBox)bottomSheet.findViewById(R.id.checkbox6);
		// States are restored before the listeners are attached, so restoring fires no
		// onCheckedChanged, clears nothing and emits nothing. By default the first group is on and
		// both warning layers are off.
		this.alhrCheckBox.setChecked(this.preferenceControl.mainPreferences.getBoolean("regional_heavy_rain_thunderstorm_alhr", true));
		this.safnntCheckBox.setChecked(this.preferenceControl.mainPreferences.getBoolean("regional_heavy_rain_thunderstorm_safnnt", true));
		this.rainfallCheckBox.setChecked(this.preferenceControl.mainPreferences.getBoolean("regional_heavy_rain_thunderstorm_rf", true));
		this.districtNameCheckBox.setChecked(this.preferenceControl.mainPreferences.getBoolean("regional_heavy_rain_thunderstorm_dname", true));
		this.thunderstormCheckBox.setChecked(this.preferenceControl.mainPreferences.getBoolean("regional_heavy_rain_thunderstorm_wts", false));
		this.lightningCheckBox.setChecked(this.preferenceControl.mainPreferences.getBoolean("regional_heavy_rain_thunderstorm_lntg", false));
		((TextView)bottomSheet.findViewById(R.id.title)).setText(this.localResReader.getResString("regional_heavy_rain_thunderstorm_layers_"));
		this.alhrCheckBox.setText(this.localResReader.getResString("regional_heavy_rain_thunderstorm_lhr_"));
		this.safnntCheckBox.setText(this.localResReader.getResString("regional_heavy_rain_thunderstorm_wfntsa_"));
		this.rainfallCheckBox.setText(this.localResReader.getResString("regional_heavy_rain_thunderstorm_district_rainfall_"));
		this.districtNameCheckBox.setText(this.localResReader.getResString("regional_heavy_rain_thunderstorm_district_name_"));
		this.thunderstormCheckBox.setText(this.localResReader.getResString("regional_heavy_rain_thunderstorm_thunderstorm_warning_"));
		this.lightningCheckBox.setText(this.localResReader.getResString("regional_heavy_rain_thunderstorm_lightning_location_"));
		this.alhrCheckBox.setOnCheckedChangeListener(this);
		this.safnntCheckBox.setOnCheckedChangeListener(this);
		this.rainfallCheckBox.setOnCheckedChangeListener(this);
		this.districtNameCheckBox.setOnCheckedChangeListener(this);
		this.thunderstormCheckBox.setOnCheckedChangeListener(this);
		this.lightningCheckBox.setOnCheckedChangeListener(this);
		this.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
		// Starts disabled, so back leaves the page until the sheet opens.
		this.backPressedCallback = new OnBackPressedCallback(false) {
			@Override
			public void handleOnBackPressed() {
				// Back closes the open sheet instead of the page.
				setEnabled(false);
				bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
			}
		};
		// Registered with this activity as lifecycle owner, so the dispatcher drops it when the
		// activity is destroyed.
		this.getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
		WebViewUtils.config(this, this.webView);
		this.bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(@NonNull View view, int state) {
				// The outside view and the back callback are on only while the sheet is open.
				boolean open = state != BottomSheetBehavior.STATE_COLLAPSED && state != BottomSheetBehavior.STATE_HIDDEN;
				outsideView.setVisibility(open ? View.VISIBLE : View.GONE);
				backPressedCallback.setEnabled(open);
			}

			@Override
			public void onSlide(@NonNull View view, float offset) {
			}
		});
		ObjectMapper objectMapper = CommonLogic.JSON_MAPPER;
		// The first load goes straight to the WebView, not through layerSubject, so it has no
		// one-second delay.
		String url = this.buildLayerUrl();
		this.webView.loadUrl(url);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Show-as-action 0 keeps both items in the overflow menu. Ids 10 and 20 are matched in
		// onOptionsItemSelected.
		MenuItem menuItem = menu.add(0, 10, 10, this.localResReader.getResString("common_txt_setting_"));
		menuItem.setShowAsAction(0);
		menuItem = menu.add(0, 20, 20, this.localResReader.getResString("notes2_"));
		menuItem.setShowAsAction(0);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final void onDestroy() {
		// The WebView is torn down before the base class finishes destroying the activity.
		StringUtils3.destroyWebView(this.webView);

		super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		switch(itemId) {
			case 10:
				// The outside view is shown at once, not left to the sheet callback, so a tap can
				// close the sheet right away.
				this.outsideView.setVisibility(View.VISIBLE);
				this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				break;
			case 20:
				// The notes file is picked by language; for a language value of en the path is
				// html/rhr/note_en.html.
				String noteHtml = ResourceHelper.GetAllText(this, "html/rhr/note_" + this.preferenceControl.getLanguage() + ".html");
				this.startActivity(GenericRemarksActivity.newIntent(this, this.localResReader.getResString("notes2_"), "", noteHtml, true));
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Pausing runs after the base onPause, and resuming below runs after the base onResume.
		StringUtils3.pauseWebView(this.webView);

	}

	@Override
	public final void onResume() {
		super.onResume();
		StringUtils3.resumeWebView(this.webView);

	}

	@Override
	public void setPermissions() {
	}
}
