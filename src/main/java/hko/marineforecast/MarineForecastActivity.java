package hko.marineforecast;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;

import java.util.ArrayList;

import unnamed.Flowable;
import unnamed.Action;
import unnamed.RegionData;
import unnamed.Observable2;
import unnamed.ActivityCallback;
import io.reactivex.schedulers.Schedulers;
import unnamed.FragmentShell;
import unnamed.MarineForecastPagerAdapter;
import unnamed.StringUtils;
import unnamed.OnTabSelectedListener;
import unnamed.CallbackObserver;
import unnamed.Area;
import unnamed.MapFragment;
import unnamed.Action2;
import unnamed.ObservableMerge;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ShellTransaction;
import unnamed.ObservableFlow;
import unnamed.HttpClientHelper;
import unnamed.OnTabReselectedListener;
import unnamed.TabItem;
import unnamed.DelegatingActivityBase2;
import unnamed.CompositeDisposable;
import unnamed.RxFunctions;

final public class MarineForecastActivity extends DelegatingActivityBase2 implements OnTabSelectedListener, OnTabReselectedListener {
    public static final int INITIAL_TAB = 0;
    public RegionData regionData;
    public ArrayList<Area> areaList;
    public MarineForecastPagerAdapter pagerAdapter;
    public MapFragment mapFragment;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public MenuItem hkToggleItem;
    public HttpClientHelper loadSubscription;

