/*
 * Immutable pairing of a tcId with the map Marker drawn for its actual point; both fields are
 * public and final, and the getters return them.
 */
package hko._tc_track.vo;

import com.google.android.gms.maps.model.Marker;

public final class TCMarkerPair {
	public final String tcId;
	public final Marker actualPoint;
	
	public TCMarkerPair(String tcId, Marker actualPoint) {
		this.tcId = tcId;
		this.actualPoint = actualPoint;
	}
	
	public Marker getActualPoint() {
		return actualPoint;
	}
	
	public String getTcId() {
		return tcId;
	}
}
