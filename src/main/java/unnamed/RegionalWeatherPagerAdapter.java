/*
 * Pager adapter for regional weather pages. Titles come from a shared item list read under its own
 * lock and are localized with the app's short language code. Each page is a freshly built view
 * that serves as its own page key.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import hko.CalleVo_v1_0.R;
import hko.regionalweather.RegionalWeatherActivity;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;

import java.util.ArrayList;

public final class RegionalWeatherPagerAdapter
extends PagerAdapter {
    public final RegionalWeatherActivity activity;
    public final String language;
    public final ArrayList items;

    public RegionalWeatherPagerAdapter(RegionalWeatherActivity activity, RegionalWeatherActivity languageActivity) {
        this.items = new ArrayList();
        this.activity = activity;
        // The language code comes from the second activity's lang_short string and is fixed for
        // the adapter's lifetime.
        this.language = languageActivity.getString(R.string.lang_short);
    }

    @Override
    public final void destroyItem(ViewGroup parent, int position, Object object) {
        try {
            if (!(object instanceof View)) return;
            // Only views still attached to this container are removed; other objects are left
            // alone.
            if (((View)object).getParent() != parent) return;
            parent.removeView((View)object);
        }
        catch (Exception exception) {
            // removal failures are ignored
        }
    }

    @Override
    public final int getCount() {
        synchronized (this.items) {
            return this.items.size();
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        JSONRegionalWeatherType item = null;
        // Out-of-range positions give no item, so the title is empty rather than an exception;
        // with three items, position 3 returns an empty title.
        synchronized (this.items) {
            if (position >= 0 && position < this.items.size()) {
                item = (JSONRegionalWeatherType)this.items.get(position);
            }
        }
        String itemName = "";
        if (item != null) {
            itemName = item.getName(this.language);
        }
        return StringUtils3.nullToEmpty(itemName);
    }

    @Override
    public final Object instantiateItem(ViewGroup parent, int position) {
        // The view is added to the parent here, so isViewFromObject can match it on screen.
        LinearLayout outerLayout = new LinearLayout(this.activity);
        // Pages fill the pager's width and take their content's height.
        LinearLayout.LayoutParams outerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        outerLayout.setLayoutParams(outerParams);
        LinearLayout innerLayout = new LinearLayout(this.activity);
        outerLayout.addView(innerLayout);
        parent.addView(outerLayout);
        return outerLayout;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity match works because instantiateItem returns the very view it added.
        return view == object;
    }
}
