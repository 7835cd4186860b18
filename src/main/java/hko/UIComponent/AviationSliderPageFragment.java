/*
 * Shows one aviation location as a page. onCreate reads the location from the arguments that
 * newInstance sets and loads the resource and saved-data helpers. onCreateView then builds the
 * layout: it labels the hourly wind headings from a saved update time, downloads and shows a
 * weather photo, fills the option list and sets up the expandable panel. Readings such as
 * temperature, visibility and pressure are filled later through the updateDynamicData overloads,
 * which all end in the View variant and act only once viewCreated is true. Label strings come from
 * resources whose names end in the saved language code.
 */
package hko.UIComponent;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.CommonLogic;
import common.MyLog;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.downloadData;
import hko.CalleVo_v1_0.readResourceConfig;
import hko.CalleVo_v1_0.readSaveData;
import hko.vo.AviationLocation;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.AviationItemClickListener;

public final class AviationSliderPageFragment extends Fragment {
    /**
     * Bundle keys; of these, only the aviation location key is written and read in this class.
     */
    public static final String FRAGMENT_BUNDLE_LOCATION_ID =
            "calleVo.aviation.fragment.args.locationId";
    public static final String FRAGMENT_BUNDLE_KEY_LIST_VIEW_LIST =
            "calleVo.aviation.fragment.args.listViewlist";
    public static final String FRAGMENT_BUNDLE_AVIATION_LOCATION =
            "calleVo.aviation.fragment.args.aviation_location";
    public static final String FRAGMENT_BUNDLE_LOCATION_WEATHER_INFO =
            "calleVo.aviation.fragment.args.location_weather_info";
    public static final String FRAGMENT_BUNDLE_KEY_IS_WIND_SPEED_LAYOUT_VISIBLE =
            "calleVo.aviation.fragment.args.isWindSpeedLayoutVisible";

    /**
     * Read only inside onCreateView, so it must be set before the view is built to decide whether
     * the panel shows and gets its listener.
     */
    public boolean expandPanelVisible = true;
    public ExpandablePanel expandablePanel;

    /**
     * False while onCreateView runs and true once it finishes; updateDynamicData leaves the layout
     * alone while it is false.
     */
    public boolean viewCreated = false;

    public readResourceConfig resourceConfig;
    public readSaveData saveData;
    /**
     * Current location; it is replaced by updateDynamicData(AviationLocation, View) and read by
     * onCreateView and the display code.
     */
    public AviationLocation aviationLocation;

