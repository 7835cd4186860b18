/*
 * Data binding base class for a layout made of four relative-layout and text-view pairs. The
 * constructor stores the views it is given, so callers reach each one directly as a final field.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GridItemBinding extends ViewDataBinding {
    public final RelativeLayout firstLayout;
    public final AppCompatTextView firstText;
    public final RelativeLayout secondLayout;
    public final AppCompatTextView secondText;
    public final RelativeLayout thirdLayout;
    public final AppCompatTextView thirdText;
    public final RelativeLayout fourthLayout;
    public final AppCompatTextView fourthText;
    public static final int DEFAULT_FLAG;

    public GridItemBinding(DataBindingComponent component, View root, RelativeLayout firstLayout, AppCompatTextView firstText, RelativeLayout secondLayout, AppCompatTextView secondText, RelativeLayout thirdLayout, AppCompatTextView thirdText, RelativeLayout fourthLayout, AppCompatTextView fourthText) {
        // The 0 is the count of observable local fields passed to ViewDataBinding, so this binding
        // registers none.
        super(component, root, 0);
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.secondLayout = secondLayout;
        this.secondText = secondText;
        this.thirdLayout = thirdLayout;
        this.thirdText = thirdText;
        this.fourthLayout = fourthLayout;
        this.fourthText = fourthText;
    }

    static {
        // Assigned once here. Being static final, it is shared by all instances and is always 0.
        DEFAULT_FLAG = 0;
    }
}
