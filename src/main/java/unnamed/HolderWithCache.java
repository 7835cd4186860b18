/*
 * ViewModel exposing one untyped MutableLiveData that observers of this model share.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HolderWithCache extends ViewModel {
    public final MutableLiveData cache = new MutableLiveData();
}
