package callbacks;

import hko.homepage_v3.BaseHomepageActivity;

import io.reactivex.functions.Consumer;

/**
 * Subscriber of BaseHomepageActivity.REFRESH_APP_THEME; kind 0 marks the homepage theme as changed, so the
 * next resume re-checks which homepage to show.
 */
public final class AppThemeRefreshConsumer implements Consumer<Long> {
    public final BaseHomepageActivity activity;
    public final int kind;

    public AppThemeRefreshConsumer(BaseHomepageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Long value) {
        activity.isHomepageThemeChanged = true;
    }
}
