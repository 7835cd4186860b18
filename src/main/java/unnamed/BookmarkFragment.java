/*
 * Shows the bookmark list in a RecyclerView and keeps it in step with the view model. onCreateView
 * inflates the binding, and onViewCreated builds the list: a vertical layout, item spacing, a new
 * BookmarkAdapter, drag support through its touch helper, and an observer on viewModel.bookmarks.
 * onResume subscribes to the adapter's selection stream on the io scheduler, passes it through
 * Flowable2 with a BookmarksSaver, and delivers results on the main thread to another
 * BookmarksSaver. That subscription is kept in disposables.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

public final class BookmarkFragment
        extends HiltInjectedFragmentBase {
    /**
     * Created in onCreateView and read in onViewCreated for the RecyclerView, so onCreateView must
     * run first.
     */
    public BookmarkFragmentBinding binding;
    /**
     * Null until onViewCreated assigns it. onResume dereferences it to get selectionState.
     */
    public BookmarkAdapter adapter;

    public BookmarkFragment() {
        super(4);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate 書籤栏
        binding = (BookmarkFragmentBinding)
                DataBindingInflater.inflate(inflater,
                        R.layout.bookmark_fragment_layout, container, false);
        // The root of the inflated binding becomes the fragment's view. attachToRoot is false, so
        // the container does not get the view added here.
        View ret = binding.root;

        return ret;
    }

    /**
     * Reads adapter.selectionState, so it depends on onViewCreated having already created the
     * adapter, which the fragment lifecycle runs before onResume.
     */
    @Override
    public final void onResume() {
        called = true;

        // 訂閱 書籤 選擇狀態 並在主線程處理結果
        disposables.add(new Flowable2
                        (adapter.selectionState.subscribeOn(SchedulerPool.io)
                                .observeOn(SchedulerPool.io),
                                new BookmarksSaver(this), 2)
                        .observeOn(MainSchedulers.mainThread())
                        .subscribe(new BookmarksSaver(this),
                                RxFunctions.ERROR_CONSUMER,
                                RxFunctions.COMPLETE_ACTION)
        );
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 爲 書籤栏 設置 Linear 佈局 並設置 間隔
        RecyclerView rv = binding.recyclerView;
        // Orientation 1 is RecyclerView's VERTICAL, and false keeps items in normal, not reversed,
        // order.
        rv.setLayoutManager(new LinearLayoutManager(view.getContext(), 1, false));
        Resources r = getResources();
        rv.addItemDecoration(new SpacingItemDecoration(2, r.getDimension(R.dimen.dp_4)));

        // 爲 書籤栏 設置 書籤
        BookmarkAdapter ba = new BookmarkAdapter(requireActivity(), getLayoutInflater());
        // Kept in the field because onResume and the touch-helper attach below both read it.
        adapter = ba;
        rv.setAdapter(ba);

        // 爲 書籤栏 設置 拖拉書籤
        adapter.touchHelper.attachToRecyclerView(rv);

        // 觀察 書籤 列表
        viewModel.bookmarks.observe(getViewLifecycleOwner(),
                new BookmarksSyncObserver(this));
    }
}
