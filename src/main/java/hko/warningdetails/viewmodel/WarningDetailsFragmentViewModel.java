/*
 * Holds warning details for a map fragment in two live values: details takes new data, and
 * detailsOnMapReady is a mediator wired to details in the constructor through the inherited
 * bindToMapReady.
 */
package hko.warningdetails.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import common.map.MapViewModel;

import hko.warningdetails.vo.WarningDetailsData;

public class WarningDetailsFragmentViewModel extends MapViewModel
{
    public final MutableLiveData<WarningDetailsData> details;
    public final MediatorLiveData<WarningDetailsData> detailsOnMapReady;

    public WarningDetailsFragmentViewModel()
    {
        super();

        details = new MutableLiveData<>();
        detailsOnMapReady = new MediatorLiveData<>();
        bindToMapReady(detailsOnMapReady, details);
    }
}
