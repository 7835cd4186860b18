/*
 * Activity that shows a short rainfall nowcast for one location: onCreate loads translated labels,
 * and once permissions come back in onPermissionReturn a BGTask thread downloads an animation map
 * image and works out the location. It reads the location from preferences, either the mobile
 * position or a user-chosen point, and snaps it to the nearest point of a lat/lon grid. It then
 * downloads that grid point's forecast text and parses it into the t*_icon, t*_str and
 * rainfall_msg fields. BGTask writes those fields before posting message 1, 2 or 3 to ui_handler,
 * whose handleMessage runs on the UI thread and updates the views. A TimerTask thread posts
 * message 4 every three minutes, which calls refresh to run BGTask again.
 */
package hko.rainfallnowcast;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import common.FormatHelper;
import common.LoadingHelper;
import common.LocationHelper;
import common.ResourceHelper;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.downloadData;
import hko.CalleVo_v1_0.readResourceConfig;
import hko._settings.RainfallNowcastSettingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

public class RainfallNowcastPage extends CalleVoFragmentActivity implements Handler.Callback, View.OnClickListener {

    // General
    private SharedPreferences prefs;
    /**
     * Supplies the base URL "rainfall_nowcast_url", which is used for both the map image and the
     * per-grid-point forecast file.
     */
    private readResourceConfig rrc;
    private Handler ui_handler;
    /**
     * Text for the "lang" preference, loaded once in onCreate and read by both onCreate and
     * handleMessage.
     */
    private HashMap<String, String> translate;
    /**
     * When TimerTask sees this true, it restarts its three-minute count from zero and clears the
     * flag; onPermissionReturn sets it false before starting a timer.
     */
    private boolean reset_timer;
    /**
     * The live timer thread; a TimerTask loop ends once this no longer refers to its own thread.
     */
    private Thread timer_task;
    private Calendar now_time;

    // Ui variables
    private TextView txt_rain_message;
    private ImageView img_t1;
    private ImageView img_t2;
    private ImageView img_t3;
    private ImageView img_t4;
    private TextView txt_t1;
    private TextView txt_t2;
    private TextView txt_t3;
    private TextView txt_t4;
    private TextView txt_t5;
    private ImageView img_space_1;
    private ImageView img_space_2;
    private ImageView img_space_3;
    private ImageView img_space_4;
    private TextView txt_legend;
    private TextView txt_legend_1;
    private TextView txt_legend_2;
    private TextView txt_legend_3;
    private TextView txt_legend_4;
    private ImageView img_legend_1;
    private ImageView img_legend_2;
    private ImageView img_legend_3;
    private ImageView img_legend_4;
    private ImageView img_animation_map;
    private TextView txt_animation_map;
    private ImageView img_settings;
    private TextView txt_settings;
    private ImageView img_notes;
    private TextView txt_notes;
    private Button btn_settings;
    private Button btn_notes;
    private LinearLayout layout_1;
    private LinearLayout layout_2;
    private LinearLayout layout_3;
    private TableLayout layout_4;
    private LinearLayout layout_5;
	private TextView txt_useful_link;


    // Custom variables
    private ArrayList<Double> sort_lat_list;
    private ArrayList<Double> sort_lon_list;
    /**
     * The four candidate corners paired by index: 0=(y1,x1), 1=(y1,x2), 2=(y2,x1), 3=(y2,x2).
     */
    private ArrayList<Double> lat_list;
    private ArrayList<Double> lon_list;

    /**
     * Rain levels 0–3 from GetRainLevel for forecast records 1–4. They are written on the BGTask
     * thread and read by handleMessage after message 1.
     */
    private int t1_icon;
    private int t2_icon;
    private int t3_icon;
    private int t4_icon;
    /**
     * HH:mm times parsed from the forecast; handleMessage displays only t1_str, labelling the
     * other columns with fixed offsets.
     */
    private String t1_str;
    private String t2_str;
    private String t3_str;
    private String t4_str;
    private String t5_str;
    /**
     * Description for the current language; the literal value "empty" makes handleMessage clear
     * the message line.
     */
    private String rainfall_msg;


    /****************************************
       			--- Overridden Methods ---
     ****************************************/

