/*
 * A bottom-sheet behavior subclass that adds nothing of its own: both constructors pass straight
 * through, and the two-argument one lets the behavior be created from layout attributes.
 */
package hko.earthweather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CustomBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V>
{

    public CustomBottomSheetBehavior()
    {
    }

    public CustomBottomSheetBehavior(final Context context, final AttributeSet attrs)
    {
        super(context,attrs);
    }

}
