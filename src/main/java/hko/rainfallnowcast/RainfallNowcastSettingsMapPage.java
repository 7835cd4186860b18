package hko.rainfallnowcast;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import bb.LocationProvider;

import common.location.vo.MyLocation;

import f2.PreferenceStore;

import hk.gov.nordatia.android.maps.model.GoogleLatLng;

import hko._settings.RainfallPositioningAgreementActivity;

import o3.AppSetup;

import yb.GeneratedComponentManager;

import zh.ContextListener;

/**
 * Map page for picking the rainfall nowcast location. The latitude, longitude and name are written
 * under "rainfall_nowcast.*" keys.
 */
public final class RainfallNowcastSettingsMapPage extends fd.BaseMapActivity implements GeneratedComponentManager {

	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean needsSave = false;
	public LocationProvider locationProvider;

	public RainfallNowcastSettingsMapPage() {
		r(new ContextListener(this, 4));
	}

	@Override
	public final Intent getAgreementIntent() {
		return new Intent(this, RainfallPositioningAgreementActivity.class);
	}

	@Override
	public final MyLocation getCurrentLocation() {
		return this.locationProvider.getLocation();
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking. The volatile field makes the component manager visible, fully
		// built, to other threads, and only one is ever created.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
				}
			}
		}

		return this.componentManager.f();
	}

	@Override
	public final boolean isMobileLocationAvailable() {
		return prefs.isMobileLocationEnabled();
	}

	@Override
	public final String getSettingsTitle() {
		return localizedStrings.get("positioning_setting_title_");
	}

	@Override
	public final ViewModelProvider.Factory h() {
		return AppSetup.c(this, super.h());
	}

	@Override
	public final void onMobileLocationSelected(MyLocation location) {
		// The mobile and custom handlers differ only in this flag. Both store coordinates narrowed
		// to float, which keeps about 7 significant digits.
		this.prefs.store.putBoolean("rainfall_nowcast.use_mobile_location", true);
		GoogleLatLng googleLatLng = location.getGoogleLatLng();
		PreferenceStore store = this.prefs.store;
		store.putFloat("rainfall_nowcast.user_location_lat", (float) googleLatLng.latitude);
		store.putFloat("rainfall_nowcast.user_location_lng", (float) googleLatLng.longitude);
		this.prefs.store.putString("rainfall_nowcast.location_name", location.getLocationName(this.prefs));
	}

	@Override
	public final void onCustomLocationSelected(MyLocation location) {
		this.prefs.store.putBoolean("rainfall_nowcast.use_mobile_location", false);
		GoogleLatLng googleLatLng = location.getGoogleLatLng();
		PreferenceStore store = this.prefs.store;
		store.putFloat("rainfall_nowcast.user_location_lat", (float) googleLatLng.latitude);
		store.putFloat("rainfall_nowcast.user_location_lng", (float) googleLatLng.longitude);
		this.prefs.store.putString("rainfall_nowcast.location_name", location.getLocationName(this.prefs));
	}

	@Override
	public final void onUseMobileLocationChanged(boolean flag) {
		this.prefs.store.putBoolean("rainfall_nowcast.use_mobile_location", flag);
	}

	@Override
	public final void onDestroy() {
		 // The location change is applied once, on leaving the page, and only if locationChanged
		 // was set.
		 if (this.locationChanged) {
			 e6.SettingsHelper.applyLocationChange(this, this.prefs);
		 }

		super.onDestroy();
	}
}
