/*
 * Displays the home page's current weather panel: date and clock, temperature, humidity, UV,
 * rainfall, wind, warning icons, two shortcut slots, and forecast cards. Views are first filled
 * from a cached LocspcCurrentWeather. DownloadAsyncTask then refreshes the fields on a worker
 * thread and publishes stages 1 to 5, each of which re-runs the matching setup methods on the UI
 * thread. The task writes hkoTime, lunarDate, currentWeather, warningList, tcList, isYoutubeNew,
 * specialWeatherTips and nuclearAlert, and the setup methods read them. A scroll listener
 * collapses and restores the fixed bottom shortcut panel. The forecast cards are parsed from
 * download strings held in PreferenceControl.
 */
package hko.homepage;

import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import common.CommonLogic;
import common.DownloadHelper;
import common.JSONReader;
import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragment;
import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.downloadData;
import hko.CalleVo_v1_0.calleVo_app_LocalWeatherForecast;
import hko.CalleVo_v1_0.calleVo_app_WarningDetails;
import hko.CalleVo_v1_0.calleVo_app_precaution;
import hko.UIComponent.DateTimeView;
import hko.UIComponent.FitWidthImageView;
import hko.UIComponent.ResponsiveScrollView;
import hko._tc_track.TCTrackAgreement;
import hko.backgroundservice.DownloadResultListener;
import hko.backgroundservice.DownloadResultReceiver;
import hko.backgroundservice.DownloadService;
import hko.multidaysforecast.MultipleDaysForecastParser;
import hko.multidaysforecast.NDaysForecastActivity;
import hko.radiation.RadiationActivity;
import hko.radiation.RadiationParser;
import hko.vo.DayWeatherInfo;
import hko.vo.LocalWeatherForecast;
import hko.vo.LocspcCurrentWeather;
import hko.vo.LunarDate;
import hko.vo.NDaysForecast;
import hko.vo.TropicalCyclone;
import hko.vo.Warning;
import hko.youtube.WeatherVideoActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements DownloadResultListener because resultReceiver is built with this fragment as its
 * listener, and the task hands that receiver to DownloadService.
 */
public class CurrentInfoFragment extends CalleVoFragment implements DownloadResultListener{
    /**
     * Argument key for the pixel height available to the page; setupViewTreeObserver splits this
     * height between the upper and lower layouts.
     */
    final static private String CONTENT_VIEW_HEIGHT_KEY = "contentViewHeight";
    final static private String START_DOWNLOAD_IND = "startDownloadIndicator";
    /**
     * Number of warning slots always laid out; setupWarningList pads with placeholder icons up to
     * this count and ignores warnings beyond it.
     */
    final static private int WARNING_MAX_NUMBER = 6;
    
    /**
     * Together with the next constant, the values isAWSDataAvailable treats as no reading, either
     * whole or after the first character is dropped.
     */
    final static private String AWS_DATA_NA_PATTERN1 = "NA";
    final static private String AWS_DATA_NA_PATTERN2 = "N/A"; 
    /**
     * Time used for the clock difference and the min/max layout; set to device time in onCreate,
     * then replaced by the downloaded time or, if that download fails, by device time again.
     */
    private Date hkoTime;
    private LunarDate lunarDate;
    private LocspcCurrentWeather currentWeather;
    /**
     * Starts as the argument value; the global-layout listener reduces it by the upper layout's
     * height once the page is first laid out.
     */
    private Integer contentViewHeight;
    private List<TropicalCyclone> tcList;
    private boolean isYoutubeNew;
    private String nuclearAlert;
    private String specialWeatherTips;
    private Boolean isDetailPanelShow = false;
    /**
     * Shortcut panel state shared by the scroll listener: 0 means expanded, 1 means a collapse has
     * been started; a transition is only started from the opposite state, so repeated scroll
     * events do not restart the same animation.
     */
    private Integer fixPanelScrollviewState = 0;
    /**
     * Hides the two arrow hints when it receives message 1; displayArrowHints sends that message
     * after a delay.
     */
    private Handler arrowDisplayHandler;
    
    private List<Warning> warningList;
    private DownloadResultReceiver resultReceiver;
    
    
    /**
     * Use this factory rather than the constructor, since onCreate and setupViewTreeObserver read
     * both values from the arguments bundle and would fail without it.
     */
    public static CurrentInfoFragment newInstance(int contentViewHeight, Boolean isStartDownload){
        CurrentInfoFragment fragment = new CurrentInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(CONTENT_VIEW_HEIGHT_KEY, contentViewHeight);
        args.putSerializable(START_DOWNLOAD_IND, isStartDownload);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.resultReceiver = new DownloadResultReceiver(this);
      // Loads the last stored reading so onCreateView can show values before any download
      // finishes.
      this.currentWeather = LocspcCurrentWeather.getInstanceFromStorage(this.prefControl);
      // Starts empty, so the first setupWarningList call lays out six placeholder icons.
      this.warningList = new ArrayList<Warning>();
      this.contentViewHeight = getArguments().getInt(CONTENT_VIEW_HEIGHT_KEY);
      this.hkoTime = new Date(System.currentTimeMillis());
      Boolean isStartDownload = getArguments().getBoolean(START_DOWNLOAD_IND);
      
      // The handler is tied to the thread that runs onCreate, so handleMessage updates views on
      // that thread.
      arrowDisplayHandler = new Handler(){
          public void handleMessage(Message msg) {
              switch(msg.what){
              case 1:
                  // getView() returns null once the view is gone; the resulting exception is
                  // caught and only logged, because the delayed message can arrive after the page
                  // is torn down.
                  try{
                      ImageView arrow1View = (ImageView)getView().findViewById(R.id.hints_arrow_1);
                      arrow1View.setVisibility(View.INVISIBLE);
                      ImageView arrow2View = (ImageView)getView().findViewById(R.id.hints_arrow_2);
                      arrow2View.setVisibility(View.INVISIBLE);
                  }catch(Exception e){
                      Log.e("MY_OB_ERROR", "Cannot get arrow imageView", e);
                  }
                  break;
              }
          };
      };
    } 
    
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
      Log.d("infra", "onCreateView called.");
      // Fills the inflated view directly, because getView() is still null inside onCreateView and
      // each setup method would otherwise find no view.
      View view = inflater.inflate(R.layout.homepage_current_info, container, false);
      // Passes device time here, while setupUI passes hkoTime; the shortcut slots are filled later
      // by setupUI or by progress stage 5.
      setupDateAndTime(System.currentTimeMillis(),view);
      setupWeatherInfo(view);
      setupWarningList(view);
      setupWidget(view);
      this.setupCard(view);
      // Registered last so that the lower layout's height is computed after the upper part has its
      // content.
      setupViewTreeObserver(view);
      
