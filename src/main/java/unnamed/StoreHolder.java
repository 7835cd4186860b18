/*
 * ViewModel exposing one untyped MutableLiveData, created with the ViewModel and held for its
 * lifetime.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StoreHolder extends ViewModel {
    public final MutableLiveData store = new MutableLiveData();
}
