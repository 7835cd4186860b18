/*
 * Draws a radio button as a flat box: a vertical gradient that differs between the checked and
 * unchecked states, the label centred horizontally, and a black outline. onSizeChanged stores half
 * the width in textX, and onDraw uses it as the label's horizontal centre.
 */
package hko.CalleVo_v1_0;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

public final class calleVo_app_RadioButton extends RadioButton {
    public float textX;

    public calleVo_app_RadioButton(final Context context, final AttributeSet set) {
        super(context, set);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        final String text = this.getText().toString();
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        // This is measured before the text size is set, so it uses the Paint's default size; the
        // baseline sits that far below the vertical middle.
        final float measureText = paint.measureText("x");
        paint.setTextSize(this.getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        final GradientDrawable drawable;
        // The checked and unchecked states use different gradients and text colours.
        if (this.isChecked()) {
            drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xFFDCDCDC, 0xFF111111 });
            drawable.setBounds(0, 0, this.getWidth(), this.getHeight());
            drawable.draw(canvas);
            paint.setColor(Color.WHITE);
        }
        else {
            drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xFFA5A5A5, Color.BLACK });
            drawable.setBounds(0, 0, this.getWidth(), this.getHeight());
            drawable.draw(canvas);
            paint.setColor(Color.LTGRAY);
        }
        canvas.drawText(text, this.textX, (float)(this.getHeight() / 2 + measureText), paint);
        final Paint borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The outline is a stroke of default width around the full view bounds.
        canvas.drawRect(new Rect(0, 0, this.getWidth(), this.getHeight()), borderPaint);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A width of 200 gives textX 100, and with Align.CENTER the label is centred on it.
        this.textX = w * 0.5f;
    }
}
