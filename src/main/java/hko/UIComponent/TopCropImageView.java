/*
 * Image view that scales its drawable to cover the padded content area while keeping its aspect
 * ratio. The image starts at the top-left, so any overflow is cut from the right or the bottom.
 * The matrix is recomputed whenever the frame is set and after each layout.
 */
package hko.UIComponent;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class TopCropImageView extends AppCompatImageView {

	public TopCropImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.setScaleType(ImageView.ScaleType.MATRIX);
	}

	// scales the drawable to cover the view, anchored at the top-left corner
	public void updateImageMatrix() {
		final Drawable drawable = this.getDrawable();
		if (drawable != null) {
			final Matrix matrix = this.getImageMatrix();
			final int viewWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
			final int viewHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
			final int width = drawable.getIntrinsicWidth();
			final int height = drawable.getIntrinsicHeight();
			final float scale;
			// Cross-multiplied aspect comparison: a 200 x 100 drawable in a 300 x 300 area gives
			// 60000 > 30000, so scale = 300 / 100 = 3 and the image spans 600 x 300, cut at the
			// right.
			if (width * viewHeight > height * viewWidth) {
				scale = (float)viewHeight / height ;
			} else {
				scale = (float)viewWidth / width;
			}

			matrix.setScale(scale, scale);
			this.setImageMatrix(matrix);
		}
	}

	@Override
	public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		this.updateImageMatrix();
	}

	@Override
	public final boolean setFrame(final int left, final int top, final int right, final int bottom) {
		this.updateImageMatrix();
		return super.setFrame(left, top, right, bottom);
	}
}
