/*
 * Shows one cached blog image in a zoomable Fresco view with zoom-in and zoom-out buttons. The
 * path comes from the intent extra, or from saved state when the extra is missing, and is saved
 * again in onSaveInstanceState. zoomToPoint rescales around the centre of the image bounds at
 * once. It writes the new matrix straight into the controller's working and active transforms, so
 * no animation runs.
 */
package hko.callevo.hko_blog;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import hko.CalleVo_v1_0.R;
import hko.component.image.zoomable.DefaultZoomableController;
import hko.component.image.zoomable.ZoomableDraweeView;

import unnamed.DelegatingActivityBase2;
import unnamed.StringUtils3;

public final class HKOBlogZoomingActivity extends DelegatingActivityBase2 {

    /**
     * Set in onCreate before the buttons can be tapped; both button handlers and zoomToPoint read
     * its scale and transforms.
     */
    public DefaultZoomableController zoomController;

    public String imagePath;

    public HKOBlogZoomingActivity() {
        super(13);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mainappdirectorblogimagezoom);
        ZoomableDraweeView zoomView = findViewById(R.id.zoomable_view);

        pageName = getString(R.string.mainApp_director_blog_image);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extraBundle = intent.getExtras();
            if (extraBundle != null) {
                imagePath = extraBundle.getString("mainApp_director_blog_imageZoom");
            }
        }

        // Restores the path after recreation when the intent has no such extra.
        if (imagePath == null && savedInstanceState != null) {
            imagePath = savedInstanceState.getString("mainApp_director_blog_imageZoom");
        }

        Resources res = getResources();
        GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(res);
        // CENTER_INSIDE shows the whole image at scale 1 without cropping it.
        hierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
        zoomView.setHierarchy(hierarchyBuilder.build());
        zoomController = zoomView.getZoomableController();
        zoomController.maxScaleFactor = 7.59375F;
        zoomController.enabled = true;

        // Zoom in steps up by 1.5 times, rounded to a whole number and capped at the maximum; a
        // scale of 1 becomes 2.
        findViewById(R.id.zoom_in_btn).setOnClickListener(view -> {
            float scale = zoomController.getScaleFactor();
            // At scale 5, round(7.5) gives 8, which the cap lowers to the maximum factor.
            zoomToPoint(scale, Math.min(Math.round(scale * 1.5f), zoomController.maxScaleFactor));
        });
        // Zoom out steps down by 1.5 times, rounded, but never below 1; a scale of 3 becomes 2.
        findViewById(R.id.zoom_out_btn).setOnClickListener(view -> {
            float scale = zoomController.getScaleFactor();
            // At scale 1, round(0.67) gives 1, so the target equals the current scale and
            // zoomToPoint does nothing.
            zoomToPoint(scale, Math.max(Math.round(scale / 1.5f), 1.0f));
        });

        if (StringUtils3.isNotNullOrEmpty(imagePath)) {
            PipelineDraweeControllerBuilder state = Fresco.newDraweeControllerBuilder();
            state.setAutoPlayAnimations(true);
            state.setUri(Uri.parse("file://" + imagePath));
            zoomView.setController(
                    state.build());
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        try {
            savedInstanceState.putString("mainApp_director_blog_imageZoom", imagePath);
        } catch (Exception ignored) {
        }
    }

    public final void zoomToPoint(float currentFactor, float targetFactor) {
        // Equal factors leave the transform untouched.
        if (targetFactor != currentFactor) {
            // Centre of the image bounds in view coordinates; the zoom keeps this point fixed on
            // screen.
            PointF c = new PointF(
                    zoomController.imageBounds
                            .centerX(),
                    zoomController.imageBounds
                            .centerY());

            // Map the view point to relative image coordinates
            DefaultZoomableController base = zoomController;
            float[] values = base.tempValues;
            values[0] = c.x;
            values[1] = c.y;
            Matrix active = base.activeTransform;
            Matrix inverse = base.activeTransformInverse;
            // The inverse of the active transform maps the view point back into untransformed
            // image coordinates.
            active.invert(inverse);
            inverse.mapPoints(values, 0, values, 0, 1);
            RectF bounds = base.imageBounds;
            // Normalises to 0–1 within the image bounds. With an identity transform the centre
            // maps to (0.5, 0.5).
            values[0] = (values[0] - bounds.left) / bounds.width();
            values[1] = (values[1] - bounds.top) / bounds.height();
            PointF p = new PointF(values[0], values[1]);

            // Zoom to that point immediately
            DefaultZoomableController controller = zoomController;
            // The zero duration is used only in the log messages.
            Long duration = 0L;
            FLog.v(DefaultZoomableController.class, "zoomToPoint: duration %d ms", duration);
            Matrix transform = controller.newTransform;
            float[] point = controller.tempValues;
            float relativeX = point[0] = p.x;
            point[1] = p.y;
            RectF imageBounds = controller.imageBounds;
            // Converts the relative point back to view coordinates within the untransformed
            // bounds.
            point[0] = imageBounds.width() * relativeX + imageBounds.left;
            float relativeY = point[1];
            float viewY = imageBounds.height() * relativeY + imageBounds.top;
            point[1] = viewY;
            float targetX = c.x;
            float viewX = point[0];
            float offsetY = c.y - viewY;
            // Scales about that image point, lets the controller limit the scale, then translates
            // so the point lands on the centre c. The controller then limits the translation.
            transform.setScale(targetFactor, targetFactor, viewX, viewY);
            controller.limitScale(transform, point[0], point[1]);
            transform.postTranslate(targetX - viewX, offsetY);
            controller.limitTranslation(transform);
            FLog.v(DefaultZoomableController.class, "setTransform: duration %d ms", duration);
            FLog.v(DefaultZoomableController.class, "setTransformImmediate");
            // Both working and active transforms get the same matrix, so the change appears
            // immediately.
            controller.workingTransform.set(transform);
            FLog.v(DefaultZoomableController.class, "setTransform");
            controller.activeTransform.set(transform);
            controller.onTransformChanged();
            // Restarts the detector's gesture so a touch in progress continues from the new
            // transform.
            controller.detector.restartGesture();
        }
    }
}
