package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import hk.gov.nordatia.android.maps.interactiveinfowindow.customview.TouchInterceptFrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a tile layout; all fields are assigned once in the constructor.
 */
public abstract class TileBinding
extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final AppCompatButton actionButton;
    public final AppCompatImageView badgeView;
    public final AppCompatButton backButton;
    public final AppCompatButton confirmButton;
    public final AppCompatTextView footerView;
    public final AppCompatImageView iconView;
    public final TouchInterceptFrameLayout interceptLayout;
    public final AppCompatImageButton menuButton;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final HorizontalScrollView scrollView;
    public final AppCompatTextView subtitleView;
    public final AppCompatImageButton closeButton;
    public final AppCompatTextView titleView;

    /**
     * The parameter order differs from field declaration order, so callers must pass views exactly
     * in this positional sequence: confirm button, root layout, icon, title, badge, menu button,
     * action button, subtitle, close button, intercept layout, scroll view, list, back button,
     * footer.
     */
    public TileBinding(Object bindingComponent, View view, AppCompatButton appCompatButton, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView2, AppCompatImageButton appCompatImageButton, AppCompatButton appCompatButton2, AppCompatTextView appCompatTextView2, AppCompatImageButton appCompatImageButton2, TouchInterceptFrameLayout touchInterceptFrameLayout, HorizontalScrollView horizontalScrollView, RecyclerView recyclerView, AppCompatButton appCompatButton3, AppCompatTextView appCompatTextView3) {
        // The binding is created with no observable fields.
        super(bindingComponent, view, 0);
        this.confirmButton = appCompatButton;
        this.rootLayout = constraintLayout;
        this.iconView = appCompatImageView;
        this.titleView = appCompatTextView;
        this.badgeView = appCompatImageView2;
        this.menuButton = appCompatImageButton;
        this.actionButton = appCompatButton2;
        this.subtitleView = appCompatTextView2;
        this.closeButton = appCompatImageButton2;
        this.interceptLayout = touchInterceptFrameLayout;
        this.scrollView = horizontalScrollView;
        this.recyclerView = recyclerView;
        this.backButton = appCompatButton3;
        this.footerView = appCompatTextView3;
    }
}
