/*
 * Binds a button-bar layout by looking up each child view once by resource id in the constructor,
 * so callers reach the views through final fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;

import hko.CalleVo_v1_0.R;

public final class ButtonsBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final LinearLayout rootLayout;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final FragmentContainerView fragmentContainer;
    public final AppCompatImageButton imageButton;
    public final LinearLayout layoutContainer;
    public final AppCompatImageButton infoButton;
    public ButtonsBinding(View view) {
        // The root must be a LinearLayout; any other view type fails here with ClassCastException.
        this.rootLayout = (LinearLayout) view;
        // findViewById gives null when the id is absent, so these fields can be null for a layout
        // without that view.
        this.primaryButton = view.findViewById(R.id.primary_button);
        this.secondaryButton = view.findViewById(R.id.secondary_button);
        this.fragmentContainer = view.findViewById(R.id.fragment_container);
        this.imageButton = view.findViewById(R.id.image_button);
        this.layoutContainer = view.findViewById(R.id.layout_container);
        this.infoButton = view.findViewById(R.id.info_button);
    }
}
