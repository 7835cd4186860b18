package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class BaseContentBinding extends BindingBase {
    public static final int ROOT_INDEX = 0;
    public final AppCompatTextView titleView;

    public BaseContentBinding(BindingComponent bindingComponent, View view, AppCompatTextView titleView) {
        super(0, view, bindingComponent);
        this.titleView = titleView;
    }
}
