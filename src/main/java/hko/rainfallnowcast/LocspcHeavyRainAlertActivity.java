package hko.rainfallnowcast;

import a0.ResourcesCompat;
import a0.TypedValueHolder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bb.LocationProvider;

import c0.DrawableCompat;

import gk.Schedulers;

import hko.CalleVo_v1_0.R;
import hko.regional_heavy_rain_thunderstorm.RegionalHeavyRainThunderstormActivity;

import ii.AlertCallbacks;

import ok.SingleFlow;

import p9.ViewFunction;

import pj.AndroidSchedulers;

import va.LocalizedStrings;

import wd.BaseActivity;

import wj.ConsumerObserver;

import qj.Flow;

import xj.CallableFlow;

import zj.FunctionWrapper;

import am.RxFunctions;

/**
 * Heavy rain alert page. The image and note start hidden, and the share item shows only when
 * shareVisible is set.
 */
public final class LocspcHeavyRainAlertActivity extends BaseActivity {
	public static final int DEFAULT_STATE;

	public LocationProvider locationProvider;

	public View imageLayout;
	public ImageView imageView;
	public TextView titleView;
	public TextView updatedDateView;
	public TextView noteView;

	public MenuItem shareMenuItem;
	public boolean shareVisible;

	static {
		DEFAULT_STATE = 0;
	}

	public LocspcHeavyRainAlertActivity() {
		super(24);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.locspc_heavy_rain_layout);
		this.displayPolicy = "always_show";
		this.pageTitle = this.localizedStrings.get("mainApp_mainMenu_heavy_rain_");

		this.imageLayout = this.findViewById(R.id.image_layout);
		this.imageLayout.setContentDescription(this.localizedStrings.get("warningsetting_locspc_hra_title_"));
		// INVISIBLE keeps the layout's space reserved while the alert loads, so the page does not
		// shift when it appears.
		this.imageLayout.setVisibility(View.INVISIBLE);

		this.imageView = (ImageView)this.findViewById(R.id.img);
		this.titleView = (TextView)this.findViewById(R.id.title);
		this.updatedDateView = (TextView)this.findViewById(R.id.updated_date);
		TextView unitView = this.findViewById(R.id.unit);
		this.noteView = this.findViewById(R.id.note);
		this.noteView.setVisibility(View.INVISIBLE);
		unitView.setText(String.format("%s: %s", this.localizedStrings.get("unit_"), this.localizedStrings.get("rainfall_rain_unit_")));
		ThreadLocal typedValueCache = TypedValueHolder.a;
		Drawable drawable = ResourcesCompat.a(getResources(), R.drawable.outline_rhr, null);
		if (drawable != null) {
			// mutate() keeps the tint on this drawable instance, so the same drawable resource
			// shown elsewhere keeps its own colour.
			Drawable tintedDrawable = drawable.mutate();
			// -16777216 is opaque black (0xFF000000), used when the theme has no text colour
			// attribute.
			DrawableCompat.g(tintedDrawable, LocalizedStrings.getThemeColor(this, R.attr.textColor, -16777216));
			int imageSize = Math.round(getResources().getDimension(R.dimen.dp_32));
			tintedDrawable.setBounds(0, 0, imageSize, imageSize);
			ImageSpan imageSpan = new ImageSpan(tintedDrawable, 0);
			SpannableString spannableString = new SpannableString(this.localizedStrings.get("locspc_heavy_rain_alert_note_"));
			// The note text marks the icon position with "[img]"
			final String search = "[img]";
			// If the localized note has no "[img]" marker, index is -1 and setSpan throws, which
			// would crash onCreate.
			int index = spannableString.toString().indexOf(search);
			// Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. The icon replaces the five characters of
			// "[img]".
			spannableString.setSpan(imageSpan, index, index + search.length(), 17);
			this.noteView.setText(spannableString);
		}

		this.loadAlerts();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuItem regionalItem = menu.add(0, 10000, 11, this.localizedStrings.get("mainApp_mainMenu_regional_heavy_rain_thunderstorm_"));
		regionalItem.setIcon(R.drawable.outline_rhr);
		regionalItem.setShowAsAction(2);
		this.shareMenuItem = menu.add(0, 11000, 10, this.localizedStrings.get("label_share_"));
		this.shareMenuItem.setIcon(R.drawable.baseline_share_white);
		this.shareMenuItem.setShowAsAction(2);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 10000:
				this.startActivity(new Intent(this, RegionalHeavyRainThunderstormActivity.class));
				break;
			case 11000:
				// The view is captured on the main thread, then processed on a background
				// scheduler, then handed back to the main thread for delivery.
				Flow shareFlow = Flow.k(imageLayout).r(AndroidSchedulers.a()).h(new ViewFunction(26)).l(Schedulers.c).h(new AlertCallbacks(this, 0)).l(AndroidSchedulers.a());
				ConsumerObserver shareObserver = new ConsumerObserver(new AlertCallbacks(this, 1), RxFunctions.k);
				shareFlow.p(shareObserver);
				// The subscription is registered so it can be disposed together with the page's
				// other subscriptions.
				this.subscriptions.c(shareObserver);
				break;
			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		// Called after each menu rebuild. It reads shareVisible, so shareMenuItem must already
		// exist from onCreateOptionsMenu.
		this.shareMenuItem.setVisible(shareVisible);
		return super.onPrepareOptionsMenu(menu);
	}

	public final void loadAlerts() {
		// The callable source is subscribed on the main thread, and its result is observed on a
		// background scheduler for the mapping step.
		SingleFlow alertSource = new CallableFlow(new AlertCallbacks(this, 2), 1).y(AndroidSchedulers.a()).o(Schedulers.c);
		Flow alertFlow = alertSource.a(new FunctionWrapper(new AlertCallbacks(this, 3), 0)).l(AndroidSchedulers.a());
		ConsumerObserver alertObserver = new ConsumerObserver(new AlertCallbacks(this, 4), RxFunctions.k);
		alertFlow.p(alertObserver);
		this.subscriptions.c(alertObserver);
	}

	@Override
	public final void onRefresh() {
		this.loadAlerts();
	}
}
