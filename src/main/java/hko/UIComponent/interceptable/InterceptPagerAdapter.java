/*
 * Supplies the pages of a ViewPager, one zoomable image per file, and tells the pager when to stop
 * intercepting swipes. refresh replaces the file list and description, then redraws.
 * instantiateItem inflates a page, feeds its image view's drag events into the shared dragSubject,
 * and starts a Glide load whose target is kept as the page's tag. destroyItem clears both the view
 * and that tag before removing the page. onDragSubscribe links the subject to an
 * InterceptViewPager, so zoom values switch its interception on and off.
 */
package hko.UIComponent.interceptable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import common.MyGlideApp;
import common.MyLog;

import hko.CalleVo_v1_0.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import third_party.RxTouchImageView;

public final class InterceptPagerAdapter extends PagerAdapter {

    @NonNull
    public LayoutInflater inflater;
    @NonNull
    public MyGlideApp glideApp;
    /**
     * Shared by every page: each RxTouchImageView built in instantiateItem pushes its zoom values
     * here, and onDragSubscribe listens to all of them through this one subject.
     */
    @NonNull
    public PublishSubject<Float> dragSubject = PublishSubject.create();

    @NonNull
    public String contentDescription;
    @NonNull
    public List<File> files;
    /**
     * Set once from the construction time, so images loaded by this adapter get Glide cache keys
     * apart from those of an adapter created at another millisecond.
     */
    @NonNull
    public ObjectKey signatureKey;

    public InterceptPagerAdapter(Context context, MyGlideApp glideApp) {
        this.glideApp = glideApp;
        this.inflater = LayoutInflater.from(context);
        this.contentDescription = "";
        this.files = new ArrayList<>();
        this.signatureKey = new ObjectKey(System.currentTimeMillis());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page returned from instantiateItem. Its tag holds the CustomTarget
        // given to Glide, and clearing it stops a pending load or releases the drawable. Errors
        // here are only logged, so the view is still removed.
        if (object instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) object;
            RxTouchImageView imageView = view.findViewById(R.id.img);
            try {
                glideApp.getRequestManager().clear(imageView);
                if (view.getTag() instanceof CustomTarget) {
                    glideApp.getRequestManager().clear((CustomTarget) view.getTag());
                }
            } catch (Exception e) { MyLog.e("MY_OB_ERROR", "", e); }
            container.removeView(view);
        }
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching and then added explicitly below, because the pager expects
        // instantiateItem itself to put the page into the container.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.leaflet_item, container, false);
        RxTouchImageView imageView = view.findViewById(R.id.img);
        // Zoom is capped at 5x, and every drag on this image reports its zoom level into
        // dragSubject.
        imageView.setMaxZoom(5f);
        imageView.attachDragListener(dragSubject);
        imageView.setContentDescription(contentDescription);

        container.addView(view);

        try
        {
            // Below API 21 the request is sized with override(displayHeight), which bounds the
            // decode to a square of that side. On a 1280-pixel-high screen, for example, the image
            // fits within 1280x1280 instead of its full size.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                int displayHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                // The target returned by into() is stored as the view's tag so destroyItem can
                // clear it later.
                view.setTag(glideApp.getRequestManager()
                        .load(files.get(position))
                        .override(displayHeight)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .fitCenter()
                                .signature(signatureKey)
                        ).into(new CustomTarget() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Called when Glide releases the resource; showing the
                                // placeholder, which may be null, stops the view from drawing a
                                // recycled drawable.
                                imageView.setImageDrawable(placeholder);
                            }

                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                imageView.setImageDrawable((Drawable) resource);
                            }
                        }));
            }
            else {
                // From API 21 on, the same load runs without a size override.
                view.setTag(glideApp.getRequestManager()
                        .load(files.get(position))
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .fitCenter()
                                .signature(signatureKey)
                        ).into(new CustomTarget() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                imageView.setImageDrawable(placeholder);
                            }

                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                imageView.setImageDrawable((Drawable) resource);
                            }
                        }));
            }
        }
        catch (Exception e) { MyLog.e("MY_OB_ERROR", "", e); }

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        // A page is identified by the view itself, since instantiateItem returns the view as its
        // key object.
        return view.equals(object);
    }

    /**
     * The caller owns the returned Disposable. A zoom of 1.01 or more passes true to
     * setInterceptTouch and anything less passes false: an unzoomed 1.0 gives false, while 1.5
     * gives true. Errors on the stream are only logged.
     */
    public Disposable onDragSubscribe(
            @NonNull final InterceptViewPager interceptViewPager) {
        return dragSubject.subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Float>() {
            @Override
            public void accept(Float zoom) {
                interceptViewPager.setInterceptTouch(zoom >= 1.01f);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                MyLog.e("MY_OB_ERROR", "", throwable);
            }
        });
    }

    /**
     * Copies the given files into the adapter's own list, so later changes to the caller's list
     * have no effect until the next refresh.
     */
    public void refresh(String contentDescription, List<File> files) {
        this.contentDescription = contentDescription;
        this.files.clear();
        this.files.addAll(files);
        notifyDataSetChanged();
    }
}