     @Override
     public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rainfall_nowcast_page_v2);
        setRefreshButtonMode("always_show");

        // Read config
        prefs =  this.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
        // Created on the UI thread, so handleMessage runs there even though BGTask and TimerTask
        // post from their own threads.
        ui_handler = new Handler(this);
        rrc = new readResourceConfig(this);
        translate = ResourceHelper.GetText(
             this,
             "text/rainfall_nowcast/rainfall_nowcast_page",
             prefs.getString("lang", "en")
        );

        // Title
        setTitle("");
        // The translated title goes to pageName while the activity title is cleared.
        this.pageName = translate.get("txt_title");

        // Ui
        txt_rain_message = (TextView) findViewById(R.id.txt_rain_message);       
        
        // Text fields start blank so nothing shows until the first forecast arrives.
        txt_rain_message.setText("");

        img_t1 = (ImageView) findViewById(R.id.img_t1);
        img_t2 = (ImageView) findViewById(R.id.img_t2);
        img_t3 = (ImageView) findViewById(R.id.img_t3);
        img_t4 = (ImageView) findViewById(R.id.img_t4);

        txt_t1 = (TextView) findViewById(R.id.txt_t1);
        txt_t1.setText("");
        txt_t2 = (TextView) findViewById(R.id.txt_t2);
        txt_t2.setText("");
        txt_t3 = (TextView) findViewById(R.id.txt_t3);
        txt_t3.setText("");
        txt_t4 = (TextView) findViewById(R.id.txt_t4);
        txt_t4.setText("");
        txt_t5 = (TextView) findViewById(R.id.txt_t5);
        txt_t5.setText("");

        img_space_1 = (ImageView) findViewById(R.id.img_space_1);
        img_space_2 = (ImageView) findViewById(R.id.img_space_2);
        img_space_3 = (ImageView) findViewById(R.id.img_space_3);
        img_space_4 = (ImageView) findViewById(R.id.img_space_4);
        
        txt_legend = (TextView) findViewById(R.id.txt_legend);
        txt_legend.setText(translate.get("txt_legend"));

        txt_legend_1 = (TextView) findViewById(R.id.txt_legend_1);                
        // The translation marks line breaks with "[new_line]", which is swapped for
        // FormatHelper.new_line.
        txt_legend_1.setText(translate.get("txt_legend_1").replace("[new_line]", FormatHelper.new_line));

        txt_legend_2 = (TextView) findViewById(R.id.txt_legend_2);
        txt_legend_2.setText(translate.get("txt_legend_2"));

        img_legend_1 = (ImageView) findViewById(R.id.img_legend_1);
        img_legend_2 = (ImageView) findViewById(R.id.img_legend_2);
        
        
        img_animation_map = (ImageView) findViewById(R.id.img_animation_map);
        // onClick tells the clickable views apart by reference comparison.
        img_animation_map.setOnClickListener(this);       
        txt_animation_map = (TextView) findViewById(R.id.txt_animation_map);
        txt_animation_map.setText(translate.get("txt_animation_map"));

        img_settings = (ImageView) findViewById(R.id.img_settings);
        img_settings.setOnClickListener(this);
        txt_settings = (TextView) findViewById(R.id.txt_settings);
        txt_settings.setText(translate.get("txt_settings"));

        img_notes = (ImageView) findViewById(R.id.img_notes);
        img_notes.setOnClickListener(this);
        txt_notes = (TextView) findViewById(R.id.txt_notes);
        txt_notes.setText(translate.get("btn_notes"));
        
        // handleMessage shows layout_1, layout_2 and layout_4 only for a full forecast and makes
        // them INVISIBLE for the outside-area and no-location results.
        layout_1 = (LinearLayout) findViewById(R.id.layout_1);
        layout_2 = (LinearLayout) findViewById(R.id.layout_2);
        layout_3 = (LinearLayout) findViewById(R.id.layout_3);
        layout_4 = (TableLayout) findViewById(R.id.layout_4);
        layout_5 = (LinearLayout) findViewById(R.id.layout_5);
        
        now_time = Calendar.getInstance();
    }

    @Override
    public void onBackPressed(){
        // Clearing timer_task makes the running TimerTask leave its loop at its next half-second
        // check, so no further refresh is posted.
        timer_task = null;
        finish();
    }

    @Override
    public void onDestroy(){
        // Same as in onBackPressed: the timer thread notices the cleared reference and stops.
        timer_task = null;
        super.onDestroy();
    }
    
    /****************************************
   			--- Sub Methods ---
    ****************************************/    
     
    private void PrepareRainfallNowcastDesc(){
        // Lists are recreated on each call, so repeated forecast runs do not accumulate values.
        sort_lat_list = new ArrayList<Double>();
        sort_lon_list = new ArrayList<Double>();

        String content = ResourceHelper.GetAllText(this, "text/rainfall_nowcast/rainfall_nowcast_lat_lon_mapping");
        // Each line must hold two numbers separated by '#', for example "22.3#114.1". A blank or
        // malformed line throws, and the exception ends up in BGTask's catch.
        ArrayList<String> lines = new ArrayList<String>(Arrays.asList(content.split(FormatHelper.new_line)));

        for (String s : lines) {
            s = s.replace("\r", "");
            s = s.replace("\n", "");
            ArrayList<String> values = new ArrayList<String>(Arrays.asList(s.split("#")));

            double lat = Double.parseDouble(values.get(0));
            double lon = Double.parseDouble(values.get(1));
          
            if (!sort_lat_list.contains(lat)) sort_lat_list.add(lat);
            if (!sort_lon_list.contains(lon)) sort_lon_list.add(lon);
            
        }

        // Ascending order is required by BGTask's bracketing search, which takes the first value
        // not below the location.
        Collections.sort(sort_lat_list);
        Collections.sort(sort_lon_list);
    }

    @Override
    public boolean handleMessage(Message msg){
        // Message 1 means BGTask filled every forecast field for a location inside the covered
        // area.
        if(msg.what == 1){    
            SetIcon(t1_icon, img_t1);
            SetIcon(t2_icon, img_t2);
            SetIcon(t3_icon, img_t3);
            SetIcon(t4_icon, img_t4);
            txt_t1.setText(t1_str);
            
            txt_t2.setText("+\u00BD" + translate.get("min"));
            txt_t3.setText("+1" + translate.get("min"));
            
            // English adds a plural "s" to the 1½ and 2 minute labels; other languages use the
            // word as translated.
            if (prefs.getString("lang", "en").equals("en"))
                txt_t4.setText("+1\u00BD" + translate.get("min") + "s");
            else
                txt_t4.setText("+1\u00BD" + translate.get("min"));
            
            if (prefs.getString("lang", "en").equals("en"))
              txt_t5.setText("+2" + translate.get("min") + "s");
            else
            	txt_t5.setText("+2" + translate.get("min"));

            // The description is inserted at "[desc]" of a template that depends on whether the
            // mobile location or a custom point was used.
            if ( !rainfall_msg.equals("empty") ){
            	if ( prefs.getBoolean("rainfall_nowcast.use_mobile_location", false) )
            	    txt_rain_message.setText(translate.get("txt_user_mobile_location").replace("[desc]", rainfall_msg));
            	else
            		txt_rain_message.setText(translate.get("txt_user_custom_location").replace("[desc]", rainfall_msg));
            }
            else
            	txt_rain_message.setText("");

            // Each of the three result messages ends the loading state that refresh began with
            // doPreDownloadProcess.
            doPostDownloadProcess();

            // Reads the file that BGTask saved; BitmapFactory.decodeFile returns null when the
            // file cannot be decoded.
            String img_animation_map = Environment.getExternalStorageDirectory().getAbsolutePath() +
                                      "/app/callevo/rainfall_nowcast/img_animation_map.jpg";
            this.img_animation_map.setImageBitmap(BitmapFactory.decodeFile(img_animation_map));
            this.img_animation_map.setVisibility(View.VISIBLE);
            
            layout_1.setVisibility(View.VISIBLE);
            layout_2.setVisibility(View.VISIBLE);
            txt_legend.setVisibility(View.VISIBLE);
            layout_4.setVisibility(View.VISIBLE);
        }else if (msg.what == 2){
            txt_rain_message.setText(translate.get("outside_hk"));
            doPostDownloadProcess();

            String img_animation_map = Environment.getExternalStorageDirectory().getAbsolutePath() +
                                      "/app/callevo/rainfall_nowcast/img_animation_map.jpg";
            this.img_animation_map.setImageBitmap(BitmapFactory.decodeFile(img_animation_map));
            this.img_animation_map.setVisibility(View.VISIBLE);
            
            layout_1.setVisibility(View.INVISIBLE);
            layout_2.setVisibility(View.INVISIBLE);
            txt_legend.setVisibility(View.INVISIBLE);
            layout_4.setVisibility(View.INVISIBLE);
        }else if (msg.what == 3){
            txt_rain_message.setText(translate.get("no_gps"));
            doPostDownloadProcess();

            String img_animation_map = Environment.getExternalStorageDirectory().getAbsolutePath() +
                                      "/app/callevo/rainfall_nowcast/img_animation_map.jpg";
            this.img_animation_map.setImageBitmap(BitmapFactory.decodeFile(img_animation_map));
            this.img_animation_map.setVisibility(View.VISIBLE);
            
            layout_1.setVisibility(View.INVISIBLE);
            layout_2.setVisibility(View.INVISIBLE);
            txt_legend.setVisibility(View.INVISIBLE);
            layout_4.setVisibility(View.INVISIBLE);
        } else if (msg.what == 4){
            this.refresh();
        } else if(msg.what == 100) 
        	{
			}
        
        // Returning false lets the Handler's own handleMessage run as well, and the plain Handler
        // used here adds nothing.
        return false;
    }

    @Override
    public void onClick(View v){
        // The map image opens the animation page, the settings views open the settings activity,
        // and the notes views open the notes page.
        if (v == img_animation_map){
        	Intent intent_go_to_rainfall_nowcast_anim_map_page =
                    new Intent(this, RainfallNowcastAnimMapPage.class);
                startActivity(intent_go_to_rainfall_nowcast_anim_map_page);
        } else if (v == img_settings){
        	Intent intent_go_to_rainfall_nowcast_settings_page =
                    new Intent(this, RainfallNowcastSettingActivity.class);
                startActivity(intent_go_to_rainfall_nowcast_settings_page);
        } else if (v == img_notes){
        	Intent intent_go_to_rainfall_nowcast_settings_note_page =
                    new Intent(this, RainfallNowcastSettingsNotePage.class);
                startActivity(intent_go_to_rainfall_nowcast_settings_note_page);
        } else if (v == btn_settings){
            Intent intent_go_to_rainfall_nowcast_settings_page =
                new Intent(this, RainfallNowcastSettingActivity.class);
            startActivity(intent_go_to_rainfall_nowcast_settings_page);        
        } else if (v == btn_notes){
	            Intent intent_go_to_rainfall_nowcast_settings_note_page =
	                new Intent(this, RainfallNowcastSettingsNotePage.class);
	            startActivity(intent_go_to_rainfall_nowcast_settings_note_page);        
        } 
    }
  
    /**
     * Runs on a new thread each time, started from refresh and from onPermissionReturn; it posts
     * exactly one of messages 1–3 unless an exception occurs.
     */
    private class BGTask implements Runnable{
        @Override
        public void run(){
        	// Both flags start true, so a custom location always counts as usable and inside the
        	// area.
        	boolean gps_success = true;
        	boolean in_hk = true;
            try{
                downloadData dd = new downloadData();
                // The map is fetched as base URL plus "rainfall_nowcast_30.jpg" and saved under
                // the external-storage folder that handleMessage decodes from.
                String download_path = rrc.getString("string", "rainfall_nowcast_url") + "rainfall_nowcast_30.jpg";
                String save_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/app/callevo/rainfall_nowcast/";
                
                dd.downloadImg(download_path, save_path, "img_animation_map.jpg");

                double lat, lon;
                if ( prefs.getBoolean("rainfall_nowcast.use_mobile_location", false) ){
                    // In mobile mode the location counts as usable only when "outsideHK" is
                    // exactly "false". The coordinates are stored as strings defaulting to "0",
                    // and LocationHelper.IsInHK decides in_hk.
                    gps_success = prefs.getString("outsideHK", "false").equals("false"); 
                    lat = Double.parseDouble(prefs.getString("lat", "0"));
                    lon = Double.parseDouble(prefs.getString("lon", "0"));
                    in_hk = LocationHelper.IsInHK(lat, lon);
                }
                else{
                    // In custom mode the coordinates are stored floats widened to double,
                    // defaulting to 0, and no area check is made.
                    lat = prefs.getFloat("rainfall_nowcast.user_location_lat", 0);
                    lon = prefs.getFloat("rainfall_nowcast.user_location_lng", 0);
                }

                // Result choice: message 1 when the location is usable and in the area, 2 when it
                // is usable but outside, and 3 whenever it is not usable.
                if (gps_success && in_hk){
                    PrepareRainfallNowcastDesc();

                    // final_index starts at -1 and smallest_distance at Double.MAX_VALUE, so the
                    // first finite distance checked becomes the initial best.
                    int final_index = -1;
                    double smallest_distance = Double.MAX_VALUE;
                    double x1 = 0;
                    double x2 = 0;
                    double y1 = 0;
                    double y2 = 0;
                  
                    //        -----------(x1, y1)-------------
                    //           |                 |
                    //           |                 |
                    //           |                 |
                    //           |                 |
                    //        ------------------------------
                    //           |                 |
                    //           |                 |
                    //           |                 |
                    //           |                 |
                    //        -----------(x2, y2)--------------

                    // Find the around nearest 4 point
                    if (lon <= sort_lon_list.get(0)){
                        // A longitude at or beyond either end of the grid is clamped to that end,
                        // with x1 == x2.
                        x1 = sort_lon_list.get(0);
                        x2 = x1;
                    } else if (lon >= sort_lon_list.get(sort_lon_list.size() -1)){
                        x1 = sort_lon_list.get(sort_lon_list.size() -1);
                        x2 = x1;
                    }else{
                        // Here lon lies strictly inside the range, so the first value >= lon has
                        // index at least 1 and i-1 is valid. For example, [114.10, 114.15, 114.20]
                        // with lon 114.17 gives x1=114.20 and x2=114.15.
                        for (int i=0; i< sort_lon_list.size(); i++){
                            if ( sort_lon_list.get(i) >= lon ){
                                x1 = sort_lon_list.get(i);
                                x2 = sort_lon_list.get(i-1);
                                break;
                            }
                        }
                    }

                    // Latitude is bracketed the same way, with y1 above and y2 below. For example,
                    // [22.30, 22.35] with lat 22.31 gives y1=22.35 and y2=22.30.
                    if (lat <= sort_lat_list.get(0)){
                        y1 = sort_lat_list.get(0);
                        y2 = y1;
                    } else if (lat >= sort_lat_list.get(sort_lat_list.size() -1)){
                        y1 = sort_lat_list.get(sort_lat_list.size() -1);
                        y2 = y1;
                    } else{
                        for (int i=0; i< sort_lat_list.size(); i++){
                            if ( sort_lat_list.get(i) >= lat ){
                                y1 = sort_lat_list.get(i);
                                y2 = sort_lat_list.get(i-1);
                                break;
                            }
                        }
                    }

                    lat_list = new ArrayList<Double>();
                    lon_list = new ArrayList<Double>();

                    // At a clamped edge some corners repeat, which the distance search tolerates.
                    lat_list.add(y1); lat_list.add(y1); lat_list.add(y2); lat_list.add(y2);
                    lon_list.add(x1); lon_list.add(x2); lon_list.add(x1); lon_list.add(x2);

                    // Pick the grid point closest to the location
                    for (int i=0; i<lat_list.size(); i++){
                        double check_lat = lat_list.get(i);
                        double check_lon = lon_list.get(i);
                        double distance = LocationHelper.GetDistance(lat, lon,
                                                                     check_lat, check_lon);
                        // The strict < keeps the earliest index on ties, so repeated corners never
                        // change the choice.
                        if (distance < smallest_distance){
                            smallest_distance = distance;
                            final_index = i;
                        }
                    }

                    double final_lat = lat_list.get(final_index);
                    double final_lon = lon_list.get(final_index);                    

                    // Coordinates are formatted with the pattern "0.###" and joined as
                    // "<lat>_<lon>.xml" after the base URL to name the grid point's forecast file.
                    String lat_str = FormatHelper.FormatNumber(final_lat, "0.###");                    
                    String lon_str = FormatHelper.FormatNumber(final_lon, "0.###");

                    download_path = rrc.getString("string", "rainfall_nowcast_url");
                    download_path = download_path + String.format("%s_%s.xml", lat_str, lon_str);

                    String rainfall_nowcast_data = dd.downloadText(download_path);
                    // Line breaks are removed so that '@' alone separates records and '#'
                    // separates fields within a record.
                    rainfall_nowcast_data = rainfall_nowcast_data.replace("\r", "");
                    rainfall_nowcast_data = rainfall_nowcast_data.replace("\n", "");
                    ArrayList<String> rainfall_data_list = new ArrayList<String>(Arrays.asList(rainfall_nowcast_data.split("@")));

                    // key collects the four rain levels as digits; for example, levels 0,1,1,2
                    // make "0112".
                    String key = "";
                    int seq = 0;
                    // Records are read by position: 0 holds the start time in yyyyMMddHHmm format;
                    // 1–4 hold a rainfall amount then a time; 5, 6 and 7 are the en, tc and sc
                    // descriptions. Records after 7 are ignored.
                    for (String rainfall_data : rainfall_data_list){
                        ArrayList<String> values = new ArrayList<String>(Arrays.asList(rainfall_data.split("#")));

                        if (seq == 0){  // Now
                            Calendar c = FormatHelper.StringToCalendar(values.get(0), "yyyyMMddHHmm");
                            t1_str = FormatHelper.FormatCalendar(c, "HH:mm");
                        }else if (seq == 1){  // +½min
                            // The amount in record 1 sets t1_icon, while its time sets t2_str, so
                            // each icon is paired with the time from the record before it. For
                            // example, an amount of 1.2 gives level 1.
                            t1_icon = GetRainLevel(Double.parseDouble(values.get(0)));
                            key = key + t1_icon;
                            
                            Calendar c = FormatHelper.StringToCalendar(values.get(1), "yyyyMMddHHmm");
                            t2_str = FormatHelper.FormatCalendar(c, "HH:mm");
                            
                        }else if (seq == 2){  // +1min
                            t2_icon = GetRainLevel(Double.parseDouble(values.get(0)));
                            key = key + t2_icon;
                            
                            Calendar c = FormatHelper.StringToCalendar(values.get(1), "yyyyMMddHHmm");
                            t3_str = FormatHelper.FormatCalendar(c, "HH:mm");
                            
                        }else if (seq == 3){  // +1½mins
                            t3_icon = GetRainLevel(Double.parseDouble(values.get(0)));
                            key = key + t3_icon;
                            
                            Calendar c = FormatHelper.StringToCalendar(values.get(1), "yyyyMMddHHmm");
                            t4_str = FormatHelper.FormatCalendar(c, "HH:mm");
                        }else if (seq == 4){  // +2mins
                            t4_icon = GetRainLevel(Double.parseDouble(values.get(0)));
                            key = key + t4_icon;
                        
                            Calendar c = FormatHelper.StringToCalendar(values.get(1), "yyyyMMddHHmm");
                            t5_str = FormatHelper.FormatCalendar(c, "HH:mm");
                        }else if (seq == 5){  // English Desc
                        	// Only the record for the current language is stored; with any other
                        	// "lang" value, rainfall_msg keeps its previous value.
                        	if(prefs.getString("lang", "en").equals("en"))
  	                      	{
                        	rainfall_msg = rainfall_data; 
  	                      	}
                        		
                        }else if (seq == 6){  // Chinese desc
                         	if(prefs.getString("lang", "en").equals("tc"))
	                      	{
                         		rainfall_msg = rainfall_data;
	                      	}
                        }
                        else if (seq == 7){  // Simplified Chinese desc
                         	if(prefs.getString("lang", "en").equals("sc"))
	                      	{
                         		rainfall_msg = rainfall_data;	
	                      	}
                        }

                        seq += 1;
                    }

                    // All fields are assigned before the message is posted, so the UI thread reads
                    // the finished values.
                    ui_handler.sendEmptyMessage(1);
                 }else if (gps_success){
                    ui_handler.sendEmptyMessage(2);
                 } else
                 {
                	 ui_handler.sendEmptyMessage(3);
                 }
              } catch(Exception e){
                 // Any failure, such as a download, parse or indexing error, only turns off the
                 // progress bar. No message is posted, so the previous display stays as it was.
                 String msg = e.getMessage();
                 setProgressBarOff();
             }
        }
    }


    /****************************************
           --- Extra Sub Methods ---
    ****************************************/  

    private void SetIcon(int level, ImageView img_view){
        // Maps a level from GetRainLevel to a drawable; a value outside 0–3 leaves the image
        // unchanged.
        if (level == 0){  // Not Raining
            img_view.setImageResource(R.drawable.rainfall_nowcast_level_1);
        }else if (level == 1){  // Drizzle / Light Rain
            img_view.setImageResource(R.drawable.rainfall_nowcast_level_3);
        }else if (level == 2){  // Moderate Rain
            img_view.setImageResource(R.drawable.rainfall_nowcast_level_3);
        }else if (level == 3){  // Heavy Rain / Thunderstorm
            img_view.setImageResource(R.drawable.rainfall_nowcast_level_3);
        }
    }

    private int GetRainLevel(double level){
    	// Thresholds are: below 0.5 gives 0, 0.5 up to 2.5 gives 1, 2.5 up to 10 gives 2, and 10
    	// or more gives 3. For example, 3.0 gives 2.
    	if (level < 0.5){  // Not Raining
            return 0;
        }else if (level >= 0.5 && level < 2.5){  // Drizzle / Light Rain
            return 1;
        }else if (level >= 2.5 && level < 10){  // Moderate Rain
            return 2;
        }else if (level >= 10){  // Heavy Rain / Thunderstorm
            return 3;
        }

        // Reached only when no comparison holds, as with NaN, which is then treated as level 0.
        return 0;
    }

    @Override
    public void refresh(){
        // Starts the loading state and then runs a fresh BGTask on a new thread; the matching end
        // is in handleMessage, or in BGTask's catch on failure.
        doPreDownloadProcess();
        Thread local_task = new Thread(new BGTask());
        local_task.start();
    }

    /****************************************
              --- Permissions ---
     ****************************************/

    @Override
    public void setPermissions(){
        // Storage access covers the map image saved and read on external storage; location access
        // covers the mobile-location mode.
        permissionRequest.addAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Override
    public void onPermissionReturn(String[] permissions, int[] grantResults){
        super.onPermissionReturn(permissions, grantResults);

        // The first forecast download starts only after the permission result returns.
        Thread bg_task = new Thread(new BGTask());
        bg_task.start();

        reset_timer = false;
        // Assigning a new thread to timer_task makes any earlier TimerTask stop at its next check,
        // so only one timer keeps posting.
        timer_task = new Thread(new TimerTask());
        timer_task.start();
    }

    /****************************************
               --- TimerTask ---
     ****************************************/

    private class TimerTask implements Runnable{
        @Override
        public void run(){
            int time_passed = 0;
            // 3 * 60 * 1000 = 180000 ms, reached after 360 nominal 500 ms steps; the count adds
            // 500 per step rather than measuring elapsed time.
            int check_time = 3 * 60 * 1000;

            try{
                while (true){
                    LoadingHelper.Sleep(500);
                    time_passed += 500;

                    // timer_task is read without synchronisation; the loop stops once it no longer
                    // names this thread, as when cleared in onBackPressed or onDestroy or replaced.
                    if (timer_task != Thread.currentThread()) break;

                    if (reset_timer){
                        time_passed = 0;
                        reset_timer = false;
                    }

                    if (time_passed >= check_time){
                        // The count restarts after each post, so message 4 repeats every three
                        // minutes while the loop lives.
                        time_passed = 0;
                        ui_handler.sendEmptyMessage(4);
                    }
                }
            }catch(Exception e){
                // An exception leaves the loop for good, so the timer stops posting refreshes.
                String msg = e.getMessage();
            }
        }
    }

}
