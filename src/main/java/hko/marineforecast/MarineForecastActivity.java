/*
 * Shows the marine forecast as a map fragment above a tabbed pager: the first page holds the
 * general situation and each later page one forecast area. onCreate wires the map, pager and tabs,
 * then downloads and parses the forecast off the main thread; showForecast fills areaList, the
 * shared state read by tab selection and map taps, and redraws the map. Selecting a tab highlights
 * that page's area on the map, and tapping the map finds the area polygon containing the point and
 * moves the pager to it. The options menu opens the abbreviation table and notes and toggles a
 * stored map preference.
 */
package hko.marineforecast;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import android.text.Html;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;
import hko.vo.MarineForecast;
import hko.vo.MarineForecastLocationDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.Area;
import unnamed.DelegatingActivityBase2;
import unnamed.MarineForecastPagerAdapter;
import unnamed.StringUtils;

final public class MarineForecastActivity extends DelegatingActivityBase2 implements TabLayout.OnTabSelectedListener, OnSelectedAreaChangeListener {
    public static final int INITIAL_TAB = 0;
    /**
     * Replaced on each download that yields text; otherwise kept and returned again.
     */
    public MarineForecast regionData;
    /**
     * Index 0 is the general situation page, with no coordinates or location; indexes from 1
     * follow the order of the forecast's location details, which focusRegionAt relies on.
     */
    public ArrayList<Area> areaList;
    public MarineForecastPagerAdapter pagerAdapter;
    public MarineForecastMapFragment mapFragment;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public MenuItem hkToggleItem;

