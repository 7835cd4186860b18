/*
 * Nothing runs until the Observable from load is subscribed. On subscription it reads the
 * live-data slot that kind selects and returns that list when it is present, non-empty and not
 * forced. Otherwise it downloads the link, parses the rows, wraps each row for the kind and posts
 * the new list to the same slot.
 */
package unnamed;

import hko.CalleVo_v1_0.DownloadData;
import hko.callevo.gba.weather.fragment.LocspcWeatherFragment;
import hko.callevo.gba.weather.model.CodeBasedFieldData;
import hko.callevo.gba.weather.model.GBAWarningTitle;
import hko.callevo.gba.weather.model.GBAWxIconDesc;
import hko.callevo.gba.weather.model.GBAWxIconLongDesc;
import hko.callevo.gba.weather.utils.FieldDataParser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one GBA description list for LocspcWeatherFragment (kind 0 warning titles, 1 short and 2 long
 * weather icon texts) and keeps it in the GBA view model. A list already held is kept unless forced.
 */
public final class DescriptionLoader {
    public final LocspcWeatherFragment fragment;
    public final DownloadData downloadData;
    public final boolean forceRefresh;
    public final int kind;

    public DescriptionLoader(LocspcWeatherFragment fragment, DownloadData downloadData, boolean forceRefresh, int kind) {
        this.fragment = fragment;
        this.downloadData = downloadData;
        this.forceRefresh = forceRefresh;
        this.kind = kind;
    }

    public Observable<List> load(String link) {
        return Observable.fromCallable(() -> {
            List held = (List) holder().getValue();
            // An empty held list counts as absent, so it is downloaded again even without
            // forceRefresh.
            if (held != null && !held.isEmpty() && !forceRefresh) {
                return held;
            }
            List<CodeBasedFieldData> list = new ArrayList<>();
            for (CodeBasedFieldData data : FieldDataParser.parse(downloadData.downloadText(link))) {
                // Any kind other than 0 or 1 is treated as 2, so its rows become long icon
                // descriptions.
                list.add(kind == 0 ? new GBAWarningTitle(data) : kind == 1 ? new GBAWxIconDesc(data) : new GBAWxIconLongDesc(data));
            }
            // postValue can be called from whatever thread the subscription runs on. Observers get
            // the value only once it is delivered on the main thread, so the list is also returned
            // directly to the subscriber.
            holder().postValue(list);
            return list;
        });
    }

    private androidx.lifecycle.MutableLiveData holder() {
        GbaViewModel viewModel = fragment.viewModel;
        return kind == 0 ? viewModel.warningTitles : kind == 1 ? viewModel.wxIconDescs : viewModel.wxIconLongDescs;
    }
}
