package introcallbacks;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import hko.homepage.introscreen.IntroScreenAdapter;

import io.reactivex.subjects.Subject;

/**
 * Glide listener of the images of a feature page (background and feature image): reports each load (true) or failure (false) to the page's subject and
 * leaves the image to Glide.
 */
public final class TypeTwoImageListener implements RequestListener<Drawable> {
    public final IntroScreenAdapter adapter;
    public final Subject<Boolean> loaded;

    public TypeTwoImageListener(IntroScreenAdapter adapter, Subject<Boolean> loaded) {
        this.adapter = adapter;
        this.loaded = loaded;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        loaded.onNext(false);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        loaded.onNext(true);
        return false;
    }
}
