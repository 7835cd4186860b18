/*
 * Lets the user pick a location on a map and store it in the shared preferences. onCreate reads
 * the stored latitude, longitude and zoom, puts one marker there and adds an overlay that outlines
 * a fixed rectangle in red. A touch that ends close to where it began becomes a map tap; MapClick
 * checks the point with LocationHelper and, if it is in Hong Kong, moves the marker and the
 * in-memory coordinates, which only the save button writes back. The first touch-up starts a
 * handler loop (message 99, every 50 ms) that watches the map center and, once the map has stopped
 * moving outside the bounds, animates it back to the Hong Kong center at zoom 12. onPause stops
 * that loop, onResume restarts it, and back press saves only the zoom.
 */
package hko._rainfall_nowcast;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.google.android.maps.Projection;

import common.FormatHelper;
import common.LoadingHelper;
import common.LocationHelper;
import common.ResourceHelper;

import hko.CalleVo_v1_0.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RainfallNowcastSettingsMapPage extends MapActivity implements Handler.Callback, View.OnTouchListener, View.OnClickListener
{
	private SharedPreferences prefs; 		
	private SharedPreferences.Editor prefs_editor;
	/**
	 * Text strings keyed by name, loaded for the language in the "lang" preference; titles, button
	 * text and dialog text all come from here.
	 */
	private HashMap<String,String> translate;
	
	// main_map
	private MapView main_map;
	/**
	 * Taken once in onCreate and reused by DrawOverlay on every draw.
	 */
	private Projection proj;
	/**
	 * Stays null until the first touch-up in VerifyZoom; a non-null value means the polling loop
	 * has been started, which onResume relies on to decide whether to restart it.
	 */
	private GeoPoint map_center;

	// marker_overlay
	private MarkerOverlay marker_overlay;

	// left_top_right_bottom_bound
	private GeoPoint left_top_gp;
	/**
	 * Fixed corners of the outlined area; the two Points below are passed back into toPixels as
	 * the output objects on each draw.
	 */
	private GeoPoint bottom_right_gp;
	private Point left_top_p;
	private Point bottom_right_p;
	private DrawOverlay draw_overlay;
	private Paint border_paint;

	// ui_handler
	private Handler ui_handler;

	// views
	private Button btn_save;

	// user's location
	private double rainfall_nowcast_user_location_lat;
	/**
	 * The selected location in degrees; MapClick changes it, and only onClick writes it to the
	 * preferences.
	 */
	private double rainfall_nowcast_user_location_lng;

	// key event
	private boolean map_check_exit = false;

	// touch event
	private int down_x = -1;
	/**
	 * A value of -1 marks that no ACTION_DOWN position is recorded.
	 */
	private int down_y = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rainfall_nowcast_settings_map_page);

		// SharedPreferences
		prefs = getSharedPreferences("calleVo_v1.0",MODE_PRIVATE);
		// A single editor is shared by onBackPressed (zoom) and onClick (location).
		prefs_editor = prefs.edit();

		// declare ui_handler
		ui_handler = new Handler(this);

		// language translation
		translate = ResourceHelper.GetText(this,"text/rainfall_nowcast/rainfall_nowcast_settings_map_page",prefs.getString("lang","en"));

		// rainfall_nowcast_user_location_lat rainfall_nowcast_user_location_lng
		rainfall_nowcast_user_location_lat = prefs.getFloat("rainfall_nowcast.user_location_lat",22.30225f);
		// These defaults match the values RainfallNowcastSetup writes; the stored floats are
		// widened to double here.
		rainfall_nowcast_user_location_lng = prefs.getFloat("rainfall_nowcast.user_location_lng",114.17415f);

		// reset title
		this.setTitle(translate.get("title"));

		// main_map
		main_map = (MapView) findViewById(R.id.main_map);
		main_map.setOnTouchListener(this);

		// Buttons
		btn_save = (Button)findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
		btn_save.setText(translate.get("btn_save"));

		// left top overlay and bottom right overlay
		draw_overlay = new DrawOverlay();
		// Added before the marker overlay, so the red outline is drawn underneath the marker.
		main_map.getOverlays().add(draw_overlay);

		proj = main_map.getProjection();

			// left_top bottom_right boundary
			left_top_gp = LocationHelper.CreateGeoPoint(22.681, 113.793); // 22.681, 113.793
			// Corner points of the red rectangle drawn by DrawOverlay, given in degrees.
			bottom_right_gp = LocationHelper.CreateGeoPoint(22.142, 114.454);// 22.142, 114.454

			border_paint = new Paint();
			border_paint.setAlpha(50);
			border_paint.setColor(Color.rgb(255, 0, 0));
			border_paint.setStyle(Paint.Style.STROKE);
			border_paint.setStrokeWidth(2);

			// marker overlay
			Drawable default_icon = getResources().getDrawable(R.drawable.lighting_auser);
			marker_overlay = new MarkerOverlay(default_icon);
			main_map.getOverlays().add(marker_overlay);

			// marker on default location
			GeoPoint p = new GeoPoint(
										FormatHelper.GetLatLngInt(rainfall_nowcast_user_location_lat),
										FormatHelper.GetLatLngInt(rainfall_nowcast_user_location_lng)
									);

			Drawable icon = getResources().getDrawable(R.drawable.lighting_auser);
			// Empty title and snippet; the marker only shows the stored location.
			marker_overlay.AddMarker(p, "", "", icon);

			// center on the marker and restore the last map zoom
			main_map.getController().setCenter(p);
			// Zoom from the last back press, or 16 if none was saved.
			main_map.getController().setZoom(prefs.getInt("rainfall_nowcast.user_location_zoom",16));

	}

	@Override
	public void onBackPressed()
	{
		// save mapview zoom
		prefs_editor.putInt("rainfall_nowcast.user_location_zoom",main_map.getZoomLevel());
		// commit writes synchronously, so the zoom is stored before finish.
		prefs_editor.commit();

		// stop checking map position
		map_check_exit = true;

		// exit activity
		finish();
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		// stop checking map position while not visible
		map_check_exit = true;
		// Drops any pending poll so no tick runs while the activity is paused.
		ui_handler.removeMessages(99);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// resume checking map position if it was started before
		map_check_exit = false;
		// Restarts only if the loop was running before, meaning a touch-up has already happened.
		if( map_center != null )
		{
			ui_handler.removeMessages(99);
			// Removing first keeps a single loop running even if a message was still queued.
			ui_handler.sendEmptyMessageDelayed(99, 50);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {

		switch( msg.what )
		{
			case 99:
				if(!map_check_exit)
				{
					// map center has changed
					GeoPoint new_center = main_map.getMapCenter();
					// Compares E6 integers; while the center is still changing, the new center is
					// recorded and polled again, so the pull-back waits until the map stops.
					if (new_center.getLatitudeE6() != map_center.getLatitudeE6()
						|| new_center.getLongitudeE6() != map_center.getLongitudeE6())
					{
						map_center = new_center;
						ui_handler.sendEmptyMessageDelayed(99, 50);

					} else {
						// map position out of HK
						if( main_map.getMapCenter().getLongitudeE6() < LocationHelper.map_left_bound
							|| main_map.getMapCenter().getLongitudeE6() > LocationHelper.map_right_bound
							|| main_map.getMapCenter().getLatitudeE6() > LocationHelper.map_top_bound
							|| main_map.getMapCenter().getLatitudeE6() < LocationHelper.map_bottom_bound
						)
						{
							// Stops any fling still in progress so it does not fight the
							// animateTo.
							main_map.getController().stopAnimation(false);
							main_map.getController().animateTo(LocationHelper.hk_center);
							// After being pulled back, the map shows all of Hong Kong at zoom 12.
							main_map.getController().setZoom(12);
						}

						// Recorded even after a pull-back, so during the animation the next ticks
						// see a moving center and wait.
						map_center = new_center;
						ui_handler.sendEmptyMessageDelayed(99, 50);

					}
				}
				break;
		}

		// Returning false reports the message as not handled; the work has already been done
		// above.
		return false;
	}

	@Override
	public void onClick(View v)
	{
		// save user location
		if( v.equals(btn_save) )
		{
			// Values are narrowed back to float, the type they are stored as.
			prefs_editor.putFloat("rainfall_nowcast.user_location_lat",(float)rainfall_nowcast_user_location_lat);
			prefs_editor.putFloat("rainfall_nowcast.user_location_lng",(float)rainfall_nowcast_user_location_lng);
			prefs_editor.commit();

			// notify the calling activity
			setResult(1);

			// exit activity
			finish();

		}
	}

	public void MapClick(GeoPoint p)
	{
        // get lat lng
        double lat = FormatHelper.GetLatLngDouble(p.getLatitudeE6());
        // E6 integers are converted to degrees by FormatHelper before the Hong Kong check.
        double lon = FormatHelper.GetLatLngDouble(p.getLongitudeE6());

        // verify clicked location is in HK
        if( !LocationHelper.IsInHK(lat,lon) )
        {
			// show warning message
			LoadingHelper.DialogBox(this, translate.get("msg_box_warning"), translate.get("btn_ok"));
			
        } else {

        	// change user location marker to act as slected location indicator
            marker_overlay.ClearMarkers();

            rainfall_nowcast_user_location_lat = FormatHelper.GetLatLngDouble(p.getLatitudeE6());
            rainfall_nowcast_user_location_lng = FormatHelper.GetLatLngDouble(p.getLongitudeE6());

            Drawable icon = getResources().getDrawable(R.drawable.lighting_auser);
            marker_overlay.AddMarker(p, "", "", icon);

        } // verify clicked location is in HK
    }

	/**
	 * draw boundary
	 * @see com.google.android.maps.Overlay.draw
	 * @see MapView.getProjection()
	 *
	 */
	private class DrawOverlay extends Overlay
	{
		@Override
		public void draw(Canvas canvas, MapView map_view, boolean shadow)
		{
			try
			{
				// Recomputed on every draw because the pixel position changes as the map pans and
				// zooms.
				left_top_p = proj.toPixels(left_top_gp, left_top_p);
				bottom_right_p = proj.toPixels(bottom_right_gp, bottom_right_p);
				canvas.drawRect(left_top_p.x, left_top_p.y,bottom_right_p.x,bottom_right_p.y, border_paint);
			} catch (Exception e) {}

		}
	}

	/**
    * Itemized marker overlay for the map
    * @see MapView
    * @see ItemizedOverlay
    * @see OverlayItem
    */
    private class MarkerOverlay extends ItemizedOverlay<OverlayItem>
    {
         private ArrayList<OverlayItem> item_list = new ArrayList<OverlayItem>();

         public MarkerOverlay(Drawable default_marker)
         {
             // boundCenterBottom anchors the icon's bottom center at the point, so the pin tip
             // marks the location.
             super(boundCenterBottom(default_marker));
             // populate is called after every change to item_list so ItemizedOverlay reloads its
             // items through size and createItem.
             populate();
         }

         // add a new marker
         public void AddMarker(GeoPoint p,String title, String snippet, Drawable icon)
         {
             OverlayItem new_item = new OverlayItem(p, title, snippet);
             new_item.setMarker(boundCenterBottom(icon));
             item_list.add(new_item);
             populate();
        }

         // clear all markers
        public void ClearMarkers()
        {
            item_list.clear();
            populate();
        }
        
        @Override
        protected OverlayItem createItem(int i) {
            return item_list.get(i);
        }

        @Override
        public int size() {
            return item_list.size();
        }

        @Override
        public boolean onTap(GeoPoint p, MapView mapView) {
            // Returns false so the tap passes on; selection is handled in onTouch instead.
            return false;
        }
    }

    public void SelectMarker(GeoPoint p)
    {
    }
    
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{

        // zoom verification
        VerifyZoom(event);

		// TOUCH EVENTS
		if( event.getAction() == MotionEvent.ACTION_DOWN )
		{
	        down_x = (int)event.getX();
	        down_y = (int)event.getY();
		}
		else if( event.getAction() == MotionEvent.ACTION_UP )
        {
        	// calc move distance (squared)
			int x_diff = (int)Math.abs(event.getX() - down_x);
			int y_diff = (int)Math.abs(event.getY() - down_y);
			// Squared pixel distance; for a move of 100,100 it is 20000, within 30000, so it
			// counts as a tap, while 150,150 gives 45000 and is treated as a drag.
			int distance = (int)(Math.pow(x_diff,2) + Math.pow(y_diff,2));
	        down_x = -1;
	        down_y = -1;

            // The screen position where the finger lifted is converted into a map point.
            GeoPoint p = main_map.getProjection().fromPixels((int)event.getX(),(int)event.getY());
        	if( distance <= 30000 )
        	{
        		MapClick(p);
        	}

        } // TOUCH EVENTS

		// Returning false lets MapView still pan and zoom on the same events.
		return false;
	}

    // limit the multi-touch function (prevent the too much zoom event)
    @Override
    public boolean dispatchTouchEvent (MotionEvent ev)
    {
        // Events with three or more pointers are dropped entirely; one or two pass on normally.
        return ev.getPointerCount() <= 2 ? super.dispatchTouchEvent(ev) : false;
    }

    /**
     * zoom verification
     * @param event MotionEvent
     */
	private void VerifyZoom(MotionEvent event)
	{
        if( event.getAction() == MotionEvent.ACTION_UP )
        {
            // Below zoom 12 the view snaps back to Hong Kong at zoom 12.
            if( main_map.getZoomLevel() < 12 )
            {
                main_map.getController().animateTo(LocationHelper.hk_center);
                main_map.getController().setZoom(12);
            }
            // The first touch-up records the center and starts the message 99 polling loop.
            if( map_center == null )
            {
                map_center = main_map.getMapCenter();
                ui_handler.sendEmptyMessageDelayed(99, 50);
            }
        }
	}
}
