/*
 * ViewModel holding four raw-typed live values that survive configuration changes; each accepts
 * any object type.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PanelState extends ViewModel {
    public final MutableLiveData firstSet = new MutableLiveData();
    public final MutableLiveData secondSet = new MutableLiveData();
    public final MutableLiveData thirdSet = new MutableLiveData();
    public final MutableLiveData fourthSet = new MutableLiveData();
}
