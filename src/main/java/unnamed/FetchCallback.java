/*
 * One consumer type serves three fetch results for a weather page, chosen by kind. Kind 0 expects
 * a map of pages to locations, kind 1 a single page location, and any other kind weather data.
 * Each branch casts the response to its expected type and then refreshes the owner page. A
 * mismatched kind and response type fails the cast with ClassCastException before the refresh.
 */
package unnamed;

import hko.callevo.gba.weather.model.GBAPageLocation;
import hko.callevo.gba.weather.model.GBAWeather;

import java.util.Map;

public final class FetchCallback implements Consumer4{
	public final int kind;
	public final GbaWeatherPage owner;

	public FetchCallback(GbaWeatherPage owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void accept(Object response) {
		int kind = this.kind;
		GbaWeatherPage owner = this.owner;
		switch (kind) {
		case 0:
			Map pagesToLocations = (Map) response;
			owner.refreshPage();
			return;
		case 1:
			GBAPageLocation pageLocation = (GBAPageLocation) response;
			owner.refreshPage();
			return;
		default:
			GBAWeather weather = (GBAWeather) response;
			owner.refreshPage();
			return;
		}
	}
}
