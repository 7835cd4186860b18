/*
 * Holds the views of one expandable row and shows or hides its content, keeping the arrow icon and
 * its spoken description in step. The silent methods switch state at once. The adapter's animated
 * path calls only the icon methods and animates the content itself.
 */
package hko.UIComponent.recycler.expandable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

public final class ExpandableViewHolder extends RecyclerView.ViewHolder {
    //region view components
    public View titleLayout;
    public View contentLayout;
    public TextView titleView;
    public TextView contentView;
    public ImageView expandView;
    /**
     * Set by the adapter on each bind; while these are null, the icon keeps whatever description
     * it had before.
     */
    public String mAccessibilityExpand;
    public String mAccessibilityCollapse;

    public ExpandableViewHolder(View baseLayout) {
        super(baseLayout);
        titleView = baseLayout.findViewById(R.id.title);
        contentView = baseLayout.findViewById(com.facebook.login.R.id.content);
        titleLayout = baseLayout.findViewById(hko.CalleVo_v1_0.R.id.title_layout);
        contentLayout = baseLayout.findViewById(hko.CalleVo_v1_0.R.id.content_layout);
        expandView = baseLayout.findViewById(hko.CalleVo_v1_0.R.id.expand_img);
    }

    public void collapseSilently() {
        contentLayout.setVisibility(View.GONE);
        contentLayout.requestLayout();
        updateImgAsExpand();
    }

    public void expandSilently() {
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.requestLayout();
        updateImgAsCollapse();
    }

    /**
     * Shows the "less" arrow for an open row, meaning a tap will collapse it.
     */
    public void updateImgAsCollapse() {
        expandView.setImageResource(hko.CalleVo_v1_0.R.drawable.round_expand_less_black_48);
        if (mAccessibilityCollapse != null)
            expandView.setContentDescription(mAccessibilityCollapse);
    }

    /**
     * Shows the "more" arrow for a closed row, meaning a tap will expand it.
     */
    public void updateImgAsExpand() {
        expandView.setImageResource(hko.CalleVo_v1_0.R.drawable.round_expand_more_black_48);
        if (mAccessibilityExpand != null)
            expandView.setContentDescription(mAccessibilityExpand);
    }
}
