/*
 * Holds a mutable latitude and longitude pair that can be passed through a Parcel and turned into
 * a GeoPoint. Equality and hashing work on the raw bit patterns of both doubles. The Parcel format
 * is just two doubles, latitude then longitude, which CREATOR reads back in the same order.
 */
package hk.gov.nordatia.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import hk.gov.nordatia.android.maps.util.GeoPoint;


public final class LatLng implements Parcelable {

    public double latitude;
    public double longitude;

    @SuppressWarnings("java:S1118")
    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel parcel) {
            LatLng latLng = new LatLng();
            latLng.latitude = parcel.readDouble();
            latLng.longitude = parcel.readDouble();
            return latLng;
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };

    public LatLng() {

    }

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The returned GeoPoint has altitude 0, since only two coordinates are passed.
     */
    public GeoPoint toGeoPoint() {
        return new GeoPoint(this.latitude, this.longitude);
    }

    @Override
    public boolean equals(Object another) {
        if (this == another)
            return true;
        if (!(another instanceof LatLng))
            return false;
        LatLng that = (LatLng) another;
        // Comparing doubleToLongBits instead of using == makes NaN equal to NaN and treats 0.0 and
        // -0.0 as different, which keeps equals consistent with hashCode.
        return (Double.doubleToLongBits(this.latitude) == Double
                .doubleToLongBits(that.latitude))
                && (Double.doubleToLongBits(this.longitude) == Double
                .doubleToLongBits(that.longitude));
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(this.latitude);
        // Folds each 64-bit pattern into an int by XOR of its high and low halves, the same scheme
        // Double.hashCode uses.
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.longitude);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "LatLng{"
                + "latitude=" + this.latitude
                + ", longitude=" + this.longitude
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must stay in step with createFromParcel, and a new field has to be
        // added to both.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

}
