/*
 * Runnable that reports back on a SearchResult's request. Built with only the SearchResult, it
 * calls notifySuccess; built with an extra Throwable, it calls notifyFailure.
 */
package unnamed;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final SearchResult presenter;

    public DelayedActionRunnable(SearchResult searchResult) {
        this.kind = 0;
        this.presenter = searchResult;
    }

    /**
     * The Throwable only selects the failure path and is not stored.
     */
    public DelayedActionRunnable(SearchResult searchResult, Throwable th) {
        this.kind = 1;
        this.presenter = searchResult;
    }

    public final void run() {
        int i = this.kind;
        SearchResult searchResult2 = this.presenter;
        switch (i) {
            case 0:
                searchResult2.request.notifySuccess();
                return;
            default:
                searchResult2.request.notifyFailure();
                return;
        }
    }
}
