/*
 * Shows the daily message screen and can post it as a notification. On creation it cancels the
 * last notification this screen posted, then DownloadGCMContent fetches a JSON feed in the
 * background, stores the message, sharing text and photo in activity fields, and binds the date,
 * text and image to the views. The share and copy menu items read those fields, so they have
 * content only once that task has finished. In debug builds an extra menu item runs
 * BuildTestingMsg, which downloads the same feed, picks a thumbnail and hands the result to
 * sendNotification. That method advances a stored request code and posts either a custom or a
 * plain notification.
 */
package hko._metchat_for_the_day;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import androidx.core.app.NotificationCompat;
import androidx.core.view.MenuItemCompat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import common.CommonLogic;
import common.LocalResourceReader;
import common.PermissionHelper;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.downloadData;
import hko._DND.DoNotDisturb;
import hko._settings.NotificationSettingActivity;
import hko.notification.NotificationUtils;
import hko.vo.GCMContent;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class MetChatForTheDayActivity extends CalleVoFragmentActivity{
	private final String TAG = "MetChatForTheDay";
	private final String LAYOUTOFMETCHATFORTHEDAY = "MetChatForTheDay";
	private final String LAYOUTOFLARGECUSTOM = "largeCustom";

	/**
	 * Offset added to the stored request code to form notification ids: request codes 0..1000 map
	 * to ids 3000..4000.
	 */
	private static final int STARTINGCOUNTER = 3000;
	private LocalResourceReader lrr;
	private GCMContent gcmContent;

	
	/**
	 * Read by sendNotification, which gives up on custom layouts when this list and
	 * METCHATFORTHEDAYCODELIST share no code; both start as the single code WR.
	 */
	private List<String> warningCodeList = new ArrayList<String>() {{
        add("WR");
    }};
    private final List<String> METCHATFORTHEDAYCODELIST = new ArrayList<String>() {{
        add("WR");
    }};
    
    /**
     * These three fields are written by DownloadGCMContent off the UI thread and read by the menu
     * handlers.
     */
    private String message;
    private String sharingContent;
    private Bitmap bitmap;
    
    
	/**
	 * Shared by AcquireWakeLock and ReleaseWakeLock, so the two calls must be paired on the same
	 * instance.
	 */
	private PowerManager.WakeLock cpu_lock;

    
  	// Menu Item IDs
  	public static final int MENU_SHARE_ID  = 10000;
  	public static final int MENU_COPY_TEXT_ID  = 20000;
  	public static final int MENU_TESTING_ID  = 30000;
  	public static final int MENU_SETTING_ID  = 40000;
  	
  	
  	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lrr = new LocalResourceReader(this);
		prefControl = new PreferenceControl(this);
		setContentView(R.layout.metchat_for_the_day_activity);
		// Paired with doPreDownloadProcess below and doPostDownloadProcess in
		// DownloadGCMContent.onPostExecute, which bracket the download.
		setRefreshButtonMode(REFRESH_BUTTON_PROGRESS_BAR_ONLY);

		/*
		 *  init page title
		 */
		pageName = localResReader.getResString("metchat_for_the_day_title_");


		TextView tv_lang = findViewById(R.id.language_reminder);
		// For language "tc" the reminder view is hidden; in every other language it shows the
		// warningsetting_dr_summary_ string.
		if(prefControl.getLanguage().equals("tc")) {
			tv_lang.setText("");
			tv_lang.setVisibility(View.GONE);
		}else{
			tv_lang.setText(localResReader.getResString("warningsetting_dr_summary_"));
			tv_lang.setVisibility(View.VISIBLE);
		}

	    final TextView tvDate = findViewById(R.id.metchat_for_the_day_date);
	    final TextView tvContent = findViewById(R.id.metchat_for_the_day_content);
	    final ImageView imageView = findViewById(R.id.metchat_for_the_day_image);
	    try {
	    	PreferenceControl prefControl = new PreferenceControl(this);
	    	// sendNotification posts under stored request code + 3000, so this cancels the most
	    	// recent notification of that kind, e.g. stored code 6 cancels id 3006.
	    	int drid = (int)(prefControl.getGcmRequestCode() + STARTINGCOUNTER);
	    	NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(drid);
	    	
	        // Any exception from the cancel or the task start is caught here, so the screen stays
	        // open without content.
	        doPreDownloadProcess();
	        new DownloadGCMContent(this, tvContent, tvDate, imageView).execute();
	    } catch (Exception ex) {
	        ex.printStackTrace();
	    }
	}
	
	public WebViewClient getInAppWebClient() {
		// Returning true from shouldOverrideUrlLoading keeps the WebView from loading the link
		// itself; ACTION_VIEW hands it to whichever app handles the URL.
		return new WebViewClient() {
			// open links in an external viewer
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				startActivity(intent);
				return true;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);	
				// Passing true clears disk files as well as memory, so each page load fetches
				// fresh content.
				view.clearCache(true);
			}
		};
	}
    
	@Override
	public void setPermissions() {
		// Adds both storage permissions to the superclass's permissionRequest list; the share
		// handler checks them before choosing a text-only share.
		permissionRequest.addAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
	}
    /* ===================================================================================================
	 * 															start of Menu Related !!!	
	 * ===================================================================================================
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// onPrepareOptionsMenu runs each time the menu is shown, so clearing first stops items
		// from being added twice.
		menu.clear();
    	MenuItem var_share_button = menu.add(0, MENU_SHARE_ID, 100, localResReader.getResString("gcm_share_"))
        		                            .setIcon(R.drawable.ic_menu_share);

    	MenuItem var_copy_text_button = menu.add(0, MENU_COPY_TEXT_ID, 101, localResReader.getResString("gcm_copy_text_"))
                                            .setIcon(R.drawable.ic_menu_copy_holo_dark);
    	MenuItem var_setting_button = menu.add(0, MENU_SETTING_ID, 103, localResReader.getResString("metchat_for_the_day_setting_"))
                                            .setIcon(R.drawable.ic_settings_white_48dp);
    	
    	MenuItemCompat.setShowAsAction(var_share_button, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
    	MenuItemCompat.setShowAsAction(var_copy_text_button, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
    	MenuItemCompat.setShowAsAction(var_setting_button, MenuItemCompat.SHOW_AS_ACTION_NEVER);

		// The orders 100 to 103 place the debug item between copy (101) and settings (103).
		if(getResources().getBoolean(R.bool.is_debug))
		     {
		     	MenuItem var_testing_button = menu.add(0, MENU_TESTING_ID, 102, "Debug Testing")
                     								 	.setIcon(R.drawable.warning_hko_white);
		     	MenuItemCompat.setShowAsAction(var_testing_button, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		     }
		     return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {
			// Any exception from a handler is caught and printed, and the superclass handler still
			// runs for the item.
			switch(item.getItemId()) {
			case MENU_SHARE_ID:
				CommonLogic.vibrate(vibrator, prefControl);
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				String content = sharingContent;
				// A text-only share is used when no photo was downloaded and storage permissions
				// are granted; every other case goes through saveImage and an image share.
				if(bitmap == null && PermissionHelper.hasExternalStoragePermissions(this)) {
					Intent i;
					intent.setType("text/plain");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.putExtra(Intent.EXTRA_TEXT,content);
					i = Intent.createChooser(intent, localResReader.getResString("gcm_share_to_"));
					startActivity(i);
				} else{
					// Saves the bitmap as post_of_the_day_image.png with quality 90; EXTRA_STREAM
					// is added only when a Uri comes back, so the share may carry text alone.
					Uri bmpUri = CommonLogic.saveImage(this, bitmap, "/app/callevo/post_of_the_day", "post_of_the_day_image.png", 90);
					Intent i;
					intent.setType("image/*");
					if (bmpUri != null) {
						intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
					}
					intent.putExtra(Intent.EXTRA_TEXT,content);
					// Lets the receiving app read the content Uri of the saved image.
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					i = Intent.createChooser(intent, localResReader.getResString("gcm_share_to_"));
					startActivity(i);
				}
				break;
			case MENU_COPY_TEXT_ID:
				String contentForCopy = sharingContent;
				CommonLogic.vibrate(vibrator, prefControl);
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("MetChat_for_the_day_content", contentForCopy);
				clipboard.setPrimaryClip(clip);
				Toast toast = Toast.makeText(this, localResReader.getResString("gcm_copy_content_"), Toast.LENGTH_LONG);
				toast.show();
				break;
			case MENU_TESTING_ID:
				new BuildTestingMsg(this).execute();
				break;
			case MENU_SETTING_ID:
				Intent intentMetChatSetting = new Intent(this, NotificationSettingActivity.class);
				startActivity(intentMetChatSetting);
				break;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Opens an HTTP connection, connects and decodes the response stream; the result is null on an
	 * IOException or when BitmapFactory cannot decode the data.
	 */
	public  Bitmap getBitmapFromURL(String src) {
	    Bitmap bitmap = null;
	    try {
	        URL url = new URL(src);
	        HttpURLConnection connection;
	        connection = (HttpURLConnection) url.openConnection();
	        connection.setDoInput(true);
	        connection.connect();
	        InputStream input = connection.getInputStream();
	        bitmap = BitmapFactory.decodeStream(input);
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	    return bitmap;
	}

	public  void AcquireWakeLock(Context context) {
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

		cpu_lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"");
		// The 30000 ms timeout lets the system drop the lock after 30 seconds even if
		// ReleaseWakeLock is never reached.
		cpu_lock.acquire(30000);
	}

	public  void ReleaseWakeLock() {
		// The isHeld check is needed because the timed lock may already have expired, and
		// releasing a lock that is not held throws.
		if(cpu_lock != null && cpu_lock.isHeld()) {
			cpu_lock.release();
			cpu_lock = null;
		}
	}

	private void writeLog(Context context,String logcontent) {
		// Failures in debug logging are swallowed so logging can never break the download or
		// notification path.
		try {
			String whatToLog = "gcm downloadText: " + logcontent;
			CommonLogic.writeDebugFileLog(context, whatToLog);
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}

    /**
     * for testing purpose
     */
    protected class BuildTestingMsg extends AsyncTask<Void, Void, GCMContent> {
        private Context context;
        private GCMContent gcmContent;
        private LocalResourceReader localResReader;
        private downloadData downloader;
        private PreferenceControl prefControl;
        
		public BuildTestingMsg(Context context) {
			this.context = context;
			gcmContent = null;
            localResReader = new LocalResourceReader(context);
            downloader = new downloadData();
            prefControl = new PreferenceControl(context);
		}

		@Override
		protected GCMContent doInBackground(Void... params) {
			try {
			      AcquireWakeLock(context);
			      boolean isConnected = false;
			      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			      NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			      if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
			        isConnected = true;
			      }

				gcmContent = new GCMContent();
	         if(isConnected) {
			     writeLog(context,"BuildTestingMsg start downloading");
			        // Uses the timeout variant of the downloader, and the raw response is written
			        // to the debug log before any parsing.
			        String downloadText = downloader.downloadTextTimeout(localResReader.getResString("gcm_data_link_"));
			        writeLog(context,"BuildTestingMsg: "+downloadText);
				        
		            // An empty or null response yields null, and onPostExecute then returns
		            // without posting anything.
		            if(StringUtils.isEmpty(downloadText)) {
		            	gcmContent = null;
		            } else { 
		                // The raw text is saved before parsing, so it is kept even when the JSON
		                // below fails to parse.
		                prefControl.setGcmRawData(downloadText);
		                
				        JSONObject jsonObject = new JSONObject(downloadText);
				        // The warning codes are fixed to a JSON object holding only WR, whatever
				        // the feed contains.
				        gcmContent.setWarningCodes("{\"Codes\":[\"WR\"]}");
				        gcmContent.setMessageType(jsonObject.optString("MessageType"));
				        gcmContent.setMessageId(jsonObject.optString("MessageID"));
			            gcmContent.setTimeToLive(jsonObject.optInt("TimeToLive"));
			            gcmContent.setPush(jsonObject.optBoolean("IsPush"));
			            gcmContent.setTitle(jsonObject.optString("Title"));
			            gcmContent.setMessage(jsonObject.optString("Message"));
			            gcmContent.setPhotoURL(jsonObject.optString("Photo"));
			            gcmContent.setLayout(jsonObject.optString("Layout"));
				        gcmContent.setSharingContent(jsonObject.optString("SharingContent"));
				        gcmContent.setHashTag(jsonObject.optString("HashTag"));
				        gcmContent.setDisplayTime(jsonObject.optString("displayTime"));
				        gcmContent.setThumbNailPhotoURL(jsonObject.optString("thumbnail"));
				        
				        try{
	                        Bitmap thumbNailImage = null;
	                        
	                        // The thumbnail URL is tried first; when it is empty or its download
	                        // gives no image, the full Photo URL is downloaded instead.
	                        if (StringUtils.isNotEmpty(jsonObject.optString("thumbnail"))) {
	                            thumbNailImage = downloader.downloadImage(jsonObject.optString("thumbnail"));
	                        	if (thumbNailImage != null) {
	                        		gcmContent.setThumbNailPhoto(thumbNailImage);
	                        	} else {
	                        		gcmContent.setThumbNailPhoto(downloader.downloadImage(jsonObject.optString("Photo")));
	                        	}
	                        } else {
	                        	gcmContent.setThumbNailPhoto(downloader.downloadImage(jsonObject.optString("Photo")));
	                        }
	                        
	                        // Resets both flags after every successful image step.
	                        prefControl.setIsDrDownloadImgSuccess(false);
	                        prefControl.setIsScreenOnWhenReceiveDr(false);
	                        gcmContent.setThumbNailPhoto(thumbNailImage);
				        }catch(Exception ex) {
				        	writeLog(context,"BuildTestingMsg exception 1: "+ex.toString());
				        	gcmContent.setThumbNailPhoto(downloader.downloadImage(jsonObject.optString("Photo")));
				        	ex.printStackTrace();
				        }
		            }
	         }
		    } catch(Exception e) {
		    	e.printStackTrace();
		    	writeLog(context,"BuildTestingMsg exception 2: "+e.toString());
		    }finally {
                CommonLogic.flushCache();
                ReleaseWakeLock();
            }
	        
	        return gcmContent;
		}
		
	    @Override
	    protected void onPostExecute(GCMContent gcmContent) {
	        super.onPostExecute(gcmContent);
	        // nothing to notify when the download returned no data
	        if (gcmContent == null) {
	        	return;
	        }
	        // Holds the CPU awake again while the notification is built and posted;
	        // sendNotification catches its own exceptions, so the release below is reached.
	        AcquireWakeLock(context);
	        writeLog(context,"BuildTestingMsg gcm content: "+gcmContent.toString());
	        Log.d("GCM",gcmContent.toString());
            sendNotification(gcmContent);
	        ReleaseWakeLock();
	    }
	}
    
    protected class DownloadGCMContent extends AsyncTask<Void, Void, GCMContent> {
        private Context context;
        private GCMContent gcmContent;
        private PreferenceControl prefControl;
        private downloadData downloader;
        private TextView tvDate;
        private TextView tvContent;
        private ImageView imageView;
        
		public DownloadGCMContent(Context context, TextView tvContent, TextView tvDate, ImageView imageView) {
			this.context = context;
			gcmContent = null;
            prefControl = new PreferenceControl(context);
            downloader = new downloadData();
            this.tvDate = tvDate;
            this.tvContent = tvContent;
            this.imageView = imageView;
		}

		@Override
		protected GCMContent doInBackground(Void... params) {
			try {
			      boolean isConnected = false;
			      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			      NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			      if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
			        isConnected = true;
			      }
			      
				 gcmContent = new GCMContent();
		         // When offline, the empty GCMContent is returned and the views are left unfilled.
		         if(isConnected) {
				        String downloadText = downloader.downloadText(localResReader.getResString("gcm_data_link_"));
		                prefControl.setGcmRawData(downloadText);
		                
				        // A JSON parse failure jumps to the catch, keeping the raw text saved
				        // above and any fields already set.
				        JSONObject jsonObject = new JSONObject(downloadText);
				        message = jsonObject.optString("Message");
				        sharingContent = jsonObject.optString("SharingContent");			        
				        // The Photo image is downloaded here even though the views only need it in
				        // onPostExecute, so it is kept both in the bitmap field and in gcmContent.
				        bitmap = downloader.downloadImage(jsonObject.optString("Photo"));
				        gcmContent.setPhoto(bitmap);

				        gcmContent.setMessageType(jsonObject.optString("MessageType"));
				        gcmContent.setMessageId(jsonObject.optString("MessageID"));
			            gcmContent.setTimeToLive(jsonObject.optInt("TimeToLive"));
			            gcmContent.setPush(jsonObject.optBoolean("IsPush"));
			            gcmContent.setTitle(jsonObject.optString("Title"));
			            gcmContent.setMessage(jsonObject.optString("Message"));
			            gcmContent.setPhotoURL(jsonObject.optString("Photo"));
			            gcmContent.setLayout(jsonObject.optString("Layout"));
				        gcmContent.setSharingContent(jsonObject.optString("SharingContent"));
				        gcmContent.setHashTag(jsonObject.optString("HashTag"));
				        gcmContent.setDisplayTime(jsonObject.optString("displayTime"));
				        gcmContent.setThumbNailPhotoURL(jsonObject.optString("thumbnail"));
		            	// Unlike BuildTestingMsg, this tags the content with the plain code DR.
		            	gcmContent.setWarningCodes("DR");
		         }
		    } catch(Exception e) {
		    	e.printStackTrace();
		    } finally {
                CommonLogic.flushCache();
            }
	        
	        return gcmContent;
		}
		
	    @Override
	    protected void onPostExecute(GCMContent gcmContent) {
	        super.onPostExecute(gcmContent);
	        // Any exception while binding the views, for example from an unfilled GCMContent, is
	        // caught so doPostDownloadProcess still runs.
	        try {
				tvDate.setText(gcmContent.getDisplayTime());
				tvContent.setText(gcmContent.getSharingContent().trim());
				imageView.setImageBitmap(gcmContent.getPhoto());
			}catch(Exception ex) {
	        	ex.printStackTrace();
	        }
	        doPostDownloadProcess();
	    }
	}

    /**
     * Advances the stored request code, builds a tap intent back to this screen, and posts either
     * a custom RemoteViews notification for the MetChatForTheDay and largeCustom layouts or a
     * standard one otherwise; all failures are printed and swallowed.
     */
    private void sendNotification(GCMContent gcmContent) {
    	try {
	        PreferenceControl prefControl = new PreferenceControl(this);
	        LocalResourceReader localResourceReader = new LocalResourceReader(this);
	    	int drid;

	        String from = gcmContent.getMessageId();
	        writeLog(this,"BuildTestingMsg Incoming message id: "+from);
	        Log.d(TAG, "From: " + prefControl.getGcmRequestCode());
	        
	        // The code wraps to 0 once it passes 1000: stored 1000 gives 1001, reset to 0, id
	        // 3000; stored 5 gives 6, id 3006.
	        int currentRequestCode = prefControl.getGcmRequestCode() + 1;
	        if (currentRequestCode > 1000) {
	        	currentRequestCode = 0;
	        }
	        // The new code is saved before posting, so the next onCreate cancels this
	        // notification.
	        prefControl.setGcmRequestCode(currentRequestCode);
	    	drid = (int)(currentRequestCode + STARTINGCOUNTER);
	        
			Intent inAppInnerIntent = new Intent(this, MetChatForTheDayActivity.class);
			// Using drid as the request code keeps each notification's tap intent distinct;
			// FLAG_UPDATE_CURRENT refreshes one that already matches.
			PendingIntent inAppInnerPendingIntent = PendingIntent.getActivity(this, drid, inAppInnerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	        
	    	NotificationManager mNotificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
	    	
	        // When do-not-disturb is active, sound and vibration are both off whatever the user
	        // preferences say.
	        boolean isDNDWANotification = DoNotDisturb.isDND(this);
	        
	        Uri alarmSound = (prefControl.isNotiSoundEnable()  && !isDNDWANotification) ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : null;
	        // The pattern is a 1000 ms wait followed by 1000 ms of vibration.
	        long vibrate[] = (prefControl.isNotiVibrateEnable() && !isDNDWANotification) ? new long[] {1000, 1000} : null;
	        
	        // Nothing is posted unless both the message and the title are non-empty.
	        if(gcmContent != null && StringUtils.isNotEmpty(gcmContent.getMessage()) && StringUtils.isNotEmpty(gcmContent.getTitle())) {
				if(LAYOUTOFMETCHATFORTHEDAY.equals(gcmContent.getLayout()) || LAYOUTOFLARGECUSTOM.equals(gcmContent.getLayout())) {
					// Returns without notifying when the two code lists share no code.
					if (Collections.disjoint(warningCodeList, METCHATFORTHEDAYCODELIST)) {
						return;
					}
					
					try {
						// The enlarged layout holds the image and share button; the normal layout
						// holds only title and message.
						RemoteViews largeRemoteViews = new RemoteViews(this.getPackageName(), R.layout.hko_gcm_default_message_enlarge);
						RemoteViews normalRemoteViews = new RemoteViews(this.getPackageName(), R.layout.hko_gcm_default_message_normal);

						Bitmap bitmap = gcmContent.getThumbNailPhoto();
						// Without a thumbnail, the image view in the enlarged layout is hidden
						// rather than left empty.
						if(bitmap == null) {
							largeRemoteViews.setViewVisibility(R.id.DRImage, View.GONE);
						} else {
							largeRemoteViews.setImageViewBitmap(R.id.DRImage, bitmap);
						}

						// The title gets the same reminder string that onCreate shows for
						// languages other than tc.
						normalRemoteViews.setTextViewText(R.id.DRTitle, gcmContent.getTitle() + " " + lrr.getResString("warningsetting_dr_summary_"));
						normalRemoteViews.setTextViewText(R.id.DRContent, gcmContent.getMessage());

						largeRemoteViews.setTextViewText(R.id.DRTitle, gcmContent.getTitle() + " " + lrr.getResString("warningsetting_dr_summary_"));
						largeRemoteViews.setTextViewText(R.id.DRContent, gcmContent.getMessage());

						String content;
						Intent intent = new Intent(android.content.Intent.ACTION_SEND);
						// When enabled in preferences, the sharing text is copied to the clipboard
						// as soon as the notification is built, before any user action.
						if(prefControl.isNotiCopyTextEnable()) {
							ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
							ClipData clip = ClipData.newPlainText("MetChat_for_the_day_content", gcmContent.getSharingContent());
							clipboard.setPrimaryClip(clip);
							Toast toast = Toast.makeText(this, localResourceReader.getResString("gcm_copy_content_"), Toast.LENGTH_LONG);
							toast.show();
						}

						// The share intent mirrors the menu share: text only without an image,
						// otherwise the saved image plus text.
						if(bitmap == null) {
							// share text only when there is no image
							content = gcmContent.getSharingContent();
							Log.d("GCM",content);
							intent.setType("text/plain");
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							intent.putExtra(Intent.EXTRA_TEXT,content);
						} else {
							Uri bmpUri = CommonLogic.saveImage(this, bitmap, "/app/callevo/post_of_the_day", "post_of_the_day_image.png", 90);
							intent.setType("image/*");
							if (bmpUri != null) {
								intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
							}
							intent.putExtra(Intent.EXTRA_TEXT, gcmContent.getSharingContent());
							intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						}
						Intent i = Intent.createChooser(intent, localResourceReader.getResString("gcm_share_to_"));
						// Uses currentRequestCode (0..1000), which never overlaps the 3000-based
						// drid of the tap intent, so the two pending intents stay separate.
						PendingIntent intentSharing = PendingIntent.getActivity(this, currentRequestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);
						largeRemoteViews.setOnClickPendingIntent(R.id.shareButton, intentSharing);
						// Tapping the content area of the enlarged view opens this screen, the
						// same target as tapping the notification itself.
						largeRemoteViews.setOnClickPendingIntent(R.id.linearLayoutContent, inAppInnerPendingIntent);
						NotificationCompat.Builder notifyBuilder =
								new NotificationCompat.Builder(this)
										.setSmallIcon(R.drawable.warning_hko_white)
										.setCustomContentView(normalRemoteViews)
										.setContentIntent(inAppInnerPendingIntent)
										.setAutoCancel(true)
										.setOngoing(false)
										.setVibrate(vibrate)
										.setSound(alarmSound)
										.setGroup(NotificationUtils.getNextGroupID());
						// The enlarged view, with its share button, is attached only when there is
						// a thumbnail; otherwise only the normal view is shown.
						if (bitmap != null) {
							notifyBuilder = notifyBuilder.setCustomBigContentView(largeRemoteViews);
						}


						// Posting under drid replaces an earlier notification only if the request
						// code has wrapped around to the same value.
						mNotificationManager.notify(drid, notifyBuilder.build());
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else {
					// Other layouts get a standard notification with the app icon as large icon,
					// and no sharing or clipboard step.
					NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(this)
	        		.setSmallIcon(R.drawable.warning_hko_white)
	 				.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon))		            
		            .setContentTitle(gcmContent.getTitle())
		            .setContentText(gcmContent.getMessage())
		            .setContentIntent(inAppInnerPendingIntent)
		            .setAutoCancel(true)
		            .setOngoing(false)
		            .setVibrate(vibrate)
		            .setSound(alarmSound)
		            .setGroup(NotificationUtils.getNextGroupID());
	
					mNotificationManager.notify(drid, notifyBuilder.build());
				}
	        }
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    }  
}
