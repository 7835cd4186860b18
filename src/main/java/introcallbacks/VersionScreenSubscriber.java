package introcallbacks;

import android.view.View;

import hko.homepage.introscreen.IntroScreenAdapter;

import io.reactivex.functions.Consumer;

/**
 * Subscriber of the image loads of the version page (background and card): the page, kept invisible while loading, shows once its 2
 * image(s) have reported, loaded or failed.
 */
public final class VersionScreenSubscriber implements Consumer<Boolean> {
    public final IntroScreenAdapter adapter;
    public final View page;
    public int reported = 0;

    public VersionScreenSubscriber(IntroScreenAdapter adapter, View page) {
        this.adapter = adapter;
        this.page = page;
    }

    @Override
    public void accept(Boolean loaded) {
        reported++;
        if (reported >= 2) {
            page.setVisibility(View.VISIBLE);
        }
    }
}
