package unnamed;

import hko.callevo.gba.weather.location.fragment.LocationContainerFragment;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Steps of the GBA location pager's reload (PageSelectionObserver), each given the page locations of
 * the saved selection: 1 (main thread) makes them the pager's pages, 2 passes them on, 3 (main
 * thread) hands them to the pages, each of which takes the one at its position.
 */
public final class LocationStep implements Function<Object, Object>, Consumer<Object> {
    public final LocationContainerFragment fragment;
    public final int kind;

    public LocationStep(LocationContainerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 1) {
            GbaLocationPagerAdapter adapter = fragment.pagerAdapter;
            synchronized (adapter.lock) {
                adapter.pageKeys.clear();
                adapter.pageKeys.addAll((List) value);
            }
            adapter.notifyDataSetChanged();
        }
        return value;
    }

    @Override
    public void accept(Object value) {
        fragment.viewModel.statusLiveData.setValue(value);
    }
}