    /**
     * Returns a new instance of this fragment for the given aviation location.
     */
    public static AviationSliderPageFragment newInstance(AviationLocation aviationLocation) {
        // The location travels in the arguments bundle rather than a field, so onCreate can read
        // it back when the system recreates the fragment.
        AviationSliderPageFragment fragment = new AviationSliderPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(AviationSliderPageFragment.FRAGMENT_BUNDLE_AVIATION_LOCATION,
                aviationLocation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the arguments put in by newInstance.
        aviationLocation = (AviationLocation) getArguments()
                .getSerializable(AviationSliderPageFragment.FRAGMENT_BUNDLE_AVIATION_LOCATION);

        resourceConfig = new readResourceConfig(getActivity());
        // onCreate runs before onCreateView, so these helpers are ready when the view reads saved
        // data.
        saveData = CommonLogic.getReadSaveData(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cleared first so that update calls made while the view is being rebuilt skip the layout.
        viewCreated = false;

        downloadData downloadData = new downloadData();

        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.aviation_content, container, false);

        String updateHour = saveData.readData("mainAppLocspcUpdateTime");
        // The two parts join into yyyy/MM/ddHH:mm, so the saved update time must have no space
        // between date and time. Otherwise parsing fails, the error is logged and the wind
        // headings keep their layout text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd" + "HH:mm");
        try {
            Date mDate = sdf.parse(updateHour);
            // Only the hour of the update is kept, a value from 0 to 23.
            int mHourFormat = Integer.parseInt(new SimpleDateFormat("HH").format(mDate));
            if((0 <= mHourFormat) || (mHourFormat <= 24)) {

                // Label the five wind speed headings with the preceding hours, counting back
                for(int mIndex = 5; mIndex > 0; mIndex--) {

                    // Heading views are looked up by name, wind_speed_heading_5 down to
                    // wind_speed_heading_1, so the layout must contain all five ids.
                    int mResId = getResources().getIdentifier(
                            "wind_speed_heading_" + mIndex,
                           "id",
                            getActivity().getPackageName());
                    TextView mWindHeading = (TextView) rootView.findViewById(mResId);
                    mWindHeading.setText(mHourFormat + "");
                    mHourFormat--;
                    // An hour that reaches 0 becomes 24, so midnight shows as 24. For example, an
                    // update at 02 labels headings 5 to 1 as 2, 1, 24, 23, 22.
                    if(mHourFormat <= 0) {
                        mHourFormat += 24;
                    }
                }
            }
        } catch (ParseException e) {
            MyLog.e("MY_OB_ERROR", "Cannot parse update date time : ", e);
        }

        ImageView weatherPhoto = (ImageView) rootView.findViewById(R.id.wearther_photo);
        // The photo address is a base link string plus the resource named by the location's photo
        // name. The photo is saved under files/locspc as aviation_<locationId>_wxphoto.jpg.
        downloadData.downloadImg(
                resourceConfig.getString("string", "widget_wxPhoto_data_link")
                + resourceConfig.getString("string", aviationLocation.getWeatherPhotoName()),
                getActivity().getFilesDir().getAbsolutePath() + "/locspc",
                "aviation_"
                        + aviationLocation.getLocationId()
                        + "_wxphoto.jpg");
        // Loads the drawable from the same directory and file name that were passed to downloadImg
        // just above.
        weatherPhoto.setImageDrawable(BitmapDrawable.createFromPath(getActivity().getFilesDir().
                getAbsolutePath() + "/locspc" +
                "/aviation_" +
                aviationLocation.getLocationId() +
                "_wxphoto.jpg"));

        ListView listView = (ListView) rootView.findViewById(R.id.listview);
        ArrayList<String> list = new ArrayList<>();

        // List rows are the location's menu option strings, in their given order.
        Collections.addAll(list, aviationLocation.getMenuOptions());
        AviationSliderPageFragment.StableIdAdapter adapter =
                new AviationSliderPageFragment.StableIdAdapter(getActivity(),
                        android.R.layout.simple_list_item_1, list);

        listView.setAdapter(adapter);
        // Row clicks go to AviationItemClickListener, which receives this fragment.
        listView.setOnItemClickListener(new AviationItemClickListener(this));

        this.expandablePanel = (ExpandablePanel) rootView.findViewById(R.id.expandablePanel);
        // Panel visibility and its listener depend on expandPanelVisible as it stands now;
        // changing the flag later has no effect until the view is rebuilt.
        this.expandablePanel.setVisibility(
                this.expandPanelVisible ? ExpandablePanel.VISIBLE : ExpandablePanel.GONE);

        if (this.expandPanelVisible) {
            this.expandablePanel.setOnExpandListener(
                    new ExpandablePanel.OnExpandListener() {
                        /**
                         * Executes when the panel collapses.
                         */
                        @Override
                        public void onCollapse(View handle, View content) {
                            RelativeLayout handleView = (RelativeLayout) handle;
                            ImageView icon = (ImageView) handleView.findViewById(R.id.expand_button);
                            icon.setImageResource(R.drawable.expander_ic_minimized);
                            // Collapsing swaps to the minimized icon and sets the collapsed height
                            // to 200, while expanding below sets it to 10.
                            AviationSliderPageFragment.this.expandablePanel.setCollapsedHeight(200);
                        }

                        /**
                         * Executes when the panel expands.
                         */
                        @Override
                        public void onExpand(View handle, View content) {
                            RelativeLayout handleView = (RelativeLayout) handle;
                            ImageView icon = (ImageView) handleView.findViewById(R.id.expand_button);
                            icon.setImageResource(R.drawable.expander_ic_maximized);
                            AviationSliderPageFragment.this.expandablePanel.setCollapsedHeight(10);
                        }
                    });
        }

        // Set last, so that updateDynamicData may now write into the views.
        viewCreated = true;

        return rootView;
    }

    public void updateDynamicData(AviationLocation aviationLocation) {
        // Uses getView(), which is the view returned by onCreateView.
        this.updateDynamicData(aviationLocation, this.getView());
    }

    public void updateDynamicData(AviationLocation aviationLocation, View v) {
        // Stores the new location before redrawing, so later calls without a location reuse it.
        this.aviationLocation = aviationLocation;
        this.updateDynamicData(v);
    }

    public void updateDynamicData() {
        this.updateDynamicData(this.getView());
    }

    public void updateDynamicData(View v) {
        MyLog.i("aviation", "reach updateDynamicData(View rootView)" + this.viewCreated);
        // aviationLocation must be set before any overload runs, because it is logged before the
        // viewCreated check.
        MyLog.i("aviation", "Inner object:" + this.aviationLocation.toString());
        if (this.viewCreated) {
            MyLog.i("aviation", "start set layout.");
            ((AppCompatTextView) v.findViewById(R.id.temperature))
                    .setText(this.aviationLocation.getTemperature() + "\u00B0C");

            TextView aviVisibility = ((AppCompatTextView) v.findViewById(R.id.visibility));
            // Visibility is truncated to a whole number. Below 1000 it is shown in meters;
            // otherwise integer division gives whole kilometres, so 2500 shows as 2 with the km
            // unit.
            int visibility = new BigDecimal(this.aviationLocation.getVisibility()).intValue();
            String visibilityPreFix = this.resourceConfig.getString("string", "aviation_visibility_" +
                    this.saveData.readData("lang"));
            String visibilityPostFix;
            if (visibility < 1000) {
                visibilityPostFix = this.resourceConfig.getString("string", "aviation_visibility_unit_meter_" +
                        this.saveData.readData("lang"));
            } else {
                visibilityPostFix = this.resourceConfig.getString("string", "aviation_visibility_unit_km_" +
                        this.saveData.readData("lang"));
                visibility = visibility / 1000;
            }
            aviVisibility.setText(visibilityPreFix + ": "
                    + visibility + " " + visibilityPostFix);

            // Pressure is also truncated to an integer and shown with the hundred-pascal unit
            // string.
            int pressure = new BigDecimal(this.aviationLocation.getPressure()).intValue();
            String pressurePrefix = this.resourceConfig.getString("string", "aviation_pressure_" +
                    this.saveData.readData("lang"));
            ((AppCompatTextView) v.findViewById(R.id.pressure)).setText(pressurePrefix
                    + ": " + pressure
                    + " " + this.resourceConfig.getString("string", "aviation_hundred_pascal_" +
                    this.saveData.readData("lang")));

            ((AppCompatTextView) v.findViewById(R.id.wind_speed_unit))
                    .setText(this.resourceConfig.getString("string", "wind_unit_" +
                            this.saveData.readData("lang")));
            ((AppCompatTextView) v.findViewById(R.id.wind_icon_unit))
                    .setText(this.resourceConfig.getString("string", "wind_unit_" +
                            this.saveData.readData("lang")));

            // Uses the default locale for the month name.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm");
            ((AppCompatTextView) v.findViewById(R.id.update_date_time))
                    .setText(sdf.format(this.aviationLocation.getUpdateDateTime()));
            MyLog.i("aviation", "stop set layout.");
        }
    }

    public class StableIdAdapter extends ArrayAdapter<String> {
        /**
         * Maps each item string to its index. With duplicate strings the later index wins, so
         * equal items share one id.
         */
        public HashMap<String, Integer> positionById = new HashMap<>();

        public StableIdAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
            for (int i = 0; i < objects.size(); i++) {
                positionById.put(objects.get(i), i);
            }
        }

        @Override
        public long getItemId(int position) {
            String item = getItem(position);
            // Returns the index stored for this string at construction, so each id stays tied to
            // its text rather than its current position.
            return positionById.get(item);
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }
}
