/*
 * View model holding one untyped live data value that survives configuration changes.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class DistrictViewModel extends ViewModel {

  public final MutableLiveData store = new MutableLiveData();


}
