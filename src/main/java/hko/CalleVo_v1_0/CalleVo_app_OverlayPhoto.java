/*
 * Lets the user lay a weather template over a photo and share the result. On create, a background
 * task downloads a weather photo and the weather data, then builds a pager of template pages sized
 * to the photo fitted to screen width. The pages cover current weather, sunrise and sunset, the
 * forecasts and any special tips. The user can take a camera photo, drag a crop frame over it and
 * crop it to the recorded weather photo size, which then replaces the background. Sharing copies
 * the drawing cache of the photo and template into a JPEG in the temp directory and sends it with
 * a share intent. Fields such as templateLocale, currentWeatherInfo, currentWeatherPhoto and
 * viewPagerCurrentIndex are shared by all these steps.
 */
package hko.CalleVo_v1_0;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.IconPagerAdapter;

import common.CommonLogic;
import common.DownloadHelper;
import common.ImageHelper;
import common.LocationHelper;

import hko.UIComponent.EllipsizingTextView;
import hko.UIComponent.FitHeightImageView;
import hko.UIComponent.FitWidthImageView;
import hko.vo.DayWeatherInfo;
import hko.vo.LocationWeatherInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * The activity is also the touch listener for both crop frames. onTouch reads cropMode to decide
 * whether a drag moves the frame vertically or horizontally.
 */
public class CalleVo_app_OverlayPhoto extends Activity implements View.OnTouchListener {
	private ViewPager viewPager;
	/**
	 * Page index saved before each pager rebuild (language change, refresh, location change,
	 * pause). prepareTemplate creates a new adapter each time and restores this index, so the user
	 * stays on the same template.
	 */
	private int viewPagerCurrentIndex;
	/**
	 * Locale used for template date patterns and for the forecast data. The language dialog
	 * changes it without changing the saved "lang" setting, so resource strings looked up by
	 * "lang" keep the saved language.
	 */
	private Locale templateLocale;
	/**
	 * File name of the downloaded weather photo, stored under the app files directory in "locspc".
	 */
	private final static String OVERLAY_WEATHER_PHOTO_NAME = "overlayPhoto.jpg";
	
	/**
	 * Screen size in pixels, read once in onCreate. The width is the width of the vertical crop
	 * frame.
	 */
	private int screenWidth;
	private int screenHeight;	
	/**
	 * Full-width vertical crop frame. buildUIComponent sizes it to the screen width by the fitted
	 * photo height, and it is dragged up and down while cropMode is 0.
	 */
	private View cropArea;
	/**
	 * Offsets between the raw touch point and the frame's margins, taken at ACTION_DOWN. A move
	 * subtracts them so the frame keeps the point where it was grabbed under the finger.
	 */
	private int _xDelta;
	private int _yDelta;
	/**
	 * Current weather and location data. It is replaced in onPostExecute of each download task,
	 * and its selected location name is changed by the location dialog.
	 */
	private LocationWeatherInfo currentWeatherInfo;
	/**
	 * Forecast list for the templates. setup7daysView reads entries 0 to 6 and setup3daysView
	 * reads 0 to 2, so the list needs at least seven entries whenever prepareTemplate runs.
	 */
	ArrayList<DayWeatherInfo> forecast7days;
	/**
	 * Bitmap behind the templates. It starts as the decoded weather photo and is replaced by the
	 * cropped camera photo in cropPhoto. When it is null, prepareImage refuses to share and
	 * getWeatherPhotoHeight falls back to a standard size.
	 */
	private Bitmap currentWeatherPhoto;
	/**
	 * Written by the download task on its background thread and read by buildUIComponent after
	 * onPostExecute.
	 */
	private String weatherPhotoPath;
	/**
	 * Photo size recorded by the latest getWeatherPhotoHeight call. cropPhoto scales its crop to
	 * exactly this width and height.
	 */
	private int currentWeatherPhotoWidth;
	private int currentWeatherPhotoHeight;
	private readResourceConfig ReadResourceConfig;
	private readSaveData ReadSaveData;
	/**
	 * EXIF orientation of the captured photo, passed to ImageHelper.fixRotatedImage in
	 * onActivityResult and again in cropPhoto.
	 */
	private int orientation;
	/**
	 * Crop frame used for landscape captures (cropMode 1). It is dragged left and right, and its
	 * aspect ratio matches the weather photo.
	 */
	private View cropAreaHorizontal;
	/**
	 * 0 selects the vertical frame and 1 the horizontal frame. onActivityResult sets it from the
	 * captured photo's shape, and onTouch and cropPhoto both branch on it.
	 */
	private int cropMode;
	/**
	 * True while a DownloadDataAsyncTask runs. onResume then skips building the UI, which
	 * onPostExecute does once the data are in.
	 */
	private boolean isDownloadIndicator = false;
	/**
	 * 0 until a camera photo is taken, then 1. With 1, the back button asks before discarding and
	 * prepareTemplate hides the app-name line on every page.
	 */
	private int activityStatus;
	/**
	 * Hours from 17:00 up to the end of the day, during which the max and min labels switch to
	 * their "tomorrow" strings.
	 */
	private static final int 	FORECAST_MINMAX_START_HOUR = 17;
	private static final int 	FORECAST_MINMAX_END_HOUR = 24;
	/**
	 * Fallback photo sizes used when no weather bitmap is loaded. They are chosen by the same
	 * screen-category and density rule that downloadWeatherPhoto uses to pick the standard or HD
	 * image.
	 */
	private static final int 	MEDIUM_SIZE_WEATHER_WIDTH = 352;
	private static final int    MEDIUM_SIZE_WEATHER_HEIGHT = 264;
	private static final int 	LARGE_SIZE_WEATHER_WIDTH = 768;
	private static final int    LARGE_SIZE_WEATHER_HEIGHT = 573;
	
	/**
	 * Request code that matches the camera intent to its result in onActivityResult.
	 */
	private static final int 	CAMERA_REQUEST = 1888;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The config reader resolves strings by key, and the saved-data reader supplies "lang".
		// templateLocale starts from that saved language.
		ReadResourceConfig = new readResourceConfig(this);
		ReadSaveData = CommonLogic.getReadSaveData(this);
		templateLocale = CommonLogic.getLocaleFromOldSettingString(CommonLogic.getReadSaveData(this).readData("lang"));
		// A window feature must be requested before setContentView; requesting it afterwards
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		activityStatus = 0;//indicate that the activityself is on top
		setContentView(R.layout.overlayphoto);
		// Display.getSize exists from API 13. Older versions fall back to the deprecated getWidth
		// and getHeight.
		if(Build.VERSION.SDK_INT >= 13) {
			Point size = new Point();
			this.getWindowManager().getDefaultDisplay().getSize(size);
			screenWidth = size.x;
			screenHeight = size.y;
		} else {
			Display d = getWindowManager().getDefaultDisplay();
			screenWidth = d.getWidth();
			screenHeight = d.getHeight();
		}

