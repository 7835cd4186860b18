package introcallbacks;

import android.view.View;

import hko.homepage.introscreen.IntroScreenAdapter;

import io.reactivex.functions.Consumer;

/**
 * Subscriber of the image loads of the about page (background): the page, kept invisible while loading, shows once its 1
 * image(s) have reported, loaded or failed.
 */
public final class AboutScreenSubscriber implements Consumer<Boolean> {
    public final IntroScreenAdapter adapter;
    public final View page;
    public int reported = 0;

    public AboutScreenSubscriber(IntroScreenAdapter adapter, View page) {
        this.adapter = adapter;
        this.page = page;
    }

    @Override
    public void accept(Boolean loaded) {
        reported++;
        if (reported >= 1) {
            page.setVisibility(View.VISIBLE);
        }
    }
}