      ResponsiveScrollView scrollView = (ResponsiveScrollView)view.findViewById(R.id.scrollview);
      // Branches are tested in order. Top of the page restores the panel; reaching the bottom
      // collapses it; an offset below 150 restores it; scrolling down past 100 collapses it.
      // Because the below-150 test comes first, an offset of 120 restores the panel even while
      // scrolling down, so a downward collapse needs an offset of at least 150 unless the bottom
      // is reached.
      scrollView.setOnScrollViewListener(new ResponsiveScrollView.OnScrollViewListener(){
          @Override
          public void onScrollChanged(ResponsiveScrollView v, int l, int t,
                  int oldl, int oldt) {
              ViewGroup vg = (ViewGroup)getView().findViewById(R.id.fix_bottom_shortcut_panel);
              // The last child holds the scrolled content; its bottom is compared with the visible
              // bottom edge, the view height plus t.
              View child = v.getChildAt(v.getChildCount() - 1);
              ViewGroup.LayoutParams params = vg.getLayoutParams();
              View upperLayout = getView().findViewById(R.id.upper_center_layout);
              ViewGroup.LayoutParams params2 = upperLayout.getLayoutParams();
              if(t == 0){
                  //restore the size of the shortcut panel
                      synchronized(CurrentInfoFragment.this.fixPanelScrollviewState){
                          if(CurrentInfoFragment.this.fixPanelScrollviewState == 1){
                              Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.slide_to_top);
                              vg.setAnimation(animation);
                              
                              // Restoring sets WRAP_CONTENT at once, while collapsing only sets
                              // height 0 when CollapseAnimationListener sees the animation end.
                              params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                              vg.setLayoutParams(params);
                              CurrentInfoFragment.this.fixPanelScrollviewState = 0;
                          }
                      }
                  
              }else if( (child.getBottom() - ( (double)(v.getHeight() + t) )) <= 0 ) {
                //scrolled to the bottom: collapse the shortcut panel
                  synchronized(CurrentInfoFragment.this.fixPanelScrollviewState){
                      if(CurrentInfoFragment.this.fixPanelScrollviewState == 0){
                          Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.slide_to_bottom);
                          vg.setAnimation(animation);
                          // The height is not changed here; the listener shrinks the panel to 0
                          // after the slide-to-bottom animation ends.
                          animation.setAnimationListener(new CollapseAnimationListener());
                          CurrentInfoFragment.this.fixPanelScrollviewState = 1;
                      }
                  }
              }else if( t < 150 ){
                  //restore the size of the shortcut panel
                      synchronized(CurrentInfoFragment.this.fixPanelScrollviewState){
                          if(CurrentInfoFragment.this.fixPanelScrollviewState == 1){
                              Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.slide_to_top);
                              vg.setAnimation(animation);
                              
                              params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                              vg.setLayoutParams(params);
                              CurrentInfoFragment.this.fixPanelScrollviewState = 0;
                          }
                      }
              }else if( t > oldt && t > 100){
                      //collapse the shortcut panel
                      synchronized(CurrentInfoFragment.this.fixPanelScrollviewState){
                          if(CurrentInfoFragment.this.fixPanelScrollviewState == 0){
                              Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.slide_to_bottom);
                              vg.setAnimation(animation);
                              animation.setAnimationListener(new CollapseAnimationListener());
                              CurrentInfoFragment.this.fixPanelScrollviewState = 1;
                          }
                      }
              }
          }
      });
      
      return view;
  }
    
    /**
     * Copies the location name stored in preferences into currentWeather, then updates the
     * location label if the view still exists; when the view is gone, only the model is updated.
     */
    public void onReceiveResult(){
        Log.d("onReceiveResult", "Listener.onReceiveResult reached. LocationName = " + this.prefControl.getHomePageLocationName());
        
        this.currentWeather.setLocationName(this.prefControl.getHomePageLocationName());
        View view = getView();
        if(view != null){
            TextView textview = (TextView)view.findViewById(R.id.location);
            textview.setText(this.currentWeather.getLocationName());
        }
    }
    
    public void refreshUI(){
        // Rebuilds every section from the current fields. Unlike the setup methods, setupUI calls
        // parentView.invalidate() directly, so it needs a non-null view.
        this.setupUI(getView());
    }
    
    /**
     * Uses the reader and preference objects held by the base fragment.
     */
    public void startDownload(){
        this.startDownload(this.localResReader, this.prefControl);
    }
    
    public void startDownload(final LocalResourceReader localResReader, final PreferenceControl prefControl){
        // Each call starts a new task; the fields it writes are shared with any task already
        // running.
        new DownloadAsyncTask(localResReader, prefControl).execute();
    }
    
    /**
     * Falls back to this fragment's own view when given null, which is what onPostExecute passes.
     */
    public void displayArrowHints(View parentView){
        if(parentView == null){
            parentView = this.getView();
        }
        if(parentView != null){
            //show the arrow hints while the page is not scrolled
            ScrollView scroll = (ScrollView)parentView.findViewById(R.id.scrollview);
            int scrollYPostion = scroll.getScrollY();
            // Arrows only appear while the page is at its top; once the user has scrolled they are
            // not shown.
            if(scrollYPostion == 0){
                ImageView arrow1View = (ImageView)parentView.findViewById(R.id.hints_arrow_1);
                arrow1View.setVisibility(View.VISIBLE);
                ImageView arrow2View = (ImageView)parentView.findViewById(R.id.hints_arrow_2);
                arrow2View.setVisibility(View.VISIBLE);
                //remove the arrow hints after several second
                arrowDisplayHandler.postDelayed(new Runnable(){
                    public void run() {
                        arrowDisplayHandler.sendEmptyMessage(1);
                    }
                    
                }, 6000);
            }
        }
    }
    
    public void setupUI(View parentView){
        // Passes hkoTime's milliseconds, so the date and clock views are set up from the
        // downloaded time.
        setupDateAndTime(hkoTime.getTime(),parentView);
        setupWeatherInfo(parentView);
        setupWarningList(parentView);
        // Shortcut slots are only filled here and at progress stage 5; onCreateView does not fill
        // them.
        setupShortcut(parentView);
        
        setupWidget(parentView);
        
        setupCard(parentView);
        
        // Requests a redraw after all sections have been rewritten.
        parentView.invalidate();
    }
    
    /**
     * Needs an attached activity that is not flagged as destroyed; otherwise nothing is touched,
     * since the views may no longer be valid.
     */
    private void setupDateAndTime(Long dateTime, View parentView){
        if(parentView == null){
            parentView = this.getView();
        }
        if(parentView != null){
            if(this.getActivity() != null && !((CalleVoFragmentActivity)this.getActivity()).isActivityDestoryed){
                DateTimeView date = (DateTimeView)parentView.findViewById(R.id.date);
                // Each DateTimeView is stopped before its locale, format and time are changed and
                // started again afterwards, so it never runs with half-applied settings.
                date.stop();
                date.setLocale(CommonLogic.getLocaleFromOldSettingString(prefControl.getLanguage()));
                // English gets a day-month-year pattern with a short weekday; every other language
                // setting gets the year-month-day pattern with Chinese unit characters.
                if("en".equals(prefControl.getLanguage())){
                    date.setDateFormat("dd MMM yyyy (EEE)");
                }else{
                    date.setDateFormat("yyyy年 MM月 dd日 ([EEE])");
                }
                date.setDateDifferent(dateTime);
                date.start();
        
                DateTimeView clock = (DateTimeView)parentView.findViewById(R.id.time);
                clock.stop();
                clock.setLocale(CommonLogic.getLocaleFromOldSettingString(prefControl.getLanguage()));
                clock.setDateFormat("HH:mm");
                clock.setDateDifferent(dateTime);
                clock.start();
            
                if(hkoTime != null){
                    // Stores device time minus hkoTime in preferences; for example, a device clock
                    // 30 seconds ahead of the downloaded time stores 30000.
                    prefControl.setTimeDifference(System.currentTimeMillis() -hkoTime.getTime());
                }
                if(lunarDate != null){
                    TextView lunarDateTextView = (TextView)parentView.findViewById(R.id.lunar_date);
                    // The lunar date is only shown for the tc and sc language settings. If
                    // lunarDate is null, the label is left as it was.
                    if("tc".equals(prefControl.getLanguage()) || "sc".equals(prefControl.getLanguage())){
                        lunarDateTextView.setVisibility(View.VISIBLE);
                        lunarDateTextView.setText( lunarDate.getLunarDateString());
                    }else{
                        lunarDateTextView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
    
    /**
     * Synchronized because this method runs both from setupUI and from progress updates. Each
     * block only writes its views when the matching value is present, so a missing value leaves
     * the previously shown text in place.
     */
    private synchronized void setupWeatherInfo(View parentView){
        if(this.currentWeather != null){
            if(parentView == null){
                parentView = this.getView();
            }
            if(parentView != null){
                String temperature;
                
                if (!StringUtils.isEmpty(this.currentWeather.getTemperature())) {
                    
                    // Readings flagged as unavailable show as N/A rather than the raw marker; this
                    // check runs only after the empty check, which isAWSDataAvailable needs.
                    if(isAWSDataAvailable(
                            this.currentWeather.getTemperature()
                            )
                    ){
                        temperature = this.currentWeather.getTemperature();
                    }else{
                        temperature = "N/A";
                    }
                    
                    TextView temperatureView = (TextView) parentView.findViewById(R.id.temperature);
                    temperatureView.setText( temperature + "°C");
                    //Shadow Word
                    TextView fakeTemperatureView = (TextView) parentView.findViewById(R.id.fake_temperature);
                    fakeTemperatureView.setText( temperature + "°C");
                }
                
                // Unlike temperature, an unavailable humidity reading is not replaced with N/A;
                // the label keeps its previous text.
                if(!StringUtils.isEmpty(this.currentWeather.getRelativeHumidity()) 
                        && isAWSDataAvailable(
                                this.currentWeather.getRelativeHumidity())
                        ){
                    TextView rhView = (TextView) parentView.findViewById(R.id.rh);
                    rhView.setText(this.currentWeather.getRelativeHumidity() + "%");
                }
                
                if (!StringUtils.isEmpty(this.currentWeather.getLocationName())) {
                    TextView locationView = (TextView) parentView.findViewById(R.id.location);
                    locationView.setText(this.currentWeather.getLocationName());
                    
                    ImageView imageView = (ImageView) parentView.findViewById(R.id.location_access_icon);
                    // The location-access icon shows only when the auto-position preference is the
                    // string true.
                    if("true".equals(this.prefControl.getAutoPositionInd())){
                        imageView.setVisibility(View.VISIBLE);
                    }else{
                        imageView.setVisibility(View.GONE);
                    }
                }    
                
                if (!StringUtils.isEmpty(this.currentWeather.getUv())
                        && this.currentWeather.getUpdateDateTime() != null) {
                    // The hour of the update time decides visibility, not the device clock.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(this.currentWeather.getUpdateDateTime());
                    
                    View uvContainer = parentView.findViewById(R.id.uv_container);
                    // if time >= 6:00 and < 18:00 then display UV Index
                    System.out.println("cal.get(Calendar.HOUR_OF_DAY): " + cal.get(Calendar.HOUR_OF_DAY));
                    // Example: an update stamped 05:59 or 18:00 hides the UV container, while
                    // 06:00 to 17:59 shows it. INVISIBLE keeps the space in the layout.
                    if(cal.get(Calendar.HOUR_OF_DAY) >= 6 && cal.get(Calendar.HOUR_OF_DAY) < 18
                            && !StringUtils.isEmpty(this.currentWeather.getUv())
                            ){
                        TextView uvTitleView = (TextView) parentView.findViewById(R.id.uv_title);
                        uvTitleView.setText( localResReader.getResString("mainApp_uv_") + " ");
                        
                        TextView uvView = (TextView) parentView.findViewById(R.id.uv); 
                        uvView.setText( this.currentWeather.getUv());
                        
                        TextView uvStringView = (TextView) parentView.findViewById(R.id.uv_string); 
                        String uvText = "(" + this.currentWeather.getUvDescription() + ")";
                        uvStringView.setText( uvText );
                        System.out.println("textview.getText(): " +uvStringView.getText());
                        
                        
                        uvContainer.setVisibility(View.VISIBLE);
                    }else{
                        uvContainer.setVisibility(View.INVISIBLE);
                    }
                    
                }
                
                // The rainfall title and unit come from localized resource strings, and only the
                // value comes from the data.
                if(!StringUtils.isEmpty(this.currentWeather.getRainfall())){
                    String prefix = localResReader.getResString("widget_rainfall_");
                    String postfix = localResReader.getResString("widget_rainfall_unit_");
                    
                    TextView rainfallTitleView = (TextView) parentView.findViewById(R.id.rainfall_title);
                    rainfallTitleView.setText( prefix + " " );
                    
                    TextView rainfallView = (TextView) parentView.findViewById(R.id.rainfall);
                    rainfallView.setText( this.currentWeather.getRainfall());
                    
                    TextView rainfallUnitView = (TextView) parentView.findViewById(R.id.rainfall_unit);
                    rainfallUnitView.setText( postfix );
                }
                
                if(this.currentWeather.getUpdateDateTime() != null){
                    TextView updateDatetimeView = (TextView) parentView.findViewById(R.id.update_datetime);
                    // Uses the default-locale pattern yyyy-MM-dd HH:mm, so the timestamp looks the
                    // same for every language.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    updateDatetimeView.setText( sdf.format(this.currentWeather.getUpdateDateTime()));
                }    
                
                // All wind views, and the min/max temperature block nested inside, are updated
                // only when wind direction and speed are both present.
                if(this.currentWeather.getWind() != null && !StringUtils.isEmpty(this.currentWeather.getWind().getDirection())
                        && !StringUtils.isEmpty(this.currentWeather.getWind().getSpeed())){
                    
                    
                    
                    ImageView windDialView = (ImageView)parentView.findViewById(R.id.wind_dial);
                    TextView windSpeedView = (TextView)parentView.findViewById(R.id.wind_speed);
                    
                    String windDirectionVariableLink = "wind_direction_variable";
                    String windDirectionPrefix = "wind_direction_";
                    // CommonLogic.checkText returning - for either direction or speed switches to
                    // the variable-wind dial and N/A speed.
                    if ("-".equals(CommonLogic.checkText(this.currentWeather.getWind().getDirection()))||
                            "-".equals(CommonLogic.checkText(this.currentWeather.getWind().getSpeed()))) {
                        windDialView.setImageResource(localResReader.getDrawableIdIgnoreLang(windDirectionVariableLink));
                        windSpeedView.setText("N/A");
                    } else {
                        // The dial drawable name is built from the lowercased direction; for
                        // example, direction NE looks up wind_direction_ne.
                        String iconName = (windDirectionPrefix + this.currentWeather.getWind().getDirection().toLowerCase());
                        windDialView.setImageResource(localResReader.getDrawableIdIgnoreLang(iconName));
                        windSpeedView.setText(this.currentWeather.getWind().getSpeed());
                    }
                    
                    TextView gustTitleView = (TextView)parentView.findViewById(R.id.gust_title);
                    String gustTitle = (localResReader.getResString("wind_gust_") + ":");
                    gustTitleView.setText(gustTitle);
                    
                    if(!StringUtils.isEmpty(this.currentWeather.getWind().getGust())){
                        String gust; 
                        if(isAWSDataAvailable(
                                this.currentWeather.getWind().getGust()
                                )
                        ){
                            gust = this.currentWeather.getWind().getGust();
                        }else{
                            gust = "N/A";
                        }
                        
                        TextView gustView = (TextView)parentView.findViewById(R.id.gust);
                        gustView.setText(gust);
                    }
                    
                    TextView windUnitView = (TextView)parentView.findViewById(R.id.wind_unit);
                    String windUnit = localResReader.getResString("wind_unit_");
                    windUnitView.setText(windUnit);
                    
                    String upArrow = "⇧";
                    String downArrow = "⇩";
                    // Both values must be non-empty and also pass JSONReader.isContentAvailable
                    // before either arrow label is written.
                    if(!StringUtils.isEmpty(this.currentWeather.getMaxTemperature())
                            && !StringUtils.isEmpty(this.currentWeather.getMinTemperature())
                            && JSONReader.isContentAvailable(this.currentWeather.getMaxTemperature()) 
                            && JSONReader.isContentAvailable(this.currentWeather.getMinTemperature())){
                        
                        Calendar cal = Calendar.getInstance();
                        // If setTime throws, for example when hkoTime is null, the error is logged
                        // and device time is used for the hour test instead.
                        try{
                            if(hkoTime == null){
                                System.out.println("hkoTime == null");
                            }
                            if(cal == null){
                                System.out.println("cal == null");
                            }
                            cal.setTime(hkoTime);
                        }catch(Exception e){
                            Log.e("MY_OB_ERROR", "", e);
                            cal.setTimeInMillis(System.currentTimeMillis());
                        }
                        
                        
                        // The hour of hkoTime decides label order. Before 17:00 the minimum goes
                        // in the first label and the maximum in the second. From 17:00 on, the
                        // maximum comes first and the minimum second with an extra tab.
                        if(cal.get(Calendar.HOUR_OF_DAY) >= 0 && cal.get(Calendar.HOUR_OF_DAY) < 17){
                            TextView minmaxTemperature2View = (TextView)parentView.findViewById(R.id.minmax_temperature2);
                            minmaxTemperature2View.setText("\t" + upArrow + this.currentWeather.getMaxTemperature() + "°C");
                            TextView minmaxTemperature1View = (TextView)parentView.findViewById(R.id.minmax_temperature1);
                            minmaxTemperature1View.setText(downArrow + this.currentWeather.getMinTemperature() + "°C");
                        }else{
                            TextView minmaxTemperature1View = (TextView)parentView.findViewById(R.id.minmax_temperature1);
                            minmaxTemperature1View.setText(upArrow + this.currentWeather.getMaxTemperature() + "°C");
                            TextView minmaxTemperature2View = (TextView)parentView.findViewById(R.id.minmax_temperature2);
                            minmaxTemperature2View.setText("\t\t" + downArrow + this.currentWeather.getMinTemperature() + "°C");
                        }
                        View questionMarkLayout = parentView.findViewById(R.id.question_mark_layout);
                        // The question mark only appears along with the min/max values; its click
                        // opens a dialog explaining them.
                        questionMarkLayout.setVisibility(View.VISIBLE);
                        
                        questionMarkLayout.setOnClickListener(new View.OnClickListener(){

                            @Override
                            public void onClick(View view) {
                                // Uses the application context for inflation, but the activity for
                                // the dialog builder, since the dialog needs an activity window.
                                LayoutInflater inflater = LayoutInflater.from(getActivity().getApplicationContext());
                                View v = inflater.inflate(R.layout.alert_dialog_content, null);
                                TextView tv = (TextView)v.findViewById(R.id.custom_dialog_message);
                                tv.setText( localResReader.getResString("homepage_minmax_temperature_desc_") );
                                
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle("");
                                // The OK handler is empty; clicking a positive button closes the
                                // dialog by default.
                                builder.setPositiveButton(localResReader.getResString("mainApp_ok_str_"), new DialogInterface.OnClickListener() {    
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.setView(v);
                                AlertDialog ad = builder.create();
                                ad.show();
                            }
                            
                        });
                    }
                    
                    
                }
                
            }
        }
    }
    
    /**
     * Rebuilds the container from scratch on every call. For example, two warnings give two real
     * icons followed by four placeholders, while eight warnings show only the first six.
     */
    private void setupWarningList(View parentView){
        if(parentView == null){
            parentView = this.getView();
        }
        if(parentView != null){
            LinearLayout container = (LinearLayout)parentView.findViewById(R.id.warning_container);
            container.removeAllViews();
            for(int i=0; i < WARNING_MAX_NUMBER; i++){
                int id;
                if(i< warningList.size()){
                    Warning w = warningList.get(i);
                    // Resolves the icon from warning_ plus the warning id and stores it back on
                    // the Warning, so the stored icon id is set as a side effect.
                    w.setIconId(localResReader.getDrawableIdIgnoreLang("warning_" + w.getId()));
                    id = w.getIconId();
                }else{
                    id = R.drawable.warning_dump;
                }
                View view = buildWarningIconLayout(id, i);
                container.addView(view);
            }    
        }
    }
    
    
    
    /**
     * 
     * @param iconDrawableId drawable of the warning icon
     * @param warningOrder -- 0:1st Warning index. 1:2nd warning index etc.
     * @return the layout holding the warning icon
     */
    private ViewGroup buildWarningIconLayout(final Integer iconDrawableId, final Integer warningOrder){
        // Each slot takes a weight of 0.16 of the row with zero base width, so six slots share the
        // width equally with 3 dp margins on each side.
        FrameLayout layout = new FrameLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.16f);
        params.setMargins((int)CommonLogic.dipToPixels(context, 3),
                          0,
                         (int)CommonLogic.dipToPixels(context, 3),
                          0);
        layout.setLayoutParams(params);
        
        FitWidthImageView imageView = new FitWidthImageView(getActivity());
        imageView.setImageResource(iconDrawableId);
        // Placeholder slots get no shadow background and no click listener, so only real warnings
        // are tappable.
        if(iconDrawableId != R.drawable.warning_dump){
            imageView.setBackgroundResource(R.drawable.shadow);
        }
        layout.addView(imageView);
        
        if ( R.drawable.warning_dump != iconDrawableId) {
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    String[] warningDownloadArray = prefControl
                            .getWarningDownloadString().split("#");

                    // The tapped icon and its position are saved in preferences before the details
                    // activity starts.
                    prefControl.setSelectedIconResid(iconDrawableId);
                    prefControl.setSelectedIconIndex(warningOrder);
                    
                    context.startActivity(new Intent(context,
                            calleVo_app_WarningDetails.class));

                    Vibrator vibrator = (Vibrator) context
                            .getSystemService(Service.VIBRATOR_SERVICE);
                    // Vibration happens after the activity is started, through CommonLogic with
                    // the preference object.
                    CommonLogic.vibrate(vibrator, prefControl);
                }
            });
        }

        return layout;
    }
    
    
    
    /**
     * Fills two shortcut slots in priority order: special weather tips, nuclear alert, video, then
     * tropical cyclone track. Each helper takes the next free slot number and returns it
     * incremented if it used that slot. For example, with tips present, no alert and the video
     * shortcut enabled, slot 1 shows tips, slot 2 shows the video, and the cyclone shortcut is
     * skipped.
     */
    private synchronized void setupShortcut(View parentView){
        if(parentView == null){
            parentView = this.getView();
        }
        
        if(parentView != null){
            //remove the old shortcut background image
            Integer counter = 1;
            // Slot views are looked up by resource name shortcut plus number, so the layout must
            // define views named shortcut1 and shortcut2.
            ImageView shortcut1 = ((ImageView)parentView.findViewById(localResReader.getLayoutIdIgnoreLang("shortcut" + 1)));
            // Clears both slot images first, so a slot not claimed on this pass shows no old
            // image.
            shortcut1.setImageBitmap(null);
            
            ImageView shortcut2 = ((ImageView)parentView.findViewById(localResReader.getLayoutIdIgnoreLang("shortcut" + 2)));
            shortcut2.setImageBitmap(null);
            
            //show special weather tips and nuclear alert shortcuts first, then youtube and TC shortcuts if possible
            counter = showSWTShortcut( counter, parentView );
            
            counter = showNuclearAlert(counter, parentView);
            
            counter = showYoutubeShortcut(counter, parentView);
            
            counter = showTcShorcut(counter, parentView);
            
        }
    }
    
    private int showTcShorcut(int counter, View parentView){
        //if there is still one slot available, show tc shortcut
        if(counter <= 2 
                && "true".equals(this.prefControl.getHomePageTcTrackShortcutInd())
                && this.tcList != null
                && this.tcList.size() > 0
                ){
            ImageView iv = ((ImageView)parentView.findViewById(localResReader.getLayoutIdIgnoreLang("shortcut" + counter)));
            // Resets the image before setting the language-specific button drawable.
            iv.setImageResource(0);
            iv.setImageResource(
                    localResReader.getDrawableIdIgnoreLang("locspc_tctrack_" + this.prefControl.getLanguage() + "_btn")
                    );
            iv.setOnClickListener( CommonLogic.getNavigateOnClickListner(this.getActivity(), TCTrackAgreement.class));

            counter++;
        }
        return counter;
    }
    
    private int showYoutubeShortcut(int counter, View parentView){
        //show youtube if possible
        if(counter <= 2 && "true".equals(this.prefControl.getHomePageYoutubeShortcutInd())){
            ImageView iv = ((ImageView)parentView.findViewById(localResReader.getLayoutIdIgnoreLang("shortcut" + counter)));
            iv.setOnClickListener( CommonLogic.getNavigateOnClickListner(this.getActivity(), WeatherVideoActivity.class));
            // isYoutubeNew picks the language-specific on-air image; otherwise a plain image is
            // used.
            if(this.isYoutubeNew){
                iv.setImageResource(localResReader.getDrawableIdIgnoreLang("locspc_youtube_on_air_" + this.prefControl.getLanguage() + "_btn"));
                counter++;
            }else{
                iv.setImageResource(localResReader.getDrawableIdIgnoreLang("locspc_youtube_on_air_plain_btn"));
                counter++;
            }
        }
        return counter;
    }
    
    private int showSWTShortcut(int counter, View parentView){
        //if there is still one slot available, show special weather tip shortcut
        if(counter <= 2 && !"".equals(StringUtils.trimToEmpty(this.specialWeatherTips))){
            ImageView iv = ((ImageView)parentView.findViewById(localResReader.getLayoutIdIgnoreLang("shortcut" + counter)));
            // Two frames of 500 ms each repeat, because setOneShot(false) makes the icon blink
            // until replaced.
            AnimationDrawable ad = new AnimationDrawable();
            ad.addFrame(getResources().getDrawable(R.drawable.headline_btn), 500);
            ad.addFrame(getResources().getDrawable(R.drawable.headline_btn_blink), 500);
            ad.setOneShot(false);
            
            //clear the previous image in case this function is called more than once
            iv.setImageResource(0);
            iv.setImageDrawable(ad);
            ad.start();
            
            iv.setOnClickListener( CommonLogic.getNavigateOnClickListner(this.getActivity(), calleVo_app_precaution.class));
            counter++;
        }
        return counter;
    }
    
    private int showNuclearAlert(int counter, View parentView){
        //if there is still one slot available, show nuclear alert
        if(counter <= 2 && !"".equals(StringUtils.trimToEmpty(RadiationParser.parseNEAInfo(this.nuclearAlert).getDesc()))){
            // Strips the wrapping markers and line breaks, collapses a double separator to one,
            // then splits. For example, HKO@@a@@b@@HKO becomes a@@b, then a@b, then the fields a
            // and b.
            String[] trim_data_values = this.nuclearAlert.replace("HKO@@","").replace("@@HKO","").replace("\r", "").replace("\n", "").replace("@@", "@").split("@");
            // An empty first field leaves the slot free even though the parsed description was
            // non-blank.
            if(!trim_data_values[0].equals("")){
                ImageView iv = ((ImageView)parentView.findViewById(localResReader.getLayoutIdIgnoreLang("shortcut" + counter)));
                AnimationDrawable ad = new AnimationDrawable();
                ad.addFrame(getResources().getDrawable(R.drawable.radiation_icon1), 500);
                ad.addFrame(getResources().getDrawable(R.drawable.radiation_icon2), 500);
                ad.setOneShot(false);
                
                //clear the previous image in case this function is called more than once
                iv.setImageResource(0);
                iv.setImageDrawable(ad);
                ad.start();
                
                iv.setOnClickListener( CommonLogic.getNavigateOnClickListner(this.getActivity(), RadiationActivity.class));
                counter++;
            }
        }
        return counter;
    }
    
    /**
     * Lays out the fixed bottom panel from the widget-shortcut preference; when the preference is
     * off, the panel is given a height of one pixel.
     */
    public void setupWidget(View parentView){
        if(parentView == null){
            parentView = this.getView();
        }
        if(parentView != null){
            ViewGroup shortcutLayout = null;
            ViewGroup fixShortcutLayoutPanel = (ViewGroup)parentView.findViewById(R.id.fix_bottom_shortcut_panel);
            //try to refresh the shortcut icon if dynamic widget shortcut is enabled.
            
            try{
                if(prefControl.getHomePageWidgetShortcut()){
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    fixShortcutLayoutPanel.setLayoutParams(params);
                    
                    
                    shortcutLayout = (ViewGroup)parentView.findViewById(R.id.shortcut_layout);
                    // After removeAllViews the child count is zero, so the check below throws and
                    // the catch block always builds the icons while the preference is on.
                    shortcutLayout.removeAllViews();
                    if(shortcutLayout.getChildCount() == 0){
                        throw new Exception();
                    }
                }else{
                     RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                     params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                     fixShortcutLayoutPanel.setLayoutParams(params);
                }
            }catch(Exception e){
                //use the default icon
                if(prefControl.getHomePageWidgetShortcut()){
                    if(shortcutLayout == null){
                        shortcutLayout = (ViewGroup)parentView.findViewById(R.id.shortcut_layout);
                    }
                    
                    ((HomepageActivity)getActivity()).buildShortcutIconGroup(shortcutLayout, R.layout.homepage_menu_shortcut_icon, false);
                    
                    shortcutLayout.setVisibility(View.VISIBLE);
                    
                    // If no icons were built, the panel is hidden but keeps its space, since
                    // INVISIBLE does not remove it from the layout.
                    if(shortcutLayout.getChildCount() == 0){
                        fixShortcutLayoutPanel.setVisibility(View.INVISIBLE);
                    }else{
                        fixShortcutLayoutPanel.setVisibility(View.VISIBLE);
                    }
                    
                }
            }
        }
        
    }
    
    private void setupCard(View parentView){
        if(parentView == null){
            parentView = this.getView();
        }
        
        if(parentView != null){
            ViewGroup vg = (ViewGroup)parentView.findViewById(R.id.card_container);
            // Clearing first lets the method run again, as onPostExecute does, without duplicating
            // cards.
            vg.removeAllViews();
            
            // Cards are added in display order: local forecast card, a 15 dp spacer, then the
            // multi-day card.
            setupLWFCard(vg);
            TextView gap = new TextView(getActivity());
            vg.addView(gap);
            // The layout parameters only exist after addView, so the spacer is added before its
            // size is set.
            ViewGroup.LayoutParams params = gap.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = CommonLogic.getPixelFromDp(getActivity(), 15);
            gap.setLayoutParams(params);
            
            setupNdayForecastCard(vg);
            
        }
    }
    
    private void setupNdayForecastCard(ViewGroup cardContainer){
        // Parses the stored multi-day download string; nothing is downloaded here.
        NDaysForecast nDaysForecast = MultipleDaysForecastParser.parseMultiDaysForecastJSON(getActivity(), this.prefControl.getNDaysDownloadString());
        
        View root  = LayoutInflater.from(getActivity()).inflate(R.layout.card_day_forecast, null);
        root.setOnClickListener(CommonLogic.getNavigateOnClickListner(getActivity(), NDaysForecastActivity.class));
        
        ViewGroup container = (ViewGroup)root.findViewById(R.id.card_forecast_content_container);
        
        if(nDaysForecast != null && nDaysForecast.getDaysForecastList() != null && nDaysForecast.getDaysForecastList().size() > 0){
            // Shows at most five days even if more are parsed.
            for(int i=0; i< nDaysForecast.getDaysForecastList().size() && i < 5; i++){
                DayWeatherInfo day = nDaysForecast.getDaysForecastList().get(i);
                ViewGroup dayElement = (ViewGroup)LayoutInflater.from(getActivity()).inflate(R.layout.card_day_forecast_element, null);
                // Dates show as day/month in the locale that matches the language setting.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM", CommonLogic.getLocaleFromOldSettingString(this.prefControl.getLanguage()));
                TextView dateView = (TextView)dayElement.findViewById(R.id.card_dayforecat_date);
                dateView.setText( sdf.format(day.getDate()) );
                TextView weekdayView = (TextView)dayElement.findViewById(R.id.card_dayforecat_weekday);
                weekdayView.setText(day.getWeekday());
                
                ImageView image = (ImageView)dayElement.findViewById(R.id.card_dayforecat_image);
                image.setImageResource(this.localResReader.getDrawableIdIgnoreLang("wxicon_pic" + day.getForecastIconId()) );
                
                TextView lowerTemperatureView = (TextView)dayElement.findViewById(R.id.card_dayforecat_lower_temperature);
                lowerTemperatureView.setText( day.getLowerTemperature() + "°C");
                TextView upperTemperatureView = (TextView)dayElement.findViewById(R.id.card_dayforecat_upper_temperature);
                upperTemperatureView.setText( day.getUpperTemperature() + "°C" );
                
                container.addView(dayElement);
            }
            
            // The card is added only when at least one day exists, so an empty or unparsable
            // forecast leaves just the spacer.
            cardContainer.addView(root);
        }
        
    }
    
    
    private void setupLWFCard(ViewGroup cardContainer){
        // Parses the stored local forecast download string; the card is added whether or not
        // parsing returns data.
        LocalWeatherForecast lwf = HomePageParser.parseLocalWeatherForecast(this.prefControl.getLocalWeatherForecastDownLoadString());
        
        View lwfRoot  = LayoutInflater.from(getActivity()).inflate(R.layout.card_lwf, null);
        lwfRoot.setOnClickListener( CommonLogic.getNavigateOnClickListner(getActivity(), calleVo_app_LocalWeatherForecast.class));
        
        cardContainer.addView(lwfRoot);
        
        if(lwf != null){
            if(lwf.getIconIdList() != null){
                if(lwf.getIconIdList().size() >= 1){
                    String weatherIconId = lwf.getIconIdList().get(0);
                    ImageView imageView = (ImageView)lwfRoot.findViewById(R.id.weather_icon_1);
                    imageView.setImageResource(this.localResReader.getDrawableIdIgnoreLang("wxicon_pic" + weatherIconId) );
                }
                // A second icon is shown only when present and not 0, with the transition icon
                // between the two; otherwise both stay hidden but keep their space.
                if(lwf.getIconIdList().size() >= 2 && !"0".equals(lwf.getIconIdList().get(1))){
                    String weatherIconId = lwf.getIconIdList().get(1);
                    ImageView imageView = (ImageView)lwfRoot.findViewById(R.id.weather_icon_2);
                    imageView.setImageResource(this.localResReader.getDrawableIdIgnoreLang("wxicon_pic" + weatherIconId) );
                    imageView.setVisibility(View.VISIBLE);
                    ImageView transitIconView = (ImageView)lwfRoot.findViewById(R.id.transit_icon);
                    transitIconView.setVisibility(View.VISIBLE);
                }else{
                    ImageView imageView = (ImageView)lwfRoot.findViewById(R.id.weather_icon_2);
                    imageView.setVisibility(View.INVISIBLE);
                    ImageView transitIconView = (ImageView)lwfRoot.findViewById(R.id.transit_icon);
                    transitIconView.setVisibility(View.INVISIBLE);
                }
                
            }
            // entries 3 and 4 of the description are shown on the card
            if(lwf.getForecastDescription() != null && lwf.getForecastDescription().size() > 4){
                String lwfContent = lwf.getForecastDescription().get(3) + "\n\n" ;
                lwfContent += lwf.getForecastDescription().get(4) ;
                
                TextView lwfContentView = (TextView)lwfRoot.findViewById(R.id.lwf_content);
                lwfContentView.setText(lwfContent);
            }
            
        }
        
    }
    
    /**
     * Splits the available height after the first layout pass. For example, a content height of
     * 1600 with an upper layout of 700 gives the lower layout 900.
     */
    private void setupViewTreeObserver(View parentView){
        this.contentViewHeight = getArguments().getInt(CONTENT_VIEW_HEIGHT_KEY);
        View upperLayout = parentView.findViewById(R.id.upper_center_layout);
        ViewTreeObserver vto = upperLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

            @Override
            public void onGlobalLayout() {
                synchronized(CurrentInfoFragment.this.contentViewHeight){
                    View upperLayout = getView().findViewById(R.id.upper_center_layout);
                    
                    // Computed from the field before the field is reduced; running twice would
                    // subtract the upper height again, which is why the listener removes itself.
                    int h = CurrentInfoFragment.this.contentViewHeight - upperLayout.getHeight();
                    
                    CurrentInfoFragment.this.contentViewHeight = CurrentInfoFragment.this.contentViewHeight - upperLayout.getHeight();
                    
                    ViewGroup lowerLayout = (ViewGroup)getView().findViewById(R.id.lower_layout);
                    ViewGroup.LayoutParams params = lowerLayout.getLayoutParams();
                    params.height = h;
                    lowerLayout.setLayoutParams(params);
                    
                    try{
                        // removeOnGlobalLayoutListener only exists from API level 16; older
                        // platforms throw NoSuchMethodError and use the deprecated name.
                        upperLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }catch(NoSuchMethodError e){
                        //for earlier version of android
                        upperLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
            
        });
    }
    
    /**
     * Worker that downloads every section in a fixed order. Each step has its own try block, so a
     * failure leaves that field at its previous value and does not stop the steps after it.
     */
    protected class DownloadAsyncTask extends AsyncTask<Void,Integer, Void> {
        LocalResourceReader localResReader;
        PreferenceControl prefControl;
        
        /**
         * Keeps its own references, passed in by startDownload, for use on the worker thread.
         */
        public DownloadAsyncTask(LocalResourceReader localResReader, PreferenceControl prefControl){
            this.localResReader = localResReader;
            this.prefControl = prefControl;
        }
        
        @Override
        protected void onPreExecute(){
            // Runs on the UI thread before doInBackground; status is a field of the base fragment.
            CurrentInfoFragment.this.status = "downloading";
        }
        
        @Override
        protected void onPostExecute(Void result) {
            CurrentInfoFragment.this.status = "normal";
            // Runs on the UI thread once every download step has finished.
            CurrentInfoFragment.this.downloadProgressMonitor.scanChildsDownloadProgress();
            
            // Cards are rebuilt only here, after all progress stages, because they read the stored
            // download strings.
            setupCard(null);
            
            displayArrowHints(null);
            
            //Show "Home Page Data is not Available" toast message when data comes from the backup site
            if(CurrentInfoFragment.this.currentWeather.isDataFromBackupSite()){
                Toast t = Toast.makeText(CurrentInfoFragment.this.context, localResReader.getResString("setting_homepage_data_unavailable_"), Toast.LENGTH_LONG);
                t.setGravity(Gravity.CENTER, 0, 0);
                t.show();
            }
            
            // getView() can be null if the view is gone by now; the exception is ignored.
            try{
                getView().invalidate();
            }catch(Exception e){
                
            }
        }
        
        @Override
        protected void onProgressUpdate(Integer... values){
            super.onProgressUpdate(values);
            try{
                // Cases fall through on purpose. Stage 1 redraws date and time, weather, warnings
                // and shortcuts; stages 2 and 3 start at weather; stage 4 at warnings; stage 5
                // redraws only the shortcuts.
                switch(values[0]){
                case 1:
                    setupDateAndTime(CurrentInfoFragment.this.hkoTime.getTime(), null);
                case 2:
                case 3:
                    CurrentInfoFragment.this.setupWeatherInfo(null);
                case 4:
                    CurrentInfoFragment.this.setupWarningList(null);
                case 5:
                    CurrentInfoFragment.this.setupShortcut(null);
                    break;
                }
            }catch(Exception e){
                Log.e("MY_OB_ERROR", "DownloadAsyncTask.onProgressUpdate", e);
            }
        }
                
        @Override
        protected Void doInBackground(Void... params) {
            
            downloadData DownloadData = new downloadData();
            
            LatLng latlng;
            
            // Read once at the start and reused by the rainfall download below.
            latlng = this.prefControl.getLatLng();
            

            try{
                CurrentInfoFragment.this.hkoTime = DownloadHelper.downloadHKOTime(CurrentInfoFragment.this.getActivity(), DownloadData, this.localResReader, this.prefControl);
            }catch(Exception e){
                // Falls back to device time so setupDateAndTime and the min/max logic still have a
                // value.
                CurrentInfoFragment.this.hkoTime = new Date();
                Log.e("MY_OB_DEBUG", "CurrentInfoFragment downloading:", e);
            }
            //Download Lunar Date if the locale is Chinese
            
            if("tc".equals(this.prefControl.getLanguage()) ||
                    "sc".equals(this.prefControl.getLanguage())  ){
                try{
                    CurrentInfoFragment.this.lunarDate = DownloadHelper.downloadLunarDate(DownloadData, this.localResReader, this.prefControl);
                } catch(Exception e){
                    CurrentInfoFragment.this.lunarDate = null;
                    Log.e("MY_OB_DEBUG", "CurrentInfoFragment downloading lunar (already catched):", e);
                }
            }
            //Publish the date and time to the UI thread.
            publishProgress(1);
            
            try{
                
                // The download receives the current object and its result replaces the field.
                CurrentInfoFragment.this.currentWeather = DownloadHelper.downloadLocationWeatherInfo(CurrentInfoFragment.this.getActivity(), CurrentInfoFragment.this.currentWeather, this.localResReader, this.prefControl, DownloadData);
                
                // When the reading is not from the backup site, DownloadService is started with
                // the result receiver built in onCreate.
                if(!CurrentInfoFragment.this.currentWeather.isDataFromBackupSite()){
                    DownloadService.sendDownloadIntent(CurrentInfoFragment.this.getActivity(), CurrentInfoFragment.this.resultReceiver);
                    
                }else{
                    // Backup-site data is labelled with the hko_ resource string, both in the
                    // model and in the stored home page location name.
                    CurrentInfoFragment.this.currentWeather.setLocationName(localResReader.getResString("hko_"));
                    this.prefControl.setHomePageLocationName(localResReader.getResString("hko_"));
                }
            }catch(Exception e){
                Log.e("MY_OB_DEBUG", "", e);
            }
            publishProgress(2);
            
            
            try{
                // Rainfall and UV each take the current weather object and replace it with the
                // returned one, so their order does not lose earlier fields.
                CurrentInfoFragment.this.currentWeather = DownloadHelper.downloadRainfall(CurrentInfoFragment.this.getActivity(), CurrentInfoFragment.this.currentWeather,
                        latlng, this.localResReader, DownloadData, this.prefControl);
            }catch(Exception e){
                Log.e("MY_OB_DEBUG", "", e);
            }
            
            try{
                CurrentInfoFragment.this.currentWeather = DownloadHelper.downloadUV(CurrentInfoFragment.this.getActivity(), 
                        CurrentInfoFragment.this.currentWeather, this.localResReader, DownloadData, this.prefControl);
            }catch(Exception e){
                Log.e("MY_OB_DEBUG", "", e);
            }
            publishProgress(3);
            
            try{
                // Replaces the whole list; setupWarningList then lays out at most six of its
                // entries.
                CurrentInfoFragment.this.warningList = DownloadHelper.downloadWarning(CurrentInfoFragment.this.getActivity(), DownloadData, this.localResReader, this.prefControl);
            }catch(Exception e){
                Log.e("MY_OB_DEBUG", "", e);
            }
            publishProgress(4);
            
            //Download the data for the shortcut icons
            try{
                CurrentInfoFragment.this.tcList = DownloadHelper.downloadTc(CurrentInfoFragment.this.getActivity(), DownloadData, this.localResReader);
                
            }catch(Exception e){
                Log.e("MY_OB_DEBUG", "", e);
            }
            
            try{
                String s = DownloadHelper.downloadYoutube(CurrentInfoFragment.this.getActivity(), DownloadData, localResReader);
                // The video flag comes from the second line of the trimmed response. A response
                // with fewer than two lines throws, which is logged, and the flag keeps its
                // previous value.
                String[] temp = StringUtils.trimToEmpty(s).split("\n");
                CurrentInfoFragment.this.isYoutubeNew = "NEW".equals(temp[1]);
            }catch(Exception e){
                Log.e("MY_OB_DEBUG", "", e);
            }
            
            try{
                CurrentInfoFragment.this.specialWeatherTips = DownloadHelper.downloadSWT(DownloadData, this.localResReader);
                
                // Trimming and removing line breaks lets showSWTShortcut treat whitespace-only
                // tips as absent.
                CurrentInfoFragment.this.specialWeatherTips = StringUtils.trimToEmpty(CurrentInfoFragment.this.specialWeatherTips).replace("\r", "").replace("\n", "");
                
            }catch(Exception e){
                Log.e("MY_OB_DEBUG", "", e);
            }
            
            //Get the Nuclear Alert
            try{
                nuclearAlert = DownloadHelper.downloadNuclearAlert(DownloadData, this.localResReader, this.prefControl);
                
            }catch(Exception e){
                Log.e("MY_OB_DEBUG", "", e);
            }
            // Stage 5 runs after every shortcut input has been fetched, since the shortcut slots
            // depend on all four of them.
            publishProgress(5);
            // The last-update time is saved only when the reading carries an update timestamp.
            if(CurrentInfoFragment.this.currentWeather.getUpdateDateTime() != null){
                this.prefControl.setHomepageUILastUpdateTime(System.currentTimeMillis());
            }
            //end download
            
            
            System.out.println("reach current download backgorund end.");
            return null;
        }
    }
    
    protected class CollapseAnimationListener implements Animation.AnimationListener {
        
        public void onAnimationStart(Animation animation){
            
        };
        
        public void onAnimationRepeat(Animation animation){}
        
        /**
         * Finishes a collapse by setting the panel height to 0 once the slide animation ends;
         * restoring resets the height elsewhere.
         */
        public void onAnimationEnd(Animation animation){
            ViewGroup vg = (ViewGroup)getView().findViewById(R.id.fix_bottom_shortcut_panel);
            ViewGroup.LayoutParams params = vg.getLayoutParams();
            params.height = 0;
            vg.setLayoutParams(params);
        }
        
    }
    
    /**
     * Precondition: content must be non-null and non-empty, because substring(1) throws on an
     * empty string; callers check with StringUtils.isEmpty first.
     */
    private Boolean isAWSDataAvailable(String content){
        // Rejects NA or N/A, either whole or after dropping one leading character. For example, a
        // string of one prefix character followed by N/A returns false, while 28.5 becomes 8.5,
        // matches neither pattern, and returns true.
        if(  content.equals(CurrentInfoFragment.AWS_DATA_NA_PATTERN1) 
          || content.equals(CurrentInfoFragment.AWS_DATA_NA_PATTERN2)
          || content.substring(1, content.length()).equals(CurrentInfoFragment.AWS_DATA_NA_PATTERN1) 
          || content.substring(1, content.length()).equals(CurrentInfoFragment.AWS_DATA_NA_PATTERN2)
          ){
            return false;
        }
        return true;
    }
    
    
}
