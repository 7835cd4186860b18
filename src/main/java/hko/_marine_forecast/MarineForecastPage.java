/*
 * Shows a marine forecast map screen whose title text and map image are chosen by the "lang"
 * preference. onCreate loads those resources, sizes the back button and title for the device, and
 * then starts a background thread. That thread talks to the screen only through ui_handler
 * messages, which handleMessage receives on the main thread by code (1, 2 or 100). Tapping a map
 * area shows that area's id in a message box, and both the back button and the back key finish the
 * activity.
 */
package hko._marine_forecast;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import common.FormatHelper;
import common.LoadingHelper;
import common.ResourceHelper;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.readResourceConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Random;

import org.apache.http.util.ByteArrayBuffer;

import third_party.ImageMap;

public class MarineForecastPage extends Activity implements android.os.Handler.Callback, View.OnClickListener, ImageMap.OnImageMapClickedHandler{

	
	/**
	 * Built with this as its callback in onCreate, so messages posted from the background thread
	 * run in handleMessage on the main thread.
	 */
	private Handler ui_handler;
	private Thread bgtask;								//Background Task
	
	//Define SharePreference
	private SharedPreferences prefs;
	

	//Define Resource Configuration
	private readResourceConfig rrc;
	/**
	 * Text lookup for the current language, keyed by ids such as "txt_title".
	 */
	private HashMap<String, String> translate;	
	
	//Define UI Variable	
	private TextView txt_title;
	private ImageView img_back;
	private ImageMap img_map;
	private ProgressBar progress_bar;
	
	//Variable
	private String data;
	private String code;
	
	/**
	 * The order matters: the views must be found before FormatScreen resizes them, and the thread
	 * starts last, after ui_handler exists for it to post to.
	 */
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, or the call
		// throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.marine_forecast_page);
		
		//Connect to User Interface thread
		ui_handler = new Handler(this);
		
		//Get SharePreference
		prefs = getSharedPreferences("calleVo_v1.0", 0);
		
		//Initial Resource Configuration
		rrc = new readResourceConfig(this);				
		
		// When "lang" has never been saved, "en" is used, here and for the map image below.
		translate = ResourceHelper.GetText(this, "text/marine_forecast/marine_forecast_page", prefs.getString("lang", "en"));
		
		setTitle("");
		
		img_back = (ImageView)findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		
		txt_title = (TextView)findViewById(R.id.txt_title);
		txt_title.setText(translate.get("txt_title"));
		
		//Get Image Resource ID
		int marine_forecast_map_id = rrc.getResourceid("drawable", "marine_forecast_map_" + prefs.getString("lang", "en"));
		
		//Initial UI		
		img_map = (ImageMap)findViewById(R.id.img_map);
		// The drawable is found by name, so lang "en" loads marine_forecast_map_en.
		img_map.setImageResource(marine_forecast_map_id);
		img_map.addOnImageMapClickedHandler(this);
		
		//Format Screen
		FormatScreen();
		
