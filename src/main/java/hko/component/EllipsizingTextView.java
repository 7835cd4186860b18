/*
 * Text view that replaces the built-in ellipsizing with its own. It stores the last text set from
 * outside in originalText. On the next draw after a text or maxLines change, it cuts that text to
 * fit maxLines and appends "...". Line counts come from a StaticLayout at the view's inner width,
 * using the stored spacing. Its own setText runs with ignoreTextChange set, so the shortened text
 * is not taken as new original text.
 */
package hko.component;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;


public final class EllipsizingTextView extends TextView {

    /**
     * Must stay empty: whenever the ellipsized state changes, any entry here makes ellipsize
     * throw.
     */
    public final ArrayList listeners = new ArrayList<>();

    public boolean pendingEllipsize;

    public int maxLines = -1;

    public boolean ellipsized;

    public boolean ignoreTextChange;

    public String originalText;

    public float spacingMultiplier = 1.0f;

    public float spacingAdd = 0.0f;

    public EllipsizingTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Reads android:maxLines from the XML attributes, defaulting to 2.
        setMaxLines(context.obtainStyledAttributes(attrs, new int[] {android.R.attr.maxLines}).getInt(0, 2));
    }

    private void ellipsize(final String text) {
        final int mLines = getMaxLines();
        String newText = text;
        boolean changed = false;
        if (mLines != -1) {
            final Layout layout = buildLayout(text);

            final int width = getLayoutParams().width;
            getWidth();

            final int linesCount = layout.getLineCount();
            if (layout.getLineCount() > mLines) {
                // truncate last line from original text
                newText = originalText;
                // The cut keeps whole lines up to the last allowed one. The loop below then shortens
                // the text to make room for the ellipsis.
                final int lastLineStart = layout.getLineEnd(mLines - 1);
                newText = newText.substring(0, lastLineStart);
                newText = newText.trim();

                buildLayout(newText + "...").getLineCount();

                // shorten the text until it fits with '...' appended
                while (buildLayout(newText + "...").getLineCount() > mLines) {
                    newText = newText.substring(0, newText.length() - 2);
                }

                newText += "...";
                changed = true;
            }
        }
        if (!newText.equals(getText())) {
            ignoreTextChange = true;
            try {
                setText(newText); // invokes onTextChanged
            } finally {
                ignoreTextChange = false;
            }
        }
        // Cleared either way, so later draws skip this work until text or maxLines change again.
        pendingEllipsize = false;
        if (changed != ellipsized) {
            ellipsized = changed;
            // no listener is expected in the list
            final Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                throw new UnsupportedOperationException();
            }
        }
    }

    public final StaticLayout buildLayout(final String text) {
        final int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        return new StaticLayout(text, this.getPaint(), availableWidth, Layout.Alignment.ALIGN_NORMAL,
            spacingMultiplier, spacingAdd, false);
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (pendingEllipsize) {
            // The built-in ellipsis is turned off on the parent, because this class's setEllipsize
            // override does nothing.
            super.setEllipsize(null); // disable built-in ellipsizing
            ellipsize(originalText); // recalculate our own
        }
    }

    @Override
    public final void onTextChanged(final CharSequence text, final int start, final int lengthBefore,
        final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!ignoreTextChange) {
            // Only outside changes are stored and flagged; those made by ellipsize itself are
            // skipped.
            originalText = text.toString();
            pendingEllipsize = true;
        }
    }

    @Override
    public void setEllipsize(final TextUtils.TruncateAt where) {
        // ignoring this in favour of own ellipsize
    }

    @Override
    public final void setLineSpacing(final float add, final float mult) {
        // The spacing is kept so buildLayout counts lines with the spacing the view draws with.
        spacingAdd = add;
        spacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(final int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        // A new limit marks the text for re-ellipsizing on the next draw.
        pendingEllipsize = true;
    }
}
