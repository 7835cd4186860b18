/*
 * Loads news for a news activity and shows it in three steps: subscribe loads it and emits one
 * wrapper, accept puts it on screen, and run tells the activity that loading is finished.
 */
package unnamed;

import hko.hko_news.HKONewsActivity;
import hko.hko_news.vo.HKONews;

/**
 * News loading task
 */
public final class NewsLoader implements Task2, EmitterSource, Consumer3 {

    public final HKONewsActivity activity;

    public NewsLoader(HKONewsActivity activity) {
        this.activity = activity;
    }

    // Loads the news and emits it wrapped
    @Override
    public void subscribe(ResultEmitter emitter) {
        HKONewsActivity activity = this.activity;
        int initialFlag2 = HKONewsActivity.initialFlag;

        // The wrapper lets a missing result travel through the emitter; value stays null when
        // loading returns null or throws.
        ResponseWrapper wrapper = new ResponseWrapper();
        try {
            HKONews news = PolygonUtils.loadNews(activity);
            if (news != null) {
                // Only a loaded item is prepared; any exception here also leaves value null.
                PolygonUtils.prepareNews(activity, news);
            }
            wrapper.value = news;
        } catch (Exception exception1) {}

        // Exactly one wrapper is emitted, then completion, whether or not loading worked.
        emitter.emit(wrapper);
        emitter.complete();
    }

    // Shows the loaded news
    @Override
    public void accept(Object data) {
        HKONewsActivity activity = this.activity;
        ResponseWrapper wrapper = (ResponseWrapper) data;
        int initialFlag2 = HKONewsActivity.initialFlag;

        try {
            HKONews news = (HKONews) wrapper.value;
            // Views and menuVisible change only when news arrived; a failure while filling the
            // views is ignored.
            if (news != null) {
                activity.news = news;
                activity.dateView.setText(news.getDisplayTime());
                activity.contentView.setText(news.getSharingContent().trim());
                activity.imageView.setImageBitmap(news.getPhoto());
                activity.menuVisible = true;
            }
        } catch (Exception e) {}

        // Runs in every case, so the loading view is hidden even when nothing loaded.
        activity.hideLoadingView();

        activity.updateMenuItems();
        // A share asked for by the launching intent runs once; the flag is cleared first so later
        // loads do not share again.
        if (activity.notifyFromIntent) {
            // Share only once per request
            activity.notifyFromIntent = false;
            activity.shareNews();
        }
    }

    @Override
    public void run() {
        activity.finishLoading();
    }
}
