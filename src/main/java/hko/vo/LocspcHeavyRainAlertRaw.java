/*
 * Pairs a map position with alert text so the two can be passed between Android components as a
 * Parcelable.
 */
package hko.vo;

import android.os.Parcel;
import android.os.Parcelable;

import hk.gov.nordatia.android.maps.model.LatLng;


public final class LocspcHeavyRainAlertRaw implements Parcelable {
	public LatLng mapLocation;
	public String alertText;
	
	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<LocspcHeavyRainAlertRaw> CREATOR
	 	= new Parcelable.Creator<LocspcHeavyRainAlertRaw>() {
		@Override
		public LocspcHeavyRainAlertRaw createFromParcel(Parcel parcel) {
			LocspcHeavyRainAlertRaw raw = new LocspcHeavyRainAlertRaw();
			// Reads the fields in the same order writeToParcel writes them, location first and
			// then text. Changing one order without the other corrupts the unparcelled object.
			raw.mapLocation = (LatLng) parcel.readParcelable(LatLng.class.getClassLoader());
			raw.alertText = parcel.readString();
			return raw;
		}

		@Override
		public LocspcHeavyRainAlertRaw[] newArray(int size) {
			return new LocspcHeavyRainAlertRaw[size];
		}
	};		

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeParcelable(mapLocation, flags);
		out.writeString(alertText);
	}
}
