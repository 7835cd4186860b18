/*
 * Keeps an expandable panel's expand button in step with the panel's state. When the panel opens,
 * the button shows the maximized icon and takes the base_collapse_ label; when it closes, it shows
 * the minimized icon and takes base_expand_. Both callbacks find the button inside the handle view
 * they receive and read the label through the activity's localResReader.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import hko.CalleVo_v1_0.R;
import hko.aviation.CalleVo_app_Aviation;
import hko.component.ExpandablePanel;

/**
 * Swaps the expand button of an aviation station panel between its expanded and collapsed icons,
 * with the matching accessibility label.
 */
public final class AviationExpandListener implements ExpandablePanel.OnExpandListener {
    public final CalleVo_app_Aviation activity;

    public AviationExpandListener(CalleVo_app_Aviation activity) {
        this.activity = activity;
    }

    @Override
    public void onExpand(View handle) {
        // The handle must contain an ImageView with id expand_button. If it doesn't, findViewById
        // returns null and the next call throws.
        ImageView icon = (ImageView) handle.findViewById(R.id.expand_button);
        icon.setImageResource(R.drawable.expander_ic_maximized);
        icon.setContentDescription(activity.localResReader.getResString("base_collapse_"));
    }

    @Override
    public void onCollapse(View handle) {
        ImageView icon = (ImageView) handle.findViewById(R.id.expand_button);
        icon.setImageResource(R.drawable.expander_ic_minimized);
        icon.setContentDescription(activity.localResReader.getResString("base_expand_"));
    }
}
