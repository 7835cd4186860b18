/*
 * Handles C2DM push broadcasts and keeps its state in the "calleVo_v1.0" shared preferences. A
 * REGISTRATION broadcast stores the new token, keeps the old one as exDeviceToken and posts both
 * to the register URL on a worker thread, setting registerFailed from the reply. A RECEIVE
 * broadcast titled "Code" posts the activation code and sets pushRegistered from the reply. Any
 * other RECEIVE becomes a notification whose icon comes from matching the warning code against two
 * parallel tables.
 */
package hko.CalleVo_v1_0;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

public class C2DReceiver extends BroadcastReceiver
{
	readResourceConfig ReadResourceConfig;
	readSaveData ReadSaveData;
	@Override
	public void onReceive(Context context, Intent intent) {
		ReadResourceConfig = new readResourceConfig(context);
		ReadSaveData = new readSaveData(context.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE));
		downloadData DownloadData = new downloadData();
		
		if ( intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) )
		{
			return;
		}
		
		if ( intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION") )
		{
			String registration = intent.getStringExtra("registration_id");
			// An error extra is checked before the token, so an error or an unregistered reply
			// only marks registration as failed and leaves the stored tokens untouched.
			if ( intent.getStringExtra("error") != null )
			{
				/* Registration failed.
				 * Save register failed flag in local data bundle
				 */
				ReadSaveData.saveData("registerFailed", "true");
			}
			else if ( intent.getStringExtra("unregistered") != null )
			{
				/* unregister 
				 */
				ReadSaveData.saveData("registerFailed", "true");
			}
			else if ( registration != null )
			{
				/* 	Send the registration Token to the server
				 * 	and record whether it succeeded */
				
				ReadSaveData.saveData("exDeviceToken",  ReadSaveData.readData("deviceToken"));
				// The previous token is copied to exDeviceToken before it is overwritten, so the
				// server learns which token this one replaces; swapping these two saves would send
				// the new token in both fields.
				ReadSaveData.saveData("deviceToken",registration);
				final String fullUrl = ReadResourceConfig.getString("string", "pushMessage_register_android");
				String param = "deviceToken=" + registration +
				"&lang=" + ReadSaveData.readData("lang") +
				"&activePush=1" +
				"&exDeviceToken=" +ReadSaveData.readData("exDeviceToken") +
				"&deviceID=" + ReadSaveData.readData("deviceID");
				// Posted off the main thread; goAsync keeps the broadcast alive until the reply is saved.
				final PendingResult pendingResult = goAsync();
				new Thread(() -> {
					String temp = DownloadData.sendHTTPsData(fullUrl, param);

					// Any reply containing "Failed" anywhere counts as failure; every other reply,
					// including an empty one, clears the flag.
					if ( temp.indexOf("Failed") >= 0)
						ReadSaveData.saveData("registerFailed", "true");
					else
						ReadSaveData.saveData("registerFailed", "false");
					pendingResult.finish();
				}).start();
			}
		}
		else if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")  )
		{
			// Any delivered message shows the registration works, so the failure flag is cleared
			// first.
			ReadSaveData.saveData("registerFailed", "false");
			/*  Push message receive section
			 */
			
			RemoteViews contentView;
			
			final Bundle extras = intent.getExtras();
			// Both extras are "#"-separated: the first title field is either the "Code" marker or
			// the text shown, and msg carries the warning code followed by the notification id.
			String[]title = extras.getString("title").split("#");
			String[]warningInfo = extras.getString("msg").split("#");

			//warningInfo Format :
			//(1) Warning Code
			//(2) Warning Notification ID
			
			if ( title[0].equals("Code") )
			{
				/* Send the active code from the push message
				 * to the server for activation.
				 */
				
				final String fullUrl = ReadResourceConfig.getString("string", "pushMessage_activiation_android");
				String param = "deviceToken=" + ReadSaveData.readData("deviceToken") +
				"&activeCode=" + warningInfo[0];
				
				String temp = DownloadData.sendHTTPsData(fullUrl, param);
				
				// The reply must be exactly "OK" once CR and LF are removed; any other reply
				// stores false.
				if ( temp.replace("\n", "").replace("\r", "").equals("OK") )
				{
					ReadSaveData.saveData("pushRegistered", "true");
				}
				else
				{
					ReadSaveData.saveData("pushRegistered", "false");
				}
			}
			else
			{
				// This is a warning message, show it as a notification
			
				if ( warningInfo[0].equals("hko") || warningInfo[0].equals("TCPRE8UP") )
				{
					// The general "hko" message and TCPRE8UP use the layout without a warning
					// icon, and they also skip setting that icon further down.
					contentView = new RemoteViews(context.getPackageName(), R.layout.mainappnotificationview_nowarn);
				}
				else
				{
					contentView = new RemoteViews(context.getPackageName(), R.layout.mainappnotificationview);
				}
				
				contentView.setImageViewResource(R.id.image, R.drawable.icon);
				contentView.setTextViewText(R.id.title, ReadResourceConfig.getString("string", "widget_NoWarning_Title_" + ReadSaveData.readData("lang")));
				
				// The two arrays are parallel, 31 entries each, and must stay in step: the index
				// of a code here picks its drawable suffix in warnInfoArr. For example, "WRAINA"
				// at index 8 gives "raina" and the drawable "warning_raina", and every WMSGNL
				// direction shares "sms".
				final String[] btnNameArr = {"TC1", "TC3", "TC8NE", "TC8NW", 
						"TC8SE", "TC8SW", "TC9", "TC10", "WRAINA",
						"WRAINR", "WRAINB", "WTS", "WFNTSA", "WL", "WMSGNL",
						"WMSGNL_EAST", "WMSGNL_WEST", "WMSGNL_SOUTH",
						"WMSGNL_SOUTH_EAST", "WMSGNL_SOUTH_WEST", "WMSGNL_NORTH",
						"WMSGNL_NORTH_EAST", "WMSGNL_NORTH_WEST", "WFROST", "WFIREY", "WFIRER",
						"WCOLD", "WHOT"  ,"WTM" , "hko" , "TCPRE8UP"
				};
				
				final String[] warnInfoArr = {"tc1", "tc3", "tc8ne", "tc8nw",
						"tc8se", "tc8sw", "tc9", "tc10", "raina", "rainr",
						"rainb", "ts", "ntfl", "landslip",
						"sms", "sms", "sms", "sms", "sms", "sms", "sms", "sms", "sms", 
						"frost", "firey", "firer", "cold", "vhot",
						"tsunami_warn", "hko", "hko"
				};
				
				int warnID;
				for (warnID = 0; warnID < btnNameArr.length && !btnNameArr[warnID].equals(warningInfo[0]); warnID++)
				{
				}
				if ( warnID == btnNameArr.length )
				{
					// A code missing from the list takes the general "hko" icon
					warnID = java.util.Arrays.asList(btnNameArr).indexOf("hko");
				}
				
				int icon = ReadResourceConfig.getResourceid("drawable", "warning_" + warnInfoArr[warnID]);
				
				if ( !warningInfo[0].equals("hko") && !warningInfo[0].equals("TCPRE8UP") )
				{
					contentView.setImageViewResource(R.id.warning_image1, ReadResourceConfig.getResourceid("drawable", "warning_" + warnInfoArr[warnID]));
				}
				
				long when = System.currentTimeMillis();
				
				contentView.setTextViewText(R.id.warning_msg1, title[0]);
				
				NotificationManager nm = 
					(NotificationManager)
					(context.getSystemService(Context.NOTIFICATION_SERVICE));
									
				Notification n = new Notification(icon, 
						ReadResourceConfig.getString("string", "widget_NoWarning_Title_" + ReadSaveData.readData("lang")), 
						when);
					
				
				long[] vibrate = new long[4];
				vibrate[0] = 100;
				vibrate[1] = 100;
				vibrate[2] = 200;
				vibrate[3] = 300;
							
				n.defaults |= Notification.DEFAULT_LIGHTS;
				n.flags |= Notification.FLAG_HIGH_PRIORITY;
				n.flags |= Notification.FLAG_AUTO_CANCEL;
				n.vibrate = vibrate;
				n.defaults = Notification.DEFAULT_ALL;
				
				n.contentView = contentView;
				
				Intent notifyIntent = new Intent(context, calleVo_app_SplashScreen.class);
				// FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0, so a
				// tap opens the splash screen with a fresh intent.
				PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);
				n.contentIntent = contentIntent;
				// The id taken from msg keys the notification, so a message with the same id
				// replaces the earlier one instead of adding another; a non-numeric id makes
				// parseInt throw NumberFormatException.
				nm.notify(Integer.parseInt(warningInfo[1]), n);
			}
		}
	}


	

}
