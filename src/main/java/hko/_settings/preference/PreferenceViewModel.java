/*
 * Holds two MutableLiveData flags for nowcast checkbox changes, so observers sharing this
 * ViewModel can react to them. Each getter returns the matching field itself.
 */
package hko._settings.preference;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PreferenceViewModel extends ViewModel {
    public final MutableLiveData<Boolean> onNowcastCheckBoxChanged = new MutableLiveData<Boolean>();
    public final MutableLiveData<Boolean> onNowcastActivityCheckBoxChanged = new MutableLiveData<Boolean>();

    public MutableLiveData<Boolean> getOnNowcastActivityCheckBoxChanged() {
        return onNowcastActivityCheckBoxChanged;
    }

    public MutableLiveData<Boolean> getOnNowcastCheckBoxChanged() {
        return onNowcastCheckBoxChanged;
    }
}
