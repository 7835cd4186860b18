/*
 * Image view that draws its own drawable and overlays a badge: a filled, stroked circle with
 * centred text. The circle's size comes from maxDisplayLimitText, not from the text shown, so the
 * badge keeps one size whatever it displays. cxRatio and cyRatio place the badge as fractions of
 * the view size, clamped so circle and stroke stay inside. With autoPadding on, the drawable is
 * shrunk away from the badge's side. The size is known only after onSizeChanged, so the first
 * layout must happen before any badge is drawn.
 */
package hko.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import unnamed.StringUtils;
import unnamed.TextSizeUtils;
import unnamed.ViewListener;
import unnamed.ViewUtils;

public final class BadgeImageView extends AppCompatImageView {

    /**
     * -1 marks the size as unknown; onDraw falls back to the plain image until onSizeChanged sets
     * it.
     */
    public float width = -1;

    public float height = -1;

    public String text;

    public String subText;

    public Paint textPaint;

    public Paint circlePaint;

    public Paint circleStrokePaint;

    public float cxRatio;

    public float cyRatio;

    public float textHRatio;

    public Float strokeWRatio;

    public String maxDisplayLimitText;

    public boolean autoPadding;

    public BadgeImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The android:src attribute is read by hand and loaded through AppCompatResources, and -1 means it
        // is absent.
        final int srcResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
            "src", -1);
        if (srcResId != -1) {
            setImageDrawable(AppCompatResources.getDrawable(context, srcResId));
        }
        setAdjustViewBounds(true);

        // By default the badge sits at the top-right corner, and its text height is one eighth of
        // the view height.
        this.cxRatio = 1.0f;
        this.cyRatio = 0.0f;
        this.textHRatio = 0.125f;
        this.strokeWRatio = 0.2f;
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
        //set view listener
        final ViewListener listener = new ViewListener(this, 0);
        ViewUtils.setListener(this, listener);
    }

    /**
     * Empty text hides the badge; invalidate forces the redraw, which the setters below do not do.
     */
    public final void clearText() {
        text = "";
        subText = "";
        invalidate();
    }

    public Paint getCirclePaint() {
        return circlePaint;
    }

    public Paint getCircleStrokePaint() {
        return circleStrokePaint;
    }

    public float getCxRatio() {
        return cxRatio;
    }

    public float getCyRatio() {
        return cyRatio;
    }

    public String getMaxDisplayLimitText() {
        return maxDisplayLimitText;
    }

    public Float getStrokeWRatio() {
        return strokeWRatio;
    }

    public float getTextHRatio() {
        return textHRatio;
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        final Drawable drawable = getDrawable();
        if (drawable == null || height <= -1 || width <= -1) {
            super.onDraw(canvas);
            return;
        }

        // device-independent settings
        final int textHMax = (int) Math.ceil(height * textHRatio);
        float textSize = 0;
        if (StringUtils.isNotEmpty(maxDisplayLimitText)) {
            textSize = TextSizeUtils.fitTextSize(textHMax, maxDisplayLimitText);
        }
        float strokeW = 0;
        if (strokeWRatio != null) {
            strokeW = strokeWRatio * textSize;
        }
        circleStrokePaint.setStrokeWidth(strokeW);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // calculate bounds based on limit text
        final String limitText = maxDisplayLimitText;
        final Paint p = textPaint;
        final Rect textRectMax = new Rect();
        p.getTextBounds(limitText, 0, limitText.length(), textRectMax);
        final float maxTextSizeMax = textRectMax.width() > textRectMax.height() ? textRectMax.width()
            : textRectMax.height();
        // The radius is half the diagonal of a square whose side is the larger text-bound
        // dimension, so the circle encloses the limit text's box; a 20-pixel side gives
        // sqrt(2*10^2) ≈ 14.14.
        final float radius = (float) Math.sqrt(2 * Math.pow(maxTextSizeMax / 2f, 2));
        final float margin = strokeW + radius;
        // Each axis is clamped to [margin, size - margin]. With width 100, margin 20 and cxRatio
        // 1, cx drops from 100 to 80.
        float cx = this.cxRatio * (width);
        if (cx < margin) {
            cx = margin;
        }
        if (cx > width - margin) {
            cx = width - margin;
        }
        float cy = this.cyRatio * (height);
        if (cy < margin) {
            cy = margin;
        }
        if (cy > height - margin) {
            cy = height - margin;
        }

        // draw the drawable with padding for the badge offset
        int leftPad = 0;
        int topPad = 0;
        int rightPad = 0;
        int bottomPad = 0;
        // Padding of ceil(margin) goes on the side holding the badge centre. In the example above,
        // cx 80 ≥ 50 pads the right, and cy 20 < 50 pads the top.
        if (this.autoPadding) {
            final int padding = (int) Math.ceil(margin);
            if (cx >= width / 2) {
                rightPad = padding;
            } else {
                leftPad = padding;
            }
            if (cy >= height / 2) {
                bottomPad = padding;
            } else {
                topPad = padding;
            }
        }

        // The drawable is stretched to the view less that padding and drawn straight onto the
        // canvas.
        drawable.setBounds(leftPad, topPad, (int) (width - rightPad), (int) (height - bottomPad));

        final int saveCount = canvas.getSaveCount();
        canvas.save();

        drawable.draw(canvas);

        canvas.restoreToCount(saveCount);

        // The stroke is drawn first and the fill on top. A stroke is centred on the outline, so
        // the fill hides its inner half and leaves an outer ring.
        if (!StringUtils.isEmpty(text)) {
            canvas.drawCircle(cx, cy, radius, circleStrokePaint);
            canvas.drawCircle(cx, cy, radius, circlePaint);
            // Shifting the baseline by half of descent plus ascent (ascent is negative) centres
            // the glyphs vertically on cy.
            final float yPos = cy - ((this.textPaint.descent() + this.textPaint.ascent()) / 2);
            canvas.drawText(this.text, cx, yPos, this.textPaint);
        }
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public void setAutoPadding(final boolean autoPadding) {
        this.autoPadding = autoPadding;
    }

    public void setBadgeSize(final String limit) {
        setMaxDisplayLimitText(limit);
    }

    public void setCirclePaint(final Paint circlePaint) {
        this.circlePaint = circlePaint;
    }

    public void setCircleStrokePaint(final Paint circleStrokePaint) {
        this.circleStrokePaint = circleStrokePaint;
    }

    public void setCxRatio(final float cxRatio) {
        this.cxRatio = cxRatio;
    }

    public void setCyRatio(final float cyRatio) {
        this.cyRatio = cyRatio;
    }

    public void setMaxDisplayLimitText(final String maxDisplayLimitText) {
        this.maxDisplayLimitText = maxDisplayLimitText;
    }

    public void setStrokeWRatio(final Float strokeWRatio) {
        this.strokeWRatio = strokeWRatio;
    }

    public void setTextHRatio(final float textHRatio) {
        this.textHRatio = textHRatio;
    }

    public void setTextPaint(final Paint textPaint) {
        this.textPaint = textPaint;
    }

    /**
     * "9+" becomes the sizing text, so every badge is as large as that string needs, and
     * autoPadding keeps it clear of the image.
     */
    public final void useDefaultLimit() {
        setMaxDisplayLimitText("9+");
        setAutoPadding(true);
    }
}
