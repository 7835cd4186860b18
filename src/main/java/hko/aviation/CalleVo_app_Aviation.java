/*
 * Builds an Android screen that pages through nine aviation weather stations, one ViewPager page
 * each, with tabs bound to the pager. onCreate fills static code maps and photo arrays, then an
 * ordered list of AviationInfo records, and starts an RxJava chain of AviationTask steps that
 * hands its collected results back on the main thread. bindStationDetails writes one station's
 * wind, visibility, pressure, temperature, update time, hourly wind table, photo and section list
 * into a page view, and switchWeatherPhoto cycles the photo on the current page. Both rely on
 * stationList and pagerAdapter.pages sharing the same index order.
 */
package hko.aviation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import common.TimeHelper;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;
import hko.component.ExpandablePanel;
import hko.regionalweather.AWSData;
import hko.vo.WeatherPhoto;
import hko.vo.Wind;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import unnamed.ContentDescriptionUtils;
import hko.vo.AviationAerodromeWarning;
import unnamed.AviationInfo;
import unnamed.StringUtils;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import unnamed.AdapterRefresher;
import unnamed.AviationTask;
import unnamed.WeatherPagerAdapter;
import unnamed.ThemedListAdapter;
import unnamed.DelegatingActivityBase2;

public final class CalleVo_app_Aviation extends DelegatingActivityBase2
{
    /**
     * The current item index selects both the record in stationList and the view in
     * pagerAdapter.pages.
     */
    public ViewPager viewPager;
    public WeatherPagerAdapter pagerAdapter;
    /**
     * Maps each station code to a Boolean; after onCreate it holds one FALSE entry per station,
     * behind a Collections.synchronizedMap wrapper.
     */
    public Map expandedStates;
    /**
     * AviationInfo records in page order: CLK, SK, KT, CCH, PEN, SKG, WGL, TPK, STY.
     */
    public ArrayList stationList;
    /**
     * Static map from each station's short code to another code; it is rebuilt on every onCreate,
     * so all instances see the latest copy.
     */
    public static HashMap stationCodes;

    public String selectedCode;

    /**
     * Same keys as stationCodes; only KT and TPK map to different values.
     */
    public static HashMap altStationCodes;
    /**
     * Static photo arrays, reassigned in onCreate; element 0 of each is that station's starting
     * photo, and array order is the cycling order.
     */
    public static WeatherPhoto[] chekLapKokPhotos;
    public static WeatherPhoto[] shekKongPhotos;
    public static WeatherPhoto[] kaiTakPhotos;
    public static WeatherPhoto[] cheungChauPhotos;
    public static WeatherPhoto[] pengChauPhotos;
    public static WeatherPhoto[] saiKungPhotos;
    public static WeatherPhoto[] walganPhotos;
    public static WeatherPhoto[] taiPoKauPhotos;
    public static WeatherPhoto[] stanleyPhotos;

    /**
     * Section titles per station: Chek Lap Kok has five, every other station three, all read from
     * localized resources in onCreate.
     */
    public String[] chekLapKokTitles;
    public String[] shekKongTitles;
    public String[] kaiTakTitles;
    public String[] cheungChauTitles;
    public String[] pengChauTitles;
    public String[] saiKungTitles;
    public String[] walganTitles;
    public String[] taiPoKauTitles;
    public String[] stanleyTitles;

    public ExpandablePanel expandablePanel;
    public AviationAerodromeWarning helper;
    public AWSData awsData;

    public CalleVo_app_Aviation()
    {
        super(29);
    }

    public final void onPrepareContent()
    {
    }

