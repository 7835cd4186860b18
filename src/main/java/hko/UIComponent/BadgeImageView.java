/*
 * Draws a drawable with an optional red, white-ringed circle holding text, placed by ratios of the
 * view size. onSizeChanged stores the size that onDraw needs, and until then onDraw falls back to
 * the plain image view. The size of the circle and the text comes from maxDisplayLimitText, not
 * from the text shown, so the badge keeps one size for any value up to that limit. updateText sets
 * the text and redraws; the setters only change state that the next onDraw reads.
 */
package hko.UIComponent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import fb.TextSizeCalculator;

import androidx.appcompat.content.res.AppCompatResources;

import org.apache.commons.lang3.StringUtils;

public final class BadgeImageView extends AppCompatImageView
{

	@SuppressWarnings("MagicNumber")
	public BadgeImageView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);

		// Reads android:src by hand so the drawable goes through AppCompatResources; -1 means the
		// attribute is absent.
		final int srcId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", -1);
		if (srcId != -1) {
			setImageDrawable(AppCompatResources.getDrawable(context, srcId));
		}

		setAdjustViewBounds(true);

		// Defaults put the badge centre at the top-right corner (cx 1.0, cy 0.0), base the text
		// size on one eighth of the view height and make the ring one fifth as wide as the text
		// size.
		this.cxRatio = 1.0f;
		this.cyRatio = 0.0f;
		this.textHRatio = 0.125f;
		this.strokeWRatio = 0.2f;

		// With an empty limit text no text size is computed, so the circle radius works out to
		// zero until a limit is set.
		this.maxDisplayLimitText = "";
		this.autoPadding = false;

		this.textPaint = new Paint();
		this.textPaint.setAntiAlias(true);
		this.textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		this.textPaint.setColor(Color.WHITE);

		this.circlePaint = new Paint();
		this.circlePaint.setAntiAlias(true);
		this.circlePaint.setColor(Color.RED);
		this.circlePaint.setStyle(Paint.Style.FILL);

		this.circleStrokePaint = new Paint();
		this.circleStrokePaint.setAntiAlias(true);
		this.circleStrokePaint.setColor(Color.WHITE);
		this.circleStrokePaint.setStyle(Paint.Style.STROKE);

	}

	// String
	private static final String NINE_PLUS = "9+";

	// local var
	public float viewWidth  = -1.0f;
	public float viewHeight = -1.0f;

	// properties
	public float cxRatio;
	public float cyRatio;
	public float textHRatio;
	/**
	 * Boxed so that null can turn the ring off: onDraw then uses a stroke width of zero.
	 */
	public Float strokeWRatio;

	public String maxDisplayLimitText;
	public boolean autoPadding;

	// ui
	public Paint textPaint;

	// ui - circle
	public Paint circlePaint;
	public Paint circleStrokePaint;
	public String text;

	/**
	 * Sizes the badge for the two-character limit and lets onDraw shrink the drawable so the
	 * circle does not cover it; it does not redraw by itself.
	 */
	public void applyNinePlusLimit()
	{
		setMaxDisplayLimitText(NINE_PLUS);
		setAutoPadding(true);
	}

	/**
	 * Shows the view as a plain image: the badge circle collapses and no text is drawn.
	 */
	public void configAsImageView()
	{
		setMaxDisplayLimitText("");
		setAutoPadding(false);
		updateText(null);
	}

	/**
	 * Shows the view as a badge of up to "9+".
	 */
	public void configAsBadgeImageView()
	{
		applyNinePlusLimit();
		this.invalidate();
	}

	/**
	 * Null or empty text leaves out the circle on the redraw, but the image is still drawn.
	 */
	public void updateText(final String text)
	{
		this.setText(text);
		this.invalidate();
	}

	// override methods
	@SuppressWarnings("ParameterHidesMemberVariable")
	@Override
	public void onDraw(final Canvas canvas)
	{
		final Drawable drawable = getDrawable();
		// guard
		if (drawable == null || this.viewWidth <= -1.0f || this.viewHeight <= -1.0f) {
			super.onDraw(canvas);
			return;
		}

		// calculate the parameters
		final float viewWidth    = this.viewWidth;
		final float viewHeight   = this.viewHeight;
		// Example: a 100 px tall view with the default 0.125 ratio gives ceil(12.5) = 13, which is
		// passed to TextSizeCalculator with the limit text.
		final int   calTextH     = (int) Math.ceil(viewHeight * this.textHRatio);
		float       fixedTextH   = 0.0f;
		final float fixedStrokeW;
		float       fixedCircleX;
		float       fixedCircleY;
		if (StringUtils.isNotEmpty(this.getMaxDisplayLimitText())) { // if it has given set max length
			fixedTextH = TextSizeCalculator.calcTextSize(calTextH, this.getMaxDisplayLimitText());
		}

		if (this.getStrokeWRatio() != null) {
			// A text size of 30 with the default 0.2 ratio gives a 6 px ring; with no limit text
			// the text size stays 0, so the ring is 0 too.
			fixedStrokeW = this.getStrokeWRatio() * fixedTextH;
		} else {
			fixedStrokeW = 0.0f;
		}

		this.circleStrokePaint.setStrokeWidth(fixedStrokeW);
		this.textPaint.setTextSize(fixedTextH);

		this.textPaint.setTextAlign(Paint.Align.CENTER);

		final Rect r = new Rect();
		this.textPaint.getTextBounds(this.getMaxDisplayLimitText(), 0, this.getMaxDisplayLimitText().length(), r);

		// radius of the circle enclosing the text bounds' square
		final float vLen    = r.width() > r.height() ? r.width() : r.height();
		// Half the diagonal of a square of side vLen: bounds of 20 x 14 give vLen 20 and a radius
		// of sqrt(10² x 2) ≈ 14.14. The outer radius adds the full stroke width.
		final float rSqrt2  = (float) Math.sqrt(Math.pow(vLen / 2.0f, 2.0f) * 2.0f);
		final float circleR = rSqrt2 + fixedStrokeW;

		// keep the whole circle inside the view
		fixedCircleX = viewWidth * this.cxRatio;
		// Example: width 100, cx 1.0 and circleR 16 give x = 100, clamped to 84; cy 0.0 gives y =
		// 0, clamped to 16.
		fixedCircleX = fixedCircleX < circleR ? circleR : fixedCircleX;
		fixedCircleX = fixedCircleX > viewWidth - circleR ? viewWidth - circleR : fixedCircleX;
		fixedCircleY = viewHeight * this.cyRatio;
		fixedCircleY = fixedCircleY < circleR ? circleR : fixedCircleY;
		fixedCircleY = fixedCircleY > viewHeight - circleR ? viewHeight - circleR : fixedCircleY;

		// calculate paddings
		int padLeft   = 0;
		int padRight  = 0;
		int padTop    = 0;
		int padBottom = 0;

		// Padding is the outer radius rounded up, placed on the side the circle sits on: a centre
		// of (84, 16) in a 100 x 100 view gives padRight and padTop of 16 and drawable bounds (0,
		// 16, 84, 100).
		if (this.autoPadding) {
			final int autoPadding = (int) Math.ceil(circleR);

			padLeft = autoPadding;
			padTop = autoPadding;
			if (fixedCircleX >= viewWidth / 2.0f) {
				padLeft = 0;
				padRight = autoPadding;
			}
			if (fixedCircleY >= viewHeight / 2.0f) {
				padTop = 0;
				padBottom = autoPadding;
			}
		}

		// The drawable is placed by these bounds, and super.onDraw is not called on this path, so
		// the scale type and image matrix have no effect here.
		drawable.setBounds(padLeft, padTop, (int) (viewWidth - padRight), (int) (viewHeight - padBottom));

		final int saveCount = canvas.getSaveCount();
		canvas.save();

		drawable.draw(canvas);

		canvas.restoreToCount(saveCount);

		// write text to circle
		if (!StringUtils.isEmpty(this.text)) {

			// The ring is drawn first at the inner radius. Its stroke straddles that edge, and the
			// fill then covers the inner half, so only an outer band of half the stroke width
			// shows.
			canvas.drawCircle(fixedCircleX, fixedCircleY, rSqrt2, this.circleStrokePaint);
			canvas.drawCircle(fixedCircleX, fixedCircleY, rSqrt2, this.circlePaint);

			final float descent  = this.textPaint.descent();
			final float ascent   = this.textPaint.ascent();
			// Ascent is negative, so this moves the baseline to centre the glyphs on the circle:
			// an ascent of -10 and a descent of 3 put it 3.5 px below the centre.
			final float calTextY = fixedCircleY - (ascent + descent) / 2.0f;
			canvas.drawText(this.text, fixedCircleX, calTextY, this.textPaint);
		}
	}

	@Override
	public void onSizeChanged(final int w, final int h, final int oldW, final int oldH)
	{
		super.onSizeChanged(w, h, oldW, oldH);

		this.viewWidth = w;
		this.viewHeight = h;
	}

	public Paint getCirclePaint()
	{
		return this.circlePaint;
	}

	public Paint getCircleStrokePaint()
	{
		return this.circleStrokePaint;
	}

	public float getCxRatio()
	{
		return this.cxRatio;
	}

	public float getCyRatio()
	{
		return this.cyRatio;
	}

	public String getMaxDisplayLimitText()
	{
		return this.maxDisplayLimitText;
	}

	public Float getStrokeWRatio()
	{
		return this.strokeWRatio;
	}

	public String getText()
	{
		return this.text;
	}

	public float getTextHRatio()
	{
		return this.textHRatio;
	}

	public Paint getTextPaint()
	{
		return this.textPaint;
	}

	public void setAutoPadding(final boolean autoPadding)
	{
		this.autoPadding = autoPadding;
	}

	/**
	 * Same as setMaxDisplayLimitText. It does not redraw, so the change shows on the next onDraw.
	 */
	public void setBadgeSize(final String text)
	{
		setMaxDisplayLimitText(text);
	}

	public void setCirclePaint(final Paint circlePaint)
	{
		this.circlePaint = circlePaint;
	}

	public void setCircleStrokePaint(final Paint circleStrokePaint)
	{
		this.circleStrokePaint = circleStrokePaint;
	}

	public void setCxRatio(final float cxRatio)
	{
		this.cxRatio = cxRatio;
	}

	public void setCyRatio(final float cyRatio)
	{
		this.cyRatio = cyRatio;
	}

	public void setMaxDisplayLimitText(final String maxDisplayLimitText)
	{
		this.maxDisplayLimitText = maxDisplayLimitText;
	}

	public void setStrokeWRatio(final Float strokeWRatio)
	{
		this.strokeWRatio = strokeWRatio;
	}

	public void setText(final String text)
	{
		this.text = text;
	}

	public void setTextHRatio(final float textHRatio)
	{
		this.textHRatio = textHRatio;
	}

	public void setTextPaint(final Paint textPaint)
	{
		this.textPaint = textPaint;
	}

}
