/*
 * Holds typed references to the views of a homepage layout so callers reach them without lookups
 * by id. The constructor receives each view already found and stores it in a final field. The
 * parameter order differs from the field order, so callers must pass views in parameter order.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class HomepageBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final RelativeLayout detailLayout;
    public final ViewPager2 pager;
    public final AppCompatTextView rainfallText;
    public final TabLayout tabs;
    public final AppCompatTextView titleView;
    public final AppCompatTextView windText;

    public HomepageBinding(Object bindingComponent, View view, ConstraintLayout root, ViewPager2 pager, AppCompatTextView titleView, RelativeLayout detailLayout, AppCompatTextView windText, AppCompatTextView rainfallText, TabLayout tabs) {
        // Zero tells ViewDataBinding that this binding tracks no observable local fields.
        super(bindingComponent, view, 0);
        this.root = root;
        this.pager = pager;
        this.titleView = titleView;
        this.detailLayout = detailLayout;
        this.windText = windText;
        this.rainfallText = rainfallText;
        this.tabs = tabs;
    }
}
