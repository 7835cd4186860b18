/*
 * Shows the local heavy rain alert for the device's position as a drawn map with a title, an
 * update time, a unit line and a note that carries an icon, and lets the user share that image or
 * open the regional page. onCreate builds the views hidden and calls loadAlerts. loadAlerts reads
 * the position on the main thread, builds the alert in loadAlert on an IO thread, and hands it to
 * showAlert back on the main thread. Only after showAlert gets a bitmap do the image and note
 * appear and shareVisible turn true, which onPrepareOptionsMenu turns into a visible share item.
 * refresh repeats the whole load, position included.
 */
package hko.rainfallnowcast;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.maps.model.LatLng;

import common.CommonLogic;
import common.FormatHelper;
import common.LocalResourceReader;
import common.StorageHelper;
import common.location.MyLocationManager;

import hko.CalleVo_v1_0.R;
import hko.regional_heavy_rain_thunderstorm.RegionalHeavyRainThunderstormActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.BaseActivity;

public final class LocspcHeavyRainAlertActivity extends BaseActivity {
	public static final int DEFAULT_STATE;

	public View imageLayout;
	public ImageView imageView;
	public TextView titleView;
	public TextView updatedDateView;
	public TextView noteView;

	public MenuItem shareMenuItem;
	/**
	 * Stays false until showAlert has drawn an alert; onPrepareOptionsMenu copies it onto the
	 * share item, so an empty page can never be shared.
	 */
	public boolean shareVisible;

	static {
		DEFAULT_STATE = 0;
	}

	@Override
	public void inject() {
		((LocspcHeavyRainAlertActivity_GeneratedInjector) generatedComponent()).injectLocspcHeavyRainAlertActivity(this);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.locspc_heavy_rain_layout);
		this.refreshButtonMode = REFRESH_BUTTON_ALWAYS_SHOW;
		this.pageName = this.localResReader.getResString("mainApp_mainMenu_heavy_rain_");

		this.imageLayout = this.findViewById(R.id.image_layout);
		this.imageLayout.setContentDescription(this.localResReader.getResString("warningsetting_locspc_hra_title_"));
		// INVISIBLE rather than GONE keeps the layout's space reserved while the image is missing;
		// showAlert makes it visible.
		this.imageLayout.setVisibility(View.INVISIBLE);

