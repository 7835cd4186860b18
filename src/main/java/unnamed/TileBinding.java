/*
 * Abstract data binding base for a tile layout that holds final references to fourteen of its
 * views. All of them are assigned once in the constructor from arguments supplied by a subclass.
 */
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
     * Arguments arrive in a different order from the field declarations. Several share a type
     * (three AppCompatButton, three AppCompatTextView, two image views, two image buttons), so
     * swapping two of them still compiles but wires the wrong view.
     */
    public TileBinding(Object bindingComponent, View view, AppCompatButton confirmButton, ConstraintLayout rootLayout, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatImageView badgeView, AppCompatImageButton menuButton, AppCompatButton actionButton, AppCompatTextView subtitleView, AppCompatImageButton closeButton, TouchInterceptFrameLayout interceptLayout, HorizontalScrollView scrollView, RecyclerView recyclerView, AppCompatButton backButton, AppCompatTextView footerView) {
        // The third argument is ViewDataBinding's local field count; zero means no fields are
        // observed.
        super(bindingComponent, view, 0);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.badgeView = badgeView;
        this.menuButton = menuButton;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.closeButton = closeButton;
        this.interceptLayout = interceptLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.footerView = footerView;
    }
}
