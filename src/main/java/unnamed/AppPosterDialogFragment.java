/*
 * Shows app posters in a tabbed pager inside a dialog, built from a JSON string. The JSON comes
 * from the fragment arguments or, failing that, from saved state. It is mapped by
 * PosterLoadHandler on the io scheduler, and the result is handed back to a second
 * PosterLoadHandler on the main thread. onViewCreated creates the adapter, its observer and the
 * page callback. onDestroyView unregisters the observer and callback. On dismissal each poster
 * from index 0 through currentPage is passed to AppPostersHistory, then ActivityBase.resumeSubject
 * receives TRUE.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;
import hko.callevo.app_poster.vo.AppPosters;
import hko.callevo.app_poster.vo.AppPostersHistory;

public final class AppPosterDialogFragment extends BaseHiltFragment {
    public BaseTabHolder binding;
    public CallbackDispatcher pageChangeListener;
    public PosterDataObserver pageListener;
    public PosterPagerAdapter pagerAdapter;
    public String posterJson;
    public int currentPage;

    public AppPosterDialogFragment() {
        super(0);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated without attaching it to the parent. The binding is kept because
        // onViewCreated and onDestroyView reach the pager, tabs and close icon through it.
        BaseTabHolder baseTabHolder = (BaseTabHolder) BindingInflater.inflate(layoutInflater,
                R.layout.app_poster_dialog_layout, viewGroup, false);
        this.binding = baseTabHolder;
        return baseTabHolder.root;
    }

    @Override
    public final void onDestroyView() {
        // Both listeners are assigned only in onViewCreated, so each is unregistered only if it
        // was created. This happens before super tears the view down.
        PosterDataObserver observer = this.pageListener;
        if (observer != null) {
            this.pagerAdapter.unregisterAdapterObserver(observer);
        }
        CallbackDispatcher callbackDispatcher = this.pageChangeListener;
        if (callbackDispatcher != null) {
            this.binding.pager.unregisterOnPageChangeCallback(callbackDispatcher);
        }
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // A null JSON is simply not stored, and any exception while storing it is swallowed.
        try {
            String str = this.posterJson;
            if (str != null) {
                bundle.putString("extra_json", str);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each new view starts at page 0, so dismissing early records only the first poster.
        this.currentPage = 0;
        BaseBundle args = this.arguments;
        // Arguments win, and saved state is read only when they give an empty string. For example,
        // with no arguments and a bundle holding "extra_json", the bundle's value is used;
        // nullToEmpty keeps the field non-null.
        this.posterJson = args != null ? StringUtils3.nullToEmpty(args.getString("extra_json", "")) : "";
        if (StringUtils3.isEmpty(this.posterJson)) {
            this.posterJson = bundle != null ? StringUtils3.nullToEmpty(bundle.getString("extra_json", ""))
                    : "";
        }
        this.pagerAdapter = new PosterPagerAdapter(this);
        this.pageListener = new PosterDataObserver(this, 0);
        this.pageChangeListener = new CallbackDispatcher(this, 0);
        this.pagerAdapter.registerAdapterObserver(this.pageListener);
        // Keeps one page on each side of the current one alive beside it.
        this.binding.pager.setOffscreenPageLimit(1);
        this.binding.pager.setAdapter(this.pagerAdapter);
        this.binding.pager.registerOnPageChangeCallback(this.pageChangeListener);
        new TabPagerMediator(this.binding.tabs, this.binding.pager, new Logger3(21)).attach();
        this.binding.iconView.setContentDescription(localeResources.getString("base_close_"));
        this.binding.iconView.setOnClickListener(new ClickHandler(this, 4));
        // Nothing loads for an empty JSON string. The subscription joins disposables so it goes
        // away with that bag, and errors go to RxDefaults.ON_ERROR.
        if (StringUtils3.isNotEmpty(this.posterJson)) {
            DisposableBag disposables = this.disposables;
            SubscribeOnStream source = ObservableStream.just(this.posterJson).subscribeOn(SchedulerProvider.io);
            ObservableStream stream = new MappedStream(source, new PosterLoadHandler(this), 2)
                    .observeOn(MainSchedulers.mainThread());
            CallbackObserver observer = new CallbackObserver(new PosterLoadHandler(this),
                    RxDefaults.ON_ERROR, RxDefaults.EMPTY_ACTION);
            stream.subscribe(observer);
            disposables.add(observer);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        try {
            // Stops at whichever comes first, the item count or currentPage. With 5 posters and
            // currentPage 2, indices 0, 1 and 2 are recorded.
            for (int i = 0; i < this.pagerAdapter.getItemCount() && i <= this.currentPage; i++) {
                PosterPagerAdapter posterPagerAdapter = this.pagerAdapter;
                posterPagerAdapter.getClass();
                AppPosters.AppPoster poster = null;
                try {
                    // The list is read under its own lock, and an index outside 0 to size-1 leaves
                    // poster null, so that index is skipped.
                    synchronized (posterPagerAdapter.posters) {
                        if (i >= 0) {
                            if (i < posterPagerAdapter.posters.size()) {
                                poster = (AppPosters.AppPoster) posterPagerAdapter.posters.get(i);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                if (poster != null) {
                    // A fresh history is created, updated and saved for each poster, so every
                    // poster is written before the next is read.
                    AppPostersHistory history2 = AppPostersHistory.create(appContext);
                    history2.update(poster);
                    history2.save(appContext);
                }
            }
        } catch (Exception e) {
        }
        // Sent even when recording failed, because every exception above is swallowed; it goes out
        // before super.onDismiss.
        ActivityBase.resumeSubject.onNext(Boolean.TRUE);
        super.onDismiss(dialogInterface);
    }
}
