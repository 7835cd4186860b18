/*
 * Holds the root of the voicebot user guide layout and the three views found in it by id; inflate
 * creates the layout and this holder in one step.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

/**
 * Views of the voicebot user guide layout: the page indicator tabs, the pager and the close button.
 */
public final class UserGuideBinding {
    public final View root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final View closeButton;

    public UserGuideBinding(View root) {
        this.root = root;
        // Each lookup runs once, in the constructor; an id missing from the layout leaves that
        // field null.
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.closeButton = root.findViewById(R.id.close_btn);
    }

    /**
     * attachToParent goes straight to the inflater; with false, parent only supplies layout
     * parameters.
     */
    public static UserGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new UserGuideBinding(inflater.inflate(R.layout.voicebot_user_guide_layout, parent, attachToParent));
    }

    public final View getRoot() {
        return root;
    }
}
