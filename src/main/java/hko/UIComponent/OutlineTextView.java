/*
 * Text view that can draw its text with a coloured outline. When outlineColor is set, onDraw draws
 * the text twice: first as a 3 dp bold stroke in the outline colour, then filled in the original
 * text colour on top. With null it draws normally.
 */
package hko.UIComponent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import common.CommonLogic;

public final class OutlineTextView extends AppCompatTextView
{

	public OutlineTextView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public final Typeface boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

	public Integer outlineColor;

	@Override
	public void onDraw(final Canvas canvas)
	{
		if (this.outlineColor != null) {
			// The default text colour is saved first so that the fill pass can restore it after
			// the stroke pass. Stroke width and style are reset along with it.
			final int textColor = this.getTextColors().getDefaultColor();
			this.setTextColor(this.outlineColor);
			this.getPaint().setStrokeWidth(CommonLogic.dipToPixels(this.getContext(), 3.0f));
			this.getPaint().setStyle(Paint.Style.STROKE);
			this.getPaint().setAntiAlias(true);
			this.getPaint().setTypeface(this.boldTypeface);
			super.onDraw(canvas);

			this.setTextColor(textColor);
			this.getPaint().setStrokeWidth(0);
			this.getPaint().setStyle(Paint.Style.FILL);
			this.getPaint().setAntiAlias(true);
			this.getPaint().setTypeface(this.boldTypeface);
			super.onDraw(canvas);
		} else {
			super.onDraw(canvas);
		}
	}

	public Integer getOutlineColor()
	{
		return this.outlineColor;
	}

	public void setOutlineColor(final Integer outlineColor)
	{
		this.outlineColor = outlineColor;
	}

}
