package common;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view drawn through its image matrix: the screen zooms it by zoomX / zoomY about
 * midPoint (the view's centre) and keeps the matrix it set in currentMatrix.
 */
public class TouchImageView3 extends AppCompatImageView {
    public float zoomX = 1f;
    public float zoomY = 1f;
    public final PointF midPoint = new PointF();
    public Matrix currentMatrix = new Matrix();

    public TouchImageView3(Context context) {
        this(context, null);
    }

    public TouchImageView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        midPoint.set(w / 2f, h / 2f);
    }
}
