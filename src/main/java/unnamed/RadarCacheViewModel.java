/*
 * Holds a LiveData map that starts empty and, as a ViewModel, survives configuration changes.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public final class RadarCacheViewModel extends ViewModel {
    public final MutableLiveData cache = new MutableLiveData(new HashMap());
}
