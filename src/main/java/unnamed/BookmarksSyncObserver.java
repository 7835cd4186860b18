package unnamed;

import androidx.lifecycle.Observer;

import hko.common.drawer.vo.AppMenuList;
import hko.common.drawer.vo.Bookmarks;

/**
 * Saves the bookmark list whenever BookmarkFragment's bookmarks change.
 */
public final class BookmarksSyncObserver implements Observer<Object> {
    public final Object target;

    public BookmarksSyncObserver(Object target) {
        this.target = target;
    }

    /**
     * Called with a pair of (AppMenuList, Bookmarks). The save runs as a completable
     * whose observer is added to the fragment's disposables, so clearing that container cancels a
     * save that is still pending.
     */
    @Override
    public void onChanged(Object obj) {
        BookmarkFragment bookmarkFragment = (BookmarkFragment) target;
        BookmarksPair pair = (BookmarksPair) obj;
        AppMenuList menuList = (AppMenuList) pair.first;
        Bookmarks bookmarks = (Bookmarks) pair.second;
        // Locking on the fragment serializes subscribing and registering the observer when several
        // bookmark updates arrive at once.
        synchronized (bookmarkFragment) {
            z50 disposables = bookmarkFragment.disposables;
            BookmarkSaveTask task = new BookmarkSaveTask(bookmarkFragment, menuList, bookmarks, 1);
            h40 completable = new n40(task, 2).e(g24.b).a(m9.a());
            BookmarkSyncCallback callback = new BookmarkSyncCallback(bookmarkFragment);
            yv observer = new yv(callback);
            completable.c(observer);
            disposables.a(observer);
        }
    }
}
