/*
 * Contract for track data that gives an id and a shortened name, neither of them null.
 */
package hko._tc_track.vo;

import androidx.annotation.NonNull;

public interface TCDataInterface {
	
	@NonNull
	String getSimpleName(String toSimpleData);
	
	@NonNull
	String getTcId();
	
}
