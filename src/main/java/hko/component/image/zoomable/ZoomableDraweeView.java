package hko.component.image.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeView;

/**
 * Drawee view whose image can be zoomed by pinching and panned by dragging; the transform is kept
 * by its DefaultZoomableController.
 */
public class ZoomableDraweeView extends DraweeView<GenericDraweeHierarchy> {
    public final DefaultZoomableController zoomableController = new DefaultZoomableController(this);

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHierarchy(new GenericDraweeHierarchyBuilder(context.getResources()).build());
    }

    public DefaultZoomableController getZoomableController() {
        return zoomableController;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image bounds follow the loaded image, so they are read again on every frame.
        zoomableController.viewBounds.set(0, 0, getWidth(), getHeight());
        getHierarchy().getActualImageBounds(zoomableController.imageBounds);
        int saveCount = canvas.save();
        canvas.concat(zoomableController.activeTransform);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomableController.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
