/*
 * Lets the user pick the location used for rainfall nowcast notifications, either the device's
 * position or a custom spot. Every choice is written straight to preferenceControl as the
 * auto-positioning flag, the coordinates and a display name, and marks locationChanged. When the
 * page is destroyed after such a change, NowcastLogic.refreshNowcast is called once with the
 * stored preferences. Hilt injection is started from the constructor's context listener and
 * guarded so it runs once.
 */
package hko.rainfallnowcast;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.LatLng;

import common.location.vo.MyLocation;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import hko._settings.RainfallPositioningAgreementActivity;
import hko.nowcast.service.NowcastLogic;

import unnamed.PositioningActivityBase;

public final class RainfallNowcastSettingsMapPage extends PositioningActivityBase implements GeneratedComponentManager<Object> {

	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean needsSave = false;
	public boolean locationChanged = false;
	public boolean injected = false;

	public RainfallNowcastSettingsMapPage() {
		// Injection waits until the activity has a context, because generatedComponent needs one.
		addOnContextAvailableListener(context -> inject());
	}

	public void inject() {
		// The flag makes repeated context notifications inject only once.
		if (!injected) {
			injected = true;
			((RainfallNowcastSettingsMapPage_GeneratedInjector) generatedComponent()).injectRainfallNowcastSettingsMapPage(this);
		}
	}

	@Override
	public final Intent getAgreementIntent() {
		return new Intent(this, RainfallPositioningAgreementActivity.class);
	}

	@Override
	public final MyLocation getCurrentLocation() {
		return this.locationManager.getRainfallNowcastLocation();
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field plus componentLock ensure only one
		// ActivityComponentManager is created even if several threads ask at once.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
				}
			}
		}

		return this.componentManager.generatedComponent();
	}

	@Override
	public final boolean isMobileLocationAvailable() {
		return preferenceControl.isRainfallNowcastNotiAutoPositioning();
	}

	@Override
	public final String getSettingsTitle() {
		return localResReader.getResString("positioning_setting_title_");
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onMobileLocationSelected(MyLocation location) {
		// Both selection handlers store the chosen point as the fixed location and name; they
		// differ only in the auto-positioning flag.
		this.preferenceControl.setRainfallNowcastNotiAutoPositioning(true);
		LatLng googleLatLng = location.getGoogleLatLng();
		this.preferenceControl.setRainfallNowcastNotiFixedLocation(googleLatLng);
		this.preferenceControl.setRainfallNowcastNotiFixedLocationName(location.getLocationName(this.preferenceControl));
		this.locationChanged = true;
	}

	@Override
	public final void onCustomLocationSelected(MyLocation location) {
		this.preferenceControl.setRainfallNowcastNotiAutoPositioning(false);
		LatLng googleLatLng = location.getGoogleLatLng();
		this.preferenceControl.setRainfallNowcastNotiFixedLocation(googleLatLng);
		this.preferenceControl.setRainfallNowcastNotiFixedLocationName(location.getLocationName(this.preferenceControl));
		this.locationChanged = true;
	}

	@Override
	public final void onUseMobileLocationChanged(boolean flag) {
		// Toggling the flag alone does not set locationChanged, so it triggers no refresh on
		// destroy.
		this.preferenceControl.setRainfallNowcastNotiAutoPositioning(flag);
	}

	@Override
	public final void onDestroy() {
		 // Refreshing before super.onDestroy uses the preferences already saved by the selection
		 // handlers.
		 if (this.locationChanged) {
			 NowcastLogic.refreshNowcast(this, this.preferenceControl);
		 }

		super.onDestroy();
	}
}
