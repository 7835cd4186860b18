/*
 * Holds a mutable latitude, longitude and altitude triple that can be copied, parcelled and
 * serialized. The Parcel layout is three doubles in latitude, longitude, altitude order, which
 * CREATOR reads back the same way. The copy constructor and clone both copy all three fields into
 * a new instance.
 */
package hk.gov.nordatia.android.maps.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;


@SuppressWarnings("java:S1948")
public final class GeoPoint implements Parcelable, Serializable, Cloneable {

    static final long serialVersionUID = 1L;
    public double latitude;
    public double longitude;
    public double altitude;

    @SuppressWarnings("java:S1118")
    public static final Creator<GeoPoint> CREATOR = new Creator<GeoPoint>() {
        @Override
        public GeoPoint createFromParcel(Parcel parcel) {
            GeoPoint point = new GeoPoint();
            point.latitude = parcel.readDouble();
            point.longitude = parcel.readDouble();
            point.altitude = parcel.readDouble();
            return point;
        }

        @Override
        public GeoPoint[] newArray(int size) {
            return new GeoPoint[size];
        }
    };

    public GeoPoint() {

    }

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GeoPoint(GeoPoint geoPoint) {
        this.latitude = geoPoint.latitude;
        this.longitude = geoPoint.longitude;
        this.altitude = geoPoint.altitude;
    }

    @Override
    public Object clone() {
        GeoPoint point = new GeoPoint();
        point.latitude = this.latitude;
        point.longitude = this.longitude;
        point.altitude = this.altitude;
        return point;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (other == this) {
            return true;
        } else if (other.getClass() != GeoPoint.class) {
            return false;
        } else {
            GeoPoint pt = (GeoPoint) other;
            // Plain == on doubles, so a point holding NaN is never equal to a different instance,
            // and 0.0 equals -0.0.
            return (pt.latitude == this.latitude)
                    && (pt.longitude == this.longitude)
                    && (pt.altitude == this.altitude);
        }
    }

    @Override
    public int hashCode() {
        // Latitude and longitude are scaled by 1E-6 before truncation, so any value within normal
        // degree ranges adds 0 (22.3 * 1E-6 truncates to 0). The hash therefore depends mostly on
        // the integer part of altitude. Equal points still get equal hashes.
        int result = (int) (this.latitude * 1E-6);
        result = 17 * result + (int) (this.longitude * 1E-6);
        result = 37 * result + (int) (this.altitude);
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as 22.3,114.2,0.0.
        return this.latitude + "," + this.longitude + "," + this.altitude;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.altitude);
    }
}
