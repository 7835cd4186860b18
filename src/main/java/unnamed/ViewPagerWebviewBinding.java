package unnamed;

import android.view.View;

import hko.component.ViewPagerWebview;

/**
 * Binding base for a layout that holds one ViewPagerWebview.
 */
public abstract class ViewPagerWebviewBinding extends BaseViewHolder {

    public static final int ID_NONE = 0;

    public final ViewPagerWebview viewPagerWebview;

    public ViewPagerWebviewBinding(DataBindingComponent bindingComponent, View view, ViewPagerWebview viewPagerWebview) {
        // Passes 0 as the count of observable fields.
        super(0, view, bindingComponent);
        this.viewPagerWebview = viewPagerWebview;
    }
}
