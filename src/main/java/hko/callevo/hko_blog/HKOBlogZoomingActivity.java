package hko.callevo.hko_blog;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import hko.CalleVo_v1_0.R;
import hko.component.image.zoomable.ZoomableDraweeView;

import unnamed.AppLogger;
import unnamed.DataBindingInflater;
import unnamed.DelegatingActivityBase2;
import unnamed.HierarchyBuilder;
import unnamed.ImageStates;
import unnamed.ImageZoomBinding;
import unnamed.MatrixBaseView;
import unnamed.MatrixTransformer;
import unnamed.ScaleTypes;
import unnamed.StringUtils3;
import unnamed.UriImageState;
import unnamed.ZoomClickListener;

/**
 * Full-screen zoomable viewer for a locally stored blog image.
 */
public final class HKOBlogZoomingActivity extends DelegatingActivityBase2 {

    public MatrixTransformer zoomController;

    public String imagePath;

    public HKOBlogZoomingActivity() {
        super(13);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageZoomBinding binding = (ImageZoomBinding) DataBindingInflater.inflate(
                getLayoutInflater(), R.layout.mainappdirectorblogimagezoom, null, false);
        View root = binding.root;
        ZoomableDraweeView zoomView = binding.zoomView;
        setContentView(root);

        title = getString(R.string.mainApp_director_blog_image);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extraBundle = intent.getExtras();
            if (extraBundle != null) {
                imagePath = extraBundle.getString("mainApp_director_blog_imageZoom");
            }
        }

        // Intent extras take precedence; the saved state is read only when the intent gave no
        // path.
        if (imagePath == null && savedInstanceState != null) {
            imagePath = savedInstanceState.getString("mainApp_director_blog_imageZoom");
        }

        Resources res = getResources();
        HierarchyBuilder hierarchyBuilder = new HierarchyBuilder(res);
        hierarchyBuilder.backgroundScaleType = ScaleTypes.CENTER_INSIDE;
        zoomView.setHierarchy(hierarchyBuilder.build());
        zoomController = (MatrixTransformer) zoomView.getZoomableController();
        // Upper limit on zoom scale.
        zoomController.maxScaleFactor = 7.59375F;
        zoomController.enabled = true;

        binding.backButton.setOnClickListener(new ZoomClickListener(this, 0));
        binding.shareButton.setOnClickListener(new ZoomClickListener(this, 1));

        // With no path, the view stays empty.
        if (StringUtils3.isNotNullOrEmpty(imagePath)) {
            UriImageState state = ImageStates.uriImageStateProvider.get();
            state.loaderEnabled = true;
            // imagePath is a plain filesystem path, so a file scheme is added.
            state.setUri(Uri.parse("file://" + imagePath));
            zoomView.setController(
                    state.build());
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        try {
            // Saving the path lets a recreated activity show the same image.
            savedInstanceState.putString("mainApp_director_blog_imageZoom", imagePath);
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing when the factors are equal. Otherwise it keeps the point at the centre of the
     * image bounds fixed and applies targetFactor as an absolute scale, because setScale replaces
     * the matrix, so currentFactor is used only for the equality check.
     */
    public final void zoomToPoint(float currentFactor, float targetFactor) {
        if (targetFactor != currentFactor) {
            PointF c = new PointF(
                    zoomController.imageBounds
                            .centerX(),
                    zoomController.imageBounds
                            .centerY());

            // Map the view point to relative image coordinates
            MatrixBaseView base = zoomController;
            float[] values = base.tempValues;
            values[0] = c.x;
            values[1] = c.y;
            Matrix active = base.activeTransform;
            Matrix inverse = base.activeTransformInverse;
            // Inverting the active transform maps the view point back into image space.
            active.invert(inverse);
            inverse.mapPoints(values, 0, values, 0, 1);
            RectF bounds = base.imageBounds;
            // Normalised to 0..1 within the bounds, e.g. left 100, width 400, x 300 gives (300 -
            // 100) / 400 = 0.5.
            values[0] = (values[0] - bounds.left) / bounds.width();
            values[1] = (values[1] - bounds.top) / bounds.height();
            PointF p = new PointF(values[0], values[1]);

            // Zoom to that point immediately
            MatrixTransformer controller = zoomController;
            Long duration = 0L;
            AppLogger.verboseFormat(MatrixTransformer.class, duration, "zoomToPoint: duration %d ms");
            Matrix transform = controller.newTransform;
            float[] point = controller.tempValues;
            float relativeX = point[0] = p.x;
            point[1] = p.y;
            RectF imageBounds = controller.imageBounds;
            // Converts the relative point back to view coordinates for the scale pivot.
            point[0] = imageBounds.width() * relativeX + imageBounds.left;
            float relativeY = point[1];
            float viewY = imageBounds.height() * relativeY + imageBounds.top;
            point[1] = viewY;
            float targetX = c.x;
            float viewX = point[0];
            float offsetY = c.y - viewY;
            transform.setScale(targetFactor, targetFactor, viewX, viewY);
            controller.limitScale(transform, point[0], point[1]);
            // Shifts the pivot back onto the original centre after the scale limits are applied.
            transform.postTranslate(targetX - viewX, offsetY);
            controller.limitTranslation(transform);
            AppLogger.verboseFormat(MatrixTransformer.class, duration, "setTransform: duration %d ms");
            AppLogger.verbose(MatrixTransformer.class, "setTransformImmediate");
            // Sets the working and active transforms together, so the change shows at once with no
            // animation.
            controller.workingTransform.set(transform);
            AppLogger.verbose(MatrixBaseView.class, "setTransform");
            controller.activeTransform.set(transform);
            controller.onTransformChanged();
            // Gesture tracking then starts over from the new transform.
            controller.detector.restartGesture();
        }
    }
}
