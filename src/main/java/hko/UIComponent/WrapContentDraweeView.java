/*
 * A Fresco SimpleDraweeView that sets its aspect ratio from each intermediate and final image it
 * receives. With one dimension fixed by layout, the other then follows the picture. Every setUri
 * overload leads to the ImageRequest version, which builds a controller carrying that listener.
 */
package hko.UIComponent;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class WrapContentDraweeView extends SimpleDraweeView {
    /**
     * Both the final and the intermediate callbacks resize the view, so a progressive image can
     * reshape it before the final one arrives.
     */
    public final ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo> () {
        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            updateAspectRatio(imageInfo);
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            updateAspectRatio(imageInfo);
        }
    };

    public WrapContentDraweeView(final Context context, final GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public WrapContentDraweeView(final Context context) {
        super(context);
    }

    public WrapContentDraweeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentDraweeView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public WrapContentDraweeView(final Context context,
                                 final AttributeSet attrs,
                                 final int defStyleAttr,
                                 final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void updateAspectRatio(@Nullable ImageInfo info) {
        // Skips missing info and a zero height, which would divide by zero. Example: an 800x400
        // image gives 800/400 = 2.0.
        if (info == null || info.getHeight() <= 0) return;
        float aspectRatio = ((float) info.getWidth() / info.getHeight());
        setAspectRatio(aspectRatio);
    }

    public void setUri(String uriString) {
        setUri(Uri.parse(uriString));
    }

    public void setUri(Uri uri) {
        setUri(ImageRequestBuilder.newBuilderWithSource(uri).build());
    }

    public void setUri(ImageRequest imageRequest) {
        // Passing the current controller lets Fresco reuse it, and the listener is attached to
        // every controller this method builds.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(getController())
                .setControllerListener(controllerListener)
                .build();
        setController(draweeController);
    }
}
