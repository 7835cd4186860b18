/*
 * Serves a ViewPager whose pages are RecyclableItem objects: instantiateItem asks the item at that
 * position to build its view, adds it full size to the container and returns the item itself as
 * the page key, and destroyItem lets the item release its image load before the view is removed.
 * Image items load into zoomable RxTouchImageViews through Glide with no disk cache and a
 * per-adapter signature. Each of them feeds the shared onDrag subject, and onDragSubscribe turns
 * those values into the pager's intercept flag. Because getItemPosition always answers
 * POSITION_NONE, setItemList followed by notifyDataSetChanged rebuilds every live page.
 */
package hko.UIComponent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import hko.UIComponent.interceptable.InterceptViewPager;
import hko.vo.Path;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import third_party.RxTouchImageView;

public final class SimplePagerAdapter extends PagerAdapter {
    /**
     * One subject is shared by every image page this adapter builds, since each RxTouchImageView
     * attaches it in instantiate; the only consumer shown here is onDragSubscribe.
     */
    public final PublishSubject<Float> onDrag = PublishSubject.create();
    /**
     * Positions from the ViewPager index this list directly in instantiateItem. setItemList is the
     * path that also calls notifyDataSetChanged after changing it.
     */
    public final List<RecyclableItem> items = new ArrayList<>();
    /**
     * Taken once when the adapter is built and used as the Glide signature for every load. Loads
     * within one adapter share cache keys, while a new adapter gets keys that do not match entries
     * made by an earlier one.
     */
    public final ObjectKey timestamp = new ObjectKey(System.currentTimeMillis());

    public SimplePagerAdapter(Context context) {
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is whatever instantiateItem returned, which is always the RecyclableItem, so
        // the cast holds. The item runs first so it can still reach its view while releasing its
        // Glide load.
        RecyclableItem item = (RecyclableItem) object;
        item.destroyItem(container, position, object);

        View view = item.getView();
        // The view is normally set by the item's instantiate; the null check covers an item whose
        // view was never set.
        if (view != null) {
            container.removeView(view);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclableItem item = items.get(position);
        // The item must call setView with the same view it returns, or isViewFromObject and
        // destroyItem will not find it. MATCH_PARENT makes each page fill the pager.
        View view = item.instantiate(this, container);
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return item;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every existing page is reported as gone, so on notifyDataSetChanged the pager destroys
        // and re-instantiates all live pages even when the count did not change.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        // Matches the pager's child against the view the item stored in its own instantiate.
        return view.equals(((RecyclableItem) object).getView());
    }

    public List<RecyclableItem> getItemList() {
        return items;
    }

    public PublishSubject<Float> getOnDrag() {
        return onDrag;
    }

    /**
     * Each Float pushed into onDrag sets whether the given pager intercepts touches. The returned
     * Disposable is the caller's handle for ending the subscription, which otherwise keeps a
     * reference to vp. Errors are only logged.
     */
    public Disposable onDragSubscribe(final InterceptViewPager vp) {
        return onDrag.subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Float>() {
            @Override
            public void accept(Float ratio) {
                // Threshold check: 1.0 gives false and 1.5 gives true, so interception turns on
                // only at 1.01 or above.
                vp.setInterceptTouch(ratio >= 1.01f);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                MyLog.e("MY_OB_ERROR", "", throwable);
            }
        });
    }

    public ObjectKey getTimestamp() {
        return timestamp;
    }

    public void setItemList(List<RecyclableItem> items) {
        // Copying first keeps the call working when the caller passes this adapter's own list
        // (from getItemList): without the copy, clear would empty the source before addAll.
        List<RecyclableItem> copy = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(copy);
        notifyDataSetChanged();
    }

    /**
     * Builds its page directly as an RxTouchImageView with no layout file and loads the image file
     * at path into it. setPath only affects the next instantiate.
     */
    public static class SimpleImageItem extends RecyclableItem {
        public final Context context;
        public final MyGlideApp glideApp;
        public Path path;
        public final String description;
        /**
         * The Glide target from the latest instantiate, kept so destroyItem can clear that
         * request.
         */
        private CustomTarget<Drawable> target;

        public SimpleImageItem(Context context, MyGlideApp glideApp, Path path,
                               String description) {
            this.context = context;
            this.glideApp = glideApp;
            this.path = path;
            this.description = description;
        }

