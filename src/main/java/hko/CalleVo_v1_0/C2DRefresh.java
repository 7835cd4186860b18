/*
 * Background service that, while push registration is marked active, periodically unregisters and
 * re-registers with C2DM to refresh the device token. A worker thread wakes each hour and posts
 * REFRESH_REGISTER to mHandler, which runs it on the thread that created the service.
 * TOKENDISACTION instead posts the token to the deactivation URL and clears it on an "OK" reply.
 */
package hko.CalleVo_v1_0;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.Date;

public class C2DRefresh extends Service
{
	protected static final int REFRESH_REGISTER = 0x01;
	protected static final int TOKENDISACTION = 0x02;
	
	Date lastStartTime;
	
	Thread mThread;
	
	Context context;
	readResourceConfig ReadResourceConfig;
	readSaveData ReadSaveData;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
	}
	@Override
	public void onDestroy() {
		// Interrupting the sleep makes the worker return, which ends its loop.
		if ( mThread != null )
		{
			mThread.interrupt();
			mThread = null;
		}
	}
	@Override
	public void onStart(Intent intent, int startid) {
		super.onStart(intent, startid);
		
		ReadSaveData = new readSaveData(this.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE));
		ReadResourceConfig = new readResourceConfig(this);
		
		context = this;
		
		// Clearing lastStartTime makes the first hourly check after each start eligible to
		// refresh.
		lastStartTime = null;
		
		// Repeated starts reuse a live worker rather than adding a second loop.
		if ( mThread == null || !mThread.isAlive() )
		{
			mThread = new Thread(mTasks);
			mThread.start();
		}
	}
	
	public void sendMessage( int what )
	{
		Message m = new Message() ;
		m.what = what ;
		mHandler.sendMessage(m);
	}
	
	Handler mHandler = new Handler()
	{	@Override
		public void handleMessage(Message msg)
		{
			switch ( msg.what )
			{
				case REFRESH_REGISTER:
		//Start unregister
		
		// Build the unregister intent
        final Intent unregIntent = new Intent("com.google.android.c2dm.intent.UNREGISTER");
		
        // Put the pending intent into your new intent(app key)
        unregIntent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
		 
        // Start the service
        startService(unregIntent);
		 
		// Registration stays marked inactive until the activation exchange stores true again.
		ReadSaveData.saveData("pushRegistered", "false");
		
		//Start register
		
		// Build the registration intent
	    final Intent registrationIntent = new Intent("com.google.android.c2dm.intent.REGISTER");
	    
	    // Put the pending intent into your new intent(app key)
	    registrationIntent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
	    
	    registrationIntent.putExtra("sender", "push-sender@mail.example");
	    
	    // Start the service
	    startService(registrationIntent);
					break;
					
				case TOKENDISACTION:					
					downloadData DownloadData = new downloadData();
					final String fullUrl = ReadResourceConfig.getString("string", "pushMessage_disactiviation_android");
					final String param = "deviceToken=" + ReadSaveData.readData("deviceToken");
					
					String temp = DownloadData.sendHTTPsData(fullUrl, param);
					// The token is cleared only when the server answers exactly "OK" after CR and
					// LF are stripped.
					if ( temp.replace("\n", "").replace("\r", "").equals("OK") )
					{
						ReadSaveData.saveData("deviceToken", "");
						ReadSaveData.saveData("pushRegistered", "false");
					}
					break;
			}
		}
	};
	
	
	
	private Runnable mTasks = new Runnable()
	{
		
		public void run()
		{
			while (true)
			{
				try
				{
					Thread.sleep(60*60*1000);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
					return;
				}
				Date calToday = new Date();
				// Re-register at most once every 10 hours
				boolean pass_12_hr = false;
				if ( lastStartTime == null )
				{
					// Worked example: started at hour 0, the check at hour 1 sets the deadline to
					// hour 11 (60*60*1000*10 = 36,000,000 ms) and refreshes if registered. Later
					// checks skip until one falls after hour 11. The deadline is set even when not
					// registered.
					lastStartTime = new Date(calToday.getTime()+60*60*1000*10);
					pass_12_hr = true;
				}
				else if ( calToday.after(lastStartTime) )
				{
					pass_12_hr = true;
				}
				
				if ( ReadSaveData.readData("pushRegistered").equals("true") && pass_12_hr == true )
				{
					lastStartTime = new Date(calToday.getTime()+60*60*1000*10);
					sendMessage(REFRESH_REGISTER);
				}
			}		
		}
	};
}