		this.imageView = (ImageView)this.findViewById(R.id.img);
		this.titleView = (TextView)this.findViewById(R.id.title);
		this.updatedDateView = (TextView)this.findViewById(R.id.updated_date);
		TextView unitView = this.findViewById(R.id.unit);
		this.noteView = this.findViewById(R.id.note);
		this.noteView.setVisibility(View.INVISIBLE);
		unitView.setText(String.format("%s: %s", this.localResReader.getResString("unit_"), this.localResReader.getResString("rainfall_rain_unit_")));
		Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.outline_rhr, null);
		if (drawable != null) {
			// mutate gives this drawable its own state, so the tint does not change other users of
			// the same outline_rhr resource, such as the menu icon.
			Drawable tintedDrawable = drawable.mutate();
			// Black is used when the theme has no text colour attribute.
			DrawableCompat.setTint(tintedDrawable, LocalResourceReader.getColorAttr(this, R.attr.textColor, Color.BLACK));
			// The dp_32 dimension is rounded to whole pixels and used for both sides, so the icon
			// is square.
			int imageSize = Math.round(getResources().getDimension(R.dimen.dp_32));
			tintedDrawable.setBounds(0, 0, imageSize, imageSize);
			// Alignment 0 is ImageSpan.ALIGN_BOTTOM.
			ImageSpan imageSpan = new ImageSpan(tintedDrawable, 0);
			SpannableString spannableString = new SpannableString(this.localResReader.getResString("locspc_heavy_rain_alert_note_"));
			// The note text marks the icon position with "[img]"
			final String search = "[img]";
			// The note resource must contain the marker. The span then covers exactly its five
			// characters, so a marker at index 12 is replaced by the icon over 12 to 17.
			int index = spannableString.toString().indexOf(search);
			// 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
			spannableString.setSpan(imageSpan, index, index + search.length(), 17);
			this.noteView.setText(spannableString);
		}

		this.loadAlerts();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Ids 10000 and 11000 are the values matched in onOptionsItemSelected. Order 10 puts share
		// before this item, and show-as-action 2 is SHOW_AS_ACTION_ALWAYS.
		MenuItem regionalItem = menu.add(0, 10000, 11, this.localResReader.getResString("mainApp_mainMenu_regional_heavy_rain_thunderstorm_"));
		regionalItem.setIcon(R.drawable.outline_rhr);
		regionalItem.setShowAsAction(2);
		// Kept in a field because onPrepareOptionsMenu must toggle it after showAlert.
		this.shareMenuItem = menu.add(0, 11000, 10, this.localResReader.getResString("label_share_"));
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
				// The view is captured on the main thread, then saved on a background scheduler,
				// then handed back to the main thread for delivery.
				Disposable shareSubscription = Single.just(imageLayout).subscribeOn(AndroidSchedulers.mainThread())
						.map(view -> CommonLogic.createBitmapFromVisibleView(view, Bitmap.Config.ARGB_8888))
						.observeOn(Schedulers.io())
						.map(this::saveShareImage)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(this::share, Functions.ON_ERROR_MISSING);
				// The share chain joins onCreateDisposable like the load chain.
				this.onCreateDisposable.add(shareSubscription);
				break;
			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		// Relies on onCreateOptionsMenu having set shareMenuItem, which Android calls before any
		// prepare.
		this.shareMenuItem.setVisible(shareVisible);
		return super.onPrepareOptionsMenu(menu);
	}

	public final void loadAlerts() {
		// The position is taken on the main thread, and the alert is downloaded and drawn on a
		// background scheduler.
		Disposable alertSubscription = Single.fromCallable(() -> new MyLocationManager(this).getLocation().getGoogleLatLng())
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(Schedulers.io())
				.map(this::loadAlert)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::showAlert, Functions.ON_ERROR_MISSING);
		this.onCreateDisposable.add(alertSubscription);
	}

	/**
	 * The alert of the district of here, downloaded and drawn on the district map.
	 */
	public final LocspcHeavyRainAlertCanvasObject loadAlert(LatLng here) {
		// Runs on the IO thread. The link is read regardless of language, while the app language
		// is passed on so the alert object can localise its text.
		String content = this.downloadData.downloadText(this.localResReader.getResStrIgnoreLang("locspc_heavy_rain_alert_data_link"));
		return new LocspcHeavyRainAlertCanvasObject(this, content, here, this.preferenceControl.getLanguage());
	}

	/**
	 * Shows the drawn alert; an alert that cannot be drawn leaves the page empty and unshareable.
	 */
	public final void showAlert(LocspcHeavyRainAlertCanvasObject alert) {
		// A null bitmap returns before any view changes, so an earlier alert, if any, stays on
		// screen.
		Bitmap bitmap = alert.draw(this, this.localResReader);
		if (bitmap == null) {
			return;
		}
		this.imageView.setImageBitmap(bitmap);
		this.titleView.setText(alert.getTitle());
		this.updatedDateView.setText(FormatHelper.FormatDate(alert.getDateTime(), "yyyy-MM-dd HH:mm"));
		this.imageLayout.setVisibility(View.VISIBLE);
		this.noteView.setVisibility(View.VISIBLE);
		this.shareVisible = true;
		// Makes Android call onPrepareOptionsMenu again, which shows the share item now that
		// shareVisible is true.
		invalidateOptionsMenu();
	}

	public final Uri saveShareImage(Bitmap bitmap) throws Exception {
		// The file name is fixed, so each share overwrites the previous image.
		File file = StorageHelper.getInternalPath(this, "locspc_heavy_rain_alert.png").getFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 is ignored. The stream is closed before
			// the URI is built, so the file is complete when shared.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return CommonLogic.getFileUri(this, file);
	}

	public final void share(Uri uri) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		// Lets the receiving app read the file behind the URI.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivityForResult(intent, RESULT_ACTION_SEND);
	}

	@Override
	public final void refresh() {
		// Re-runs the full chain, including a fresh position lookup.
		this.loadAlerts();
	}

	@Override
	public void setPermissions() {
	}
}
