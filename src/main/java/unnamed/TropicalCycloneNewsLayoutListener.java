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

    public TropicalCycloneNewsLayoutListener(SpecialTropicalCycloneNewsActivity specialTropicalCycloneNewsActivity, ViewGroup viewGroup) {
        this.activity = specialTropicalCycloneNewsActivity;
        this.container = viewGroup;
    }

    /**
     * The height of text at the text appearance that the theme attribute scale names (14 px
     * when the theme gives no size), wrapped at the screen width.
     */
    public static int measureTextHeight(Activity activity, LocalResourceReader localResReader, String text, int scale) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        TypedValue appearance = new TypedValue();
        activity.getTheme().resolveAttribute(scale, appearance, true);
        TypedArray sizes = activity.obtainStyledAttributes(appearance.resourceId, new int[] {android.R.attr.textSize});
        float textSize = sizes.getDimension(0, 14.0F);
        sizes.recycle();
        int width = displayMetrics.widthPixels;
        Typeface typeface = Typeface.DEFAULT;
        AppCompatTextView textView = new AppCompatTextView(activity, null);
        textView.setPadding(0, 0, 0, 0);
        textView.setTypeface(typeface);
        textView.setText(text, TextView.BufferType.SPANNABLE);
        textView.setTextSize(0, textSize);
        textView.setIncludeFontPadding(false);
        // Width is at most the screen width and height is unspecified, so the result is the wrapped
        // text height.
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(0, 0));
        return textView.getMeasuredHeight();
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup viewGroup = this.container;
        SpecialTropicalCycloneNewsActivity specialTropicalCycloneNewsActivity = this.activity;
        try {
            String string2 = specialTropicalCycloneNewsActivity.localResReader.getResString("regional_weather_static_word_sample_");
            int n = measureTextHeight(specialTropicalCycloneNewsActivity, specialTropicalCycloneNewsActivity.localResReader, string2, R.attr.textAppearanceAppCompatCaption);
            int n2 = measureTextHeight(specialTropicalCycloneNewsActivity, specialTropicalCycloneNewsActivity.localResReader, string2, R.attr.textAppearanceAppCompatBody);
            int n3 = measureTextHeight(specialTropicalCycloneNewsActivity, specialTropicalCycloneNewsActivity.localResReader, string2, R.attr.textAppearanceAppCompatTitle);
            int n4 = ((ViewGroup)specialTropicalCycloneNewsActivity.findViewById(R.id.scrollView)).getHeight();
            int n5 = 0;
            int n6 = 0;
            // Counts children until their summed height reaches the scroll view height; the child
            // that crosses it is counted.
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                n5 += viewGroup.getChildAt(i).getHeight();
                ++n6;
                if (n5 < n4) continue;
                break;
            }
            // With one child, padding is half a title line rounded up; a 25 px title gives 13.
            if (n6 == 1) {
                SpecialTropicalCycloneNewsActivity.applyPaddingVisibility(specialTropicalCycloneNewsActivity, (int)Math.ceil((double)n3 / 2.0));
            } else if (n6 >= 2) {
                int n7 = 0;
                for (int i = 0; i < n6 - 1; ++i) {
                    n7 += specialTropicalCycloneNewsActivity.container.getChildAt(i).getHeight();
                }
                int n8 = n4 - n7;
                // Number of half-line units; 3 counted children give 5.
                int n9 = (n6 - 1) * 2 + 1;
                int n10 = n9 <= 0 ? 1 : n9;
                int n11 = -1;
                // Title-height padding is preferred, then body height, if the leftover holds that
                // many half-lines plus one caption line.
                if ((double)n8 >= 1.0 * (double)n3 * (double)n10 / 2.0 + (double)n) {
                    n11 = n3;
                } else if ((double)n8 >= 1.0 * (double)n2 * (double)n10 / 2.0 + (double)n) {
                    n11 = n2;
                }
                if (n11 > -1) {
                    SpecialTropicalCycloneNewsActivity.applyPaddingVisibility(specialTropicalCycloneNewsActivity, (int)Math.ceil((double)n11 / 2.0));
                } else {
                    // Splits the leftover space plus the caption height across the gaps. For
                    // example, 3 children, 90 px left and a 12 px caption give ceil(102 / 3) = 34.
                    int n12 = (n6 - 1) * 2 - 1;
                    SpecialTropicalCycloneNewsActivity.applyPaddingVisibility(specialTropicalCycloneNewsActivity, (int)Math.ceil(1.0 * (double)(n8 + n) / (double)(n12 <= 0 ? 1 : n12)));
                }
            }
        }
        catch (Exception exception) {
        }
        // Replaces this listener with a follow-up and forces a new layout pass, so the padding
        // takes effect.
        try {
            ViewTreeObserver viewTreeObserver = viewGroup.getViewTreeObserver();
            // A failed removal is ignored, so the follow-up listener is still added.
            try {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
            catch (Exception exception) {}
            viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        // An exception before the removal keeps the listener registered.
                        specialTropicalCycloneNewsActivity.scrollView.setVisibility(View.VISIBLE);
                        viewGroup.setVisibility(View.VISIBLE);
                        viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } catch (Exception ignored) {
                    }
                }
            });
            viewGroup.requestLayout();
            viewGroup.invalidate();
        }
        catch (Exception exception) {
        }
    }
}
