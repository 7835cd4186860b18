package common.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hko.vo.jsonconfig.JSONMenuItem;

import java.util.List;

/**
 * Activity-scoped state shared by a page and its fragments: the download spinner and the menu list.
 */
public class MyObservatoryViewModel extends ViewModel {
    /**
     * true while a download of the page runs; the fragments show or hide the spinner on it.
     */
    public final MutableLiveData<Boolean> onDownloadAnimation = new MutableLiveData<>();

    public final MutableLiveData<List<JSONMenuItem>> menuListLiveData = new MutableLiveData<>();

    public boolean isDownloading() {
        return Boolean.TRUE.equals(onDownloadAnimation.getValue());
    }
}
