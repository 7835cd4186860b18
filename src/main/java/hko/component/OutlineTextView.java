/*
 * Text view that can draw outlined text. When an outline colour is set, each frame is drawn twice
 * in bold: first as a 3dp stroke in the outline colour, then as a fill in the normal text colour
 * over it. With a null outline colour it draws as a plain text view.
 */
package hko.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import common.CommonLogic;

public final class OutlineTextView extends AppCompatTextView {

    public OutlineTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public void setOutlineColor(Integer outlineColor) {
        this.outlineColor = outlineColor;
    }

    public Integer getOutlineColor() {
        return this.outlineColor;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        if (this.outlineColor != null) {

            ColorStateList states = getTextColors();
            // The default colour is saved before the stroke pass replaces it, so the fill pass can
            // restore it.
            int currentColor = states.getDefaultColor();

            setTextColor(outlineColor);
            // Stroke width is 3dp converted to pixels for this screen.
            getPaint().setStrokeWidth(CommonLogic.getPixelFromDp(getContext(), 3));
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setAntiAlias(true);
            getPaint().setTypeface(boldTypeface);
            super.onDraw(canvas);

            setTextColor(currentColor);
            // Width 0 and FILL return the paint to normal text drawing for the second pass.
            getPaint().setStrokeWidth(0);
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setAntiAlias(true);
            getPaint().setTypeface(boldTypeface);
            super.onDraw(canvas);

        } else {

            super.onDraw(canvas);
        }
    }

    public Integer outlineColor;

    public final Typeface boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
}
