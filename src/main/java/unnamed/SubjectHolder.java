/*
 * View model that only holds three MutableLiveData fields, created without initial values, for
 * other code to post to and observe.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SubjectHolder
extends ViewModel {
    public final MutableLiveData firstSubject = new MutableLiveData();
    public final MutableLiveData secondSubject = new MutableLiveData();
    public final MutableLiveData thirdSubject = new MutableLiveData();
}
