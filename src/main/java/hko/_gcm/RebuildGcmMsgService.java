/*
 * A sticky background service rebuilds the daily push message and posts it as a notification. It
 * does this when it is started with the trigger extra set and at least one of the two
 * download-success flags is false. onStartCommand reads the flag and starts
 * ReBuildPostOfTheDayMsg. The task's doInBackground either reuses the stored raw JSON or downloads
 * it. It returns null when the message was already handled or has outlived its TimeToLive, and
 * otherwise fetches an image. onPostExecute then passes the result to sendNotification. A partial
 * wake lock kept in cpu_lock is held during both task phases, and the screen-on receiver exists
 * from onCreate to onDestroy.
 */
package hko._gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import androidx.core.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import common.CommonLogic;
import common.DownloadHelper;
import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.downloadData;
import hko._metchat_for_the_day.MetChatForTheDayActivity;
import hko.notification.NotificationUtils;
import hko.vo.GCMContent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class RebuildGcmMsgService extends Service {
	private PowerManager.WakeLock cpu_lock;
	/**
	 * This is only overwritten when a start intent carries IS_TRIGGER_KEY, so a later start
	 * without that extra keeps the value from the previous start.
	 */
	private boolean isTrigger=false;
	public static final String IS_TRIGGER_KEY="is_trigger_key";
	private final String LAYOUTOFMETCHATFORTHEDAY="MetChatForTheDay";
	private final String LAYOUTOFLARGECUSTOM="largeCustom";
	/**
	 * Both code lists hold only "WR". sendNotification compares them with Collections.disjoint,
	 * and because they overlap, the custom-layout branch is the one that runs.
	 */
	private List<String> warningCodeList=new ArrayList<String>(){{add("WR");}};
	private final List<String> METCHATFORTHEDAYCODELIST=new ArrayList<String>(){{add("WR");}};
	/**
	 * This offset is added to the stored request code to form the notification ID and the
	 * PendingIntent request codes. For example, request code 5 gives 3005, so each new
	 * notification for the same code replaces the previous one.
	 */
	private static final int STARTINGCOUNTER = 3000;
	private PreferenceControl preferenceController;
	
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only used through startService.
		return null;
	}
	

	
	@Override
	public int onStartCommand(Intent intent, int flag, int startId) {
		super.onStartCommand(intent, flag, startId);
		Bundle b=null;
		try {
			
			// A sticky restart can deliver a null intent, so extras are only read when an intent
			// exists.
			if(intent!=null)				
				b=intent.getExtras();
				
			if( b!=null && b.containsKey(IS_TRIGGER_KEY) ){
				isTrigger=b.getBoolean(IS_TRIGGER_KEY, false);
			}
				
			preferenceController = new PreferenceControl(this);
			// The rebuild runs only when triggered and when the XML flag, the image flag or both
			// are false. The task's finally block sets both back to true, so later starts do
			// nothing until something clears a flag again.
			if((!preferenceController.getIsDrDownloadXmlSuccess()|| !preferenceController.getIsDrDownloadImgSuccess()) && isTrigger){				
				new ReBuildPostOfTheDayMsg(this)
				.execute();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// START_STICKY asks the system to recreate the service after it is killed, which is why
		// the intent may be null on restart.
		return START_STICKY;
	}
	
	BroadcastReceiver screenOnReceiver;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		try {
			
			// Screen-on broadcasts reach only receivers registered at runtime, so this receiver
			// lives exactly as long as the service.
			screenOnReceiver=new MyGcmScreenReceiver();
			
			IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
			this.registerReceiver(screenOnReceiver, filter);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			
			// This pairs with the registration in onCreate; if that registration failed, the
			// exception here is caught and printed.
			unregisterReceiver(screenOnReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	



	/**
	 * Each call creates and stores a new partial wake lock. The lock expires by itself after 30
	 * seconds, which bounds how long the CPU stays awake if ReleaseWakeLock is never reached.
	 */
	public void AcquireWakeLock(Context ctx) {
		try {
			PowerManager pMgr = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
			this.cpu_lock = pMgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
			this.cpu_lock.acquire(30000);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * The release is guarded by isHeld because the 30-second timeout may already have freed the
	 * lock. The field is cleared afterwards so a repeat call does nothing.
	 */
	public void ReleaseWakeLock() {
		try {
			if (this.cpu_lock != null && this.cpu_lock.isHeld()) {
				this.cpu_lock.release();
				this.cpu_lock = null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Logging failures are swallowed so a debug-log problem never aborts the rebuild path.
	 */
	private void writeLog(Context context, String downloadText) {
		try {
			CommonLogic.writeDebugFileLog(context, "gcm downloadText: "+downloadText);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	
	
	/**
	 * doInBackground builds the content off the main thread and onPostExecute posts it on the main
	 * thread. A null result means nothing is shown.
	 */
	protected class ReBuildPostOfTheDayMsg extends AsyncTask<Void, Void, GCMContent>{
		
		private downloadData DownloadData;
		private PreferenceControl prefControl;
		private GCMContent gcmContent;
		private Context context;
		private LocalResourceReader localResReader;
		
		public ReBuildPostOfTheDayMsg(Context context) {
			
			this.context=context;
			gcmContent=null;
			localResReader=new LocalResourceReader(context);
			DownloadData=new downloadData();
			prefControl=new PreferenceControl(context);
		}

		@Override
		protected GCMContent doInBackground(Void... params) {
			try {
				AcquireWakeLock(context);
				
				ConnectivityManager cm =
				        (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
				boolean isConnected = activeNetwork != null &&
				                      activeNetwork.isConnectedOrConnecting();
				
				
				gcmContent=new GCMContent();				
				String strGCMContent="";
				// A delete code of zero is treated as unset and seeded with the current request
				// code. That makes the equality test below true, so the very first run yields no
				// message.
				if( prefControl.getGcmLatestDeleteCode() == 0 ){
					prefControl.setGcmLatestDeleteCode(prefControl.getGcmRequestCode());
				}

				// When the stored delete code equals the current request code, the result is null
				// and no notification is posted.
				if( prefControl.getGcmLatestDeleteCode() == prefControl.getGcmRequestCode() ){
					gcmContent=null;
					
				}else if( isConnected ){						
														
					
					try {
						
						// Cached JSON is reused only when it is non-empty and the XML flag says
						// the earlier download succeeded. Otherwise the text is fetched from the
						// URL in resource string gcm_data_link_.
						if( !StringUtils.isEmpty(prefControl.getGcmRawData()) && prefControl.getIsDrDownloadXmlSuccess() ){
							
							writeLog(context, "ReBuildMsg getting stored msg");
							strGCMContent = prefControl.getGcmRawData();							
						}else{
							writeLog(context, "ReBuildMsg start downloading");
							strGCMContent=DownloadData.downloadTextTimeout(localResReader.getResString("gcm_data_link_"));	
						}
						
					} catch (Exception e) {
						// A download failure is handled like an empty response, which yields a
						// null result.
						strGCMContent="";
						e.printStackTrace();
					}
					
					writeLog(context, "ReBuildMsg: "+strGCMContent);
					
					if( StringUtils.isEmpty(strGCMContent) ){
						
						gcmContent=null;
						
					}else{
					
						// The fresh text is cached so a later rebuild can skip the download.
						prefControl.setGcmRawData(strGCMContent);						
						JSONObject jsonObject=new JSONObject(strGCMContent);
						
						// The warning codes are fixed to WR whatever the payload contains.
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
						
						// MessageID doubles as the issue time in yyyyMMddHHmm form, and its age is
						// measured against the time returned by DownloadHelper.downloadHKOTime.
						// For example, with TimeToLive 3600 and a server time 90 minutes after
						// issue, diffInSec is 5400, which exceeds 3600, so the content is dropped.
						SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmm");
						int ttl=jsonObject.optInt("TimeToLive");
						Date HKOTime=DownloadHelper.downloadHKOTime(context);
						Date issueTime=sdf.parse(jsonObject.optString("MessageID"));
						long diffInSec=TimeUnit.MILLISECONDS.toSeconds(HKOTime.getTime()-issueTime.getTime());
						
						// A missing TimeToLive reads as 0, so any positive age discards the
						// message.
						if( diffInSec > ttl ){
							gcmContent=null;
						}else{
							
							try {
								// An image is fetched only when the image flag is false. The
								// thumbnail URL is preferred, and the Photo URL is used when there
								// is no thumbnail URL or its download returns null.
								if( !prefControl.getIsDrDownloadImgSuccess() ){
									//Check if the thumbnail url is exist
									if(StringUtils.isNotEmpty(jsonObject.optString("thumbnail"))){
										Bitmap thumbNailImage= AirBopImageDownloader.downloadBitmap(jsonObject.optString("thumbnail"));
										
										//check if the thumbnail image is exist
										if(thumbNailImage!=null){
											gcmContent.setThumbNailPhoto(thumbNailImage);
										}else{
											
											gcmContent.setThumbNailPhoto(AirBopImageDownloader.downloadBitmap(jsonObject.optString("Photo")));
										}
									}else{
										gcmContent.setThumbNailPhoto(AirBopImageDownloader.downloadBitmap(jsonObject.optString("Photo")));
									}																											
								}	
								
							} catch (Exception ex) {
								// If the image step throws, the thumbnail URL is tried once more
								// outside the guarded block.
								writeLog(context, "ReBuildMsg exception 1: "+ex.toString());
								gcmContent.setThumbNailPhoto(AirBopImageDownloader.downloadBitmap(jsonObject.optString("thumbnail")));
								ex.printStackTrace();
							}
								
						}
					}
					
					
				}
				
				
			} catch (Exception e) {
				e.printStackTrace();
				writeLog(context, "ReBuildMsg exception 2: "+e.toString());
			}finally{
				
				// The finally block runs on every path. It resets both download flags to true so
				// the same rebuild is not repeated on the next start, and it frees the wake lock
				// taken at the start of the task.
				CommonLogic.flushCache();	
				//reset the indicator for dr image and xml file downlaod.
				preferenceController.setIsDrDownloadImgSuccess(true);
				preferenceController.setIsDrDownloadXmlSuccess(true);
				ReleaseWakeLock();
			}
								
			return gcmContent;
		}

		@Override
		protected void onPostExecute(GCMContent result) {
			// The base callback is only invoked for a non-null result.
			if(result!=null)
				try {
					super.onPostExecute(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			
			try {				
				
				// The CPU is kept awake while the notification is built and posted, then released
				// whether or not anything was sent.
				AcquireWakeLock(context);
				if(result!=null){
					writeLog(context, "ReBuildMsg gcm content: "+result.toString());
					Log.d("GCM", "ReBuildMsg:  "+result.toString());
					sendNotification(result, context);
				}	
				ReleaseWakeLock();
				writeLog(context, "ReBuildMsg: reached end point");
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

	



	/**
	 * Posts nothing unless both title and message are non-empty. Layout MetChatForTheDay or
	 * largeCustom gets custom RemoteViews with a share button; any other layout, including an
	 * empty one, gets a plain title-and-text notification. Both forms use the ID request code plus
	 * STARTINGCOUNTER.
	 */
	private void sendNotification(GCMContent gcmInfo, Context context) {
		
		try {
			
			PreferenceControl prefControl=new PreferenceControl(this);
			LocalResourceReader localResReader=new LocalResourceReader(this);
	        writeLog(this,"BuildTestingMsg Incoming message id: "+gcmInfo.getMessageId());
			Log.d("AAAAA", "From: " + prefControl.getGcmRequestCode());
			int gcmRequestCode=prefControl.getGcmRequestCode();
	        Intent intent=new Intent(this, MetChatForTheDayActivity.class);
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        // Tapping the notification opens MetChatForTheDayActivity; CLEAR_TOP with SINGLE_TOP
	        // reuses an existing instance at the top instead of stacking a new one.
	        PendingIntent pendingIntent=PendingIntent.getActivity(this, (gcmRequestCode + STARTINGCOUNTER ), intent, 0);
	        
			NotificationManager notificationManager = (NotificationManager)
					this.getSystemService(Context.NOTIFICATION_SERVICE);
	        
	        // Null vibration and sound values mean the builder is given no pattern and no sound.
	        long[] vibrate = null;
	        Uri sound = null;
	        
	        
	        if(gcmInfo!=null&&StringUtils.isNotEmpty(gcmInfo.getMessage())&&StringUtils.isNotEmpty(gcmInfo.getTitle())){
	        	if( LAYOUTOFMETCHATFORTHEDAY.equals(gcmInfo.getLayout()) || LAYOUTOFLARGECUSTOM.equals(gcmInfo.getLayout()) ){		        
	        		//customized layout and share and save intent
	        		
	        		//check weather the warning code is exist in the selection item
	        		boolean isMutualArr=Collections.disjoint(warningCodeList, METCHATFORTHEDAYCODELIST);
	        		
					try {
						
						// isMutualArr is true only when the two code lists share nothing; since
						// both contain WR, this block is the one that runs.
						if( !isMutualArr ){
							
							RemoteViews largeRemoteView = new RemoteViews(getPackageName(), R.layout.hko_gcm_default_message_enlarge);
							RemoteViews normalRemoteView = new RemoteViews(getPackageName(), R.layout.hko_gcm_default_message_normal);
							Bitmap thumbNailphotoBitmap=gcmInfo.getThumbNailPhoto();
							
							//This will check if the bitmap exist, hide the image imageview!
							if( thumbNailphotoBitmap == null ){
								// Without a bitmap, the image view is removed from the expanded
								// layout rather than left empty.
								largeRemoteView.setViewVisibility(R.id.DRImage, View.GONE);
							}else{
								largeRemoteView.setImageViewBitmap(R.id.DRImage, thumbNailphotoBitmap);
							}
							
							// The normal and expanded views both show the title followed by the
							// localized summary suffix.
							normalRemoteView.setTextViewText(R.id.DRTitle, gcmInfo.getTitle()+" "+localResReader.getResString("warningsetting_dr_summary_"));

							normalRemoteView.setTextViewText(R.id.DRContent, gcmInfo.getMessage());															
							
							largeRemoteView.setTextViewText(R.id.DRTitle, gcmInfo.getTitle()+" "+localResReader.getResString("warningsetting_dr_summary_"));														
							largeRemoteView.setTextViewText(R.id.DRContent, gcmInfo.getMessage() );
							
							//Share button function
							Intent intent_share = new Intent(Intent.ACTION_SEND);
							
							try {
								// When the copy setting is on, the sharing text is put on the
								// clipboard as soon as the notification is built, not when it is
								// tapped, and a toast confirms it.
								boolean isEnableCopyText=prefControl.isNotiCopyTextEnable();
								if( isEnableCopyText ){
									ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
									ClipData clip =ClipData.newPlainText("MetChat_for_the_day_content", gcmInfo.getSharingContent());									
									clipboard.setPrimaryClip(clip);
									
									Toast.makeText(this, localResReader.getResString("gcm_copy_content_"), Toast.LENGTH_LONG).show();
								}
								
							} catch (Exception e) {
								e.printStackTrace();
							}	
								
					        if( thumbNailphotoBitmap != null ){
					        	String fileName="post_of_the_day_image.png";	
					        	String fileDirectory="/app/callevo/post_of_the_day";
					        	int compressionQuality=90;
					        	Uri bmpUri=CommonLogic.saveImage(this, thumbNailphotoBitmap, fileDirectory, fileName, compressionQuality);
								intent_share.setType("image/*");
								
								if( bmpUri != null ){
									intent_share.putExtra(Intent.EXTRA_STREAM, bmpUri);
								}
								intent_share.putExtra(Intent.EXTRA_TEXT, gcmInfo.getSharingContent());
								intent_share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								
							}else{
								// Without an image, only the sharing text is sent, as text/plain.
								String sharingContent=gcmInfo.getSharingContent();								
								Log.d("GCM", sharingContent);
								intent_share.setType("text/plain");
								intent_share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);						
								intent_share.putExtra(Intent.EXTRA_TEXT, sharingContent);
							}
							
							
							// The share intent is wrapped in a chooser titled with the localized
							// gcm_share_to_ string.
							Intent i=Intent.createChooser(intent_share, localResReader.getResString("gcm_share_to_"));
							
							// This shares the request code with pendingIntent, but it wraps a
							// chooser intent rather than the activity intent, so the two remain
							// distinct. FLAG_UPDATE_CURRENT refreshes the extras of an existing
							// match.
							PendingIntent intent_intent_save = PendingIntent.getActivity(this, (gcmRequestCode + STARTINGCOUNTER), i, PendingIntent.FLAG_UPDATE_CURRENT);
							
							//Optional button
							
							largeRemoteView.setOnClickPendingIntent(R.id.shareButton, intent_intent_save);
							// Tapping the content area of the expanded view opens the same
							// activity as tapping the notification body.
							largeRemoteView.setOnClickPendingIntent(R.id.linearLayoutContent, pendingIntent);
		        				        	
				        	
		        			// The custom views serve as the collapsed and expanded content, and
		        			// each notification takes its group ID from
		        			// NotificationUtils.getNextGroupID.
		        			NotificationCompat.Builder mRemoteViewBuilder =  new NotificationCompat.Builder(this)	
					        .setSmallIcon(R.drawable.warning_hko_white)				      
					        .setCustomContentView(normalRemoteView)					        
					        .setContentIntent(pendingIntent)
					        .setCustomBigContentView(largeRemoteView)        
					        .setAutoCancel(true)
					        .setOngoing(false)
					        .setVibrate(vibrate)
					        .setSound(sound)
					        .setGroup(NotificationUtils.getNextGroupID());		        
							// Reusing the offset ID replaces any earlier notification for the same
							// request code.
							notificationManager.notify((gcmRequestCode + STARTINGCOUNTER), mRemoteViewBuilder.build());
						
		        		}										
					} catch (Exception e) {
						e.printStackTrace();
					}
		        	
					
	        	}else{				        
			        //default layout
		        	NotificationCompat.Builder mRemoteViewBuilder =  new NotificationCompat.Builder(this)	
			        .setSmallIcon(R.drawable.warning_hko_white)
			        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon))
			        .setContentTitle(gcmInfo.getTitle())
			        .setContentText(gcmInfo.getMessage())
			        .setContentIntent(pendingIntent)
			        .setAutoCancel(true)			      
			        .setOngoing(false)
			        .setVibrate(vibrate)
			        .setSound(sound)
			        .setGroup(NotificationUtils.getNextGroupID());	
		        	
		        	// The default layout is posted under the same ID, so it also replaces the
		        	// previous notification.
		        	notificationManager.notify((gcmRequestCode + STARTINGCOUNTER), mRemoteViewBuilder.build());
		        	
					}
							        	
					
	        }	//end of none null checking
	        
	        
		} catch (Exception e) {
			e.printStackTrace();
		}
	    
	}
	

}
