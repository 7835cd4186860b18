/*
 * A ViewModel holding one untyped MutableLiveData, created empty with it.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ViewModelHolder extends ViewModel {
    public final MutableLiveData store = new MutableLiveData();
}
