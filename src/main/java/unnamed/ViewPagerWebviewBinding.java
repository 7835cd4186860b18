/*
 * Abstract data binding base that holds one ViewPagerWebview supplied by a subclass and, with the
 * 0 passed to ViewDataBinding, tracks no observable fields.
 */
package unnamed;

import android.view.View;

import hko.component.ViewPagerWebview;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPagerWebviewBinding extends ViewDataBinding {

    public static final int ID_NONE = 0;

    public final ViewPagerWebview viewPagerWebview;

    public ViewPagerWebviewBinding(DataBindingComponent bindingComponent, View view, ViewPagerWebview viewPagerWebview) {
        super(bindingComponent, view, 0);
        this.viewPagerWebview = viewPagerWebview;
    }
}
