/*
 * Feeds a ViewPager2 with one DailyForecastFragment per ARWFUIData entry and builds each page's
 * title from that entry's forecast date. update replaces the list, createFragment packs the entry
 * at a position into the fragment's arguments, and getTitle turns the same entry's date into a
 * localized label with a weekday.
 */
package hko.homepage_v3.arwf.detail.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.core.util.ObjectsCompat;
import common.TimeHelper;

import hko.homepage.ARWFActivity;
import hko.homepage_v3.arwf.detail.fragment.DailyForecastFragment;
import hko.homepage_v3.arwf.detail.model.ARWFUIData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class ARWFFragmentAdapter extends FragmentStateAdapter {
    public final List<ARWFUIData> items;
    public final TimeHelper timeHelper;
    public final SimpleDateFormat dateFormat;
    public final String titleDatePattern;

    public ARWFFragmentAdapter(ARWFActivity activity) {
        super(activity);
        this.timeHelper = new TimeHelper(activity);
        this.dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        // The language value "en" selects the "dd [M]" pattern; every other value falls to the
        // month-day pattern with Chinese characters.
        this.titleDatePattern = "en".equals(activity.getPrefControl().getLanguage()) ? "dd [M]" : "M月d日";
        this.items = new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        DailyForecastFragment fragment = new DailyForecastFragment();
        // The entry travels in the arguments bundle, so a fragment the system recreates still has
        // its data.
        fragment.setArguments(DailyForecastFragment.getBundle(items.get(position)));
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void update(Collection<ARWFUIData> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @NonNull
    public String getTitle(int position) {
        String title = null;
        try {
            Calendar cal = Calendar.getInstance();
            // dateFormat expects an eight-digit year-month-day string; a missing date becomes
            // empty, fails to parse and ends in the catch.
            String dateString = StringUtils.trimToEmpty(items.get(position).getDailyForecast().getForecastDate());
            cal.setTime(ObjectsCompat.requireNonNull(dateFormat.parse(dateString)));
            // Calendar numbers Sunday 1 through Saturday 7, so the minus one hands
            // getFormatDayOfWeek 0 to 6; a Saturday gives 6.
            title = String.format("%s (%s)",
                    timeHelper.getFormatDate(cal.getTime(), titleDatePattern),
                    timeHelper.getFormatDayOfWeek(cal.get(Calendar.DAY_OF_WEEK) - 1, true));
        } catch (Exception ignored) {
        }
        // Any failure, a bad position or date included, leaves title null, which becomes an empty
        // string so the @NonNull contract holds.
        return StringUtils.trimToEmpty(title);
    }
}
