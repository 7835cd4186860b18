/*
 * Keeps the state of a warning details screen: the chosen warning, a download source, a list of
 * detail items, and a map from download URL to the last recorded download time. isUpdated and
 * update work together on that map, so a caller can check whether a URL's data at a given time has
 * been handled and then record it.
 */
package hko.warningdetails.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hko.vo.Warning;
import hko.warningdetails.adapter.WarningDetailsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WarningDetailsViewModel extends ViewModel
{

    public final MutableLiveData<Warning> warningSource;
    public final MutableLiveData<Long> downloadSource;
    public final MutableLiveData<HashMap<String, Long>> downloadLiveData;
    public final MutableLiveData<List<WarningDetailsItem>> warningList;

    public WarningDetailsViewModel()
    {
        warningSource = new MutableLiveData<>();
        downloadSource = new MutableLiveData<>();
        downloadLiveData = new MutableLiveData<>(new HashMap<>());
        warningList = new MutableLiveData<>(new ArrayList<>());
    }

    /**
     * Returns null for an unset list or an index outside 0 to size-1, so callers need no bounds
     * check; with three items, index 3 or -1 gives null.
     */
    @Nullable
    public WarningDetailsItem getWarningDetailsItem(int itemIndex)
    {
        List<WarningDetailsItem> list = warningList.getValue();
        if (list == null)
        {
            return null;
        }

        if (itemIndex < 0 || itemIndex >= list.size())
        {
            return null;
        }

        else
        {
            return list.get(itemIndex);
        }
    }

    /**
     * True only when the URL has a recorded time at or after the given one; with 1000 recorded,
     * asking about 900 or 1000 gives true, 1100 gives false, and an unknown URL gives false.
     */
    public boolean isUpdated(@NonNull String downloadURL, long downloadTime)
    {
        HashMap<String, Long> map = downloadLiveData.getValue();
        if (map != null)
        {
            Long recordDownloadTime = map.get(downloadURL);
            return recordDownloadTime != null && recordDownloadTime >= downloadTime;
        }

        return false;
    }

    /**
     * Overwrites any earlier time for the URL, even with a smaller one, so a later call with an
     * older time lowers the record.
     */
    public void update(@NonNull String downloadURL, long downloadTime)
    {
        HashMap<String, Long> map = downloadLiveData.getValue();
        if (map != null)
        {
            map.put(downloadURL, downloadTime);
        }
    }
}
