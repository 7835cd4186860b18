/*
 * Base activity that builds the resource reader, preference control, download helper and download
 * data in onCreate, adds a refresh action to the options menu, and shows or hides a progress
 * spinner on that action according to refreshButtonMode. Subclasses set refreshButtonMode.
 * setProgressBarOn and setProgressBarOff post their work to the UI thread, so they can be called
 * from any thread, and they return early until the menu has been created.
 */
package hko.CalleVo_v1_0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.preference.PreferenceControl;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.commons.lang3.StringUtils;

@AndroidEntryPoint
public class CalleVoBaseActivity extends AppCompatActivity {
	
	public DownloadData downloadData;
	public DownloadHelper downloadHelper;
	public LocalResourceReader localResReader;
	
	public PreferenceControl prefControl;
	
	public MenuItem refreshMenuItem;
	/**
	 * Three behaviours: "never_show" keeps the refresh item hidden and turns the progress calls
	 * into no-ops, "progress_bar_only" shows the item only while the spinner is on, and any other
	 * value keeps it visible.
	 */
	public String refreshButtonMode = "never_show";
	
	public CompositeDisposable onDestroyDisposable;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		localResReader = new LocalResourceReader(this);
		
		prefControl = new PreferenceControl(this);
		// The helper takes prefControl, so prefControl is built first, and downloadData is read
		// from the helper, so the helper is built before it.
		downloadHelper = new DownloadHelper(this, prefControl);
		downloadData = downloadHelper.getDownloadData();
		
		onDestroyDisposable = new CompositeDisposable();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		refreshMenuItem = menu.add(Menu.NONE, 90001, 50, localResReader.getResString("homepage_refresh_"));
		refreshMenuItem.setIcon(R.drawable.refresh_icon);
		refreshMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onDestroy() {
		
		onDestroyDisposable.dispose();
		super.onDestroy();
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		
		// For example, "progress_bar_only" gives setVisible(false), and any value other than the
		// two named ones gives setVisible(true).
		if(!"never_show".equals(refreshButtonMode)) {
			refreshMenuItem.setVisible(!("progress_bar_only".equals(refreshButtonMode)));
		} else {
			refreshMenuItem.setVisible(false);
		}
		
		return super.onPrepareOptionsMenu(menu);
	}
	
	public void setAppTitle(String title) {
		
		ActionBar actionBar = getSupportActionBar();
		if(actionBar != null && !StringUtils.isEmpty(title)) {
			actionBar.setTitle(title);
		}
	}
	
	public void setProgressBarOff() {
		
		if("never_show".equals(refreshButtonMode) || refreshMenuItem == null) return;
		
		runOnUiThread(new Runnable(){
			
			@Override
			public void run() {
				if("progress_bar_only".equals(refreshButtonMode)) {
					refreshMenuItem.setVisible(false);
				}
				refreshMenuItem.setActionView(null);
			}
		});
	}
	
	public void setProgressBarOn() {
		
		if("never_show".equals(refreshButtonMode) || refreshMenuItem == null) return ;
		
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				refreshMenuItem.setVisible(true);
				refreshMenuItem.setActionView(LayoutInflater.from(CalleVoBaseActivity.this).inflate(R.layout.default_progress_bar, null));
			}
		});
	}
}
