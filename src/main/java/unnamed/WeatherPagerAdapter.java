/*
 * Keeps all pages in one list whose element type follows the mode: HomepagePage objects in mode 0
 * and ready-made ViewGroups in mode 1. Mode 1 does all inflating and binding in its constructor,
 * so paging only attaches and detaches existing views. In both modes instantiateItem adds and
 * returns the page's View. isViewFromObject's identity test therefore matches it, and destroyItem
 * removes that same view again by position.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.aviation.CalleVo_app_Aviation;
import hko.component.ExpandablePanel;
import hko.homepage.Homepage2Activity;
import hko.homepage.HomepagePage;
import hko.homepage.StationHomePage;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Pager adapter with two modes: type 0 shows the homepage pages, type 1 builds one page per
 * aviation station up front.
 */
public final class WeatherPagerAdapter extends PagerAdapter {
    public final int type;
    public final CalleVoFragmentActivity activity;
    /**
     * In mode 0 this is the caller's list as given. In mode 1 it holds ViewGroups created here,
     * one per station in stationList order.
     */
    public final ArrayList pages;

    public WeatherPagerAdapter(Homepage2Activity activity, ArrayList pages) {
        this.type = 0;
        this.activity = activity;
        this.pages = pages;
    }

    public WeatherPagerAdapter(CalleVo_app_Aviation calleVo_app_Aviation) {
        this.type = 1;
        this.activity = calleVo_app_Aviation;
        this.pages = new ArrayList();
        ArrayList stationList = calleVo_app_Aviation.stationList;
        int size = stationList.size();
        for (int index = 0; index < size; index++) {
            AviationInfo aviationInfo = (AviationInfo) stationList.get(index);
            LayoutInflater inflater = LayoutInflater.from(calleVo_app_Aviation);
            ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.aviation_content, null);
            ListView listView = (ListView) viewGroup.findViewById(R.id.listview);
            View header = inflater.inflate(R.layout.aviation_content_listview_header, null, false);
            listView.addHeaderView(header);
            // The list rows are the station's titles array copied into a new list. The header
            // above them shows the photo read from the files directory at
            // locspc/aviation_<photoId>_wxphoto.jpg, and stays empty if createFromPath returns
            // null.
            ArrayList titles = new ArrayList();
            Collections.addAll(titles, aviationInfo.titles);
            ((ImageView) header.findViewById(R.id.wearther_photo)).setImageDrawable(Drawable.createFromPath(calleVo_app_Aviation.getFilesDir().getAbsolutePath() + "/locspc/aviation_" + aviationInfo.photoId + "_wxphoto.jpg"));
            ((TextView) header.findViewById(R.id.toward_str)).setText(calleVo_app_Aviation.getTowardsText(aviationInfo));
            // CLK stations pass 0 as the adapter's last argument and all others pass -1. The item
            // click listener's mode follows the same split: 0 for CLK and 1 otherwise.
            listView.setAdapter(new ThemedListAdapter(calleVo_app_Aviation, calleVo_app_Aviation, R.layout.my_simple_list_item_1, titles, "CLK".equals(aviationInfo.code) ? 0 : -1));
            if ("CLK".equals(aviationInfo.code)) {
                listView.setOnItemClickListener(new AviationMenuClickListener(calleVo_app_Aviation, 0));
            } else {
                listView.setOnItemClickListener(new AviationMenuClickListener(calleVo_app_Aviation, 1));
            }
            // INVISIBLE keeps the hidden fields' layout space, so the header height stays the same
            // across stations.
            if ("SK".equals(aviationInfo.code) || "KT".equals(aviationInfo.code) || "CCH".equals(aviationInfo.code)) {
                header.findViewById(R.id.visibility).setVisibility(View.INVISIBLE);
            }
            if ("KT".equals(aviationInfo.code)) {
                header.findViewById(R.id.pressure).setVisibility(View.INVISIBLE);
            }
            if ("SK".equals(aviationInfo.code) || "CCH".equals(aviationInfo.code) || "PEN".equals(aviationInfo.code) || "SKG".equals(aviationInfo.code) || "WGL".equals(aviationInfo.code)) {
                View switchButton = header.findViewById(R.id.switch_photo);
                switchButton.setContentDescription(calleVo_app_Aviation.localResReader.getResString("accessibility_change_direction_"));
                switchButton.setVisibility(View.VISIBLE);
            } else {
                header.findViewById(R.id.switch_photo).setVisibility(View.INVISIBLE);
            }
            ExpandablePanel expandablePanel = (ExpandablePanel) viewGroup.findViewById(R.id.expandablePanel);
            // The activity's expandablePanel field is overwritten for each station, so after the
            // loop it points at the last station's panel. The expand listener is attached to the
            // current panel before the next iteration replaces it.
            calleVo_app_Aviation.expandablePanel = expandablePanel;
            expandablePanel.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) viewGroup.findViewById(R.id.expand_button);
            imageView.setContentDescription(calleVo_app_Aviation.localResReader.getResString("base_collapse_"));
            calleVo_app_Aviation.expandablePanel.setOnExpandListener(new AviationExpandListener(calleVo_app_Aviation));
            // The station code is stored as the page's tag before bindStationDetails fills in the
            // page.
            viewGroup.setTag(aviationInfo.code);
            calleVo_app_Aviation.bindStationDetails(viewGroup, aviationInfo);
            this.pages.add(viewGroup);
        }
    }

    @Override
    public final void destroyItem(ViewGroup viewPager, int position, Object object) {
        switch (this.type) {
            case 0:
                // Removes the HomepagePage's view, the same view that instantiateItem added.
                viewPager.removeView(((HomepagePage) this.pages.get(position)).view);
                return;
            default:
                viewPager.removeView((View) this.pages.get(position));
                return;
        }
    }

    @Override
    public final int getCount() {
        switch (this.type) {
            case 0:
                return this.pages.size();
            default:
                // Counts stations rather than pages. The two agree while stationList keeps the
                // size it had when the constructor built one page per station.
                return ((CalleVo_app_Aviation) this.activity).stationList.size();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (this.type) {
            case 1:
                CalleVo_app_Aviation calleVo_app_Aviation = (CalleVo_app_Aviation) this.activity;
                // The position wraps with modulo: with 7 stations, position 9 gives station 2's
                // title in upper case. A null or empty list gives an empty title.
                return (calleVo_app_Aviation.stationList == null || calleVo_app_Aviation.stationList.size() <= 0) ? "" : ((AviationInfo) calleVo_app_Aviation.stationList.get(position % calleVo_app_Aviation.stationList.size())).title.toUpperCase();
            default:
                // Mode 0 falls back to PagerAdapter's default title.
                return super.getPageTitle(position);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup viewPager, int position) {
        switch (this.type) {
            case 0:
                HomepagePage page = (HomepagePage) this.pages.get(position);
                View view = page.view;
                // Only station pages are refreshed each time they are attached; other pages keep the
                // state they were built with.
                if (page instanceof StationHomePage) {
                    page.refreshUI();
                }
                viewPager.addView(view);
                return view;
            default:
                // Attaches the prebuilt ViewGroup and returns that same object as the page key.
                viewPager.addView((View) this.pages.get(position));
                return this.pages.get(position);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        switch (this.type) {
            case 0:
                return view == object;
            default:
                return view == object;
        }
    }
}
