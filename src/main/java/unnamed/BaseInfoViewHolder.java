/*
 * Data-binding base for an info row layout with four icon-and-row groups (left, middle, right,
 * extra), where only middle and right also carry a text label. The constructor stores the views it
 * is given as final fields. Subclasses implement bindHeader and bindItem, whose argument types
 * match the headerListener and itemListener fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseInfoViewHolder extends ViewDataBinding {
    public final AppCompatImageView iconLeft;

    public final LinearLayout rowLeft;

    public final AppCompatImageView iconMiddle;

    public final LinearLayout rowMiddle;

    public final AppCompatTextView labelMiddle;

    public final AppCompatImageView iconRight;

    public final LinearLayout rowRight;

    public final AppCompatTextView labelRight;

    public final AppCompatImageView iconExtra;

    public final LinearLayout rowExtra;

    public LocationRepository headerListener;

    public StateHolder4 itemListener;

    public static final int TYPE_HEADER = 0;

    public BaseInfoViewHolder(AppLifecycleObserver paramDataBindingComponent, View paramView, AppCompatImageView paramAppCompatImageView1, LinearLayout paramLinearLayout1, AppCompatImageView paramAppCompatImageView2, LinearLayout paramLinearLayout2, AppCompatTextView paramAppCompatTextView1, AppCompatImageView paramAppCompatImageView3, LinearLayout paramLinearLayout3, AppCompatTextView paramAppCompatTextView2, AppCompatImageView paramAppCompatImageView4, LinearLayout paramLinearLayout4) {
        // The 0 is ViewDataBinding's local field count, so this binding observes no observable
        // fields of its own.
        super(paramDataBindingComponent, paramView, 0);
        this.iconLeft = paramAppCompatImageView1;
        this.rowLeft = paramLinearLayout1;
        this.iconMiddle = paramAppCompatImageView2;
        this.rowMiddle = paramLinearLayout2;
        this.labelMiddle = paramAppCompatTextView1;
        this.iconRight = paramAppCompatImageView3;
        this.rowRight = paramLinearLayout3;
        this.labelRight = paramAppCompatTextView2;
        this.iconExtra = paramAppCompatImageView4;
        this.rowExtra = paramLinearLayout4;
    }

    public abstract void bindHeader(LocationRepository paramInfoItem);

    public abstract void bindItem(StateHolder4 paramInfoItem);
}
