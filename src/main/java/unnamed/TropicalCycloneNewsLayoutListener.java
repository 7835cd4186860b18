/*
 * On a global layout of the news container, measures a sample string at caption, body and title
 * text appearances. It counts how many children fit into the scroll view's height and passes a
 * padding value to SpecialTropicalCycloneNewsActivity.applyPaddingVisibility. It then replaces
 * itself with a one-shot listener that makes the scroll view and container visible on the next
 * layout, and it requests that layout.
 */
package unnamed;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import common.LocalResourceReader;

import hko.CalleVo_v1_0.R;
import hko.security_bureau.SpecialTropicalCycloneNewsActivity;

public final class TropicalCycloneNewsLayoutListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SpecialTropicalCycloneNewsActivity activity;
    public final ViewGroup container;

    public TropicalCycloneNewsLayoutListener(SpecialTropicalCycloneNewsActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * The height of text at the text appearance that the theme attribute scale names (14 px
     * when the theme gives no size), wrapped at the screen width.
     */
    public static int measureTextHeight(Activity activity, LocalResourceReader localResReader, String text, int scale) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Only the screen width is used, as the wrap limit for the measurement.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        TypedValue appearance = new TypedValue();
        activity.getTheme().resolveAttribute(scale, appearance, true);
        // Reads textSize from the style that the resolved theme attribute points to.
        TypedArray sizes = activity.obtainStyledAttributes(appearance.resourceId, new int[] {android.R.attr.textSize});
        float textSize = sizes.getDimension(0, 14.0F);
        sizes.recycle();
        int width = displayMetrics.widthPixels;
        Typeface typeface = Typeface.DEFAULT;
        AppCompatTextView textView = new AppCompatTextView(activity, null);
        // Zero padding and no font padding keep the measured height to the text lines alone.
        textView.setPadding(0, 0, 0, 0);
        textView.setTypeface(typeface);
        textView.setText(text, TextView.BufferType.SPANNABLE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setIncludeFontPadding(false);
        // AT_MOST the screen width lets the text wrap, while an UNSPECIFIED height lets it grow to
        // its full height.
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredHeight();
    }

    /**
     * Needs the view to already have layout params, which it edits in place before asking for a
     * new layout.
     */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }

    @Override
    public void onGlobalLayout() {
        try {
            String sampleText = activity.localResReader.getResString("regional_weather_static_word_sample_");
            int captionHeight = measureTextHeight(activity, activity.localResReader, sampleText, R.attr.textAppearanceAppCompatCaption);
            int bodyHeight = measureTextHeight(activity, activity.localResReader, sampleText, R.attr.textAppearanceAppCompatBody);
            int titleHeight = measureTextHeight(activity, activity.localResReader, sampleText, R.attr.textAppearanceAppCompatTitle);
            int scrollHeight = ((ViewGroup)activity.findViewById(R.id.scrollView)).getHeight();
            int summedHeight = 0;
            int counted = 0;
            // Adds child heights until the sum reaches the scroll view's height, and the child
            // that crosses it is counted too; heights 300, 400 and 500 with a scroll height of 600
            // stop at counted 2.
            for (int i = 0; i < container.getChildCount(); ++i) {
                summedHeight += container.getChildAt(i).getHeight();
                ++counted;
                if (summedHeight < scrollHeight) continue;
                break;
            }
            // With no children counted stays 0, and no padding value is passed.
            if (counted == 1) {
                SpecialTropicalCycloneNewsActivity.applyPaddingVisibility(activity, (int)Math.ceil((double)titleHeight / 2.0));
            } else if (counted >= 2) {
                // Sums every counted child except the last, so leftover is the space left for the
                // last, partly visible child.
                int upperHeight = 0;
                for (int i = 0; i < counted - 1; ++i) {
                    upperHeight += activity.container.getChildAt(i).getHeight();
                }
                int leftover = scrollHeight - upperHeight;
                int halfLines = (counted - 1) * 2 + 1;
                int halfLineCount = halfLines <= 0 ? 1 : halfLines;
                int padding = -1;
                // Example: counted 2 gives halfLines 3, so with title height 40 and caption 20 a
                // leftover of at least 80 picks the title height and passes 20.
                if ((double)leftover >= 1.0 * (double)titleHeight * (double)halfLineCount / 2.0 + (double)captionHeight) {
                    padding = titleHeight;
                } else if ((double)leftover >= 1.0 * (double)bodyHeight * (double)halfLineCount / 2.0 + (double)captionHeight) {
                    padding = bodyHeight;
                }
                if (padding > -1) {
                    SpecialTropicalCycloneNewsActivity.applyPaddingVisibility(activity, (int)Math.ceil((double)padding / 2.0));
                } else {
                    // When neither height fits, the leftover plus caption height is divided by
                    // gaps; for counted 2 gaps is 1, so leftover 50 and caption 20 pass 70.
                    int gaps = (counted - 1) * 2 - 1;
                    SpecialTropicalCycloneNewsActivity.applyPaddingVisibility(activity, (int)Math.ceil(1.0 * (double)(leftover + captionHeight) / (double)(gaps <= 0 ? 1 : gaps)));
                }
            }
        }
        catch (Exception exception) {
        }
        // Runs even when measuring threw, so the content is still revealed.
        try {
            ViewTreeObserver viewTreeObserver = container.getViewTreeObserver();
            try {
                // Removed first so this measuring pass does not run again on the layout requested
                // below.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
            catch (Exception exception) {}
            // The replacement listener reveals the views only after the next layout completes.
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        // An exception before the removal keeps the listener registered.
                        activity.scrollView.setVisibility(View.VISIBLE);
                        container.setVisibility(View.VISIBLE);
                        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } catch (Exception ignored) {
                    }
                }
            });
            // Forces the layout pass the new listener waits for.
            container.requestLayout();
            container.invalidate();
        }
        catch (Exception exception) {
        }
    }
}
