/*
 * Keeps a SearchView's suggestion dropdown lined up with the view read from B whenever layout
 * changes. The dropdown's horizontal offset and width are derived from the search field's left
 * padding, the dropdown background's padding and, when R_2 is true, an icon width plus text
 * padding. Right-to-left layouts only shift by the background's left padding.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.SearchView;

public final class SearchViewDropdownAligner implements View.OnLayoutChangeListener {
    public final SearchView searchView;

    public SearchViewDropdownAligner(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        SearchView searchView = this.searchView;
        AutoCompleteTextView autoCompleteTextView = searchView.t;
        View view2 = searchView.B;
        // A width of 0 or 1 is skipped, so nothing is set until the view has a real width.
        if (view2.getWidth() > 1) {
            Resources resources = searchView.getContext().getResources();
            int paddingLeft = searchView.v.getPaddingLeft();
            Rect rect = new Rect();
            // Read kept for class initialization.
            boolean sdkCheck = ViewLayoutUtils.sdkCheck;
            boolean isRtl = searchView.getLayoutDirection() == 1;
            int iconOffset = searchView.R_2 ? resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left) : 0;
            // Fills rect with the background drawable's padding, which the offset and width must
            // absorb.
            autoCompleteTextView.getDropDownBackground().getPadding(rect);
            // For example, with padding 16, background insets of 8 on each side, no icon and width
            // 500, the left-to-right offset is 16 - 8 = 8.
            autoCompleteTextView.setDropDownHorizontalOffset(isRtl ? -rect.left : paddingLeft - (rect.left + iconOffset));
            // With the same numbers the width is 500 + 8 + 8 + 0 - 16 = 500.
            autoCompleteTextView.setDropDownWidth(view2.getWidth() + rect.left + rect.right + iconOffset - paddingLeft);
        }
    }
}
