/*
 * Serves as three callbacks bound to one BookmarkFragment. apply turns a list into a Bookmarks
 * object and saves it to the fragment's storage, accept pushes a Bookmarks value into the
 * fragment's bookmarksRelay subject, and run refreshes the fragment's adapter.
 */
package unnamed;

import hko.common.drawer.vo.Bookmarks;

import java.util.List;

public final class BookmarksSaver implements Transformer2, Listener, ActionListener {

    public final BookmarkFragment owner;

    /**
     * Builds a fresh Bookmarks on every call rather than changing an existing one, saves it, then
     * returns that same object for the next stage.
     */
    @Override
    public Object apply(Object obj) {
        List alphabets = (List) obj;
        BookmarkFragment fragment = this.owner;
        Bookmarks bookmarks = new Bookmarks();
        bookmarks.update(alphabets);
        bookmarks.save(fragment.storage);
        return bookmarks;
    }

    /**
     * The value emitted on the relay is the object it receives, unchanged.
     */
    @Override
    public void accept(Object obj) {
        Bookmarks bookmarks = (Bookmarks) obj;
        BookmarkFragment fragment = this.owner;
        fragment.bookmarksRelay.subject.onNext(bookmarks);
    }

    @Override
    public void run() {
        BookmarkFragment fragment = this.owner;
        BookmarkAdapter adapter = fragment.adapter;
        adapter.refresh();
    }

    public BookmarksSaver(BookmarkFragment owner) {
        this.owner = owner;
    }
}
