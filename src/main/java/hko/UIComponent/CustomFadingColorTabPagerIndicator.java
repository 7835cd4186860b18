package hko.UIComponent;

import android.content.Context;
import android.view.ViewDebug;

import com.viewpagerindicator.TabPageIndicator;

/**
 * Custom class which extends {@code TabPageIndicator} to override the fading of {@code solidColor}
 * while draging.
 */
public class CustomFadingColorTabPagerIndicator extends TabPageIndicator {

    /**
     * Returned unchanged from getSolidColor so the tab strip colour does not fade while dragging.
     */
    public int solidColor;

    public CustomFadingColorTabPagerIndicator(Context context, int color) {
        super(context);
        this.solidColor = color;
    }

    /**
     * Not fading the color for {@code solidColor} during drag.
     */
    @Override
    @ViewDebug.ExportedProperty(category = "drawing")
    public int getSolidColor() {
        return this.solidColor;
    }
}
