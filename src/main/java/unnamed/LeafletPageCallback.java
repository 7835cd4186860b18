/*
 * Wraps one LeafletPage with a kind selector so one object can act as several callback types.
 * accept either toggles paging or installs a loaded page list, apply stores the list and passes it
 * on, and run reports that loading finished.
 */
package unnamed;

import hko.leaflet.LeafletPage;

import java.util.List;

public final class LeafletPageCallback implements u80, t5, rf1 {
    public final int kind;
    public final LeafletPage page;

    public LeafletPageCallback(LeafletPage page, int i) {
        this.kind = i;
        this.page = page;
    }

    @Override
    public void accept(Object f) {
        int kind = this.kind;
        LeafletPage page = this.page;
        switch (kind) {
            case 0:
                // Swiping between pages stays on only while the received Float is below 1.01, so a
                // value of 1.5 turns it off.
                page.binding.viewPager.setUserInputEnabled(((Float) f) < 1.01f);
                return;
            default:
                page.pagesAdapter.setPages((List) f);
                page.pagesAdapter.f();
                page.onPagesLoaded();
                return;
        }
    }

    @Override
    public Object apply(Object item) {
        List it = (List) item;
        page.pagesAdapter.setPages(it);
        return it;
    }

    @Override
    public void run() {
        page.onLoadingFinished();
    }
}
