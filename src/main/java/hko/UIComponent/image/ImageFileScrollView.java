/*
 * Shows an image file that may be too large to decode whole, drawing only the part under the
 * viewport. load reads the file twice. The first pass uses inJustDecodeBounds to put the image
 * size into mImageWidth and mImageHeight. The second builds a BitmapRegionDecoder, after which
 * load requests layout so onMeasure recentres mRect on the new size. onDraw decodes just mRect and
 * draws it at the view's origin. Detaching recycles the decoder, and reattaching reloads from the
 * remembered path.
 */
package hko.UIComponent.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import hko.vo.Path;

import java.io.FileInputStream;
import java.io.InputStream;

public class ImageFileScrollView extends ImageScrollView{

    /**
     * Kept so onAttachedToWindow can rebuild the decoder after a detach recycled it.
     */
    public Path path = null;
    public BitmapRegionDecoder mDecoder;
    public BitmapFactory.Options options;

    public ImageFileScrollView(Context context) {
        super(context);
        init(context);
    }

    public ImageFileScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageFileScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ImageFileScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    @CallSuper
    public void init(Context context) {
        super.init(context);
        options = new BitmapFactory.Options();
        // Used only by onDraw's region decodes; load's bounds pass builds its own local options.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    @CallSuper
    public void load(Path path) {
        this.path = path;
        try {
            InputStream is = new FileInputStream(path.getFile());
            try {
                // With inJustDecodeBounds the decode returns no bitmap and only fills outWidth and
                // outHeight. If opening or reading fails, the exception is swallowed and the
                // previous dimensions remain.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(is, null, options);

                mImageWidth = options.outWidth;
                mImageHeight = options.outHeight;
            } finally {
                try {
                    is.close();
                } catch(Throwable t) {}
            }
        } catch(Exception e) {

        }

        try {
            // A new stream is opened because the bounds pass has already read through the first
            // one.
            InputStream is = new FileInputStream(path.getFile());
            try {
                mDecoder = BitmapRegionDecoder.newInstance(is, false);
            } finally {
                try {
                    is.close();
                } catch(Throwable t) {}
            }
        } catch(Exception e){

        }

        // requestLayout reruns onMeasure, which recentres the viewport on the new image size.
        requestLayout();
        invalidate();
    }

    @Override
    @CallSuper
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        try {
            if(path!=null) {
                load(path);
            }
        } catch(Exception e) {

        }
    }

    @Override
    @CallSuper
    public void onDetachedFromWindow() {

        try {
            if(mDecoder != null) {
                // Frees the decoder's memory; onAttachedToWindow calls load again to create a new
                // one when a path is set.
                mDecoder.recycle();
            }
        } catch(Exception e) {
            // Do nvg
        }

        super.onDetachedFromWindow();
    }

    @Override
    @CallSuper
    public void onDraw(Canvas canvas) {
        try {
            if(mDecoder != null) {
                // mRect is in image pixels and the result is drawn at 0,0, so the viewport's
                // top-left lands at the view's top-left.
                Bitmap bm = mDecoder.decodeRegion(mRect, options);
                canvas.drawBitmap(bm, 0, 0, null);
                // Each frame decodes a fresh region bitmap and frees it right after drawing.
                bm.recycle();
            }
        } catch(Exception e) {

        }
    }
}
