/*
 * Measures text for a drawable. It keeps an anti-aliased TextPaint configured from a TextStyle and
 * caches the last measured width and ascent height. When the style changes, it notifies the weakly
 * held drawable so it can refresh.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class TextMeasurer
{
  public TextMeasurer(StatefulDrawable drawable) {
    this.viewRef = new WeakReference<>(drawable);
  }

  public final TextPaint paint = new TextPaint(1);

  public final SelectorCallback drawCallback = new SelectorCallback(this, 1);

  /**
   * True when the style changed since the last updateText, meaning the cached sizes may be stale.
   */
  public boolean dirty = true;

  public WeakReference viewRef = new WeakReference<>(null);

  public float textWidth;

  public float textHeight;

  public TextStyle style;

  public final void updateText(String text) {
    Paint paint = this.paint;
    // Null text measures as 0 by 0; the height is the size of the font's ascent only, without the
    // descent.
    this.textWidth = text == null?0.0F:paint.measureText((CharSequence)text, 0, text.length());
    this.textHeight = text == null?0.0F:Math.abs(paint.getFontMetrics().ascent);
    this.dirty = false;
  }

  public final void applyStyle(TextStyle style, Context context) {
    // The same style instance does nothing. A null style still notifies the drawable but leaves
    // the paint and dirty unchanged.
    if(this.style != style) {
      this.style = style;
      Reference ref = this.viewRef;
      if (style != null) {
        TextPaint paint = this.paint;
        SelectorCallback drawCallback = this.drawCallback;
        style.applyMeasureState(context, paint, drawCallback);
        StatefulDrawable statefulDrawable = (StatefulDrawable)ref.get();
        if(statefulDrawable != null) {
          // The paint takes the drawable's current state before applyDrawState runs, so the draw
          // step sees that state.
          paint.drawableState = statefulDrawable.getState();
        }

        style.applyDrawState(context, paint, drawCallback);
        this.dirty = true;
      }

      StatefulDrawable drawable = (StatefulDrawable)ref.get();
      if(drawable != null) {
        drawable.onTextStyleChanged();
        drawable.onStateChange(drawable.getState());
      }

    }
  }
}
