/*
 * A text view measured as a square whose side is the larger measured dimension, with its drawing
 * shifted so the content sits centred in the added space.
 */
package hk.gov.nordatia.android.maps.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class SquareTextView extends AppCompatTextView {

    public int verticalOffset;
    public int horizontalOffset;

    public SquareTextView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Half the extra space goes before the content: a 40 by 30 measure gives offsets 0 and 10,
        // so drawing moves down 5 pixels, and odd differences round down.
        canvas.translate(horizontalOffset / 2, verticalOffset / 2);
        super.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int squareSize = Math.max(width, height);
        if (width > height) {
            verticalOffset = width - height;
            horizontalOffset = 0;
        } else {
            verticalOffset = 0;
            horizontalOffset = height - width;
        }
        setMeasuredDimension(squareSize, squareSize);
    }
}
