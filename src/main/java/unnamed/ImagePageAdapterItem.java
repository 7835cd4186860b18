/*
 * Builds one zoomable image page for a pager and later hands its image view back to the loader.
 * instantiate inflates the fixed layout and starts loading item.url into an ImageLoadTarget
 * through the loader's request manager. It also stores the root in itemView. recycle finds the
 * image view inside a given item's itemView and passes it to the request manager's j.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import hko.CalleVo_v1_0.R;

import third_party.RxTouchImageView;

public final class ImagePageAdapterItem extends PagerAdapterItem {

    public final LayoutInflater inflater;
    public final WebViewProviderFactoryAdapter imageLoader;
    public final int layoutResId;
    public final int imageViewId;
    public final int imageSource;
    public final String description;

    public ImagePageAdapterItem(LayoutInflater inflater,
                                WebViewProviderFactoryAdapter imageLoader,
                                int imageSource,
                                String description) {
        super();
        this.inflater = inflater;
        this.imageLoader = imageLoader;
        this.imageSource = imageSource;
        this.layoutResId = R.layout.simple_fit_parent_image_layout;
        this.imageViewId = R.id.img;
        this.description = description;
    }

    @Override
    public void recycle(Object pagerAdapterItem) {
        try {
            // Any failure is swallowed, such as an item that is not a PagerAdapterItem or a null
            // itemView, so recycling never throws.
            RxTouchImageView imageView = ((PagerAdapterItem) pagerAdapterItem).itemView.findViewById(this.imageViewId);

            if (imageView != null) {
                this.imageLoader.getRequestManager().j(imageView);
            }
        } catch (Exception ignored) {
            //do nothing
        }
    }

    @Override
    public View instantiate(PageData item, ViewPager container) {
        View root = this.inflater.inflate(this.layoutResId, container, false);

        RxTouchImageView imageView = root.findViewById(this.imageViewId);
        imageView.setMaxZoom(5.0f);
        imageView.attachDragListener(item.tag);

        try {
            // If the request setup throws, the page still appears with an empty image. The
            // listeners and description below are applied either way.
            iv3 builder = this.imageLoader.getRequestManager().q(this.imageSource);
            uv3 options = (uv3) new uv3().e(ir0.c);
            iv3 requestBuilder = builder.a(((uv3) options.f()).p(item.url));
            requestBuilder.B(new ImageLoadTarget(imageView, 1), null, requestBuilder, dk1.a);
        } catch (Exception ignored) {
            // do nothing
        }

        imageView.setOnClickListener(null);
        imageView.setOnLongClickListener(null);

        imageView.setContentDescription(this.description);

        this.itemView = root;

        return root;
    }
}
