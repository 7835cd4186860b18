/*
 * Base adapter for lists whose rows expand and collapse when their title is tapped. Subclasses
 * create the holders and bind the content, and must call super.onBindViewHolder. That call
 * restores each row from its item's flag without animation and installs a click listener that
 * flips the flag and animates the content. The localized accessibility labels for expand and
 * collapse are read once at construction.
 */
package hko.UIComponent.recycler.expandable;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.AnimationHelper;
import common.LocalResourceReader;
import common.MyLog;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableRecyclerAdapter<T extends ExpandableRecyclerItem<?>>
    extends RecyclerView.Adapter<ExpandableViewHolder>
{
    @NonNull
    public LayoutInflater localInflater;
    @NonNull
    public final List<T> mList;
    @NonNull
    public LocalResourceReader localResourceReader;
    @NonNull
    public String mLang;
    @NonNull
    public String mAccessibilityExpand;
    @NonNull
    public String mAccessibilityCollapse;

    public ExpandableRecyclerAdapter(
            @NonNull CalleVoFragmentActivity activity) {
        super();
        this.localResourceReader = activity.getLocalResourceReader();
        this.localInflater = LayoutInflater.from(activity);
        mList = new ArrayList<>();
        mLang = activity.getPrefControl().getLanguage();
        mAccessibilityExpand = activity.getLocalResourceReader().getResString("base_expand_");
        mAccessibilityCollapse = activity.getLocalResourceReader().getResString("base_collapse_");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the list with the given items and rebinds every row. The item objects are shared
     * with the caller, so their expanded flags change in place.
     */
    public void refresh(List<T> item) {
        mList.clear();
        mList.addAll(item);
        notifyDataSetChanged();
    }

    /**
     * The labels are copied into the holder before the state is applied, so the icon's description
     * matches the new state.
     */
    @CallSuper
    @Override
    public void onBindViewHolder(@NonNull final ExpandableViewHolder holder, int position) {
        holder.mAccessibilityExpand = mAccessibilityExpand;
        holder.mAccessibilityCollapse = mAccessibilityCollapse;
        // Set without animation, so a recycled holder shows its new item's state at once.
        if (mList.get(position).isExpanded()) holder.expandSilently();
        else holder.collapseSilently();
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean isExpanded = null;
                // The position is read at click time instead of using the bound position, because
                // the row may have moved since binding. If it is NO_POSITION (-1), get throws, the
                // error is logged, isExpanded stays null and nothing animates.
                int pos = holder.getAdapterPosition();
                synchronized (mList) {
                    try {
                        ExpandableRecyclerItem item = mList.get(pos);
                        item.setExpanded(!item.isExpanded());
                        // Stores the same, now toggled, object back at its index.
                        mList.set(pos, (T)item);
                        isExpanded = item.isExpanded();
                    }
                    catch (Exception e) {MyLog.e("MY_OB_ERROR", "", e);}
                }
                if (isExpanded != null) {
                    // The row is now expanded, so the icon shows the collapse arrow and the
                    // content opens over 300 ms. clearAnimation first stops any animation still
                    // running.
                    if (isExpanded) {
                        holder.contentLayout.clearAnimation();
                        holder.updateImgAsCollapse();
                        AnimationHelper.expand(holder.contentLayout, 300);
                    }
                    else {
                        holder.contentLayout.clearAnimation();
                        holder.updateImgAsExpand();
                        AnimationHelper.collapse(holder.contentLayout, 300);
                    }
                }
            }
        });
    }
}
