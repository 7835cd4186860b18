package hko.regional_heavy_rain_thunderstorm;

import ad.NetworkClient;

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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.l0_2;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import am.RxFunctions;

import bi.PageCallbacks;

import ch.OutsideClickListener;

import hk.LayerSubject;

import hko.CalleVo_v1_0.GenericRemarksActivity;
import hko.CalleVo_v1_0.R;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import k8.LayerSheetCallback;

import ki.LayerChange;

import o3.DataFileStore;

import pj.AndroidSchedulers;

import qj.Flow;
import qj.Scheduler;

import s.LayerIndex;

import va.JsonSupport;

import wd.BaseActivity;

import wj.ConsumerObserver;

/**
 * Layer map in a WebView. Rainfall layers and warning layers are mutually exclusive, and choices
 * persist in prefs.
 */
public final class RegionalHeavyRainThunderstormActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
	public static final int DEFAULT_STATE;
	public AppCompatCheckBox lightningCheckBox;
	public AppCompatCheckBox thunderstormCheckBox;
	public AppCompatCheckBox districtNameCheckBox;
	public AppCompatCheckBox rainfallCheckBox;
	public AppCompatCheckBox safnntCheckBox;
	public AppCompatCheckBox alhrCheckBox;
	public l0_2 backPressedCallback;
	public BottomSheetBehavior bottomSheetBehavior;
	public View outsideView;
	public WebView webView;
	public final LayerSubject layerSubject = new LayerSubject();

	static {
		DEFAULT_STATE = 0;
	}

	public RegionalHeavyRainThunderstormActivity() {
		super(25);
	}

	public final String buildLayerUrl() {
		// On any failure this method returns the empty string.
		String url = "";

		try {
			Uri.Builder builder = Uri.parse(this.localizedStrings.get("regional_heavy_rain_thunderstorm_link_")).buildUpon();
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
				if (this.thunderstormCheckBox.isChecked()) {
					layers.add("WTS");
				}

				if (this.lightningCheckBox.isChecked()) {
					layers.add("LNTG");
				}
			}

			// Example: ALHR and RF checked gives layer=ALHR,RF. With nothing checked, an empty
			// layer value is still appended.
			builder.appendQueryParameter("layer", TextUtils.join(",", layers));
			url = builder.build().toString();
			url = NetworkClient.prepareUrl(url);
		} catch (Exception e) {
		}

		return url;
	}

	@Override
	public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
		if (btn == this.alhrCheckBox || btn == this.safnntCheckBox || btn == this.rainfallCheckBox || btn == this.districtNameCheckBox) {
			CheckBox[] warningBoxes = new CheckBox[]{this.thunderstormCheckBox, this.lightningCheckBox};
			for (int i = 0; i < warningBoxes.length; ++i) {
				CheckBox checkbox = warningBoxes[i];
				// The listener is detached while the box is cleared, so clearing it does not
				// re-enter onCheckedChanged and cascade into the other group.
				checkbox.setOnCheckedChangeListener(null);
				checkbox.setChecked(false);
				checkbox.setOnCheckedChangeListener(this);
			}

			// The preferences are cleared to match, so the next onCreate restores the exclusive
			// state.
			this.prefs.store.putBoolean("regional_heavy_rain_thunderstorm_wts", false);
			this.prefs.store.putBoolean("regional_heavy_rain_thunderstorm_lntg", false);
		} else if (btn == this.thunderstormCheckBox || btn == this.lightningCheckBox) {
			CheckBox[] rainfallBoxes = new CheckBox[]{this.alhrCheckBox, this.safnntCheckBox, this.rainfallCheckBox, this.districtNameCheckBox};
			for (int i = 0; i < rainfallBoxes.length; ++i) {
				CheckBox checkbox = rainfallBoxes[i];
				checkbox.setOnCheckedChangeListener(null);
				checkbox.setChecked(false);
				checkbox.setOnCheckedChangeListener(this);
			}

			this.prefs.store.putBoolean("regional_heavy_rain_thunderstorm_alhr", false);
			this.prefs.store.putBoolean("regional_heavy_rain_thunderstorm_safnnt", false);
			this.prefs.store.putBoolean("regional_heavy_rain_thunderstorm_rf", false);
			this.prefs.store.putBoolean("regional_heavy_rain_thunderstorm_dname", false);
		}

		LayerChange layer = null;

		if (btn == this.alhrCheckBox) {
			layer = new LayerChange(1);
		} else if (btn == this.safnntCheckBox) {
			layer = new LayerChange(2);
		} else if (btn == this.rainfallCheckBox) {
			layer = new LayerChange(3);
		} else if (btn == this.districtNameCheckBox) {
			layer = new LayerChange(4);
		}

		if (btn == this.thunderstormCheckBox) {
			layer = new LayerChange(5);
		} else if (btn == this.lightningCheckBox) {
			layer = new LayerChange(6);
		}

		if (layer != null) {
			try {
				// The layer's type is mapped to an ordinal 0–5, in the same order as the
				// LayerChange codes 1–6 chosen above.
				switch (LayerIndex.ordinal(layer.layerType)) {
					case 0:
						this.prefs.store.putBoolean("regional_heavy_rain_thunderstorm_alhr", isChecked);
						break;
					case 1:
						this.prefs.store.putBoolean("regional_heavy_rain_thunderstorm_safnnt", isChecked);
						break;
					case 2:
						this.prefs.store.putBoolean("regional_heavy_rain_thunderstorm_rf", isChecked);
						break;
					case 3:
						this.prefs.store.putBoolean("regional_heavy_rain_thunderstorm_dname", isChecked);
						break;
					case 4:
						this.prefs.store.putBoolean("regional_heavy_rain_thunderstorm_wts", isChecked);
						break;
					case 5:
						this.prefs.store.putBoolean("regional_heavy_rain_thunderstorm_lntg", isChecked);
				}

				// Every layer change goes through layerSubject, which the flow in onCreate
				// consumes.
				this.layerSubject.i(layer);
			} catch (Exception e) {
			}


		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.regional_heavy_rain_thunderstorm_layout);
		this.pageTitle = this.localizedStrings.get("mainApp_mainMenu_regional_heavy_rain_thunderstorm_");
		this.webView = (WebView)this.findViewById(R.id.webView);
		WebSettings settings = this.webView.getSettings();
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		this.webView.getSettings().setLoadWithOverviewMode(true);
		this.webView.getSettings().setUseWideViewPort(true);

		Scheduler scheduler = AndroidSchedulers.a();
		// Changes are held back for one second before the page reacts, so several quick toggles
		// are handled together.
		Flow layerFlow = this.layerSubject.r(scheduler).g(1L, TimeUnit.SECONDS).l(AndroidSchedulers.a());
		ConsumerObserver layerObserver = new ConsumerObserver(new PageCallbacks(this, 4), RxFunctions.k);
		layerFlow.p(layerObserver);
		this.subscriptions.c(layerObserver);
		View bottomSheet = this.findViewById(R.id.bottom_sheet);
		this.outsideView = this.findViewById(R.id.outside);
		this.outsideView.setOnClickListener(new OutsideClickListener(this, 4));
		this.alhrCheckBox = (AppCompatCheckBox)bottomSheet.findViewById(R.id.checkbox1);
		this.safnntCheckBox = (AppCompatCheckBox)bottomSheet.findViewById(R.id.checkbox2);
		this.rainfallCheckBox = (AppCompatCheckBox)bottomSheet.findViewById(R.id.checkbox3);
		this.districtNameCheckBox = (AppCompatCheckBox)bottomSheet.findViewById(R.id.checkbox4);
		this.thunderstormCheckBox = (AppCompatCheckBox)bottomSheet.findViewById(R.id.checkbox5);
		this.lightningCheckBox = (AppCompatCheckBox)bottomSheet.findViewById(R.id.checkbox6);
		// The checked state is restored before the listeners are attached below, so restoring does
		// not trigger the clearing logic. By default the rainfall layers are on and the warning
		// layers are off.
		this.alhrCheckBox.setChecked(this.prefs.store.getBoolean("regional_heavy_rain_thunderstorm_alhr", true));
		this.safnntCheckBox.setChecked(this.prefs.store.getBoolean("regional_heavy_rain_thunderstorm_safnnt", true));
		this.rainfallCheckBox.setChecked(this.prefs.store.getBoolean("regional_heavy_rain_thunderstorm_rf", true));
		this.districtNameCheckBox.setChecked(this.prefs.store.getBoolean("regional_heavy_rain_thunderstorm_dname", true));
		this.thunderstormCheckBox.setChecked(this.prefs.store.getBoolean("regional_heavy_rain_thunderstorm_wts", false));
		this.lightningCheckBox.setChecked(this.prefs.store.getBoolean("regional_heavy_rain_thunderstorm_lntg", false));
		((TextView)bottomSheet.findViewById(R.id.title)).setText(this.localizedStrings.get("regional_heavy_rain_thunderstorm_layers_"));
		this.alhrCheckBox.setText(this.localizedStrings.get("regional_heavy_rain_thunderstorm_lhr_"));
		this.safnntCheckBox.setText(this.localizedStrings.get("regional_heavy_rain_thunderstorm_wfntsa_"));
		this.rainfallCheckBox.setText(this.localizedStrings.get("regional_heavy_rain_thunderstorm_district_rainfall_"));
		this.districtNameCheckBox.setText(this.localizedStrings.get("regional_heavy_rain_thunderstorm_district_name_"));
		this.thunderstormCheckBox.setText(this.localizedStrings.get("regional_heavy_rain_thunderstorm_thunderstorm_warning_"));
		this.lightningCheckBox.setText(this.localizedStrings.get("regional_heavy_rain_thunderstorm_lightning_location_"));
		this.alhrCheckBox.setOnCheckedChangeListener(this);
		this.safnntCheckBox.setOnCheckedChangeListener(this);
		this.rainfallCheckBox.setOnCheckedChangeListener(this);
		this.districtNameCheckBox.setOnCheckedChangeListener(this);
		this.thunderstormCheckBox.setOnCheckedChangeListener(this);
		this.lightningCheckBox.setOnCheckedChangeListener(this);
		this.bottomSheetBehavior = BottomSheetBehavior.F(bottomSheet);
		this.backPressedCallback = new l0_2(this, false, 8);
		// The back callback starts disabled. It is registered with this activity as its lifecycle
		// owner.
		this.v().a(this, this.backPressedCallback);
		DataFileStore.setUpWebView(this, this.webView);
		this.bottomSheetBehavior.z(new LayerSheetCallback(this, 6));
		ObjectMapper objectMapper = JsonSupport.OBJECT_MAPPER;
		String url = this.buildLayerUrl();
		// The URL is built only after all checkboxes are restored, since it reads their state.
		this.webView.loadUrl(url);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuItem menuItem = menu.add(0, 10, 10, this.localizedStrings.get("common_txt_setting_"));
		menuItem.setShowAsAction(0);
		menuItem = menu.add(0, 20, 20, this.localizedStrings.get("notes2_"));
		menuItem.setShowAsAction(0);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final void onDestroy() {
		DataFileStore.destroyWebView(this.webView);

		super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		switch(itemId) {
			case 10:
				this.outsideView.setVisibility(View.VISIBLE);
				// 3 is BottomSheetBehavior.STATE_EXPANDED. The outside view is shown first so it
				// can catch taps outside the sheet.
				this.bottomSheetBehavior.M(3);
				break;
			case 20:
				// The note is read from an asset chosen by the language code, so a note file must
				// exist for each supported language.
				String noteHtml = DataFileStore.readAsset(this, "html/rhr/note_" + this.prefs.getLanguageCode() + ".html");
				this.startActivity(GenericRemarksActivity.createIntent(this, this.localizedStrings.get("notes2_"), "", noteHtml, true));
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPause() {
		super.onPause();
		DataFileStore.pauseWebView(this.webView);

	}

	@Override
	public final void onResume() {
		super.onResume();
		DataFileStore.resumeWebView(this.webView);

	}
}
