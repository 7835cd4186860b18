/*
 * Intro screen callback that serves two roles. As a tab selection listener it recolors the
 * indicator and the tab's dot so they contrast with the background. As a consumer it either passes
 * a page position to the view model or refreshes the pager adapter, chosen by kind.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import hko.CalleVo_v1_0.R;

public final class IntroScreenCallback
        implements OnSelectListener, Consumer3 {

    /**
     * 1 means the payload is a page position; any other value refreshes the adapter.
     */
    public final int kind;

    public final IntroScreenFragment fragment;

    public IntroScreenCallback(IntroScreenFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onSelect(com.google.android.material.tabs.TabLayout.Tab tabItem, int position) {
        try {
            // A dark background gets a black indicator and black hollow dot, otherwise white ones.
            boolean dark = fragment.isDarkBackground();
            fragment.binding.tabLayout.setSelectedTabIndicatorColor(dark ? Color.BLACK : Color.WHITE);
            Drawable drawable = fragment.context.getDrawable(
                    dark ? R.drawable.introscreen_tab_hollow_dot_black : R.drawable.introscreen_tab_hollow_dot);
            tabItem.view.setBackground(drawable);
        } catch (Exception e) {
        }

    }

    @Override
    public void accept(Object object) {
        int kind = this.kind;
        IntroScreenFragment fragment = this.fragment;
        switch (kind) {

            case 1: {
                // This cast sits outside the try, so a non-Integer payload throws.
                Integer position = (Integer) object;
                try {
                    IntroScreenViewModel viewModel = fragment.viewModel;
                    viewModel.inputs.setSelectedPage(position);
                } catch (Exception e) {
                }
                break;
            }

            default: {
                // Any payload that is not a String makes this cast throw before the adapter is
                // refreshed.
                String info = (String) object;
                IntroScreenPagerAdapter pagerAdapter = fragment.pagerAdapter;
                pagerAdapter.notifyChanged();
            }
        }
    }
}