    /**
     * The order of steps matters: static maps and photos, then station records and states, then
     * pager and tabs, then loading, so the loading chain starts only after every station record
     * exists.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.aviation);

        refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;

        (CalleVo_app_Aviation.stationCodes = new HashMap()).put("CLK", "HKA");
        CalleVo_app_Aviation.stationCodes.put("SK", "SEK");
        CalleVo_app_Aviation.stationCodes.put("KT", "SE");
        CalleVo_app_Aviation.stationCodes.put("CCH", "CCH");
        CalleVo_app_Aviation.stationCodes.put("PEN", "PEN");
        CalleVo_app_Aviation.stationCodes.put("SKG", "SKG");
        CalleVo_app_Aviation.stationCodes.put("WGL", "WGL");
        CalleVo_app_Aviation.stationCodes.put("TPK", "TPK");
        CalleVo_app_Aviation.stationCodes.put("STY", "STY");

        (CalleVo_app_Aviation.altStationCodes = new HashMap()).put("CLK", "HKA");
        CalleVo_app_Aviation.altStationCodes.put("SK", "SEK");
        CalleVo_app_Aviation.altStationCodes.put("KT", "KTG");
        CalleVo_app_Aviation.altStationCodes.put("CCH", "CCH");
        CalleVo_app_Aviation.altStationCodes.put("PEN", "PEN");
        CalleVo_app_Aviation.altStationCodes.put("SKG", "SKG");
        CalleVo_app_Aviation.altStationCodes.put("WGL", "WGL");
        CalleVo_app_Aviation.altStationCodes.put("TPK", "YCT");
        CalleVo_app_Aviation.altStationCodes.put("STY", "STY");

        // photos config
        final WeatherPhoto slwPhoto = new WeatherPhoto();
        slwPhoto.setId("SLW");
        final WeatherPhoto[] chekLapKokPhotos = { slwPhoto };
        CalleVo_app_Aviation.chekLapKokPhotos = chekLapKokPhotos;

        final WeatherPhoto kfbPhoto = new WeatherPhoto();
        kfbPhoto.setId("KFB");
        kfbPhoto.setTowardsDirection("west");
        final WeatherPhoto tpkPhoto = new WeatherPhoto();
        tpkPhoto.setId("TPK");
        tpkPhoto.setTowardsDirection("northeast");
        final WeatherPhoto[] shekKongPhotos = { kfbPhoto, tpkPhoto };
        CalleVo_app_Aviation.shekKongPhotos = shekKongPhotos;

        final WeatherPhoto kltPhoto = new WeatherPhoto();
        kltPhoto.setId("KLT");
        final WeatherPhoto[] kaiTakPhotos = { kltPhoto };
        CalleVo_app_Aviation.kaiTakPhotos = kaiTakPhotos;

        final WeatherPhoto cchPhoto = new WeatherPhoto();
        cchPhoto.setId("CCH");
        cchPhoto.setTowardsDirection("north");
        final WeatherPhoto ccePhoto = new WeatherPhoto();
        ccePhoto.setId("CCE");
        ccePhoto.setTowardsDirection("east");
        final WeatherPhoto[] cheungChauPhotos = { cchPhoto, ccePhoto };
        CalleVo_app_Aviation.cheungChauPhotos = cheungChauPhotos;

        final WeatherPhoto penPhoto = new WeatherPhoto();
        penPhoto.setId("PEN");
        penPhoto.setTowardsDirection("east");
        final WeatherPhoto dnlPhoto = new WeatherPhoto();
        dnlPhoto.setId("DNL");
        dnlPhoto.setTowardsDirection("north");
        final WeatherPhoto[] pengChauPhotos = { dnlPhoto, penPhoto };
        CalleVo_app_Aviation.pengChauPhotos = pengChauPhotos;

        final WeatherPhoto sk2Photo = new WeatherPhoto();
        sk2Photo.setId("SK2");
        sk2Photo.setTowardsDirection("northeast");
        final WeatherPhoto skgPhoto = new WeatherPhoto();
        skgPhoto.setId("SKG");
        skgPhoto.setTowardsDirection("southeast");
        final WeatherPhoto[] saiKungPhotos = { skgPhoto, sk2Photo };
        CalleVo_app_Aviation.saiKungPhotos = saiKungPhotos;

        final WeatherPhoto wl2Photo = new WeatherPhoto();
        wl2Photo.setId("WL2");
        wl2Photo.setTowardsDirection("north_northwest");
        final WeatherPhoto wglPhoto = new WeatherPhoto();
        wglPhoto.setId("WGL");
        wglPhoto.setTowardsDirection("west");
        final WeatherPhoto[] walganPhotos = { wglPhoto, wl2Photo };
        CalleVo_app_Aviation.walganPhotos = walganPhotos;

        // Tai Po Kau reuses the same TPK slwPhoto object that Shek Kong shows second, so any change
        // to it affects both stations.
        final WeatherPhoto[] taiPoKauPhotos = { tpkPhoto };
        CalleVo_app_Aviation.taiPoKauPhotos = taiPoKauPhotos;

        final WeatherPhoto gsiPhoto = new WeatherPhoto();
        gsiPhoto.setId("GSI");
        gsiPhoto.setTowardsDirection("north_northwest");
        final WeatherPhoto[] stanleyPhotos = { gsiPhoto };
        CalleVo_app_Aviation.stanleyPhotos = stanleyPhotos;

        this.pageName = localResReader.getResString("aviation_title_");

        FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("aviation");

        // Collects one entry per station code while the records are built; it is wrapped only
        // after all nine puts.
        final HashMap states = new HashMap<>();

        this.chekLapKokTitles = new String[] { localResReader.getResString("aviation_aerodrome_warnings_"), localResReader.getResString("aviation_taf_"), localResReader.getResString("aviation_metar_speci_"), localResReader.getResString("aviation_local_aviation_forecast_"), localResReader.getResString("aviation_variation_wind_time_series_") };
        this.shekKongTitles = new String[] { localResReader.getResString("aviation_local_aviation_forecast_"), localResReader.getResString("aviation_weather_index_"), localResReader.getResString("aviation_variation_wind_time_series_") };
        this.kaiTakTitles = new String[] { localResReader.getResString("aviation_local_aviation_forecast_"), localResReader.getResString("aviation_weather_index_"), localResReader.getResString("aviation_variation_wind_time_series_") };
        this.cheungChauTitles = new String[] { localResReader.getResString("aviation_local_aviation_forecast_"), localResReader.getResString("aviation_weather_index_"), localResReader.getResString("aviation_variation_wind_time_series_") };
        this.pengChauTitles = new String[] { localResReader.getResString("aviation_local_aviation_forecast_"), localResReader.getResString("aviation_weather_index_"), localResReader.getResString("aviation_variation_wind_time_series_") };
        this.saiKungTitles = new String[] { localResReader.getResString("aviation_local_aviation_forecast_"), localResReader.getResString("aviation_weather_index_"), localResReader.getResString("aviation_variation_wind_time_series_") };
        this.walganTitles = new String[] { localResReader.getResString("aviation_local_aviation_forecast_"), localResReader.getResString("aviation_weather_index_"), localResReader.getResString("aviation_variation_wind_time_series_") };
        this.taiPoKauTitles = new String[] { localResReader.getResString("aviation_local_aviation_forecast_"), localResReader.getResString("aviation_weather_index_"), localResReader.getResString("aviation_variation_wind_time_series_") };
        this.stanleyTitles = new String[] { localResReader.getResString("aviation_local_aviation_forecast_"), localResReader.getResString("aviation_weather_index_"), localResReader.getResString("aviation_variation_wind_time_series_") };
        this.stationList = new ArrayList();
        // Every station stores this same FALSE value under its code.
        final Boolean collapsed = Boolean.FALSE;

        // Each record gets a constructor argument, its photo array, its short code, a localized
        // title, its section titles and the id of photo 0; add order fixes its page position, so
        // moving a block reorders the tabs and anything indexed by page.
        final AviationInfo chekLapKokInfo = new AviationInfo("HKA");
        final String chekLapKokPhotoId = CalleVo_app_Aviation.chekLapKokPhotos[0].getId();
        chekLapKokInfo.photos = CalleVo_app_Aviation.chekLapKokPhotos;
        chekLapKokInfo.code = "CLK";
        chekLapKokInfo.title = localResReader.getResString("aviation_chek_lap_kok_");
        chekLapKokInfo.titles = this.chekLapKokTitles;
        chekLapKokInfo.photoId = chekLapKokPhotoId;
        this.stationList.add(chekLapKokInfo);
        states.put(chekLapKokInfo.code, collapsed);

        final AviationInfo shekKongInfo = new AviationInfo("SEK");
        final String shekKongPhotoId = CalleVo_app_Aviation.shekKongPhotos[0].getId();
        shekKongInfo.photos = CalleVo_app_Aviation.shekKongPhotos;
        shekKongInfo.code = "SK";
        shekKongInfo.title = localResReader.getResString("aviation_shek_kong_");
        shekKongInfo.titles = this.shekKongTitles;
        shekKongInfo.photoId = shekKongPhotoId;
        this.stationList.add(shekKongInfo);
        states.put(shekKongInfo.code, collapsed);

        final AviationInfo kaiTakInfo = new AviationInfo("SE");
        final String kaiTakPhotoId = CalleVo_app_Aviation.kaiTakPhotos[0].getId();
        kaiTakInfo.photos = CalleVo_app_Aviation.kaiTakPhotos;
        kaiTakInfo.code = "KT";
        kaiTakInfo.title = localResReader.getResString("aviation_kai_tak_");
        kaiTakInfo.titles = this.kaiTakTitles;
        kaiTakInfo.photoId = kaiTakPhotoId;
        this.stationList.add(kaiTakInfo);
        states.put(kaiTakInfo.code, collapsed);

        final AviationInfo cheungChauInfo = new AviationInfo("CCH");
        final String cheungChauPhotoId = CalleVo_app_Aviation.cheungChauPhotos[0].getId();
        cheungChauInfo.photos = CalleVo_app_Aviation.cheungChauPhotos;
        cheungChauInfo.code = "CCH";
        cheungChauInfo.title = localResReader.getResString("aviation_cheung_chau_");
        cheungChauInfo.titles = this.cheungChauTitles;
        cheungChauInfo.photoId = cheungChauPhotoId;
        this.stationList.add(cheungChauInfo);
        states.put(cheungChauInfo.code, collapsed);

        final AviationInfo pengChauInfo = new AviationInfo("PEN");
        final String pengChauPhotoId = CalleVo_app_Aviation.pengChauPhotos[0].getId();
        pengChauInfo.photos = CalleVo_app_Aviation.pengChauPhotos;
        pengChauInfo.code = "PEN";
        pengChauInfo.title = localResReader.getResString("aviation_peng_chau_");
        pengChauInfo.titles = this.pengChauTitles;
        pengChauInfo.photoId = pengChauPhotoId;
        this.stationList.add(pengChauInfo);
        states.put(pengChauInfo.code, collapsed);

        final AviationInfo saiKungInfo = new AviationInfo("SKG");
        final String saiKungPhotoId = CalleVo_app_Aviation.saiKungPhotos[0].getId();
        saiKungInfo.photos = CalleVo_app_Aviation.saiKungPhotos;
        saiKungInfo.code = "SKG";
        saiKungInfo.title = localResReader.getResString("aviation_sai_kung_");
        saiKungInfo.titles = this.saiKungTitles;
        saiKungInfo.photoId = saiKungPhotoId;
        this.stationList.add(saiKungInfo);
        states.put(saiKungInfo.code, collapsed);

        final AviationInfo walganInfo = new AviationInfo("WGL");
        final String walganPhotoId = CalleVo_app_Aviation.walganPhotos[0].getId();
        walganInfo.photos = CalleVo_app_Aviation.walganPhotos;
        walganInfo.code = "WGL";
        walganInfo.title = localResReader.getResString("aviation_walgan_");
        walganInfo.titles = this.walganTitles;
        walganInfo.photoId = walganPhotoId;
        this.stationList.add(walganInfo);
        states.put(walganInfo.code, collapsed);

        final AviationInfo taiPoKauInfo = new AviationInfo("TPK");
        final String taiPoKauPhotoId = CalleVo_app_Aviation.taiPoKauPhotos[0].getId();
        taiPoKauInfo.photos = CalleVo_app_Aviation.taiPoKauPhotos;
        taiPoKauInfo.code = "TPK";
        taiPoKauInfo.title = localResReader.getResString("aviation_tai_po_kau_");
        taiPoKauInfo.titles = this.taiPoKauTitles;
        taiPoKauInfo.photoId = taiPoKauPhotoId;
        this.stationList.add(taiPoKauInfo);
        states.put(taiPoKauInfo.code, collapsed);

        // Stanley is the one record whose constructor argument (BHD) is not the value stationCodes
        // holds for its code; its code stays STY.
        final AviationInfo stanleyInfo = new AviationInfo("BHD");
        final String stanleyPhotoId = CalleVo_app_Aviation.stanleyPhotos[0].getId();
        stanleyInfo.photos = CalleVo_app_Aviation.stanleyPhotos;
        stanleyInfo.code = "STY";
        stanleyInfo.title = localResReader.getResString("aviation_stanley_");
        stanleyInfo.titles = this.stanleyTitles;
        stanleyInfo.photoId = stanleyPhotoId;
        this.stationList.add(stanleyInfo);
        states.put(stanleyInfo.code, collapsed);

        // After wrapping, the raw states map is no longer referenced, so all later access goes
        // through the synchronized wrapper.
        this.expandedStates = java.util.Collections.synchronizedMap(states);
        this.pagerAdapter = new WeatherPagerAdapter(this);
        (this.viewPager = (ViewPager) this.findViewById(R.id.pager)).setAdapter(this.pagerAdapter);
        ((TabLayout) this.findViewById(R.id.indicator)).setupWithViewPager(this.viewPager);
        // Tabs are bound after setAdapter so they are built from the adapter; notifyDataSetChanged
        // then refreshes pager and tabs together.
        this.pagerAdapter.notifyDataSetChanged();

        // The first action runs on the main thread and the observeOn placement puts the second
        // source on the IO scheduler; its results are collected into one list and observed on
        // the main thread again before the consumer updates the UI.
        final Disposable subscription = Completable.fromAction(new AviationTask(this, 0))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                .andThen(Observable.defer(new AviationTask(this, 5)))
                .toList(16)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AviationTask(this, 1), Functions.ON_ERROR_MISSING);
        // Kept in onCreateDisposable so the chain can be disposed with that group; toList(16) only
        // presizes the list, AviationTask(this, 1) receives the whole list once, and errors go to
        // RxJava's ON_ERROR_MISSING handler.
        onCreateDisposable.add(subscription);
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu)
    {
        // Item id 300001 is matched in onOptionsItemSelected; the icon lookup ignores the app
        // language.
        menu.add(0, 300001, 0, localResReader.getResString("tcTrack_legend_btn_")).setIcon(localResReader.getDrawableIdIgnoreLang("legend_btn"));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem)
    {
        // After starting the legend activity the call still falls through to super, whose return
        // value becomes the result.
        if (menuItem.getItemId() == 300001)
        {
            this.startActivity(new Intent(this, CalleVo_app_AvaitionLegend.class));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The view argument is not used. Any exception is swallowed, and by then photoIndex and
     * photoId may already have advanced.
     */
    public void switchWeatherPhoto(final View view)
    {
        try
        {
            final int currentItem = this.viewPager.getCurrentItem();
            // The pager index doubles as the stationList index, so both lists must keep the same
            // order.
            final AviationInfo aviationInfo = (AviationInfo) this.stationList.get(currentItem);
            ++aviationInfo.photoIndex;
            // Worked case for Shek Kong's {KFB, TPK} with photoIndex at 0: a tap makes it 1, and 1
            // % 2 picks TPK; the next tap gives 2 % 2 = 0, back to KFB. Single-photo stations
            // always land on index 0. The image is read from
            // filesDir/locspc/aviation_<photoId>_wxphoto.jpg, e.g. aviation_TPK_wxphoto.jpg.
            aviationInfo.photoId = aviationInfo.photos[aviationInfo.photoIndex % aviationInfo.photos.length].getId();
            ((ImageView) ((View) this.pagerAdapter.pages.get(currentItem)).findViewById(R.id.wearther_photo))
                    .setImageDrawable(Drawable.createFromPath(this.getFilesDir().getAbsolutePath() + "/locspc/aviation_" + aviationInfo.photoId + "_wxphoto.jpg"));
            ((TextView) ((View) this.pagerAdapter.pages.get(currentItem)).findViewById(R.id.toward_str)).setText(this.getTowardsText(aviationInfo));
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Returns an empty string for stations with a single photo, so Stanley's and Tai Po Kau's
     * directions are never labelled. Otherwise it compares the trimmed photoId with every photo id
     * and builds a key such as aviation_towards_north_northwest_ from the matching photo's
     * direction.
     */
    public final String getTowardsText(final AviationInfo aviationInfo)
    {
        String towardsText = "";
        if (aviationInfo.photos.length > 1)
        {
            for (final WeatherPhoto weatherPhoto : aviationInfo.photos)
            {
                if (StringUtils.trimToEmpty(aviationInfo.photoId).equals(weatherPhoto.getId()))
                {
                    final String towardsDirection = weatherPhoto.getTowardsDirection();
                    // A null direction gives length 0, so the character scan is skipped and no
                    // label is set.
                    final int length = towardsDirection == null ? 0 : towardsDirection.length();
                    // only a direction that is not blank gets a label
                    for (int j = 0; j < length; ++j)
                    {
                        if (!Character.isWhitespace(towardsDirection.charAt(j)))
                        {
                            // This break ends only the character scan; the photo loop continues,
                            // so with duplicate ids the last match wins.
                            towardsText = localResReader.getResString("aviation_towards_" + weatherPhoto.getTowardsDirection() + "_");
                            break;
                        }
                    }
                }
            }
        }
        return towardsText;
    }

    /**
     * CLK draws icons from its own aviation_clk_dir_ set; every other code, including the ANY
     * passed for hourly rows, uses wind_direction_. If direction or speed is empty, only the
     * no-data description is set and the icon and text keep whatever they showed before.
     */
    public final void bindWindIcon(final String stationCode, final Wind wind, final ImageView imageView, final TextView textView, final View view)
    {
        String iconPrefix;
        String variableIconName;
        if ("CLK".equals(stationCode))
        {
            iconPrefix = "aviation_clk_dir_";
            variableIconName = "aviation_clk_dir_variable";
        }
        else
        {
            iconPrefix = "wind_direction_";
            variableIconName = "wind_direction_variable";
        }
        if (!StringUtils.isEmpty(wind.getDirection()) && !StringUtils.isEmpty(wind.getSpeed()))
        {
            // If either value fails displayValue's check, the variable icon and N/A text are shown
            // instead of a direction icon.
            if ("-".equals(displayValue(wind.getDirection())) || "-".equals(displayValue(wind.getSpeed())))
            {
                imageView.setImageResource(localResReader.getDrawableIdIgnoreLang(variableIconName));
                textView.setText("N/A");
                view.setContentDescription(localResReader.getResString("base_no_data_"));
                return;
            }
            // The icon name is prefix plus lower-cased direction; for example direction NE gives
            // aviation_clk_dir_ne on CLK and wind_direction_ne elsewhere.
            imageView.setImageResource(localResReader.getDrawableIdIgnoreLang(iconPrefix + wind.getDirection().toLowerCase()));
            textView.setText(wind.getSpeed());
            view.setContentDescription(ContentDescriptionUtils.windDescription(this.localResReader, wind.getDirection(), wind.getSpeed()));
            return;
        }
        view.setContentDescription(localResReader.getResString("base_no_data_"));
    }

    /**
     * A placeholder value (empty, "N/A", "-" …) is shown as "-".
     */
    public static String displayValue(final String value)
    {
        return ContentDescriptionUtils.isValidValue(value) ? value : "-";
    }

    /**
     * Each block writes its views only when its value is present and, for visibility and pressure,
     * parses as a number; otherwise the view keeps its earlier text. The page view must contain
     * every id used here, including the hourly rows looked up by index.
     */
    public final void bindStationDetails(final View view, final AviationInfo aviationInfo)
    {
        final View windIconLayout = view.findViewById(R.id.wind_speed_icon_layout);
        // Both unit labels use the English-only wind unit resource whatever the language.
        if (aviationInfo.wind != null)
        {
            final TextView windSpeedUnitView = view.findViewById(R.id.wind_speed_unit);
            windSpeedUnitView.setText(localResReader.getResStrIgnoreLang("wind_unit_en"));
            final TextView windIconUnitView = view.findViewById(R.id.wind_icon_unit);
            windIconUnitView.setText(localResReader.getResStrIgnoreLang("wind_unit_en"));
            final Wind wind = aviationInfo.wind;
            // An all-blank speed hides the icon unit with INVISIBLE, not GONE, so the layout
            // keeps its space.
            if (wind != null && wind.getSpeed() != null)
            {
                final String trim = aviationInfo.wind.getSpeed().trim();
                if (StringUtils.isEmpty(trim))
                {
                    windIconUnitView.setVisibility(View.INVISIBLE);
                }
            }
            final ImageView windIcon = view.findViewById(R.id.wind_speed_icon);
            final TextView windSpeedText = view.findViewById(R.id.wind_speed);
            this.bindWindIcon(aviationInfo.code, aviationInfo.wind, windIcon, windSpeedText, view);
            // Set after bindWindIcon, so the icon layout always gets windDescription even when
            // bindWindIcon gave the page view the no-data description.
            windIconLayout.setContentDescription(ContentDescriptionUtils.windDescription(this.localResReader, aviationInfo.wind.getDirection(), aviationInfo.wind.getSpeed()));
        }

        final TextView visibilityView = view.findViewById(R.id.visibility);
        // The first parse leaves the block for a non-numeric value, so the visibility text and
        // description stay unchanged.
        visibilityBlock:
        {
            if (!StringUtils.isEmpty(aviationInfo.visibility))
            {
                try
                {
                    Double.parseDouble(aviationInfo.visibility);
                }
                catch (NumberFormatException e)
                {
                    break visibilityBlock;
                }
                boolean numeric = false;
                try
                {
                    Double.parseDouble(aviationInfo.visibility);
                    numeric = true;
                }
                catch (NumberFormatException e)
                {
                }
                String visibilityText;
                if (numeric)
                {
                    // Worked values: 3000 keeps the raw string with the metre unit; 5000 also
                    // stays in metres; 8000 gives floor(8.0) = 8 with the km unit; 9999 gives
                    // floor(9.999) = 9, so kilometres are rounded down. The description uses the
                    // same shown number, not the raw metres.
                    final double n = Double.parseDouble(aviationInfo.visibility);
                    String visibilityValue;
                    String unit;
                    // up to 5000 m is shown in metres, above that in whole kilometres
                    if (n <= 5000.0d)
                    {
                        visibilityValue = aviationInfo.visibility;
                        unit = localResReader.getResStrIgnoreLang("aviation_visibility_unit_meter_en");
                    }
                    else
                    {
                        visibilityValue = String.valueOf((int) Math.floor(n / 1000.0d));
                        unit = localResReader.getResStrIgnoreLang("aviation_visibility_unit_km_en");
                    }
                    visibilityText = visibilityValue + " " + unit;
                    visibilityView.setContentDescription(ContentDescriptionUtils.formatIfValid(this.localResReader, "accessibility_visibility_format_", visibilityValue));
                }
                else
                {
                    visibilityText = displayValue(aviationInfo.visibility);
                    visibilityView.setContentDescription("");
                }
                // The label is localized, while both units come from English-only resources.
                final String label = localResReader.getResString("aviation_visibility_") + ": ";
                visibilityView.setText(label + visibilityText);
            }
        }

        final TextView pressureView = view.findViewById(R.id.pressure);
        pressureBlock:
        {
            // This uses the same numeric gate as visibility, but the raw string is shown
            // unchanged, so 1013.0 stays 1013.0 rather than being reformatted.
            if (!StringUtils.isEmpty(aviationInfo.pressure))
            {
                try
                {
                    Double.parseDouble(aviationInfo.pressure);
                }
                catch (NumberFormatException ex2)
                {
                    break pressureBlock;
                }
                final String pressureLabel = localResReader.getResString("aviation_pressure_") + ": ";
                final String displayValue = displayValue(aviationInfo.pressure);
                final String stringResource = localResReader.getResStrIgnoreLang("aviation_hundred_pascal_en");
                pressureView.setText(pressureLabel.concat(displayValue + " " + stringResource));

                pressureView.setContentDescription(ContentDescriptionUtils.formatIfValid(this.localResReader, "accessibility_pressure_format_", aviationInfo.pressure));
            }
        }
        final TextView temperatureView = view.findViewById(R.id.temperature);
        if (!StringUtils.isEmpty(aviationInfo.temperature))
        {
            // The inner displayValue turns a placeholder reading into "-" before the degree sign
            // is appended; the outer call then checks the combined string. The description uses
            // the raw temperature.
            temperatureView.setText(localResReader.getResString("aviation_temperature_") + ": " + displayValue(displayValue(aviationInfo.temperature) + "\u00b0C"));
            temperatureView.setContentDescription(ContentDescriptionUtils.formatIfValid(this.localResReader, "accessibility_temp_format_", aviationInfo.temperature));
        }
        final TextView updateTimeView = view.findViewById(R.id.update_date_time);
        // Screen text uses a fixed English-locale pattern, while the spoken description comes from
        // formatUpdateTime with the user's preferences.
        if (aviationInfo.updateDate != null)
        {
            updateTimeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(aviationInfo.updateDate));
            updateTimeView.setContentDescription(ContentDescriptionUtils.formatUpdateTime(this, this.preferenceControl, this.localResReader, aviationInfo.updateDate));
        }
        // Row k uses views named wind_speed_heading_(k+1) and pass(k+1)hr, so n winds need ids 1
        // to n in the layout; getIdentifier returns 0 for a name it cannot find.
        if (aviationInfo.windList != null)
        {
            final LinkedList<CharSequence> list = new LinkedList<>();
            final TimeHelper timeHelper = new TimeHelper(this, this.preferenceControl);
            final DateFormat simpleDateFormat = new SimpleDateFormat("HH", Locale.ENGLISH);
            for (int k = 0; k < aviationInfo.windList.size(); ++k)
            {
                final Wind hourWind = (Wind) aviationInfo.windList.get(k);
                if (hourWind.getUpdatedDate() != null)
                {
                    final TextView hourView = view.findViewById(this.getResources().getIdentifier("wind_speed_heading_" + (k + 1), "id", this.getPackageName()));
                    // Parsing the two-digit hour drops a leading zero, so 07 is shown as 7.
                    hourView.setText("" + Integer.parseInt(simpleDateFormat.format(hourWind.getUpdatedDate())));
                    final Date updatedDate = hourWind.getUpdatedDate();
                    String formatString;
                    // English descriptions use the o'clock pattern with timeHelper's HH
                    // formatting; every other language uses the second pattern.
                    if ("en".equals(this.preferenceControl.getLanguage()))
                    {
                        formatString = "%s o'clock";
                    }
                    else
                    {
                        formatString = "%s\u6642";
                    }
                    hourView.setContentDescription(String.format(formatString, timeHelper.getFormatDate(updatedDate, "HH")));
                    // A heading description is added only when its hour has a date, so the joined
                    // table description can hold fewer headings than rows.
                    list.add(hourView.getContentDescription());
                }
                final View viewById = view.findViewById(this.getResources().getIdentifier("pass" + (k + 1) + "hr", "id", this.getPackageName()));
                final TextView windSpeedView = (TextView) viewById.findViewById(R.id.wind_speed);
                // Passing ANY makes the hourly rows use the generic wind icons even on the CLK
                // page.
                this.bindWindIcon("ANY", hourWind, (ImageView) viewById.findViewById(R.id.wind_direction), windSpeedView, viewById);
                list.add(viewById.getContentDescription());
            }
            // Heading and row descriptions are joined in the order added, one per line, into a
            // single description for the table.
            view.findViewById(R.id.wind_speed_table_layout).setContentDescription(TextUtils.join("\n", list.toArray(new String[0])));
        }
        ((ImageView) view.findViewById(R.id.wearther_photo)).setImageDrawable(Drawable.createFromPath(this.getFilesDir().getAbsolutePath() + "/locspc/aviation_" + aviationInfo.photoId + "_wxphoto.jpg"));
        // The photo comes from the record's current photoId, so a rebind keeps the photo chosen by
        // switchWeatherPhoto.
        view.setContentDescription(aviationInfo.title);
        final ListView listView = view.findViewById(R.id.listview);
        // Only CLK refills its section list, replacing the adapter contents with its five titles
        // before the refresh below.
        if ("CLK".equals(aviationInfo.code))
        {
            final ArrayList<String> titles = new ArrayList<>();
            Collections.addAll(titles, this.chekLapKokTitles);

            // The list view's adapter is assumed to be a HeaderViewListAdapter that wraps an
            // ThemedListAdapter; a header must have been added for this cast to succeed.
            final ThemedListAdapter aviationListAdapter = (ThemedListAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
            aviationListAdapter.clear();
            aviationListAdapter.addAll(titles);
            aviationListAdapter.activity.runOnUiThread(new AdapterRefresher(aviationListAdapter, 22));
        }
        // Every station, CLK included, then posts an AdapterRefresher with argument 22 to the UI
        // thread through the adapter's activity.
        final ThemedListAdapter listAdapter = (ThemedListAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        listAdapter.activity.runOnUiThread(new AdapterRefresher(listAdapter, 22));
    }
}