		// Must follow setContentView, because it looks up txt_title in the inflated layout.
		setupStaticString();
		// The weather photo is downloaded by the data task in the background, before the UI is built.
		this.viewPagerCurrentIndex = 0;
		// isLanguageUpdate is true and isOnCreate is true, so the task also downloads the photo
		// and its onPostExecute builds the whole UI with buildUIComponent.
		DownloadDataAsyncTask downloadDataTask = new DownloadDataAsyncTask(this, true, true);
		downloadDataTask.execute();		
	}
	
	
	@Override
	public void onResume() {
		// onResume also runs right after onCreate. By then execute has already run onPreExecute on
		// this thread and set isDownloadIndicator, so the first build is left to the task. Later
		// resumes load only the data that are missing and rebuild the UI.
		super.onResume();
		if(!isDownloadIndicator) {
			if(forecast7days == null) {
				this.forecast7days = CommonLogic.get7daysWeatherForecast(this, CommonLogic.getReadSaveData(this), templateLocale);
			}
			if(currentWeatherInfo == null) {
				this.currentWeatherInfo = CommonLogic.getCurrentWeatherInfo(this, CommonLogic.getReadSaveData(this));
			}		
			this.buildUIComponent(this.currentWeatherInfo, this.forecast7days, this);	
		}
		// Runs on every resume, whether or not the UI was rebuilt.
		buildMenuSection();
	}
	
	/**
	 * Gives each of the four bottom buttons zero width and weight 1, so they share the table row
	 * equally.
	 */
	private void buildMenuSection() {
		View v;
		v = this.findViewById(R.id.share_button_layout);
		TableRow.LayoutParams p = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1);
		v.setLayoutParams(p);
		v = this.findViewById(R.id.camera_button_layout);
		p = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1);
		v.setLayoutParams(p);
		v = this.findViewById(R.id.refresh_button_layout);
		p = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1);
		v.setLayoutParams(p);
		v = this.findViewById(R.id.location_button_layout);
		p = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1);
		v.setLayoutParams(p);
	}
	
	/**
	 * Brings the overlay and the control panel to the front, decodes the weather photo once, sizes
	 * the vertical crop frame and builds the template pager. The weather-info and activity
	 * parameters supply the views and data.
	 */
	private void buildUIComponent(LocationWeatherInfo currentWeatherInfo, ArrayList<DayWeatherInfo> forecast7days, Activity activity) {
		//setup layout
		
		this.orientation = ExifInterface.ORIENTATION_NORMAL;
		RelativeLayout relativeLayoutControls = (RelativeLayout) activity.findViewById(R.id.overlay_layout);
		relativeLayoutControls.bringToFront();
		TableLayout TableLayoutControls = (TableLayout) activity.findViewById(R.id.overlay_control_panel);
		TableLayoutControls.bringToFront();
		
		ImageView imageView = (ImageView) activity.findViewById(R.id.weather_photo);
		
		//replace image view with photo image.
		// Here weatherPhotoPath is the full path of the photo
		if(this.currentWeatherPhoto == null) {
			// decodeFile returns null when the file is missing or cannot be decoded, for example
			// after a failed download. currentWeatherPhoto then stays null and the height falls
			// back to the standard size.
			Bitmap bitmap = BitmapFactory.decodeFile(weatherPhotoPath);			
			this.currentWeatherPhoto = bitmap;
			imageView.setImageBitmap(bitmap);
			imageView.bringToFront();
		}
		
		// Height of the photo when fitted to screen width. Example: a 768x573 photo on a
		// 1080-pixel screen gives 1080/768*573 = 805.
		int resizeheight = getWeatherPhotoHeight(this.currentWeatherPhoto);
		
		// The frame spans the screen width and the fitted photo height, so in portrait mode it
		// marks exactly the region that becomes the background.
		RelativeLayout.LayoutParams LayoutParameters = new RelativeLayout.LayoutParams(this.screenWidth, resizeheight);
		this.cropArea = (View)  activity.findViewById(R.id.crop_area);
		// onTouch writes the same -250 bottom margin on every move, so the frame keeps it while
		// dragged.
		LayoutParameters.bottomMargin = -250;
		this.cropArea.setLayoutParams(LayoutParameters);
		// Drags on the frame reach onTouch, which clamps the frame inside crop_layout.
		this.cropArea.setOnTouchListener(this);
		// The pager gets the same height as the fitted photo, so the templates cover the photo
		// exactly.
		prepareTemplate(resizeheight);
		
		
	}
	
	/**
	 * Click handler for the on-screen back button; it behaves the same as the hardware back key.
	 */
	public void onBackButtonClick(View view) {		 
		askIfUserEnsureDiscardPhoto();
	}
	
	/**
	 * items and lang are parallel arrays, and the chosen position indexes both. The dialog title
	 * comes from the saved language, not from templateLocale.
	 */
	public void onLanguageSelect(View view) {
		final String[] items = {"繁體中文", "English", "简体中文"};
		final String[] lang = {"tc", "en", "sc"};
		// Saved before the rebuild so the new pager opens on the same template.
		this.viewPagerCurrentIndex = viewPager.getCurrentItem();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(ReadResourceConfig.getString("string", "language_select_string_" + ReadSaveData.readData("lang")));
		builder.setItems(items, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int pos) {
				// Only the template locale changes. The task runs with isLanguageUpdate true and
				// isOnCreate false, so the photo is not downloaded again and onPostExecute
				// rebuilds only the pager at the current photo height.
				templateLocale = CommonLogic.getLocaleFromOldSettingString(lang[pos]);
				DownloadDataAsyncTask downloadDataTask = new DownloadDataAsyncTask(CalleVo_app_OverlayPhoto.this, true, false);
				downloadDataTask.execute();
			}
			
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * Reads the disclaimer asset for the saved language into memory and shows it in a dialog. On
	 * IOException the dialog still opens, with a null message.
	 */
	public void onHelpClick(View view) {		
		AssetManager assetManager = getAssets();
		String MyStream = null;
		InputStream inputStream = null;
		try {
			// Asset path built from the saved "lang" value, such as disclaimer_en.txt for "en".
			inputStream = assetManager.open("text/photo_sharing/disclaimer_" +  ReadSaveData.readData("lang") + ".txt");
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			byte[] bytes = new byte[1024 * 4];
			int len = 0;
			// read returns -1 at end of stream, which ends the loop. Chunks of up to 4 KB are
			// appended in order.
			while ((len = inputStream.read(bytes)) > 0) {
				byteArrayOutputStream.write(bytes, 0, len);
			}
			// The bytes are decoded as UTF-8 only after the whole file is read, so a multi-byte
			// character split across chunks is still decoded correctly.
			MyStream = new String(byteArrayOutputStream.toByteArray(), "UTF8");
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("MY_OB_ERROR", "IOException", e);
		}
		// The dialog title is the fixed English word, whatever the language.
		AlertDialog ad = CommonLogic.getSingleResponseAlertDialog(this, "Disclaimer", MyStream);
		ad.show();
	}
	
	/**
	 * Click handler that starts the share pipeline. Without a background bitmap it only shows the
	 * localized unavailable message.
	 */
	public void prepareImage(View view) {		
		if (currentWeatherPhoto == null) {
			Toast.makeText(this, ReadResourceConfig.getString("string", "weather_photo_unavailable_error_message_" + ReadSaveData.readData("lang")), Toast.LENGTH_LONG).show();
		}
		else {
			// execute receives a one-element array holding null. doInBackground passes that
			// element to overlayPhoto, which does not read it.
			byte[] dummy = null;
			OverlayPhotoAsyncTask asyncTask = new OverlayPhotoAsyncTask(this, currentWeatherPhoto);
			asyncTask.execute(dummy);
		}
	}
	
	/**
	 * isLanguageUpdate is false and isOnCreate is false: weather data are fetched again, the photo
	 * is kept, and the pager is rebuilt at the saved page.
	 */
	public void refresh(View view) {
		this.viewPagerCurrentIndex = viewPager.getCurrentItem();
		DownloadDataAsyncTask downloadDataTask = new DownloadDataAsyncTask(this, false, false);
		downloadDataTask.execute();
	}
	
	/**
	 * SurfaceView that shows a live camera preview rotated to portrait. It registers itself as the
	 * holder callback so preview start and stop follow the surface's lifecycle.
	 */
	public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
		private SurfaceHolder mHolder;
		private Camera mCamera;
		private static final String TAG = "Camera Preview";

		public CameraPreview(Context context, Camera camera) {
			super(context);
			// camera may be null, for example when getCameraInstance failed; surfaceCreated then
			// starts nothing.
			mCamera = camera;

			// Install a SurfaceHolder.Callback so we get notified when the
			// underlying surface is created and destroyed.
			mHolder = getHolder();
			mHolder.addCallback(this);
			// Push-buffer surfaces are needed for camera preview on platform versions before 3.0;
			// later versions set this type automatically.
			mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		public void surfaceCreated(SurfaceHolder holder) {
			// The Surface has been created, now tell the camera where to draw
			// the preview.
			if(mCamera != null) {
				// The preview display is attached only in surfaceChanged, which the system calls
				// at least once after surfaceCreated.
				setCameraPortrait(mCamera);
				mCamera.startPreview();
			}
		}

		public void surfaceDestroyed(SurfaceHolder holder) {
			// Unregisters this callback so no further surface events arrive for this view.
			getHolder().removeCallback(this);
		}

		public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
			// If your preview can change or rotate, take care of those events here.
			// Make sure to stop the preview before resizing or reformatting it.

			if (mHolder.getSurface() == null) { // preview surface does not exist
				return;
			}

			// stop preview before making changes
			try {
				// The preview must be stopped before its parameters or display change. The
				// exception is swallowed when no preview is running.
				mCamera.stopPreview();
			} catch (Exception e) {
				// ignore: tried to stop a non-existent preview
			}

			// start preview with new settings
			setCameraPortrait(mCamera);
			try {
				mCamera.setPreviewDisplay(mHolder);
				mCamera.startPreview();
			} catch (Exception e) {
				Log.d(TAG, "Error starting camera preview: " + e.getMessage());
			}
		}

		/**
		 * Sets the camera parameters to portrait with a 90-degree capture rotation.
		 * setDisplayOrientation exists from API 8, hence the check for versions above 7.
		 */
		private void setCameraPortrait(Camera camera) {
			Camera.Parameters parameters = camera.getParameters();
			// Set portrait
			parameters.set("orientation", "portrait");
			// Rotate 90 degrees
			parameters.set("rotation", 90);
			camera.setParameters(parameters);
			if (Build.VERSION.SDK_INT > 7) {
				camera.setDisplayOrientation(90);    		
			}
		}
	}
	
	/**
	 * Hands capture to the system camera app. The full-size image goes to a fixed temp file, which
	 * onActivityResult reads under the same name.
	 */
	public void setPreviewCamera(View view) {
		        
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		
		cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		
		// The same file name is later overwritten with the composed share image, so the captured
		// original does not survive a share.
		Uri outputFileUri = Uri.fromFile(new File(CommonLogic.TEMP_FILE_DIR, "calleVo_photo_sharing.jpg"));
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);		
		startActivityForResult(cameraIntent, CAMERA_REQUEST); 
	}
	
	/**
	 * Only RESULT_OK is handled. A cancelled capture leaves the screen and activityStatus
	 * unchanged.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if (resultCode == RESULT_OK) {
			if (requestCode == CAMERA_REQUEST) { 
				activityStatus = 1;//indicate there exist opened activity, be used to ask if the user wants to discard photo.
				ExifInterface exif = null;		
				try {
					// If the EXIF data cannot be read, exif stays null and orientation falls back
					// to normal.
					exif = new ExifInterface(new File(CommonLogic.TEMP_FILE_DIR, "calleVo_photo_sharing.jpg").getAbsolutePath());
				} catch (IOException e) {
					Log.e("MY_OB_ERROR", "Cannot get EXIF", e);					
				}
				this.orientation = exif != null ? exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) : ExifInterface.ORIENTATION_NORMAL;
				Log.d("MY_OB_DEBUG", "orientation:" + this.orientation);
				Bitmap photo = ImageHelper.ShrinkBitmap(CommonLogic.TEMP_FILE_DIR + File.separator + "calleVo_photo_sharing.jpg", 2);
				Bitmap rotatedPhoto = null;
				try {
					// fixRotatedImage can return the same bitmap. The source is recycled only when
					// a new bitmap was produced, so the displayed bitmap is never recycled.
					rotatedPhoto = ImageHelper.fixRotatedImage(photo, this.orientation);	
					if(!photo.equals(rotatedPhoto))
						photo.recycle();
				}				
				catch (Exception e) {
					Log.e("MY_OB_ERROR", "Cant rotated.", e);
				}
				// Switches to the crop screen showing the rotated capture.
				findViewById(R.id.crop_layout).setVisibility(View.VISIBLE);
				ImageView imageView = (ImageView) findViewById(R.id.to_crop_image);
				imageView.setImageBitmap(rotatedPhoto);
				imageView.bringToFront();
				
				
				this.cropAreaHorizontal = this.findViewById(R.id.crop_area_horizontal);
				// Wider-than-tall photos use the horizontal frame. Square and portrait photos use
				// the full-width vertical frame, which keeps the size set in buildUIComponent.
				if(rotatedPhoto.getWidth() > rotatedPhoto.getHeight()) {
					//horizontal, original size
					if(this.currentWeatherPhoto == null)
						this.getWeatherPhotoHeight(null);
					int weatherPhotoWidth = this.currentWeatherPhoto != null ? this.currentWeatherPhoto.getWidth() : this.currentWeatherPhotoWidth;
					int weatherPhotoHeight = this.currentWeatherPhoto != null ? this.currentWeatherPhoto.getHeight() : this.currentWeatherPhotoHeight;
					// This call also overwrites currentWeatherPhotoWidth and
					// currentWeatherPhotoHeight with the captured photo's size, and cropPhoto
					// later uses them as its output size. That is why the weather photo's size is
					// copied into locals first.
					int resizeHeight = this.getWeatherPhotoHeight(rotatedPhoto);
					// The horizontal crop frame takes the weather photo's aspect ratio, and its
					// height is the photo fitted to screen width; without a loaded weather photo
					// the standard download size gives the ratio.
					int resizeWidth = (int)(1.0f * resizeHeight * weatherPhotoWidth / weatherPhotoHeight);
					// Example: a 1600x1200 capture on a 1080-pixel screen gives a height of 810.
					// With a 768x573 weather photo the width is 810*768/573 = 1085.
					RelativeLayout.LayoutParams LayoutParameters = new RelativeLayout.LayoutParams(resizeWidth, resizeHeight);
					
					this.cropAreaHorizontal.setLayoutParams(LayoutParameters);
					this.cropAreaHorizontal.setOnTouchListener(this);
					this.cropAreaHorizontal.setVisibility(View.VISIBLE);
					this.cropAreaHorizontal.bringToFront();
					// Only one frame is visible and touchable at a time. cropMode tells onTouch
					// and cropPhoto which frame is in use.
					this.cropArea.setVisibility(View.INVISIBLE);
					cropMode = 1;
					
				} else {
					this.cropAreaHorizontal.setVisibility(View.INVISIBLE);
					this.cropArea.setVisibility(View.VISIBLE);
					this.cropArea.bringToFront();
					cropMode = 0;
				}
				// Hides the normal controls, weather photo and indicator, and shows the crop
				// button, until cropPhoto restores them.
				findViewById(R.id.overlay_control_panel).setVisibility(View.INVISIBLE);
				findViewById(R.id.button_crop).setVisibility(View.VISIBLE);
				findViewById(R.id.weather_photo_layout).setVisibility(View.GONE);
				findViewById(R.id.view_pager_indicator).setVisibility(View.GONE);
				findViewById(R.id.overlay_control_panel).setVisibility(View.GONE);
			}			
			else {
				// A successful result for some other request clears the flag, so back no longer
				// asks before finishing.
				activityStatus = 0;//indicate there is no opened activity, be used to ask if the user wants to discard photo.
			}
		}
	}
	
	/**
	 * Lists the locations stored in currentWeatherInfo by the last download. Picking one rebuilds
	 * the pager at the saved page with the new name and downloads nothing.
	 */
	public void onLocationButtonClick(View view) {		
		final String[] items = currentWeatherInfo.getLocationList();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(ReadResourceConfig.getString("string", "location_select_string_" + ReadSaveData.readData("lang")));
		this.viewPagerCurrentIndex = viewPager.getCurrentItem();
		builder.setItems(items, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int pos) {
				//Have to call prepare template method.
				CalleVo_app_OverlayPhoto.this.currentWeatherInfo.setSelectedLocationName(items[pos]);
				// Uses the same fitted height as the current background, so the rebuilt pager
				// still covers the photo.
				int resizeheight = getWeatherPhotoHeight(CalleVo_app_OverlayPhoto.this.currentWeatherPhoto);
				prepareTemplate(resizeheight);
			}
			
		});
		AlertDialog dialog = builder.create();
		dialog.show();
		
	}
	
	/**
	 * Shares the JPEG that OverlayPhotoAsyncTask wrote to the temp directory.
	 */
	public void sharePhoto() {				
		File f = new File(CommonLogic.TEMP_FILE_DIR + File.separator + "calleVo_photo_sharing.jpg");
		ShareAsyncTask sharePhotoTask = new ShareAsyncTask();
		sharePhotoTask.execute(f);		
	}
	
	/**
	 * Builds one ACTION_SEND intent with an image type for each file and opens a chooser with an
	 * empty title. Here it is always given a single file.
	 */
	protected class ShareAsyncTask extends AsyncTask<File, Void, Void> {
		private void sharePhoto(File... files) {
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        
				for (File file : files) {
					Uri screenshotUri = Uri.parse("file://" + file.getAbsolutePath());	
					Log.i("MY_OB_INFO", screenshotUri.getPath());
					sharingIntent.setType("image/*");
					sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);			
					startActivity(Intent.createChooser(sharingIntent, ""));
				}
			}
		
        @Override
        protected Void doInBackground(File... files) {
			sharePhoto(files);
            return null;
        }
	}
	
	/**
	 * Maps the frame's position from view pixels to bitmap pixels with one factor, treating the
	 * image as scaled to the crop layout's width from its top edge (vertical) or to its height
	 * from its left edge (horizontal). The region is then scaled to the recorded photo size and
	 * becomes the new background.
	 */
	public void cropPhoto(View view) {		
		ImageView imageView = (ImageView) findViewById(R.id.to_crop_image);
		Bitmap bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
		int x = 0;
		int y = 0;
		int width = 0;
		int height = 0;
		View area = null;	
		
		if(cropMode == 0) {
			//vertical, scroll vertically
			area = this.findViewById(R.id.crop_area);
			width = bitmap.getWidth();			
			// Vertical: factor = bitmap width / frame width. Example: a 1200x1600 bitmap under a
			// 1080x805 frame whose top is 300 gives factor 1.111, height 894 and y = 333 - 1 =
			// 332.
			height = (int) ((bitmap.getWidth() * 1.0 / (area.getWidth() * 1.0)) * (area.getHeight() * 1.0));
			//step back one pixel, but not below zero
			x = 0;
			y = Math.max((int) ((bitmap.getWidth() * 1.0 / (area.getWidth() * 1.0)) * (area.getTop() * 1.0)) - 1, 0);
			
		} else if(cropMode == 1) {
			//horizontal, scroll horizontally
			area = this.findViewById(R.id.crop_area_horizontal);
			// Horizontal: factor = bitmap height / frame height. The width and the left offset are
			// the frame's width and left margin times that factor, and the full height is kept.
			width = (int) ((bitmap.getHeight() * 1.0 / (area.getHeight() * 1.0)) * (area.getWidth() * 1.0));
			height = bitmap.getHeight();
			//step back one pixel, but not below zero
			x = Math.max((int) ((bitmap.getHeight() * 1.0 / (area.getHeight() * 1.0)) * (area.getLeft() * 1.0)) - 1, 0);
			y = 0;
		}
		
		Matrix matrix = new Matrix();
		// Scales the region to the recorded photo size. Example: a 1200x894 region to 768x573
		// gives factors 0.64 and about 0.641.
		matrix.postScale(this.currentWeatherPhotoWidth * 1.0f / (width * 1.0f), this.currentWeatherPhotoHeight * 1.0f / (height * 1.0f));	
		Log.i("MY_OB_INFO", "x=" + x + "  y=" + y + "  width=" + width + "  height=" + height + 
				"area.x=" + area.getLeft() + "  currentWeatherPhotoHeight:" + this.currentWeatherPhotoHeight +
				"  currentWeatherPhotoWidth:" + this.currentWeatherPhotoWidth);
		// The filter flag smooths the scaling, and the result is about the recorded photo size
		// after rounding.
		Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, x, y, width, height, matrix, true);
		// The crop view showing this bitmap is hidden just below, so its recycled pixels are not
		// drawn again.
		bitmap.recycle();
		Bitmap rotatedPhoto = null;		
		Log.i("MY_OB_INFO", "  croppedBitmap.width=" + croppedBitmap.getWidth() + "  croppedBitmap.height=" + croppedBitmap.getHeight());
		try {	
			// The cropped image goes through fixRotatedImage with the capture's EXIF orientation.
			// On IOException rotatedPhoto stays null and becomes currentWeatherPhoto, which makes
			// prepareImage show the unavailable message.
			rotatedPhoto = ImageHelper.fixRotatedImage(croppedBitmap, this.orientation);
			if(!croppedBitmap.equals(rotatedPhoto))
				croppedBitmap.recycle();
		} 
		catch (IOException e) {
			Log.e("MY_OB_ERROR", "Cant rotated.", e);	
		}
		// Restores the normal screen: the crop views are hidden and the photo, indicator and
		// controls are shown again.
		findViewById(R.id.crop_layout).setVisibility(View.GONE);	
		findViewById(R.id.button_crop).setVisibility(View.GONE);
		ImageView weatherPhotoView = (ImageView) findViewById(R.id.weather_photo); 		
		weatherPhotoView.setImageBitmap(rotatedPhoto);
		currentWeatherPhoto = rotatedPhoto;
		
		View layout = findViewById(R.id.weather_photo_layout);
		layout.setVisibility(View.VISIBLE);
		layout.invalidate();
		layout = findViewById(R.id.view_pager_indicator);
		layout.setVisibility(View.VISIBLE);
		layout.invalidate();		
		layout = findViewById(R.id.overlay_control_panel);
		layout.setVisibility(View.VISIBLE);	
		layout.invalidate();
	}	
	
	/**
	 * After a camera capture (activityStatus 1), a yes/no dialog in the saved language guards
	 * finishing; "no" just closes the dialog. Otherwise the activity finishes at once.
	 */
	private void askIfUserEnsureDiscardPhoto() {
		if(activityStatus == 1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(ReadResourceConfig.getString("string", "discard_photo_dialog_" + ReadSaveData.readData("lang")));
			builder.setPositiveButton(ReadResourceConfig.getString("string", "mainApp_yes_str_" + ReadSaveData.readData("lang")),
					new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int which) {
							CalleVo_app_OverlayPhoto.this.finish();
						}
					});
			builder.setNegativeButton(ReadResourceConfig.getString("string", "mainApp_no_str_" + ReadSaveData.readData("lang")),
					new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int which) {							
						}
					});
			AlertDialog dialog = builder.create();	
			dialog.show();
		} else {
			this.finish();
		}
	}
	
	  @Override
	    public void onBackPressed() {
		  	askIfUserEnsureDiscardPhoto();		   	  
	    }
	
	//Have to save the current view page when the activity is pause	
	@Override
	protected void onPause() {
		super.onPause();
		// The pager exists only after prepareTemplate, which has not run if the activity is paused
		// during the first download.
		if(this.viewPager != null)
			this.viewPagerCurrentIndex = viewPager.getCurrentItem();
	}

	/**
	 * Opens the default camera. Any exception, for example when the camera is in use, is logged
	 * and yields null.
	 */
	public static Camera getCameraInstance() {
		Camera c = null;
		try {
			c = Camera.open();
		} catch (Exception e) {
			Log.e("Camera Preview", "", e);
		}
		return c;
	}
	
	/**
	 * Moves the touched frame with the finger, using raw screen coordinates, and keeps it inside
	 * crop_layout. Returning true keeps the following events of the gesture coming here.
	 */
	public boolean onTouch(View view, MotionEvent event) {		
		final int X = (int) event.getRawX();
		final int Y = (int) event.getRawY();
		
		int parentHeight = this.findViewById(R.id.crop_layout).getHeight();
		int parentWidth = this.findViewById(R.id.crop_layout).getWidth();
		
		if(cropMode == 0) {
			//vertical, scroll vertically
			switch (event.getAction() & MotionEvent.ACTION_MASK) {		
			case MotionEvent.ACTION_DOWN:
				// Stores the offset between the finger and the frame's margins at the start of the
				// drag.
				RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
				_xDelta = X - lParams.leftMargin;
				_yDelta = Y - lParams.topMargin;
				break;
			case MotionEvent.ACTION_UP:
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_MOVE:			
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
				int realYValue;
				// Clamps the top so the frame stays inside the parent. Example: parent height
				// 1500, frame 805, Y 900 and offset 200 give 700; 700 + 805 exceeds 1500, so the
				// top becomes 695.
				if(Y - _yDelta < 0)
					realYValue = 0;
				else if((Y - _yDelta + view.getHeight()) > parentHeight)
					realYValue = parentHeight - view.getHeight();
				else
					realYValue = Y - _yDelta;
				layoutParams.topMargin = realYValue;
				// Keeps the same bottom margin as buildUIComponent set.
				layoutParams.bottomMargin = -250;			
				view.setLayoutParams(layoutParams);
				break;
			}
		} else if(cropMode == 1) {
			//horizontal, scroll horizontally
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
				_xDelta = X - lParams.leftMargin;
				_yDelta = Y - lParams.topMargin;
				break;
			case MotionEvent.ACTION_UP:
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_MOVE:			
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
				int realXValue;
				// Same clamp on the horizontal axis, using the frame width and the parent width.
				if(X - _xDelta < 0)
					realXValue = 0;
				else if((X - _xDelta + view.getWidth()) > parentWidth)
					realXValue = parentWidth - view.getWidth();
				else
					realXValue = X - _xDelta;
				layoutParams.leftMargin = realXValue;
				layoutParams.bottomMargin = -250;			
				view.setLayoutParams(layoutParams);
				break;
			}
		}
		
		// Redraws the whole overlay so the moved frame shows immediately.
		View overlayRoot = findViewById(R.id.overlay_and_sharing);
		overlayRoot.invalidate();
		
        return true;
	}
	
	/**
	 * Walks the view tree depth-first and hides every TextView leaf, including subclasses such as
	 * buttons. Each ViewGroup is invalidated after its children are processed.
	 */
	private void setChildTextViewGone(View view) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
				setChildTextViewGone(((ViewGroup)view).getChildAt(i));
			}
			view.invalidate();
		} else if (view instanceof TextView) {
			view.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Returns the height the photo has when scaled to the current screen width, and records the
	 * photo size used. With no bitmap it uses the medium or large standard size. The screen width
	 * is read again here rather than taken from the field.
	 */
	private int getWeatherPhotoHeight(Bitmap bitmap) {
		float scale = this.getApplicationContext().getResources().getDisplayMetrics().density;
		int imageWidth, imageHeight;
		if (bitmap != null) {
			imageWidth = bitmap.getWidth();
			imageHeight = bitmap.getHeight();
			Log.i("MY_OB_INFO", "bitmp != null");
		} else {
			// Small or normal screens with density at most 1.5 use the medium size, for example a
			// normal screen at 1.5. Anything else, for example density 2.0, uses the large size.
			if(("small".equals(CommonLogic.getScreenSizeCategory(this)) || "normal".equals(CommonLogic.getScreenSizeCategory(this))) && scale <= 1.5) {
				imageWidth = MEDIUM_SIZE_WEATHER_WIDTH;
				imageHeight = MEDIUM_SIZE_WEATHER_HEIGHT;
			}
			else {
				imageWidth = LARGE_SIZE_WEATHER_WIDTH;
				imageHeight = LARGE_SIZE_WEATHER_HEIGHT;
			}
		}
		this.currentWeatherPhotoWidth = imageWidth;
		this.currentWeatherPhotoHeight = imageHeight;
		WindowManager windowManager = this.getWindowManager();
		int screenWidth;
		if(Build.VERSION.SDK_INT >= 13) {
			Point size = new Point();
			windowManager.getDefaultDisplay().getSize(size);
			screenWidth = size.x;

		} else {
			Display display = windowManager.getDefaultDisplay();
			screenWidth = display.getWidth();
		}
		// Truncates toward zero. Example: a 768x573 photo on a 1536-pixel screen gives 2.0*573 =
		// 1146.
		int newHeight =  (int) (1.0f * screenWidth / imageWidth * imageHeight);
		Log.i("MY_OB_INFO", imageWidth + " " + imageHeight + " " + screenWidth + " " + newHeight);
		return newHeight;
	}
	
	/**
	 * Inflates seven fixed pages, in the order the pager shows them, and then one page for each
	 * non-empty special weather tip. A fresh adapter is built each call and the saved page is
	 * restored. Each page is then filled from the current data, with text sized from viewHeight.
	 */
	private void prepareTemplate(int viewHeight) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View currentWeatherView = inflater.inflate(R.layout.overlayphoto_current_weather, null);
		View verticalWeatherView = inflater.inflate(R.layout.overlay_vertical_current_weather, null);
		View sunriseSunsetView = inflater.inflate(R.layout.overlayphoto_sunrise_sunset, null);
		View currentWeather2View = inflater.inflate(R.layout.overlayphoto_current_weather_2, null);
		View sevenDaysView = inflater.inflate(R.layout.overlay_7_days_weather, null);
		View threeDaysView = inflater.inflate(R.layout.overlayphoto_3_days_weather, null);
		View localForecastView = inflater.inflate(R.layout.overlayphoto_local_weather_forecast, null);
		
		List<View> viewList= new ArrayList<View>();
		viewList.add(currentWeatherView);
		viewList.add(verticalWeatherView);
		viewList.add(sunriseSunsetView);
		viewList.add(currentWeather2View);
		viewList.add(sevenDaysView);
		viewList.add(threeDaysView);
		viewList.add(localForecastView);
		// Empty tips get no page, but i stays the index in the original array, so each tip page
		// reads its own tip.
		for(int i = 0; i <this.currentWeatherInfo.getSpecialWeatherTips().length; i++) {
			String s = this.currentWeatherInfo.getSpecialWeatherTips()[i];			
			if(!StringUtils.isEmpty(s)) {				
				View v = inflater.inflate(R.layout.overlayphoto_special_weather_tips, null);
				setupSpecialWeatherTipsTemplate(v, this.currentWeatherInfo, viewHeight, i);
				viewList.add(v);
			}
		}
		Log.i("MY_OB_INFO", "On PerpareTemplate viewPagerCurrentIndex:" + this.viewPagerCurrentIndex);
		viewPager = (ViewPager) findViewById(R.id.overlay_viewpager);	
		// The adapter constructor already sets itself on the pager, and setAdapter below sets the
		// same adapter again.
		MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(this, viewList, viewPager);
		// Seeds the adapter's position with the saved index, because onPageSelected is not called
		// for the first page shown.
		viewPagerAdapter.setCurrentPosition(this.viewPagerCurrentIndex);
		viewPager.setAdapter(viewPagerAdapter);
		FrameLayout.LayoutParams LayoutParameters = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, viewHeight);
		viewPager.setLayoutParams(LayoutParameters);
		viewPager.bringToFront();
		// Called after the adapter is set. ViewPager clamps an index past the last page, for
		// example when a refresh leaves fewer tip pages.
		viewPager.setCurrentItem(this.viewPagerCurrentIndex);
		CirclePageIndicator titleIndicator = (CirclePageIndicator) findViewById(R.id.view_pager_indicator);
		titleIndicator.setViewPager(viewPager);
		// The indicator forwards page changes to the adapter, which keeps currentPosition in step.
		titleIndicator.setOnPageChangeListener(viewPagerAdapter);
		
	
		// Fills the pages after they join the list. Each setup finds its views by id inside its
		// own page.
		setupCurrentWeatherView(currentWeatherView,currentWeatherInfo, viewHeight);
		setupVerticalCurrentWeatherView(verticalWeatherView, currentWeatherInfo, viewHeight);
		setupSunriseSunsetTemplate(sunriseSunsetView, currentWeatherInfo, viewHeight);
		setupCurrentWeather2View(currentWeather2View, currentWeatherInfo, viewHeight);
		setup7daysView(sevenDaysView, this.forecast7days, viewHeight);
		setup3daysView(threeDaysView, this.forecast7days, viewHeight);
		setupLocationWeatherForecastView(localForecastView, currentWeatherInfo, viewHeight);
		
		View textview;
		
		// Every page layout, tip pages included, needs an overlay_app_name view, because each one
		// is looked up and changed here.
		if(this.activityStatus == 1) {
			for(View view : viewList) {
				textview = view.findViewById(R.id.overlay_app_name);
				textview.setVisibility(View.INVISIBLE);
			}
		} else {
			for(View view : viewList) {
				textview = view.findViewById(R.id.overlay_app_name);
				textview.setVisibility(View.VISIBLE);
			}
		}
		
	
	}
	
	/**
	 * Pager adapter over pages that already exist. instantiateItem adds the listed view to the
	 * container, destroyItem removes it, and isViewFromObject compares identity. The indicator
	 * shows the same circle icon for every page.
	 */
	protected class MyViewPagerAdapter extends PagerAdapter implements IconPagerAdapter, ViewPager.OnPageChangeListener{
		private List<View> mListViews;
		private CalleVo_app_OverlayPhoto context;
		/**
		 * Index of the selected page, updated by onPageSelected through the indicator's listener.
		 */
		private int currentPosition=0;
		
		public MyViewPagerAdapter(CalleVo_app_OverlayPhoto context, List<View> mListViews, ViewPager viewPager) {
			this.mListViews = mListViews;
			this.context = context;
			// Registers itself on the given pager during construction.
			viewPager.setAdapter(this);
		}
		
		public int getCurrentPosition() {
			return currentPosition;
		}
		
		public void setCurrentPosition(int currentPosition) {
			this.currentPosition = currentPosition;
		}
		
		public View getCurrentView() {
			return mListViews.get(currentPosition);
		}
		
		public List<View> getmListViews() {
			return mListViews;
		}
	
		public void setmListViews(List<View> mListViews) {
			this.mListViews = mListViews;
		}
		@Override
	    public void destroyItem(ViewGroup container, int position, Object object) {
	        // Only detaches the view. The page stays in mListViews and is added again if the user
	        // swipes back.
	        container.removeView(mListViews.get(position));
	    }

	    public Object instantiateItem(ViewGroup container, int position) {
	        // Returns the view itself as the page key, which isViewFromObject matches by identity.
	        container.addView(mListViews.get(position));
	        return mListViews.get(position);
	    }

		@Override
		public int getCount() {			
			return mListViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity check, since instantiateItem returns the view itself.
			return view == object;
		}
		@Override
		public int getIconResId(int index) {
			// Every page uses the same circle drawable.
			return R.drawable.viewpager_circle;
		}
		@Override
		public void onPageScrollStateChanged(int index) {
			
		}
		@Override
		public void onPageScrolled(int position, float offset, int offsetPixels) {
			
		}
		@Override
		public void onPageSelected(int position) {		
			// Keeps the adapter's index in step with the pager.
			currentPosition = position;
		}		
	}
	
	/**
	 * Fills the first current-weather page. Each text size is the largest that fits a fraction of
	 * the photo height; for example, at 805 pixels the temperature gets about 120 pixels of height
	 * (0.15).
	 */
	private void setupCurrentWeatherView(View view, LocationWeatherInfo currentWeatherInfo, float photoHeightInPixel){
		final float EMPHASIS_TEXT_HEIGHT_IN_PERCENT = 0.150f;	
		final float NORMAL_TEXT_HEIGHT_IN_PERCENT = 0.053f;		
		final float FOOTER_TEXT_HEIGHT_IN_PERCENT = 0.0445f;
		
		float emphasisTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * EMPHASIS_TEXT_HEIGHT_IN_PERCENT);
		float normalTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * NORMAL_TEXT_HEIGHT_IN_PERCENT);
		float footerTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * FOOTER_TEXT_HEIGHT_IN_PERCENT);
		
		TextView textView;
		ImageView tempImageView;
		CommonLogic.getLocaleResources(this, this.templateLocale);
		
		tempImageView = (ImageView) view.findViewById(R.id.overlay_weather_cartoon);
		tempImageView.setImageDrawable(currentWeatherInfo.getCurrentWeatherCartoon());
		
		// trimToEmpty turns a null temperature into an empty string, so only "°C" shows.
		String temp = StringUtils.trimToEmpty(currentWeatherInfo.getTemperatureRoundToOdd())+"°C";		
		textView = (TextView) view.findViewById(R.id.overlay_temp);
		textView.setText(temp);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emphasisTextSize);
		textView.bringToFront();
		
		String dateFormat;
		// Locale.CHINESE has the language code "zh", so both Chinese settings use the Chinese
		// pattern. For example "zh" gives "EEE, MM月 dd日" and "en" gives "EEE, dd MMM".
		if(templateLocale.getLanguage().indexOf(Locale.CHINESE.getLanguage()) >= 0) {
			dateFormat = "EEE, MM月 dd日";	
		}
		else {
			dateFormat = "EEE, dd MMM";
		}
		textView = (TextView) view.findViewById(R.id.date_time_location);	
		
		// SimpleDateFormat.format accepts a Number and treats it as epoch milliseconds.
		String dateStr = new SimpleDateFormat(dateFormat, templateLocale).format(System.currentTimeMillis());
		String locStr = currentWeatherInfo.getSelectedLocationName();
		Log.i("MY_OB_INFO", "template 1 location:" + locStr);
		// The localized "at" word and the location are appended only when a location name is
		// known.
		if(!StringUtils.isEmpty(locStr)) {
			dateStr += " " + ReadResourceConfig.getString("string", "at_" + ReadSaveData.readData("lang")) + " " + locStr;
			Log.i("MY_OB_INFO",dateStr);
		}
		textView.setText(StringUtils.trimToEmpty(dateStr));			
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);
		
		TextView tfTextView = (TextView) view.findViewById(R.id.overlay_app_name);
		tfTextView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "my_observatory_copyright_" + ReadSaveData.readData("lang"))));			
		tfTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);	
		
		dateFormat = "HH:mm";
		textView = (TextView) view.findViewById(R.id.time);
		textView.setText(StringUtils.trimToEmpty(new SimpleDateFormat(dateFormat, templateLocale).format(System.currentTimeMillis())));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
		
		Calendar cal = Calendar.getInstance();
		
		textView = (TextView) view.findViewById(R.id.max_string);
		Log.i("MY_OB_INFO", "hour_of_day:" +cal.get(Calendar.HOUR_OF_DAY));
		// Example: at 18:30 the hour is 18, inside 17 to 24, so the label reads as tomorrow's
		// maximum. At 09:00 it reads as today's.
		if(cal.get(Calendar.HOUR_OF_DAY) >= FORECAST_MINMAX_START_HOUR && cal.get(Calendar.HOUR_OF_DAY) < FORECAST_MINMAX_END_HOUR) {
			//display "forecast for tomorrow"
			textView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "tmr_max_" + ReadSaveData.readData("lang"))));
		} else {
			textView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "max_" + ReadSaveData.readData("lang"))));
		}
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
		
		textView = (TextView) view.findViewById(R.id.min_string);
		if(cal.get(Calendar.HOUR_OF_DAY) >= FORECAST_MINMAX_START_HOUR && cal.get(Calendar.HOUR_OF_DAY) < FORECAST_MINMAX_END_HOUR)
			textView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "tmr_min_" + ReadSaveData.readData("lang"))));
		else
			textView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "min_" + ReadSaveData.readData("lang"))));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
		
		textView = (TextView) view.findViewById(R.id.max_value);
		// The values come from the bound max and min temperatures, whichever day the label names.
		textView.setText(StringUtils.trimToEmpty(currentWeatherInfo.getBoundMaxTemperature())+"°C");
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
		
		textView = (TextView) view.findViewById(R.id.min_value);
		textView.setText(StringUtils.trimToEmpty(currentWeatherInfo.getBoundMinTemperature())+"°C");
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
	}
	/**
	 * Fills the second current-weather page: temperature, date, time, location, humidity,
	 * rainfall, UV and wind. The fractions differ from the first page.
	 */
	private void setupCurrentWeather2View(View view, LocationWeatherInfo currentWeatherInfo, float photoHeightInPixel){
		float EMPHASIS_TEXT_HEIGHT_IN_PERCENT = 0.105f;
		float NORMAL_TEXT_HEIGHT_IN_PERCENT = 0.051f;
		final float FOOTER_TEXT_HEIGHT_IN_PERCENT = 0.0445f;
		float emphasisTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * EMPHASIS_TEXT_HEIGHT_IN_PERCENT);
		float normalTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * NORMAL_TEXT_HEIGHT_IN_PERCENT);
		float footerTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * FOOTER_TEXT_HEIGHT_IN_PERCENT);
		TextView textView;
		ImageView tempImageView;
		CommonLogic.getLocaleResources(this, this.templateLocale);
		
		tempImageView = (ImageView) view.findViewById(R.id.overlay_weather_cartoon);
		tempImageView.setImageDrawable(currentWeatherInfo.getCurrentWeatherCartoon());
		
		String temp = currentWeatherInfo.getTemperatureRoundToOdd() + "°C";		
		textView = (TextView) view.findViewById(R.id.temperature);
		textView.setText(StringUtils.trimToEmpty(temp));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emphasisTextSize);		
		textView.bringToFront();
		
		String dateFormat;
		if(templateLocale.getLanguage().indexOf(Locale.CHINESE.getLanguage()) >= 0) {
			dateFormat = "yyyy年 MM月 dd日";	
		}
		else {
			dateFormat = "dd MMM yyyy";
		}
		textView = (TextView) view.findViewById(R.id.date);
		String dateStr = new SimpleDateFormat(dateFormat, templateLocale).format(new Date(System.currentTimeMillis()));		
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);	
		textView.setText(StringUtils.trimToEmpty(dateStr));
		
		dateFormat = "HH:mm";
		textView = (TextView) view.findViewById(R.id.time);
		dateStr = new SimpleDateFormat(dateFormat, templateLocale).format(new Date(System.currentTimeMillis()));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
		textView.setText(StringUtils.trimToEmpty(dateStr));
		
		textView = (TextView) view.findViewById(R.id.location);
		String locStr = currentWeatherInfo.getSelectedLocationName();
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emphasisTextSize);
		textView.setText(StringUtils.trimToEmpty(locStr));

		textView = (TextView) view.findViewById(R.id.relative_humidity);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
		temp = currentWeatherInfo.getRelativeHumidity();
		textView.setText(StringUtils.trimToEmpty(temp) + " %");
		
		textView = (TextView) view.findViewById(R.id.rain_fall);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
		temp = StringUtils.trimToEmpty(currentWeatherInfo.getRainFall());
		// Pads the rainfall to three characters so the unit starts at the same place for short
		// values, for example "5" becomes "5" plus two spaces.
		temp = StringUtils.rightPad(temp, 3, " ");
		textView.setText(temp + ReadResourceConfig.getString("string", "rainfall_unit_" + ReadSaveData.readData("lang")));
		
		textView = (TextView) view.findViewById(R.id.uv);
		// The UV line is empty when there is no UV value, rather than showing a label with nothing
		// after it.
		String uvStr = StringUtils.isEmpty(currentWeatherInfo.getUv()) ? "" : ReadResourceConfig.getString("string", "uv_string_" + ReadSaveData.readData("lang")) + " : " + currentWeatherInfo.getUv();		
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
		textView.setText(uvStr);
		
		textView = (TextView) view.findViewById(R.id.wind_info);
		// Shows a single "-" when either the wind direction or the speed is empty or "-".
		// Otherwise it shows direction, speed and the localized unit.
		if("-".equals(currentWeatherInfo.getWindDirectionShortForm(ReadSaveData.readData("lang"))) || "-".equals(currentWeatherInfo.getWindSpeed()) || StringUtils.isEmpty(currentWeatherInfo.getWindDirectionShortForm(ReadSaveData.readData("lang"))) || StringUtils.isEmpty(currentWeatherInfo.getWindSpeed())){
			textView.setText("-");
		}else{
			textView.setText(StringUtils.trimToEmpty(currentWeatherInfo.getWindDirectionShortForm(ReadSaveData.readData("lang"))) + " "
			+ StringUtils.trimToEmpty(currentWeatherInfo.getWindSpeed()) + "  " + ReadResourceConfig.getString("string", "wind_speed_unit_" + ReadSaveData.readData("lang")));
		}
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
		
		textView = (TextView) view.findViewById(R.id.overlay_app_name);
		textView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "my_observatory_copyright_" + ReadSaveData.readData("lang"))));			
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);		
		
	}
	
	/**
	 * Fills the vertical current-weather page: weekday, date, large temperature, optional
	 * location, and max and min with labels.
	 */
	private void setupVerticalCurrentWeatherView(View view, LocationWeatherInfo currentWeatherInfo, float photoHeightInPixel){
		final float FOOTER_TEXT_HEIGHT_IN_PERCENT = 0.0445f;
		final float NORMAL_TEXT_HEIGHT_IN_PERCENT = 0.075f;
		final float SMALL_TEXT_HEIGHT_IN_PERCENT = 0.060f;		
		final float EMPHASIS_TEXT_HEIGHT_IN_PERCENT = 0.200f;		
		CommonLogic.getLocaleResources(this, this.templateLocale);
		float emphasisTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * EMPHASIS_TEXT_HEIGHT_IN_PERCENT);
		float normalTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * NORMAL_TEXT_HEIGHT_IN_PERCENT);
		float smallTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * SMALL_TEXT_HEIGHT_IN_PERCENT) ;
		float footerTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * FOOTER_TEXT_HEIGHT_IN_PERCENT);	
		
		ImageView tempImageView;
		TextView textView;
		
		tempImageView = (ImageView) view.findViewById(R.id.weather_cartoon);
		tempImageView.setImageDrawable(currentWeatherInfo.getCurrentWeatherCartoon());
		
		// Current date
		String dateFormat = "EEEE"; // Tuesday
		
		textView = (TextView) view.findViewById(R.id.weekday);
		String dateStr = new SimpleDateFormat(dateFormat, templateLocale).format(System.currentTimeMillis());
		textView.setText(StringUtils.trimToEmpty(dateStr));			
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
		
		if(templateLocale.getLanguage().indexOf(Locale.CHINESE.getLanguage()) >= 0) {
			dateFormat = "MM月 dd日";
		}
		else {
			dateFormat = "dd MMM yyyy";
		}
		
		textView = (TextView) view.findViewById(R.id.date);
		dateStr = new SimpleDateFormat(dateFormat, templateLocale).format(System.currentTimeMillis());	
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
		textView.setText(StringUtils.trimToEmpty(dateStr));
		
		textView = (TextView) view.findViewById(R.id.temperature);
		// Layer types exist from API 11, so older versions skip this call.
		if(android.os.Build.VERSION.SDK_INT >= 11)
			textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		
		String temp = currentWeatherInfo.getTemperatureRoundToOdd();
		textView.setText(StringUtils.trimToEmpty(temp)+"°C");
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emphasisTextSize);
		
		// Without a location name the location view keeps its layout default.
		if(!StringUtils.isEmpty(currentWeatherInfo.getSelectedLocationName()))
		{
			textView = (TextView) view.findViewById(R.id.location);
			temp = currentWeatherInfo.getSelectedLocationName();
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);
			textView.setText(ReadResourceConfig.getString("string", "at_" + ReadSaveData.readData("lang")) + " " + StringUtils.trimToEmpty(temp));
		}
		
		Calendar cal = Calendar.getInstance();
		
		textView = (TextView) view.findViewById(R.id.max);
		// Same 17:00-to-end-of-day switch to the "tomorrow" label as on the first page.
		if(cal.get(Calendar.HOUR_OF_DAY) >= FORECAST_MINMAX_START_HOUR && cal.get(Calendar.HOUR_OF_DAY) < FORECAST_MINMAX_END_HOUR) {
			//display "forecast for tomorrow"
			textView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "tmr_max_" + ReadSaveData.readData("lang"))));
		} else {
			textView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "max_" + ReadSaveData.readData("lang"))));
		}
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
		// max temperature
		textView = (TextView) view.findViewById(R.id.max_temperature);
		temp = currentWeatherInfo.getBoundMaxTemperature();
		textView.setText(StringUtils.trimToEmpty(temp)+"°C");
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
		
		textView = (TextView) view.findViewById(R.id.min);
		if(cal.get(Calendar.HOUR_OF_DAY) >= FORECAST_MINMAX_START_HOUR && cal.get(Calendar.HOUR_OF_DAY) < FORECAST_MINMAX_END_HOUR)
			textView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "tmr_min_" + ReadSaveData.readData("lang"))));
		else
			textView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "min_" + ReadSaveData.readData("lang"))));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
		
		// min temperature
		textView = (TextView) view.findViewById(R.id.min_temperature);
		temp = currentWeatherInfo.getBoundMinTemperature();
		textView.setText(StringUtils.trimToEmpty(temp)+"°C");
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
		
		textView = (TextView) view.findViewById(R.id.overlay_app_name);
		textView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "my_observatory_copyright_" + ReadSaveData.readData("lang"))));			
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);
	}
	/**
	 * Fills the seven-day page one grid cell per day, then the date, region and app name.
	 * forecast7days must hold at least seven entries, or get throws.
	 */
	private void setup7daysView(View view, ArrayList<DayWeatherInfo> forecast7days, float photoHeightInPixel) {
		final float FOOTER_TEXT_HEIGHT_IN_PERCENT = 0.0445f;
		final float NORMAL_TEXT_HEIGHT_IN_PERCENT = 0.0445f;
		final float EMPHASIS_TEXT_HEIGHT_IN_PERCENT = 0.080f;
		float emphasisTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * EMPHASIS_TEXT_HEIGHT_IN_PERCENT);
		float normalTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * NORMAL_TEXT_HEIGHT_IN_PERCENT);
		float footerTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * FOOTER_TEXT_HEIGHT_IN_PERCENT);
		CommonLogic.getLocaleResources(this, this.templateLocale);

		TextView textView;
		View v;
		// Position i holds the cell for forecast day i.
		final int[] dataGridId = {R.id.day_1_layout, R.id.day_2_layout, R.id.day_3_layout, R.id.day_4_layout,
				R.id.day_5_layout, R.id.day_6_layout, R.id.day_7_layout};
		for(int i = 0; i < 7; i++){
			DayWeatherInfo info = forecast7days.get(i);
			v = view.findViewById(dataGridId[i]);
			setup7daysForecastDataGrid(v, info, normalTextSize);
		}
		String dateFormat;
		if(templateLocale.getLanguage().indexOf(Locale.CHINESE.getLanguage()) >= 0) {
			dateFormat = "yyyy年 MM月 dd日";	
		}
		else {
			dateFormat = "dd MMM yyyy";
		}
		textView = (TextView) view.findViewById(R.id.this_date);
		Date date = new Date (System.currentTimeMillis());
		DateFormat df = new SimpleDateFormat(dateFormat, templateLocale);
		
		textView.setText(StringUtils.trimToEmpty(df.format(date)));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
		
		textView = (TextView) view.findViewById(R.id.region);
		textView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "hong_kong_" + ReadSaveData.readData("lang"))));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emphasisTextSize);
		
		TextView tfTextView = (TextView) view.findViewById(R.id.overlay_app_name);
		tfTextView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "my_observatory_copyright_" + ReadSaveData.readData("lang"))));			
		tfTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);
	}
	/**
	 * Fills the three-day page. Views for day i are found by name, weekday_i and
	 * day_weather_forecast_layout_i, through the locale resources, so those ids must exist in the
	 * layout.
	 */
	private void setup3daysView(View view, ArrayList<DayWeatherInfo> forecast7days, float photoHeightInPixel) {
		final float FOOTER_TEXT_HEIGHT_IN_PERCENT = 0.0445f;
		final float NORMAL_TEXT_HEIGHT_IN_PERCENT = 0.058f;
		final float EMPHASIS_TEXT_HEIGHT_IN_PERCENT = 0.080f;

		float emphasisTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * EMPHASIS_TEXT_HEIGHT_IN_PERCENT);
		float normalTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * NORMAL_TEXT_HEIGHT_IN_PERCENT);
		float footerTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * FOOTER_TEXT_HEIGHT_IN_PERCENT);

		TextView textView;
		View v;
		Resources res = CommonLogic.getLocaleResources(this, this.templateLocale);
		for(int i = 0; i < 3; i++){
			DayWeatherInfo info = forecast7days.get(i);
			Log.i("MY_OB_INFO",getApplicationInfo().packageName + "  ");
			textView = (TextView) view.findViewById(res.getIdentifier("weekday_" + (i + 1), "id", getApplicationInfo().packageName));
			textView.setText(StringUtils.trimToEmpty(info.getWeekday()));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);
			v = view.findViewById(res.getIdentifier("day_weather_forecast_layout_" + (i + 1), "id", getApplicationInfo().packageName));
			
			textView = (TextView) v.findViewById(R.id.min_max_temperature);
			// Shows the lower and then the upper temperature, for example "24/29°C".
			textView.setText(StringUtils.trimToEmpty(info.getLowerTemperature()) + "/" + StringUtils.trimToEmpty(info.getUpperTemperature()) + "°C");
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
			
			FitHeightImageView imageView = (FitHeightImageView) v.findViewById(R.id.weather_cartoon);
			imageView.setImageDrawable(info.getForecastIcon());
		}
		String dateFormat;
		if(templateLocale.getLanguage().indexOf(Locale.CHINESE.getLanguage()) >= 0) {
			dateFormat = "EEE, MM月 dd日";
		}
		else {		
			dateFormat = "EEE, dd MMM";
		}
		textView = (TextView) view.findViewById(R.id.date);
		textView.setText(StringUtils.trimToEmpty(new SimpleDateFormat(dateFormat, templateLocale).format(System.currentTimeMillis())));
		textView.setTextSize( TypedValue.COMPLEX_UNIT_PX, emphasisTextSize);

		textView = (TextView) view.findViewById(R.id.region);
		textView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "hong_kong_" + ReadSaveData.readData("lang"))));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emphasisTextSize);

		TextView tfTextView = (TextView) view.findViewById(R.id.overlay_app_name);
		tfTextView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "my_observatory_copyright_" + ReadSaveData.readData("lang"))));			
		tfTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);
	}

	/**
	 * Fills the local forecast page. With warnings, it shows up to six icons, the headline before
	 * the description, and a one-line or two-line icon layout. With no warnings, it hides the
	 * upper block and moves the headline and date into the lower block.
	 */
	private void setupLocationWeatherForecastView(View view, LocationWeatherInfo currentWeatherInfo, float photoHeightInPixel) {
		float EMPHASIS_TEXT_HEIGHT_IN_PERCENT = 0.072f;
		float NORMAL_TEXT_HEIGHT_IN_PERCENT = 0.05f;
		final float FOOTER_TEXT_HEIGHT_IN_PERCENT = 0.0445f;
		float emphasisTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * EMPHASIS_TEXT_HEIGHT_IN_PERCENT);
		float normalTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * NORMAL_TEXT_HEIGHT_IN_PERCENT);
		float footerTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * FOOTER_TEXT_HEIGHT_IN_PERCENT);

		TextView textView;
		Resources res = CommonLogic.getLocaleResources(this, this.templateLocale);

		// The top date uses the pattern chosen by templateLocale but the month and weekday names
		// of the device's configured locale. The lower-block date uses templateLocale for both.
		Locale locale = getResources().getConfiguration().locale;
		Log.i("day",Locale.CHINESE.getLanguage() +" "+ locale.getLanguage());
		String dateFormat;
		if(this.templateLocale.getLanguage().indexOf(Locale.CHINESE.getLanguage()) >= 0)
			dateFormat = "yyyy年 MM月 dd日 HH:mm";			
		else
			dateFormat = "dd MMM yyyy HH:mm";

		textView = (TextView) view.findViewById(R.id.date);
		textView.setText(StringUtils.trimToEmpty(new SimpleDateFormat(dateFormat, locale).format(System.currentTimeMillis())));			
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);

		textView = (TextView) view.findViewById(R.id.weather_description);
		((EllipsizingTextView)textView).setMaxLines("en".equals(this.templateLocale.getLanguage()) ? 6 : 4);
		textView.setText(StringUtils.trimToEmpty(currentWeatherInfo.getWeatherDescription()));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);

		TextView tfTextView = (TextView) view.findViewById(R.id.overlay_app_name);
		tfTextView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "my_observatory_copyright_" + ReadSaveData.readData("lang"))));
		tfTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);

		textView = (TextView) view.findViewById(R.id.region);
		textView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "hong_kong_" + ReadSaveData.readData("lang"))));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emphasisTextSize);//0.072*h

		if(currentWeatherInfo.getWarningIconList().length > 0) {
			ImageView tempImageView;
			// Fills warning_1 to warning_6 in order. The drawable name is "warning_" plus each
			// icon code, and codes after the sixth are not shown.
			for (int i = 0; i < Math.min(currentWeatherInfo.getWarningIconList().length, 6); i++) {
				tempImageView = (ImageView) view.findViewById(res.getIdentifier("warning_" + (i + 1), "id", getApplicationInfo().packageName));
				tempImageView.setImageResource(getResources().getIdentifier("warning_" + currentWeatherInfo.getWarningIconList()[i], "drawable", getApplicationInfo().packageName));
			} 
			textView = (TextView) view.findViewById(R.id.weather_description);
			textView.setText(currentWeatherInfo.getLocalWeatherForecastHeadline() +":\n\t\t\t\t"+ currentWeatherInfo.getWeatherDescription());

			// One to three icons fit on one line, so the second icon row gets weight 0 and the
			// upper block is split 0.3/0.25/0.45 among region, date and first row. Four or more
			// use the two-line weights.
			if(currentWeatherInfo.getWarningIconList().length > 0 && currentWeatherInfo.getWarningIconList().length < 4) {
				handleDynamicMultiLineTextView(view, this.templateLocale, 1);
				View v = view.findViewById(R.id.region);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.3f);
				v.setLayoutParams(param);		
				v = view.findViewById(R.id.date);
				param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.25f);
				v.setLayoutParams(param);				
				v = view.findViewById(R.id.line_1_icon_layout);
				param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.45f);
				v.setLayoutParams(param);				
				v = view.findViewById(R.id.line_2_icon_layout);
				param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.0f);
				v.setLayoutParams(param);
			} else {
				handleDynamicMultiLineTextView(view, this.templateLocale, 2);
			}
		}else {
			// With no warnings, the upper block is hidden, and the headline and date are shown in
			// the lower block above a description with weight 0.7.
			view.findViewById(R.id.upper_block).setVisibility(View.INVISIBLE);
			handleDynamicMultiLineTextView(view, this.templateLocale, 0);
			textView = (TextView) view.findViewById(R.id.region_at_lower_block);
			textView.setText(StringUtils.trimToEmpty(currentWeatherInfo.getLocalWeatherForecastHeadline()));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.15f);
			textView.setLayoutParams(param);

			textView = (TextView) view.findViewById(R.id.date_at_lower_block);
			textView.setText(StringUtils.trimToEmpty(new SimpleDateFormat(dateFormat, this.templateLocale).format(System.currentTimeMillis())));			
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);
			param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.15f);
			textView.setLayoutParams(param);

			tfTextView = (EllipsizingTextView) view.findViewById(R.id.weather_description);
			param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.7f);
			tfTextView.setLayoutParams(param);
		}
	}
	/**
	 * Fills the sunrise and sunset page: weekday, time, date, optional location, temperature, and
	 * sunrise and sunset times.
	 */
	private void setupSunriseSunsetTemplate(View view, LocationWeatherInfo currentWeatherInfo, float photoHeightInPixel){
		float EMPHASIS_TEXT_HEIGHT_IN_PERCENT = 0.082f;
		float NORMAL_TEXT_HEIGHT_IN_PERCENT = 0.060f;
		final float FOOTER_TEXT_HEIGHT_IN_PERCENT = 0.0445f;

		float emphasisTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * EMPHASIS_TEXT_HEIGHT_IN_PERCENT);
		float normalTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * NORMAL_TEXT_HEIGHT_IN_PERCENT);
		float footerTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * FOOTER_TEXT_HEIGHT_IN_PERCENT);

		TextView textView;
		CommonLogic.getLocaleResources(this, this.templateLocale);

		String dateFormat =  "EEEE";
		textView = (TextView) view.findViewById(R.id.weekday);
		String dateStr = new SimpleDateFormat(dateFormat, this.templateLocale).format(new Date(System.currentTimeMillis()));
		textView.setText(StringUtils.trimToEmpty(dateStr));			
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);

		dateFormat = "HH:mm";
		textView = (TextView) view.findViewById(R.id.time);
		textView.setText(StringUtils.trimToEmpty(new SimpleDateFormat(dateFormat, this.templateLocale).format(new Date (System.currentTimeMillis()))));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);				

		textView = (TextView) view.findViewById(R.id.set_str);
		textView.setText(StringUtils.trimToEmpty(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "sunset_" + ReadSaveData.readData("lang")))));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);				

		textView = (TextView) view.findViewById(R.id.rise_str);
		textView.setText(StringUtils.trimToEmpty(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "sunrise_" + ReadSaveData.readData("lang")))));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);

		String dateFormat_first;
		if(this.templateLocale.getLanguage().indexOf(Locale.CHINESE.getLanguage()) >= 0) {
			dateFormat_first = "yyyy年 MM月 dd日";	
		} else {
			dateFormat_first = "dd MMM yyyy";
		}

		textView = (TextView) view.findViewById(R.id.date);
		textView.setText(StringUtils.trimToEmpty(new SimpleDateFormat(dateFormat_first, this.templateLocale).format(new Date(System.currentTimeMillis()))));			
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);

		if(!StringUtils.isEmpty(currentWeatherInfo.getSelectedLocationName())) {
			textView = (TextView) view.findViewById(R.id.location);
			textView.setText(StringUtils.trimToEmpty(currentWeatherInfo.getSelectedLocationName()));			
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
		}
		textView = (TextView) view.findViewById(R.id.temperature);
		textView.setText(StringUtils.trimToEmpty(currentWeatherInfo.getTemperatureRoundToOdd()+"°C"));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emphasisTextSize);

		try {
			dateFormat = "HH:mm";
			// Parses times stored as four digits, for example "0612", and reformats them as
			// "06:12". If the sunset parse fails, the sunrise time already set stays.
			SimpleDateFormat sdf =new SimpleDateFormat("HHmm");
			
			textView = (TextView) view.findViewById(R.id.rise_time);
			textView.setText(StringUtils.trimToEmpty(new SimpleDateFormat(dateFormat, this.templateLocale).format(sdf.parse(currentWeatherInfo.getSunriseTime()))));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);

			textView = (TextView) view.findViewById(R.id.set_time);
			textView.setText(StringUtils.trimToEmpty(new SimpleDateFormat(dateFormat, this.templateLocale).format(sdf.parse(currentWeatherInfo.getSunsetTime()))));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		TextView tfTextView = (TextView) view.findViewById(R.id.overlay_app_name);
		tfTextView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "my_observatory_copyright_" + ReadSaveData.readData("lang"))));
		tfTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);
	}

	/**
	 * Fills one special-tip page with tip swtIndex, laid out like the local forecast page. With no
	 * warnings, the lower block shows the region string rather than a headline, with weights 0.25,
	 * 0.15 and 0.6.
	 */
	private void setupSpecialWeatherTipsTemplate(View view, LocationWeatherInfo currentWeatherInfo, float photoHeightInPixel, int swtIndex){
		float EMPHASIS_TEXT_HEIGHT_IN_PERCENT = 0.072f;
		float NORMAL_TEXT_HEIGHT_IN_PERCENT = 0.05f;
		final float FOOTER_TEXT_HEIGHT_IN_PERCENT = 0.0445f;

		float emphasisTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * EMPHASIS_TEXT_HEIGHT_IN_PERCENT);
		float normalTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * NORMAL_TEXT_HEIGHT_IN_PERCENT);
		float footerTextSize = CommonLogic.measureMaxTextSize(this, photoHeightInPixel * FOOTER_TEXT_HEIGHT_IN_PERCENT);

		TextView textView;
		Resources res = CommonLogic.getLocaleResources(this, this.templateLocale);

		Log.i("day",Locale.CHINESE.getLanguage() +" "+ this.templateLocale.getLanguage());
		String dateFormat;
		if(this.templateLocale.getLanguage().indexOf(Locale.CHINESE.getLanguage()) >= 0)
			dateFormat = "yyyy年 MM月 dd日 HH:mm";			
		else
			dateFormat = "dd MMM yyyy HH:mm";

		textView = (TextView) view.findViewById(R.id.date);
		textView.setText(StringUtils.trimToEmpty(new SimpleDateFormat(dateFormat, this.templateLocale).format(System.currentTimeMillis())));			
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);

		textView = (TextView) view.findViewById(R.id.special_weather_tips);
		((EllipsizingTextView)textView).setMaxLines("en".equals(this.templateLocale.getLanguage()) ? 6 : 4);
		// swtIndex is the tip's index in the original array, as passed by prepareTemplate.
		textView.setText(StringUtils.trimToEmpty(currentWeatherInfo.getSpecialWeatherTips()[swtIndex]));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);

		textView = (TextView) view.findViewById(R.id.region);
		textView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "hong_kong_" + ReadSaveData.readData("lang"))));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emphasisTextSize);//0.072*h

		TextView tfTextView = (TextView) view.findViewById(R.id.overlay_app_name);
		tfTextView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "my_observatory_copyright_" + ReadSaveData.readData("lang"))));			
		tfTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);
		
		Log.i("MY_OB_INFO", "currentWeatherInfo.getWarningIconList().length: " + currentWeatherInfo.getWarningIconList().length);
		if(currentWeatherInfo.getWarningIconList().length > 0) {
			ImageView tempImageView;
			// Same warning-icon loop as the forecast page: at most six icons, named from the icon
			// codes.
			for (int i = 0; i < Math.min(currentWeatherInfo.getWarningIconList().length, 6); i++) {
				tempImageView = (ImageView) view.findViewById(res.getIdentifier("warning_" + (i + 1), "id", getApplicationInfo().packageName));
				tempImageView.setImageResource(getResources().getIdentifier("warning_" + currentWeatherInfo.getWarningIconList()[i], "drawable", getApplicationInfo().packageName));
			} 
			if(currentWeatherInfo.getWarningIconList().length > 0 && currentWeatherInfo.getWarningIconList().length < 4) {
				handleDynamicMultiLineTextView(view, this.templateLocale, 1);
				View v = view.findViewById(R.id.region);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.3f);
				v.setLayoutParams(param);		
				v = view.findViewById(R.id.date);
				param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.25f);
				v.setLayoutParams(param);				
				v = view.findViewById(R.id.line_1_icon_layout);
				param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.45f);
				v.setLayoutParams(param);				
				v = view.findViewById(R.id.line_2_icon_layout);
				param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.0f);
				v.setLayoutParams(param);
			} else {
				handleDynamicMultiLineTextView(view, this.templateLocale, 2);
			}

		} else {
			view.findViewById(R.id.upper_block).setVisibility(View.INVISIBLE);
			handleDynamicMultiLineTextView(view, this.templateLocale, 0);
			textView = (TextView) view.findViewById(R.id.region_at_lower_block);
			textView.setText(StringUtils.trimToEmpty(ReadResourceConfig.getString("string", "hong_kong_" + ReadSaveData.readData("lang"))));			
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emphasisTextSize);		
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.25f);
			textView.setLayoutParams(param);
			textView = (TextView) view.findViewById(R.id.date_at_lower_block);
			textView.setText(StringUtils.trimToEmpty(new SimpleDateFormat(dateFormat, this.templateLocale).format(System.currentTimeMillis())));			
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);
			param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.15f);
			textView.setLayoutParams(param);
			tfTextView = (EllipsizingTextView) view.findViewById(R.id.special_weather_tips);
			param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.6f);
			tfTextView.setLayoutParams(param);
		}
	}

	/**
	 * Fills one day's cell of the seven-day grid. The weekday and temperature range share one text
	 * size.
	 */
	private void setup7daysForecastDataGrid(View view, DayWeatherInfo dayWeatherInfo, float textSizeInPixel){
		TextView textView;
		FitWidthImageView imageView;

		textView = (TextView) view.findViewById(R.id.weekday);
		textView.setText(StringUtils.trimToEmpty(dayWeatherInfo.getWeekday()));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPixel);

		imageView = (FitWidthImageView) view.findViewById(R.id.weather_cartoon);
		imageView.setImageDrawable(dayWeatherInfo.getForecastIcon());

		textView = (TextView) view.findViewById(R.id.temp_range);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPixel);
		textView.setText(StringUtils.trimToEmpty(dayWeatherInfo.getLowerTemperature()+"/"+dayWeatherInfo.getUpperTemperature()+"°C"));
	}
	
	/**
	 * Sets the screen title from the saved language. It needs the content view in place.
	 */
	private void setupStaticString() {
		TextView textView = (TextView) this.findViewById(R.id.txt_title);
		
		textView.setText(ReadResourceConfig.getString("string", "weather_photo_sharing_title_" + ReadSaveData.readData("lang")));
	}
	
	/**
	 * Fetches weather data, and on first start the weather photo, off the UI thread. onPostExecute
	 * reloads the stored data and either builds the whole UI or rebuilds only the pager. Callers
	 * pass (true, true) on create, (true, false) after a language change and (false, false) on
	 * refresh.
	 */
	protected class DownloadDataAsyncTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Location results computed in the background and copied into currentWeatherInfo in
		 * onPostExecute. They stay null if the lookup fails.
		 */
		String[] locationList;
		String locationName;		
		Activity activity;
		boolean isLanguageUpdate;
		boolean isOnCreate;
		
		public DownloadDataAsyncTask(Activity activity, boolean isLanguageUpdate, boolean isOnCreate) {
			this.activity = activity;
			this.isLanguageUpdate = isLanguageUpdate;
			this.isOnCreate = isOnCreate;
		}
		
		protected Void doInBackground(Void... params) {
			if(isOnCreate) {
				// The photo is downloaded only on first start. Later runs keep the current
				// background, which may be a cropped camera photo.
				weatherPhotoPath = downloadWeatherPhoto();
			}
			// Downloads the weather data into storage for templateLocale. getCurrentWeatherInfo
			// and get7daysWeatherForecast in onPostExecute read it back.
			DownloadHelper.downlaodData(this.activity, templateLocale, this.isLanguageUpdate);
			try {
				// A missing or unparsable saved coordinate throws inside this try. It is logged,
				// and the location fields stay null.
				double latitude = Double.parseDouble(CommonLogic.getReadSaveData(this.activity).readData("lat"));
				double longitude = Double.parseDouble(CommonLogic.getReadSaveData(this.activity).readData("lon"));
				JSONObject jsonObj = LocationHelper.getLocationInfo(latitude, longitude, ReadSaveData.readData("lang"));						
				
				// When the saved flag says the device is outside the territory, a single fixed
				// station name is both the selection and the whole list.
				if ("true".equals(CommonLogic.getReadSaveData(this.activity).readData("outsideHK"))) {										
					locationName = ReadResourceConfig.getString("string", "hk_observatory_" + ReadSaveData.readData("lang"));
					locationList = new String[]{locationName};
				} else {
					locationName = LocationHelper.getLocationName(jsonObj);
					Log.i("MY_OB_INFO", "locations logic's location:" + locationName);
					String[] multiLayerLocationList = LocationHelper.getMultiLayerLocationName(jsonObj);	
					locationList = multiLayerLocationList;
				}				
				locationName = locationName;	
				Log.i("MY_OB_INFO", "doInBackground location:" + locationName);
			} catch (Exception e) {
				Log.d("MY_OB_DEBUG", "Can't get location info: ", e);
			}
			return null;
		}
		
		/**
		 * Runs on the calling thread inside execute, before doInBackground. It overlays a loading
		 * page on overlay_and_sharing, and onPostExecute removes it by the loadingPanel id.
		 */
		protected void onPreExecute(){
			super.onPreExecute();
			LayoutInflater inflater = LayoutInflater.from(this.activity);
			ViewGroup vg = (ViewGroup) this.activity.findViewById(R.id.overlay_and_sharing);
			View pBar = inflater.inflate(R.layout.loading_page, vg);
			pBar.bringToFront();
			// Being set here, before onResume runs, is what keeps onResume from building the UI
			// during the first download.
			isDownloadIndicator = true;
		}
		
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Rebuilds both data objects from storage, then attaches the location name and list
			// found in the background.
			forecast7days = CommonLogic.get7daysWeatherForecast(this.activity, CommonLogic.getReadSaveData(this.activity), templateLocale);
			currentWeatherInfo = CommonLogic.getCurrentWeatherInfo(this.activity, CommonLogic.getReadSaveData(this.activity));
			currentWeatherInfo.setSelectedLocationName(locationName);
			Log.i("MY_OB_INFO", "onPostExecute location:" + currentWeatherInfo.getSelectedLocationName());		
			currentWeatherInfo.setLocationList(this.locationList);	
			View pBar = findViewById(R.id.loadingPanel);
			((ViewGroup) pBar.getParent()).removeView(pBar);
			
			// The first run decodes the photo and builds everything. Later runs keep the photo and
			// crop frame and rebuild only the pager.
			if(isOnCreate) {
				buildUIComponent(currentWeatherInfo, forecast7days, this.activity);
			}else {
				int resizeheight = getWeatherPhotoHeight(currentWeatherPhoto);		
				prepareTemplate(resizeheight);
			}
			isDownloadIndicator = false;
			
			// A non-empty result names the missing fields and is shown after the localized "data
			// unavailable" text.
			String errorField = CommonLogic.validateLocationWeatherInfo(this.activity, currentWeatherInfo);
			if (!StringUtils.isEmpty(errorField)) {
				AlertDialog ad = CommonLogic.getSingleResponseAlertDialog(this.activity, "", ReadResourceConfig.getString("string", "data_unavailable_" + ReadSaveData.readData("lang"))
							+ " " + errorField);
				ad.show();
			}
		}
	}
	
	/**
	 * Shares what is on screen. onPreExecute copies the photo-and-template layout on the UI
	 * thread, doInBackground writes it as a JPEG, and onPostExecute removes the loader and starts
	 * sharing.
	 */
	protected class OverlayPhotoAsyncTask extends AsyncTask<byte[], Void, Bitmap> {		
		CalleVo_app_OverlayPhoto context;
		Bitmap preLoadBitmap;
		Bitmap capturedBitmap;
		public OverlayPhotoAsyncTask(CalleVo_app_OverlayPhoto context, Bitmap immutableBitmap) {
			this.context = context;
			this.preLoadBitmap = immutableBitmap;
		}
		
		/**
		 * Writes the capture of the visible photo with the selected template, taken from the
		 * view's drawing cache in onPreExecute, as a JPEG at quality 90 to the share file that
		 * sharePhoto sends afterwards.
		 */
		public Bitmap overlayPhoto(byte[] byte_array) {
			Bitmap mutableBitmap = this.capturedBitmap;
			
			ImageHelper.saveImageBeJpgToDisk(mutableBitmap, 90, CommonLogic.TEMP_FILE_DIR, "calleVo_photo_sharing.jpg");		
			
			return mutableBitmap;
		}
		
        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            View view = context.findViewById(R.id.weather_photo_wrap_layout);
            // The cache is copied into an immutable ARGB_8888 bitmap because destroyDrawingCache
            // frees the cache. getDrawingCache can return null, for example when the view is too
            // large for a cache, and capturedBitmap is then null.
            view.buildDrawingCache();
            Bitmap cache = view.getDrawingCache();
            capturedBitmap = cache != null ? cache.copy(Bitmap.Config.ARGB_8888, false) : null;
            view.destroyDrawingCache();
            LayoutInflater inflater = LayoutInflater.from(this.context);
			ViewGroup vg = (ViewGroup) CalleVo_app_OverlayPhoto.this.findViewById(R.id.overlay_and_sharing);
			View pBar = inflater.inflate(R.layout.loading_page, vg);
			pBar.bringToFront();
        }
		
		@Override
		protected Bitmap doInBackground(byte[]...  bytes) {	
			// bytes[0] is the null element that prepareImage passed.
			Bitmap bitmap = overlayPhoto(bytes[0]);		
			return bitmap;
		}		
		
        @Override
        protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);	
			// The loader is removed before the share chooser opens, and sharePhoto reads the file
			// written in doInBackground.
			View pBar = CalleVo_app_OverlayPhoto.this.findViewById(R.id.loadingPanel);
			((ViewGroup) pBar.getParent()).removeView(pBar);
			sharePhoto();		
        }
	}
	
	/**
	 * Splits the page height among the upper spacer, the upper layout and the lower block by
	 * weight, depending on how many lines of icons there are. Zero gives 0.05/0.4/0.55, one gives
	 * 0.25/0.35/0.4 and two or more give 0.05/0.5/0.4. Non-English templates move 0.12 from the
	 * lower block to the spacer; for example, Chinese with one line gives 0.37/0.35/0.28.
	 */
	private void handleDynamicMultiLineTextView(View view, Locale templocale, int iconOccupyLineCount) {
		float LOWER_BLOCK_ICON_SPACE = 0.55f;
		float UPPER_OUTTER_LAYOUT_ICON_SPACE = 0.4f;
		float UPPER_DUMMY_TEXT_ICON_SPACE = 0.05f;	
		final float diff = "en".equals(templocale.getLanguage()) ? 0.0f : 0.12f;
		
		if (iconOccupyLineCount <= 0) {			
			UPPER_DUMMY_TEXT_ICON_SPACE = 0.05f;
			UPPER_OUTTER_LAYOUT_ICON_SPACE = 0.4f;
			LOWER_BLOCK_ICON_SPACE = 0.55f;
		} else if (iconOccupyLineCount >= 2) {			
			UPPER_DUMMY_TEXT_ICON_SPACE = 0.05f;
			UPPER_OUTTER_LAYOUT_ICON_SPACE = 0.5f;
			LOWER_BLOCK_ICON_SPACE = 0.4f;
		} else {			
			UPPER_DUMMY_TEXT_ICON_SPACE = 0.25f;
			UPPER_OUTTER_LAYOUT_ICON_SPACE = 0.35f;
			LOWER_BLOCK_ICON_SPACE = 0.4f;
		}
		UPPER_DUMMY_TEXT_ICON_SPACE += diff;		
		LOWER_BLOCK_ICON_SPACE -= diff;
		TextView upperDummyView = (TextView) view.findViewById(R.id.upper_dummy_text);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, 0, UPPER_DUMMY_TEXT_ICON_SPACE);
		upperDummyView.setLayoutParams(param);
		
		View v = view.findViewById(R.id.upper_outter_layout);
		param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, UPPER_OUTTER_LAYOUT_ICON_SPACE);
		v.setLayoutParams(param);		
		v = view.findViewById(R.id.lower_block);
		param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, LOWER_BLOCK_ICON_SPACE);
		v.setLayoutParams(param);
	}
	
	/**
	 * Draws the view into a new ARGB_8888 bitmap of its current size with the draw filter set. The
	 * view must already be laid out, because a zero width or height makes createBitmap throw.
	 */
	private Bitmap makeView2Img(View vg){
		DrawFilter pfd = new PaintFlagsDrawFilter(134, 0);
		Bitmap image = Bitmap.createBitmap(vg.getWidth(), vg.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		canvas.setDrawFilter(pfd);
		vg.draw(canvas);
		return image;
	}
	
	/**
	 * Renders the view to a bitmap, stretches it to the target bitmap's full size and draws it at
	 * the origin with smoothing. Example: a 1080x805 view over a 768x573 photo is scaled to
	 * 768x573.
	 */
	private void makeOverlayBitmap (Bitmap mutableBitmap, View vg){   
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		Canvas canvas = new Canvas(mutableBitmap);
		Bitmap viewBitmap = makeView2Img(vg);
		
		// Because of the ratio, the product equals the target bitmap's width, and the next line
		// gives its height.
		BigDecimal width = BigDecimal.valueOf(viewBitmap.getWidth() * ((double) mutableBitmap.getWidth() / viewBitmap.getWidth()));
		BigDecimal height = BigDecimal.valueOf(viewBitmap.getHeight() * ((double) mutableBitmap.getHeight() / viewBitmap.getHeight()));
		Log.i("MY_OB_INFO", viewBitmap.getWidth() + " " + viewBitmap.getHeight() + " " + mutableBitmap.getWidth() + " " + mutableBitmap.getHeight());
		Log.i("MY_OB_INFO", "Width: " + width);
		Log.i("MY_OB_INFO", "Height: " + height);
		// getResizedBitmap also writes its result to text.jpg in the temp directory. The view
		// image is recycled after drawing.
		canvas.drawBitmap(getResizedBitmap(viewBitmap, height.intValue(), width.intValue()), 0, 0, paint);		
		viewBitmap.recycle();
	}
	
	
	
	
	/*******
	 * Builds a mutable bitmap by copying the decoded pixels through a memory-mapped temp file.
	 */
	private Bitmap createMutableBitmap(byte[] bitmapArray, int rotation, int sampleSize) throws IOException{
	
		// Temp file under the app files directory that backs the memory map. It is deleted in the
		// finally block.
		File path = new File(getFilesDir(), "tempFolder");
		path.mkdir();
		File textFile = new File(path, "bytesArray.txt");
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		
		Bitmap immutableBitmap = BitmapFactory.decodeStream(readBytes(bitmapArray), null, options);
		Bitmap rotateImmutableBitmap = ImageHelper.fixRotatedImage(immutableBitmap, rotation);//handle orientation
		// The decoded bitmap is recycled once the rotated copy exists, so the two are not held
		// longer than needed. If the rotation returned the same bitmap, the next step would read a
		// recycled one.
		immutableBitmap.recycle();
		System.gc();
		
		RandomAccessFile randomAccessFile;
		try {
			randomAccessFile = new RandomAccessFile(textFile, "rw");
		} catch (FileNotFoundException e) {
			Log.e("MY_OB_ERROR", "Error occurs when accessing temp bytesArray file", e);
			// If the temp file cannot be opened, the method returns null instead of a bitmap.
			return null;
		}
		Bitmap bitmap;
		int width = rotateImmutableBitmap.getWidth();
		int height = rotateImmutableBitmap.getHeight();
		FileChannel channel = randomAccessFile.getChannel();	
		try {
			//4 bytes per ARGB pixel
			MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0, width * height * 4);
			rotateImmutableBitmap.copyPixelsToBuffer(map);
			// The source is recycled before the mutable bitmap is allocated, so only one full
			// pixel buffer plus the file mapping exists at a time.
			rotateImmutableBitmap.recycle();
			System.gc();
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);	
			// copyPixelsToBuffer advances the buffer position, so it must be rewound before
			// reading the pixels back.
			map.position(0);
			bitmap.copyPixelsFromBuffer(map);
			System.gc();
		} catch (IOException e) {
			throw e;
		} finally {
			// Runs on success and failure alike, so the channel, the file and the temp copy are
			// always released.
			channel.close();
			randomAccessFile.close();
			textFile.delete();
		}
		return bitmap;
	}
	/**
	 * Simpler variant: copies the bitmap in memory into a mutable ARGB_8888 bitmap.
	 */
	private Bitmap createMutableBitmap(Bitmap immutableBitmap){
		Bitmap mutablebitmap = immutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
		return mutablebitmap;
	}
	
	/**
	 * Note the argument order: height comes before width. Example: 1080x805 resized to 768x573
	 * uses factors of about 0.711 and 0.712.
	 */
	private Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// createa matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(scaleWidth, scaleHeight);
		// recreate the new Bitmap
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
		// Each resize also writes the result as text.jpg at quality 100, replacing the previous
		// file.
		ImageHelper.saveImageBeJpgToDisk(resizedBitmap, 100, CommonLogic.TEMP_FILE_DIR, "text.jpg");
		return resizedBitmap;
	}
	
	/**
	 * Wraps the array in an in-memory stream for BitmapFactory.decodeStream.
	 */
	public InputStream readBytes(byte[] byteArray) throws IOException {
		InputStream is = new ByteArrayInputStream(byteArray);
		return is;
	}
	
	//This method downloads the weather photo as overlayPhoto.jpg
	private String downloadWeatherPhoto() {		
		// Creates its own downloader and reader instances for use on the background thread.
		downloadData DownloadData = new downloadData();			
		readResourceConfig ReadResourceConfig = new readResourceConfig(this);
		readSaveData ReadSaveData = new readSaveData(this);		
		
		String outputPath = getFilesDir().getAbsolutePath() + "/locspc";		
		float scale = this.getApplicationContext().getResources().getDisplayMetrics().density;	
		Log.d("MY_OB_DEBUG", "scale:" + scale);
		File file = new File(outputPath, this.OVERLAY_WEATHER_PHOTO_NAME);
		// Deletes the old photo first, so a failed download leaves no stale file and decodeFile
		// then returns null.
		file.delete();	
		
		// Uses the same screen rule as getWeatherPhotoHeight: small or normal screens with density
		// at most 1.5 fetch the standard image, and others fetch the HD image. The path key
		// includes the saved mainAppLocspcWxPhoto setting.
		if(("small".equals(CommonLogic.getScreenSizeCategory(this)) || "normal".equals(CommonLogic.getScreenSizeCategory(this))) && scale <= 1.5) {
			DownloadData.downloadImg(ReadResourceConfig.getString("string", "widget_wxPhoto_data_link") + ReadResourceConfig.getString("string", "weatherPhoto_" + ReadSaveData.readData("mainAppLocspcWxPhoto") + "_large_noTitle_data_path"), outputPath, this.OVERLAY_WEATHER_PHOTO_NAME);
			Log.i("MY_OB_INFO", "output path1:" + outputPath);
		}
		else {
			DownloadData.downloadImg(ReadResourceConfig.getString("string", "widget_wxPhoto_data_link") + ReadResourceConfig.getString("string", "weatherPhoto_hd_" + ReadSaveData.readData("mainAppLocspcWxPhoto") + "_large_noTitle_data_path"), outputPath, this.OVERLAY_WEATHER_PHOTO_NAME);
		}
		// The path is returned whether or not the download succeeded.
		return outputPath + "/" + this.OVERLAY_WEATHER_PHOTO_NAME;		
	}	
}
