/*
 * Text view that takes its text colour from the homepage font colour saved in preferences. It
 * reads the colour once, when it is built.
 */
package hko.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import common.preference.PreferenceControl;

public final class HomepageTextView extends AppCompatTextView {

    public interface Dependencies {}

    private static final String DEFAULT_COLOR = "#ffffffff";

    public HomepageTextView(Context context, AttributeSet attrs) {

        super(context, attrs);

        int fontColor_Int;

        try {

            String fontColor_Str = new PreferenceControl(getContext().getApplicationContext()).getHomepageFontColor();
            fontColor_Int = Color.parseColor(fontColor_Str);

        } catch (Exception e) {

            // Any failure, such as an unparsable colour string, falls back to opaque white.
            fontColor_Int = Color.parseColor(DEFAULT_COLOR);
        }

        setTextColor(fontColor_Int);

    }

}
