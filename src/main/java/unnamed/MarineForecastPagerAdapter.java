/*
 * ViewPager adapter that shows one page per entry of the activity's areaList, each with the area's
 * title and its HTML content rendered as text. Pages are inflated when requested and removed when
 * destroyed, and the page view itself is the key object. Returning POSITION_NONE makes the pager
 * rebuild every page on notifyDataSetChanged, so changes to the list show up.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import hko.CalleVo_v1_0.R;
import hko.marineforecast.MarineForecastActivity;

import java.util.ArrayList;

public final class MarineForecastPagerAdapter extends PagerAdapter {
    public final MarineForecastActivity activity;

    public MarineForecastPagerAdapter(MarineForecastActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void destroyItem(ViewGroup viewPager, int index, Object view) {
        if (view instanceof View) {
            viewPager.removeView((View) view);
        }
    }

    @Override
    public final int getCount() {
        // Reads the list size on each call, so the count follows the activity's current list.
        return this.activity.areaList.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final CharSequence getPageTitle(int index) {
        ArrayList areas = activity.areaList;
        if (areas == null || areas.size() <= 0) {
            return "";
        }
        // The modulo keeps the index in range: with 3 areas, index 4 shows area 1's title.
        return ((Area) activity.areaList.get(index % activity.areaList.size())).title;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewPager, int index) {
        Area area = (Area) activity.areaList.get(index);
        View view = activity.getLayoutInflater().inflate(R.layout.marine_forecast_location_page, viewPager, false);
        ((TextView) view.findViewById(R.id.text_title)).setText(area.title);
        ((TextView) view.findViewById(R.id.text_content)).setText(Html.fromHtml(area.content));
        // The content description combines the title and the rendered content, one per line, for
        // accessibility services.
        view.setContentDescription(String.format("%s\n%s", area.title, Html.fromHtml(area.content)));
        // The view is added to the pager and returned as the key, which isViewFromObject matches
        // by identity.
        viewPager.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
