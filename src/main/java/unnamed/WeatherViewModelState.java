/*
 * View model exposing three untyped LiveData holders for loading, error and data state, each
 * created with no initial value.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class WeatherViewModelState extends ViewModel {
   public final MutableLiveData loadingState = new MutableLiveData();
   public final MutableLiveData errorState = new MutableLiveData();
   public final MutableLiveData dataState = new MutableLiveData();
}
