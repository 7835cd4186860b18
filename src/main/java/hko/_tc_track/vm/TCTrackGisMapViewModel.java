/*
 * Holds the map objects drawn for a tropical cyclone track: four groups of service-boundary
 * polylines, the actual-position marker pairs and the cone polygons. Each group sits in its own
 * LiveData so observers can react when a group is replaced. Each group has two accessors: a plain
 * getter that returns the current list, or a new empty list when nothing has been posted, and a
 * LiveData getter for observing or posting. The empty fallback list is not stored back, so adding
 * to it changes nothing held here; a caller must post a list through the LiveData to keep it.
 */
package hko._tc_track.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import hko._tc_track.vo.TCMarkerPair;

import java.util.ArrayList;

public final class TCTrackGisMapViewModel extends ViewModel {

    /**
     * The fields are public and are also returned by the LiveData getters, so callers may post
     * through either path and reach the same instance.
     */
    public final MutableLiveData<ArrayList<Polyline>> serviceBoundary1;
    public final MutableLiveData<ArrayList<Polyline>> serviceBoundary2;
    public final MutableLiveData<ArrayList<Polyline>> serviceBoundary3;
    public final MutableLiveData<ArrayList<Polyline>> serviceBoundary4;
    public final MutableLiveData<ArrayList<TCMarkerPair>> actualPointMarkerList;
    public final MutableLiveData<ArrayList<Polygon>> conePolygon;

    public TCTrackGisMapViewModel() {
        serviceBoundary1 = new MutableLiveData<>();
        serviceBoundary2 = new MutableLiveData<>();
        serviceBoundary3 = new MutableLiveData<>();
        serviceBoundary4 = new MutableLiveData<>();
        actualPointMarkerList = new MutableLiveData<>();
        conePolygon = new MutableLiveData<>();
    }

    @NonNull
    public ArrayList<TCMarkerPair> getActualPointMarkerList() {
        final ArrayList<TCMarkerPair> v = actualPointMarkerList.getValue();
        return v == null ? new ArrayList<>() : v;
    }

    public MutableLiveData<ArrayList<TCMarkerPair>> getActualPointMarkerListLiveData() {
        return actualPointMarkerList;
    }

    @NonNull
    public ArrayList<Polygon> getConePolygon() {
        final ArrayList<Polygon> v = conePolygon.getValue();
        return v == null ? new ArrayList<>() : v;
    }

    public MutableLiveData<ArrayList<Polygon>> getConePolygonLiveData() {
        return conePolygon;
    }

    /**
     * When a list has been posted, the held list itself is returned, so changing it alters the
     * stored value without notifying observers.
     */
    @NonNull
    public ArrayList<Polyline> getServiceBoundary1() {
        final ArrayList<Polyline> value = serviceBoundary1.getValue();
        return value == null ? new ArrayList<>() : value;
    }

    public MutableLiveData<ArrayList<Polyline>> getServiceBoundary1LiveData() {
        return serviceBoundary1;
    }

    @NonNull
    public ArrayList<Polyline> getServiceBoundary2() {
        final ArrayList<Polyline> value = serviceBoundary2.getValue();
        return value == null ? new ArrayList<>() : value;
    }

    public MutableLiveData<ArrayList<Polyline>> getServiceBoundary2LiveData() {
        return serviceBoundary2;
    }

    @NonNull
    public ArrayList<Polyline> getServiceBoundary3() {
        final ArrayList<Polyline> value = serviceBoundary3.getValue();
        return value == null ? new ArrayList<>() : value;
    }

    public MutableLiveData<ArrayList<Polyline>> getServiceBoundary3LiveData() {
        return serviceBoundary3;
    }

    @NonNull
    public ArrayList<Polyline> getServiceBoundary4() {
        final ArrayList<Polyline> value = serviceBoundary4.getValue();
        return value == null ? new ArrayList<>() : value;
    }

    public MutableLiveData<ArrayList<Polyline>> getServiceBoundary4LiveData() {
        return serviceBoundary4;
    }
}
