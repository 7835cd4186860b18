/*
 * ViewModel holding four independent, untyped MutableLiveData fields that observers can share
 * across configuration changes; all start with no value.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class QuadStateHolder extends ViewModel {
    public final MutableLiveData firstState = new MutableLiveData();
    public final MutableLiveData secondState = new MutableLiveData();
    public final MutableLiveData thirdState = new MutableLiveData();
    public final MutableLiveData fourthState = new MutableLiveData();
}