		//Start background task
		bgtask = new Thread(new BGTask());
		bgtask.start();
	}
	
	//Close the page on back
	public void onBackPressed()
	{		
		// This only drops the reference and does not stop a thread that is still running.
		bgtask = null;
		
		this.finish();
	}
	
	public void onClick(View v)
	{
		
		//Close the page
		if (v == img_back)
		{		
			bgtask = null;
			
			this.finish();
		}
		
	}

	//UI setting
	public boolean handleMessage(Message msg){
		
		// Codes are plain ints shared with BGTask: 1 is what BGTask.run sends, 2 targets the
		// progress bar, and 100 shows a message.
		if (msg.what == 1)
		{
			
		}
		
		//Hide Progress Bar
		if (msg.what == 2)
		{			
			progress_bar.setVisibility(View.INVISIBLE);
		}
		
		//Message Box
		if (msg.what == 100)
		{
			// Code 100 expects its text in the message bundle under the key "data".
			Bundle bd = msg.getData();
			String m = bd.getString("data");
			
			//Message Box
			LoadingHelper.MessageBox(this, m);
		}
		
		return true;
	}
	
	/**
	 * Branches are tested in order and only the first match applies, so the density-5 cases must
	 * come before the plain size checks. For example, size 2 with density 4 gives a 70x70 back
	 * button and a 20sp title. A size with no branch keeps the layout's own sizes.
	 */
	private void FormatScreen()
	{
	
		
		if (FormatHelper.GetScreenSize(this) == 4)
		{
			
			FormatHelper.FormatViewSize(img_back, 60, 60);
			
			FormatHelper.FormatTextSizeSP(txt_title, 25);
			
		}

		else if (FormatHelper.GetScreenSize(this) == 3 && FormatHelper.GetDensity(this) == 5)
		{
			
			FormatHelper.FormatViewSize(img_back, 100, 100);
			
			FormatHelper.FormatTextSizeSP(txt_title, 20);
			
		}	
		else if (FormatHelper.GetScreenSize(this) == 3)
		{
			
			FormatHelper.FormatViewSize(img_back, 60, 60);
			
			FormatHelper.FormatTextSizeSP(txt_title, 25);
			
		}
		
		else if (FormatHelper.GetScreenSize(this) == 2 && FormatHelper.GetDensity(this) == 5  && FormatHelper.GetRatio(this) == 0.66)
		{
			
			FormatHelper.FormatViewSize(img_back, 95, 95);
			
			FormatHelper.FormatTextSizeSP(txt_title, 20);
			
		}		
		else if (FormatHelper.GetScreenSize(this) == 2 && FormatHelper.GetDensity(this) == 5)
		{
			
			FormatHelper.FormatViewSize(img_back, 95, 95);
			
			FormatHelper.FormatTextSizeSP(txt_title, 20);
			
		}	
		else if (FormatHelper.GetScreenSize(this) == 2 && FormatHelper.GetDensity(this) == 4)
		{
			
			FormatHelper.FormatViewSize(img_back, 70, 70);
			
			FormatHelper.FormatTextSizeSP(txt_title, 20);
			
		}
		
		else if (FormatHelper.GetScreenSize(this) == 2)
		{
		
			//Format image size
			FormatHelper.FormatViewSize(img_back, 50, 50);
			
			FormatHelper.FormatTextSizeSP(txt_title, 20);
			
		}
		
		else if (FormatHelper.GetScreenSize(this) == 1)
		{
		
			//Format image size
			FormatHelper.FormatViewSize(img_back, 35, 35);
			
			FormatHelper.FormatTextSizeSP(txt_title, 20);
			
		}
		
		
	}	
	
	/**
	 * Any exception in run is caught and ignored, so a failure there sends nothing to the UI.
	 */
	private class BGTask implements Runnable{ // The BG thread
		public void run() {
			try{	
	
				ui_handler.sendEmptyMessage(1);
				
			}catch(Exception e){
				
			}
		}
		
		//Download image
		public boolean downloadImg(String src, String saveFilePath, String saveFileName){
			
			// The result stays false unless every step below succeeds.
			boolean dwFlag = false;
			
			try{
				
				File op = new File(saveFilePath);
				
				if (!op.exists()){
					op.mkdirs();
				}
				
				ByteArrayBuffer baf = new ByteArrayBuffer(4096);
				baf = downloadByURL(src);
				
				// An existing file with the same name is overwritten. A null buffer from
				// downloadByURL throws here and is caught, so the method returns false.
				FileOutputStream fos = new FileOutputStream(saveFilePath+"/"+saveFileName);
				fos.write(baf.toByteArray());
				fos.close();
				
				dwFlag = true;
				
			}catch(Exception e){
				
			}
			
			return dwFlag;
		}	
		
		
		//Get byte array 
		public ByteArrayBuffer downloadByURL(String src){
			
			ByteArrayBuffer baf = null;
			
			try{
				Random random = new Random();
				
				// A random Gaussian number is appended as a query string, so each request URL
				// differs; together with setUseCaches(false), this keeps cached copies from being
				// returned.
				URL aURL = new URL(src + "?" +  random.nextGaussian());
				URLConnection conn = aURL.openConnection();
				conn.setUseCaches(false);
				InputStream is = conn.getInputStream();
				BufferedInputStream bis = new BufferedInputStream(is);
				baf = new ByteArrayBuffer(4096);
				int currentByte = 0;			
				
				// Bytes are read one at a time until read returns -1, and the buffer grows past
				// its 4096 starting capacity as needed.
				while ((currentByte = bis.read()) != -1) {
					baf.append((byte) currentByte);            
				}

			}catch(Exception e){
				// Any network or read error returns null, so callers must check for it.
				baf = null;
			}
			
			return baf;
		}
			
	}

	@Override
	public void onImageMapClicked(int id) {
		// show the clicked area id in a message box
		LoadingHelper.MessageBox(this, id + "");
	}

	/**
	 * Bubble taps are ignored.
	 */
	@Override
	public void onBubbleClicked(int id) {
	}
	
}