    public MarineForecastActivity() {
        super(23);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marine_forecast_map_v2);
        refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
        pageName = getString(R.string.marine_forecast_title);
        // The map is added before any data exists; showForecast later passes it locations and
        // boundaries.
        mapFragment = new MarineForecastMapFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.map, mapFragment, null);
        transaction.commit();
        regionData = new MarineForecast();
        areaList = new ArrayList<>();
        pagerAdapter = new MarineForecastPagerAdapter(this);
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.indicator);
        // Links tabs to pager pages, so changing the page also changes the selected tab.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);
        // The forecast is downloaded and parsed on the IO scheduler, and shown on the main
        // thread; the observer is added to onCreateDisposable so it is released with the activity.
        doPreDownloadProcess();
        onCreateDisposable.add(Observable.fromCallable(this::downloadForecast)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showForecast, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
    }

    /**
     * A failed or empty download gives the forecast held so far; unparseable JSON an empty one.
     */
    public final MarineForecast downloadForecast() {
        String json = null;
        try {
            // Any download error leaves json null, so the held forecast is returned unchanged.
            json = downloadData.downloadText(localResReader.getResString("marine_foreacst_link_"));
        } catch (Exception e) {
        }
        if (!StringUtils.isEmpty(json)) {
            regionData = MarineForecastParser.parseMarineForecastJSON(json);
        }
        return regionData;
    }

    /**
     * The general situation page comes first (summaries in red while any gale, hurricane or storm
     * warning area is set, then the issue time and general situation), then one page per area.
     */
    public final void showForecast(MarineForecast data) {
        mapFragment.setMfLocationaList(data.getLocationDetail());
        mapFragment.setBoundaryOutlineList(data.getBoundaryOutline());

        areaList.clear();
        // The issue time is formatted in UTC with a pattern taken from the localized resources.
        SimpleDateFormat sdf = new SimpleDateFormat(localResReader.getResString("marine_forecast_utc_string1_"), Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Example: gale and storm areas empty but a hurricane area set opens the text with a red
        // font.
        String str = StringUtils.isEmpty(data.galeWarningArea) && StringUtils.isEmpty(data.hurrocaneWarningArea)
                && StringUtils.isEmpty(data.stormWarningArea) ? "<font>" : "<font color='red'>";
        if (!StringUtils.isEmpty(data.summary1)) {
            str = str + data.summary1;
        }
        if (!StringUtils.isEmpty(data.summary2)) {
            str = str + "<br/>" + data.summary2;
        }
        if (!StringUtils.isEmpty(data.summary3)) {
            str = str + "<br/>" + data.summary3;
        }
        // Without both values the summaries alone form the page.
        if (data.utcDateTime != null && data.generalSituation != null) {
            str = str + "<br/></font><br/><font>" + sdf.format(data.utcDateTime) + "<br/>" + data.generalSituation + "</font>";
        }
        Area gensit = new Area();
        gensit.title = localResReader.getResString("marine_forecast_gensit_");
        gensit.content = str;
        areaList.add(gensit);

        if (data.getLocationDetail() != null) {
            SimpleDateFormat sdf2 = new SimpleDateFormat(localResReader.getResString("marine_forecast_utc_string2_"), Locale.ENGLISH);
            for (MarineForecastLocationDetail detail : data.getLocationDetail()) {
                // Every area page shows the same forecast time, taken from the whole forecast
                // rather than from the detail.
                Date date = data.forecastTime;
                String time = date == null ? "" : sdf2.format(date);
                // Each non-blank field becomes an upper-cased "- " line ending in a line break;
                // blank fields are left out.
                String s = "<font>" + (StringUtils.isEmpty(StringUtils.trimToEmpty(time)) ? "" : time.toUpperCase() + "<br/>")
                        + line(detail.wind) + line(detail.weatherDesciption) + line(detail.sea) + line(detail.swell)
                        + line(detail.temp) + "</font>";
                Area area = new Area();
                area.title = detail.getLocationName();
                area.content = s;
                // The boundary string is kept for focusRegionAt, which parses it into a polygon on
                // each tap.
                area.coordinates = detail.getAreaBoundary();
                area.location = detail;
                areaList.add(area);
            }
        }
        // Tells the pager that areaList changed so it rebuilds its pages.
        pagerAdapter.notifyDataSetChanged();

        // Cleared so the map redraws with no location selected.
        mapFragment.setCurrentSelectLocation(null);
        mapFragment.drawOnMap();
        doPostDownloadProcess();

        TextView updateTime = findViewById(R.id.txt_update_time);
        if (updateTime != null && data.bulletinDateTime != null) {
            // This update time uses the device's default time zone, unlike the UTC issue time
            // above.
            String text = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH).format(data.bulletinDateTime);
            updateTime.setText(text);
            updateTime.setContentDescription(String.format(localResReader.getResString("accessibility_update_at_"), text));
        }
    }

    /**
     * Example: " ne force 4 " gives "-  NE FORCE 4 <br/>", keeping the untrimmed spaces; a blank
     * field gives "".
     */
    public static String line(String field) {
        return StringUtils.isEmpty(StringUtils.trimToEmpty(field)) ? "" : "- " + field.toUpperCase() + "<br/>";
    }

    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 9501, 9510 and 9515 are matched in onOptionsItemSelected; the order values
        // place them as abbreviation, toggle, notes.
        MenuItem menuItem = menu.add(Menu.NONE, 9501, Menu.NONE + 1, "Abbreviation");
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        // The abbreviation table is offered only when the language preference is "en".
        menuItem.setVisible("en".equals(preferenceControl.getLanguage()));
        // Kept in a field so onPrepareOptionsMenu, which runs after this and before the menu
        // shows, can fill in its empty title.
        hkToggleItem = menu.add(Menu.NONE, 9510, Menu.NONE + 3, "");
        hkToggleItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menuItem = menu.add(Menu.NONE, 9515, Menu.NONE + 5, localResReader.getResString("notes_"));
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }
    @Override public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Failures to start a screen are ignored, and every case then reaches
            // super.onOptionsItemSelected.
            case 9501: {
                try {
                    startActivity(new Intent(this, MarineForecastAbbreviationActivity.class));
                }
                catch (Exception exception) {
                }
                break;
            }
            case 9510: {
                // Flips the stored preference and redraws the map; the menu title follows on the
                // next onPrepareOptionsMenu.
                boolean isShow = !preferenceControl.isMarineForecastShowHK();
                preferenceControl.setMarineForecastShowHK(isShow);
                if (mapFragment != null) {
                    mapFragment.drawOnMap();
                }
                break;
            }
            case 9515: {
                try {
                    Intent intent = new Intent(this, MarineForecastAgreement.class);
                    // Opens the agreement screen with display_only set; that screen forwards to
                    // this one only when displayOnly is false.
                    intent.putExtra("display_only", true);
                    startActivity(intent);
                }
                catch (Exception exception) {
                }
                break;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }
    @Override public final boolean onPrepareOptionsMenu(Menu menu) {
        boolean isHK = preferenceControl.isMarineForecastShowHK();
        // Example: with the preference true the item reads the tcTrack_show_hk_ string.
        String hkTitle = isHK ? localResReader.getResString("tcTrack_show_hk_") : localResReader.getResString("tcTrack_hide_hk_");
        hkToggleItem.setTitle(hkTitle);
        return super.onPrepareOptionsMenu(menu);
    }
    @Override public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Ignores positions beyond areaList; tab 0 has a null location, so selecting it clears the
        // map selection.
        if (position < areaList.size()) {
            Area area = areaList.get(position);
            if (mapFragment != null) {
                mapFragment.setCurrentSelectLocation(area.location);
                mapFragment.drawOnMap();
            }
        }
    }
    @Override public final void onTabUnselected(TabLayout.Tab tab) {
    }
    @Override public final void onTabReselected(TabLayout.Tab tab) {
    }
    @Override public final void onAreaSelect(LatLng selectLatLng) {
        focusRegionAt(selectLatLng);
    }
    public final void focusRegionAt(LatLng latLng) {
        int inCount;
        // Walks from the last area down to index 1, skipping the general situation page, which has
        // no coordinates; the highest-index area containing the point wins.
        for(int areaIndex = areaList.size() - 1; areaIndex >= 1; areaIndex -= 1) {
            boolean inside = false;
            Area area = areaList.get(areaIndex);
            ArrayList<LatLng> polygon = new ArrayList<>();
            LatLng first = null;
            // Coordinates are space-separated "lng,lat" pairs, e.g. "114.1,22.3 114.5,22.3" gives
            // vertices (22.3, 114.1) and (22.3, 114.5).
            String[] coordPairs = area.coordinates.trim().split(" ");
            for (String coord : coordPairs) {
                if (!StringUtils.isEmpty(coord)) {
                    String[] lngLat = coord.split(",");
                    if (coord.length() >= 2) {
                        LatLng vertex = new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
                        if (polygon.size() == 0) {
                            first = new LatLng(vertex.latitude, vertex.longitude);
                        }
                        polygon.add(vertex);
                    }
                }
            }
            // Repeats the first vertex so the last edge closes the polygon.
            polygon.add(first);
            // Ray casting: each polygon edge crossed flips whether the point is inside
            int i = 0, j = polygon.size() - 1;
            // i walks the vertices and j trails it as the previous one, starting at the last, so
            // each pass tests edge (j, i).
            for (inCount = 0; inCount < polygon.size(); j = inCount++, i += 1) {
                if ((polygon.get(i).longitude > latLng.longitude) != (polygon.get(j).longitude > latLng.longitude)) {
                    // Counts the edge only if the point lies south of the edge's latitude at the
                    // point's longitude.
                    if (latLng.latitude < (latLng.longitude - polygon.get(i).longitude) * (polygon.get(j).latitude - polygon.get(i).latitude) / (polygon.get(j).longitude - polygon.get(i).longitude) + polygon.get(i).latitude) {
                        inside = !inside;
                    }
                }
            }
            if (inside) {
                if (mapFragment != null) {
                    mapFragment.setCurrentSelectLocation(area.location);
                    mapFragment.drawOnMap();
                }
                // Moves the pager to the matching page; the break stops at the first hit.
                viewPager.setCurrentItem(areaIndex);
                break;
            }
        }
    }
}
