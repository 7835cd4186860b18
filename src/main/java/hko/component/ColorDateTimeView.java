package hko.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import common.preference.PreferenceControl;

public final class ColorDateTimeView extends DateTimeView2 {

    public ColorDateTimeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        try {
            // load color from settings
            // The colour is read from the homepageFontColor setting. Any lookup or parse failure
            // falls back to opaque white.
            final String color = new PreferenceControl(getContext().getApplicationContext()).getHomepageFontColor();
            setTextColor(Color.parseColor(color));
        } catch (final Exception e) {
            setTextColor(Color.WHITE);
        }
    }


    public interface ColorEntryPoint {
    }
}