        @Override
        public View instantiate(final SimplePagerAdapter adapter, ViewGroup container) {
            final RxTouchImageView view = new RxTouchImageView(context);
            view.setMaxZoom(5.0f);
            // Hooks this page into the adapter-wide drag stream that onDragSubscribe listens to.
            view.attachDragListener(adapter.getOnDrag());

            try {
                // The drawable goes to a CustomTarget that sets it on the view by hand. Skipping
                // the disk cache and signing with the adapter timestamp means the file is decoded
                // again for each adapter.
                target = glideApp.getRequestManager()
                        .load(path.getFile())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter()
                                .signature(adapter.getTimestamp()))
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                view.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) { }
                        });
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }

            view.setAdjustViewBounds(true);
            // Listeners are read now, so setting them after instantiate only reaches views built
            // later.
            view.setOnClickListener(onClickListener);
            view.setOnLongClickListener(onLongClickListener);
            view.setContentDescription(description);
            setView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            try {
                // Clears the stored request first, then any request tied to the view itself.
                // Errors are logged so removing the page still goes ahead.
                glideApp.getRequestManager().clear(target);
                View view = ((RecyclableItem) object).getView();
                // For this item the stored view is the RxTouchImageView itself, so no lookup by id
                // is needed.
                if (view instanceof RxTouchImageView) {
                    glideApp.getRequestManager().clear(view);
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }

        public Path getPath() {
            return path;
        }

        public void setPath(Path path) {
            this.path = path;
        }
    }

    /**
     * Inflates the fixed simple_fit_parent_image_layout and loads the file at path into the view
     * with id img inside it, the same way SimpleImageItem does. getView returns the inflated root,
     * not the image view.
     */
    public static class ImageItem extends RecyclableItem {
        public final LayoutInflater inflater;
        public final MyGlideApp glideApp;
        public Path path;
        public final int layoutId;
        public final int imageViewId;
        public final String description;
        private CustomTarget<Drawable> target;

        public ImageItem(Context context, MyGlideApp glideApp, Path path, String description) {
            this(LayoutInflater.from(context), glideApp, path, description);
        }

        public ImageItem(final LayoutInflater inflater, final MyGlideApp glideApp, Path path, String description) {
            this.glideApp = glideApp;
            this.inflater = inflater;
            this.path = path;
            layoutId = R.layout.simple_fit_parent_image_layout;
            imageViewId = R.id.img;
            this.description = description;
        }

        @Override
        public View instantiate(final SimplePagerAdapter adapter, final ViewGroup container) {
            final View view = inflater.inflate(layoutId, container, false);
            // The layout must hold an RxTouchImageView under R.id.img. Another view type there
            // makes this cast fail, and a missing id makes setMaxZoom fail.
            final RxTouchImageView imageView = (RxTouchImageView) view.findViewById(imageViewId);
            imageView.setMaxZoom(5.0f);
            imageView.attachDragListener(adapter.getOnDrag());

            try {
                target = this.glideApp.getRequestManager()
                        .load(path.getFile())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter()
                                .signature(adapter.getTimestamp()))
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                imageView.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) { }
                        });
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }

            imageView.setOnClickListener(onClickListener);
            imageView.setOnLongClickListener(onLongClickListener);
            imageView.setContentDescription(description);
            setView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            try {
                glideApp.getRequestManager().clear(target);
                // The image view is found again by id inside the stored root; any exception here,
                // including a missing view, is caught and logged.
                RxTouchImageView imageView = (RxTouchImageView) ((RecyclableItem) object).getView().findViewById(imageViewId);
                if (imageView != null) {
                    glideApp.getRequestManager().clear(imageView);
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }

        public Path getPath() {
            return path;
        }

        public void setPath(Path path) {
            this.path = path;
        }
    }

    /**
     * Same page as ImageItem, but it loads a drawable resource id instead of a file, so there is
     * no path to change.
     */
    public static class ImageResourceItem extends RecyclableItem {
        public final LayoutInflater inflater;
        public final MyGlideApp glideApp;
        public final int imageResId;
        public final int layoutId;
        public final int imageViewId;
        public final String description;
        private CustomTarget<Drawable> target;

        public ImageResourceItem(Context context, MyGlideApp glideApp, int resId, String description) {
            this(LayoutInflater.from(context), glideApp, resId, description);
        }

        public ImageResourceItem(final LayoutInflater inflater, final MyGlideApp glideApp, int resId, String description) {
            this.inflater = inflater;
            this.glideApp = glideApp;
            this.imageResId = resId;
            layoutId = R.layout.simple_fit_parent_image_layout;
            imageViewId = R.id.img;
            this.description = description;
        }

        @Override
        public View instantiate(final SimplePagerAdapter adapter, final ViewGroup container) {
            final View view = inflater.inflate(layoutId, container, false);
            final RxTouchImageView imageView = (RxTouchImageView) view.findViewById(imageViewId);
            imageView.setMaxZoom(5.0f);
            imageView.attachDragListener(adapter.getOnDrag());

            try {
                target = this.glideApp.getRequestManager()
                        .load(imageResId)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter()
                                .signature(adapter.getTimestamp()))
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                imageView.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) { }
                        });
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }

            imageView.setOnClickListener(onClickListener);
            imageView.setOnLongClickListener(onLongClickListener);
            imageView.setContentDescription(description);
            setView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            try {
                glideApp.getRequestManager().clear(target);
                RxTouchImageView imageView = (RxTouchImageView) ((RecyclableItem) object).getView().findViewById(imageViewId);
                if (imageView != null) {
                    glideApp.getRequestManager().clear(imageView);
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }
    }

    /**
     * Inflates a caller-chosen layout and puts the text into the TextView with textViewId. The
     * click listeners go on that TextView rather than on the root.
     */
    public static class TextItem extends RecyclableItem {
        public final Context context;
        public final String text;
        public final int layoutId;
        public final int textViewId;

        public TextItem(Context context, String text, int layoutId, int textViewId) {
            this.context = context;
            this.text = text;
            this.layoutId = layoutId;
            this.textViewId = textViewId;
        }

        @Override
        public View instantiate(SimplePagerAdapter adapter, ViewGroup container) {
            View view = LayoutInflater.from(context).inflate(layoutId, container, false);
            TextView textView = (TextView) view.findViewById(textViewId);
            textView.setText(text);
            textView.setOnClickListener(onClickListener);
            textView.setOnLongClickListener(onLongClickListener);
            setView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }

    /**
     * Contract for a page. instantiate builds the view, calls setView with it and returns it.
     * destroyItem releases the item's own resources, while the adapter removes the view
     * afterwards. Subclasses read the listeners stored here when they build their views.
     */
    public abstract static class RecyclableItem {
        public View.OnClickListener onClickListener;
        public View.OnLongClickListener onLongClickListener;
        public View view;

        public abstract View instantiate(SimplePagerAdapter adapter, ViewGroup container);
        public abstract void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object);

        public View getView() {
            return view;
        }

        public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public void setOnLongClickListener(@Nullable View.OnLongClickListener onLongClickListener) {
            this.onLongClickListener = onLongClickListener;
        }

        public void setView(View view) {
            this.view = view;
        }
    }
}
