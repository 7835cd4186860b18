/*
 * Holds one untyped MutableLiveData that lives as long as this ViewModel.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StateViewModel extends ViewModel {
    public final MutableLiveData state = new MutableLiveData();
}