    public MarineForecastActivity() {
        super(23);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marine_forecast_map_v2);
        loadingMode = "progress_bar_only";
        title = getString(R.string.marine_forecast_title);
        analytics.tracker.logScreen("marineforecast");
        mapFragment = new MapFragment();
        FragmentShell fragmentShell_ = getFragmentShell();
        ShellTransaction transaction_ = new ShellTransaction(fragmentShell_);
        transaction_.add(R.id.map, mapFragment, null, 1);
        transaction_.commit();
        regionData = new RegionData();
        areaList = new ArrayList<>();
        pagerAdapter = new MarineForecastPagerAdapter(this);
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.indicator);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);
        CompositeDisposable disposables_ = disposables;
        // initTask does its work on the IO scheduler, and results are delivered on the main
        // thread.
        ObservableFlow flow_ = initTask().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        Observable2 source_ = new Observable2(new ActivityCallback(this), 0);
        // The load flow and the activity callback source feed one observer. It is added to
        // disposables so it is released with the activity.
        Flowable merged_ = new ObservableMerge(0, flow_, source_).observeOn(AndroidSchedulers.mainThread());
        Action onError_ = RxFunctions.onErrorDefault;
        Action2 onComplete_ = RxFunctions.emptyAction;
        CallbackObserver observer_ = new CallbackObserver(new ActivityCallback(this), onError_, onComplete_);
        merged_.subscribe(observer_);
        disposables_.add(observer_);
    }
    @Override public final boolean onCreateOptionsMenu(Menu menu_) {
        // The ids 9501, 9510 and 9515 must match the cases in onOptionsItemSelected. The
        // abbreviation item is shown only when the language is English.
        MenuItem menuItem_ = menu_.add(Menu.NONE, 9501, Menu.NONE + 1, "Abbreviation");
        menuItem_.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menuItem_.setVisible("en".equals(settings.getLanguage()));
        // Kept in a field because onPrepareOptionsMenu retitles it. That method relies on this one
        // having run first.
        hkToggleItem = menu_.add(Menu.NONE, 9510, Menu.NONE + 3, "");
        hkToggleItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menuItem_ = menu_.add(Menu.NONE, 9515, Menu.NONE + 5, localizedStrings.get("notes_"));
        menuItem_.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu_);
    }
    @Override public final boolean onOptionsItemSelected(MenuItem menuItem_) {
        switch (menuItem_.getItemId()) {
            case 9501: {
                try {
                    startActivity(new Intent(this, MarineForecastAbbreviationActivity.class));
                }
                catch (Exception exception_) {
                }
                break;
            }
            case 9510: {
                // The preference defaults to true, so the first toggle stores false.
                boolean isShow_ = !settings.prefs.getBoolean("mfIsShowHK", true);
                settings.prefs.putBoolean("mfIsShowHK", isShow_);
                // Only the map redraws here. The menu title updates on the next
                // onPrepareOptionsMenu.
                if (mapFragment != null) {
                    mapFragment.refresh();
                }
                break;
            }
            case 9515: {
                try {
                    Intent intent_ = new Intent(this, MarineForecastAgreement.class);
                    intent_.putExtra("display_only", true);
                    startActivity(intent_);
                }
                catch (Exception exception_) {
                }
                break;
            }
        }
        return super.onOptionsItemSelected(menuItem_);
    }
    @Override public final boolean onPrepareOptionsMenu(Menu menu_) {
        boolean isHK_ = settings.prefs.getBoolean("mfIsShowHK", true);
        String hkTitle_ = isHK_ ? localizedStrings.get("tcTrack_show_hk_") : localizedStrings.get("tcTrack_hide_hk_");
        hkToggleItem.setTitle(hkTitle_);
        return super.onPrepareOptionsMenu(menu_);
    }
    @Override public final void onPauseScope() {
    }
    /**
     * Tab positions index areaList directly. Positions past the end of the list leave the map
     * unchanged.
     */
    @Override public final void onTabSelected(TabItem tab_) {
        int position_ = tab_.position;
        if (position_ < areaList.size()) {
            Area area_ = areaList.get(position_);
            if (mapFragment != null) {
                mapFragment.selectedArea = area_;
                mapFragment.refresh();
            }
        }
    }
    @Override public final void onTabUnselected(TabItem tab_) {
    }
    /**
     * Finds which area contains the point, testing areas from last to first. The first hit wins,
     * so later areas take priority where polygons overlap.
     */
    public final void focusRegionAt(LatLng latLng_) {
        int inCount_;
        for(int areaIndex_ = regionData.areas.size() - 1; areaIndex_ >= 0; areaIndex_ -= 1) {
            boolean inside_ = false;
            Area area_ = (Area) regionData.areas.get(areaIndex_);
            ArrayList<LatLng> polygon_ = new ArrayList<>();
            LatLng first_ = null;
            // Coordinates are space-separated "lng,lat" pairs, so index 1 is latitude and index 0
            // is longitude.
            String[] areaList_ = area_.coordinates.trim().split(" ");
            for (String coord_ : areaList_) {
                if (!StringUtils.isEmpty(coord_)) {
                    String[] coordList_ = coord_.split(",");
                    if (coord_.length() >= 2) {
                        LatLng latLng_1 = new LatLng(Double.parseDouble(coordList_[1]), Double.parseDouble(coordList_[0]));
                        if (polygon_.size() == 0) {
                            first_ = new LatLng(latLng_1.latitude, latLng_1.longitude);
                        }
                        polygon_.add(latLng_1);
                    }
                }
            }
            // Repeats the first vertex so the ring is closed and the last edge is tested.
            polygon_.add(first_);
            // Ray casting: each polygon edge crossed flips whether the point is inside
            int i = 0, j = polygon_.size() - 1;
            // j trails i by one vertex, starting at the last one, so each pass tests the edge from
            // j to i.
            for (inCount_ = 0; inCount_ < polygon_.size(); j = inCount_++, i += 1) {
                if ((polygon_.get(i).longitude > latLng_.longitude) != (polygon_.get(j).longitude > latLng_.longitude)) {
                    // An edge counts only if it spans the point's longitude and the point lies
                    // below the edge's latitude at that longitude.
                    if (latLng_.latitude < (latLng_.longitude - polygon_.get(i).longitude) * (polygon_.get(j).latitude - polygon_.get(i).latitude) / (polygon_.get(j).longitude - polygon_.get(i).longitude) + polygon_.get(i).latitude) {
                        inside_ = !inside_;
                    }
                }
            }
            if (inside_) {
                if (mapFragment != null) {
                    mapFragment.selectedArea = area_;
                    mapFragment.refresh();
                }
                // The pager item is the area index plus one.
                viewPager.setCurrentItem(areaIndex_ + 1);
                break;
            }
        }
    }
}
