/*
 * Shows a map with an animated rainfall nowcast image stretched over fixed bounds, plus a marker
 * at the user's saved location. onCreate builds the views, reads the location from preferences,
 * adds the overlay view to the map and starts a BGTask thread. That thread downloads a start time
 * and one PNG per frame to external storage, then decodes the frame for `step` every 500 ms and
 * posts message 2. The UI handler moves the seek bar, sets the time label and advances `step`.
 * Touches start a polling loop (message 99) that pulls the camera back inside HK_BOUNDS.
 */
package hko.rainfallnowcast;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import common.FormatHelper;
import common.LoadingHelper;
import common.ResourceHelper;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.downloadData;
import hko.CalleVo_v1_0.readResourceConfig;
import hko.CalleVo_v1_0.readSaveData;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;

public class RainfallNowcastAnimMapPage extends AppCompatActivity implements
		OnMapReadyCallback, Handler.Callback, View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

	private MapView main_map;
	private GoogleMap google_map;
	private LatLng map_center;

	/**
	 * Area that camera checks must keep the map centre inside; its centre at zoom 12 is where the
	 * camera is sent back to.
	 */
	private static final LatLngBounds HK_BOUNDS = new LatLngBounds(new LatLng(22.142, 113.793), new LatLng(22.681, 114.454));

	private SharedPreferences prefs;
	private readResourceConfig rrc;
	private HashMap<String, String> translate;

	private ImageView img_play_btn;
	private ImageView img_legend_btn;
	private LinearLayout layout_playback;

	/**
	 * Transparent view added on top of the MapView; all frame, border and marker drawing happens
	 * in its onDraw.
	 */
	private AnimOverlay anim_overlay;

	private double user_location_lat;
	private double user_location_lng;

	/**
	 * Bound to the main looper because it is created in onCreate; the background thread posts
	 * messages through it (1 shows controls, 2 is a frame tick, 99 is a centre poll, 100 is a
	 * message box).
	 */
	private Handler ui_handler;

	private Dialog dlg_legend;

	/**
	 * Guards anim_bm and anim_ready, which the background thread writes and onDraw and
	 * onProgressChanged use.
	 */
	private Object lock = new Object();

	/**
	 * Set on back press and in onDestroy; the background loop checks it before each tick and stops
	 * once it is true.
	 */
	private boolean exit = false;
	private boolean restart = false;
	private boolean playing = true;
	/**
	 * Stays false until the first frame is decoded, so onDraw draws only the border and marker
	 * before then.
	 */
	private boolean anim_ready = false;
	/**
	 * Holds the value of `playing` from before a seek-bar drag so it can be restored when the drag
	 * ends.
	 */
	private boolean track_play = false;

	/**
	 * Minutes ahead of the start time for the frame shown next, from 30 to 120 in steps of
	 * `interval`; with interval 6 the frames are 30, 36, …, 120, which makes 16 files.
	 */
	private int step = 30;
	private int interval = 6;

	private Bitmap user_bm;
	private int user_bm_offset_x;
	private int user_bm_offset_y;

	/**
	 * Current frame; it is replaced on each tick or seek and drawn only while anim_ready is true.
	 */
	private Bitmap anim_bm;

	private Paint user_paint;
	private Paint bm_paint;
	private Paint border_paint;

	private Rect dest_rect;

	/**
	 * Integer form of the user location from FormatHelper.GetLatLngInt; toLatLng divides by 1E6 to
	 * turn it back into degrees.
	 */
	private int lat;
	private int lon;
	private Point p;
	private Projection proj;

	/**
	 * Parsed from the downloaded start-time text on the background thread, and read by the UI
	 * handler when it builds time labels.
	 */
	private Calendar anim_start_time;

	/**
	 * Corner coordinates of the nowcast image; they match the HK_BOUNDS corners, with the north
	 * edge as top and the west edge as left.
	 */
	private int top_left_lat;
	private int top_left_lon;
	private Point left_top_p;

	private int bottom_right_lat;
	private int bottom_right_lon;
	private Point bottom_right_p;

	private TextView txt_ago;
	private TextView txt_now;
	private TextView txt_time;
	private SeekBar seekbar_progress;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.rainfall_nowcast_anim_map_page);

		prefs = getSharedPreferences("calleVo_v1.0",
				Context.MODE_PRIVATE);

		ui_handler = new Handler(this);

		rrc = new readResourceConfig(this);

		translate = ResourceHelper.GetText(this,
				"text/rainfall_nowcast/rainfall_nowcast_anim_map_page",
				prefs.getString("lang", "en"));

		readSaveData ReadSaveData = new readSaveData(RainfallNowcastAnimMapPage.this);

		int android_version = Build.VERSION.SDK_INT;
		if (android_version >= 11) {
			findViewById(R.id.fake_action_bar).setVisibility(View.GONE);
			setTitle(rrc
					.getString("string",
							"widget_NoWarning_Title_"
									+ ReadSaveData.readData("lang")));
		}
		TextView title_view = findViewById(R.id.title);
		title_view.setText(rrc
				.getString("string",
						"widget_NoWarning_Title_" + ReadSaveData.readData("lang")));
		
		TextView title_view_2 = findViewById(R.id.title);
		title_view_2.setText(translate.get("txt_title"));

		main_map = (MapView) findViewById(R.id.main_map);
		main_map.onCreate(savedInstanceState);
		main_map.setOnTouchListener(this);

		layout_playback = (LinearLayout) findViewById(R.id.layout_1);
		layout_playback.setVisibility(View.INVISIBLE);

		img_play_btn = (ImageView) findViewById(R.id.img_play_btn);
		img_play_btn.setOnClickListener(this);

		img_legend_btn = (ImageView) findViewById(R.id.img_legend_btn);
		img_legend_btn.setOnClickListener(this);

		seekbar_progress = (SeekBar) findViewById(R.id.seekbar_progress);
		seekbar_progress.setOnSeekBarChangeListener(this);
		// One seek-bar position per frame: 90/6 = 15, so progress runs 0 to 15 for steps 30 to
		// 120.
		seekbar_progress.setMax(90 / interval);

		txt_time = (TextView) findViewById(R.id.txt_time);
		txt_time.setText("");
		txt_ago = (TextView) findViewById(R.id.txt_ago);
		txt_ago.setText("");
		txt_now = (TextView) findViewById(R.id.txt_now);
		txt_now.setText("");

		// The location comes from one of two sources: "lat"/"lon" stored as strings when the
		// mobile-location option is on, otherwise floats saved for this feature. Both default to
		// 0.
		if (prefs.getBoolean("rainfall_nowcast.use_mobile_location", false)) {
			user_location_lat = Double.parseDouble(prefs.getString("lat", "0"));
			user_location_lng = Double.parseDouble(prefs.getString("lon", "0"));
		} else {
			user_location_lat = prefs.getFloat(
					"rainfall_nowcast.user_location_lat", (float) 0);
			user_location_lng = prefs.getFloat(
					"rainfall_nowcast.user_location_lng", (float) 0);
		}

		// The overlay must be added before getMapAsync, because onMapReady sets a camera listener
		// that invalidates it.
		anim_overlay = new AnimOverlay(this);
		main_map.addView(anim_overlay);
		main_map.getMapAsync(this);

		user_bm = BitmapFactory.decodeResource(getResources(),
				R.drawable.lighting_auser);
		// Drawing at (x − width/2, y − height) puts the bottom centre of the marker image on the
		// location point.
		user_bm_offset_x = user_bm.getWidth() / 2;
		user_bm_offset_y = user_bm.getHeight();

		user_paint = new Paint();

		bm_paint = new Paint();
		bm_paint.setAlpha(80);

		border_paint = new Paint();
		border_paint.setAlpha(50);
		border_paint.setColor(Color.RED);
		border_paint.setStyle(Style.STROKE);
		border_paint.setStrokeWidth(2);

		dest_rect = new Rect();

		lat = FormatHelper.GetLatLngInt(user_location_lat);
		lon = FormatHelper.GetLatLngInt(user_location_lng);

		// Bounds of the nowcast image on the map
		top_left_lat = FormatHelper.GetLatLngInt(22.681);
		top_left_lon = FormatHelper.GetLatLngInt(113.793);
		bottom_right_lat = FormatHelper.GetLatLngInt(22.142);
		bottom_right_lon = FormatHelper.GetLatLngInt(114.454);

		FormatScreen();

		// Download and playback run off the UI thread, so network access does not block the
		// activity.
		new Thread(new BGTask()).start();
	}

	/**
	 * Sets both stop flags before finishing, which ends the background loop and the centre
	 * polling.
	 */
	public void onBackPressed() {
		exit = true;
		map_check_exit = true;
		finish();
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		google_map = googleMap;
		LatLng start_point = new LatLng(user_location_lat, user_location_lng);
		google_map.moveCamera(CameraUpdateFactory.newLatLngZoom(start_point, 13));
		// The overlay has no map state of its own, so it is redrawn on every camera move and
		// re-projects its points against the new camera.
		google_map.setOnCameraMoveListener(() -> anim_overlay.invalidate());
	}

	@Override
	protected void onResume() {
		super.onResume();
		main_map.onResume();
	}

	@Override
	protected void onPause() {
		main_map.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		exit = true;
		map_check_exit = true;
		main_map.onDestroy();
		super.onDestroy();
	}

	/**
	 * Converts the integer coordinates held by this class back to degrees, e.g. 22681000 becomes
	 * 22.681.
	 */
	private static LatLng toLatLng(int lat_e6, int lon_e6) {
		return new LatLng(lat_e6 / 1E6, lon_e6 / 1E6);
	}

	private class AnimOverlay extends View {
		public AnimOverlay(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			try {
				// Points are projected again on every draw, because the screen positions change
				// with each pan or zoom. The call throws until onMapReady sets google_map, and the
				// catch then skips the frame.
				proj = google_map.getProjection();
				LatLng gp = toLatLng(lat, lon);
				p = proj.toScreenLocation(gp);
				p.x = p.x - user_bm_offset_x;
				p.y = p.y - user_bm_offset_y;

				LatLng left_top_gp = toLatLng(top_left_lat, top_left_lon);
				left_top_p = proj.toScreenLocation(left_top_gp);

				LatLng bottom_right_gp = toLatLng(bottom_right_lat,
						bottom_right_lon);
				bottom_right_p = proj.toScreenLocation(bottom_right_gp);

				// A red outline marks the image area even before any frame is loaded.
				canvas.drawRect(left_top_p.x, left_top_p.y, bottom_right_p.x,
						bottom_right_p.y, border_paint);

				// Locking keeps anim_bm from being swapped between the ready check and the draw.
				// The bitmap is scaled into the rectangle between the projected corners.
				synchronized (lock) {
					if (anim_ready) {
						dest_rect.set(left_top_p.x, left_top_p.y,
								bottom_right_p.x, bottom_right_p.y);
						canvas.drawBitmap(anim_bm, null, dest_rect, bm_paint);
					}
				}

				canvas.drawBitmap(user_bm, p.x, p.y, user_paint);
			} catch (Exception e) {
			}
		}
	}

	private class BGTask implements Runnable {
		public void run() {
			try {
				String save_path = Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ "/app/callevo/rainfall_nowcast/";

				downloadData dd = new downloadData();
				// CR and LF are stripped so the text parses as yyyyMMddHHmm.
				String start_time_str = dd.downloadText(
						rrc.getString("string", "rainfall_nowcast_url")
								+ "rainfall_forecast_starttime.xml").replace(
						"\r", "").replace("\n", "");
				anim_start_time = FormatHelper.StringToCalendar(start_time_str,
						"yyyyMMddHHmm");

				String download_path = rrc.getString("string",
						"rainfall_nowcast_url") + "rainfall_forecast_%s.png";

				// Downloads every frame before playback starts; with interval 6 that is files 30,
				// 36, …, 120.
				int min = 30;
				while (min <= 120) {
					String download_file = String.format(download_path, min);
					downloadImg(download_file, save_path,
							String.format("rainfall_nowcast_anim_%s.png", min));

					min = min + interval;
				}

				// Message 1 makes the playback controls visible now that the files are on disk.
				ui_handler.sendEmptyMessage(1);

				// One tick per 500 ms. While paused the loop only sleeps, so the frame that
				// onProgressChanged set stays on screen.
				while (!exit && !restart && !restart) {
					if (playing) {
						synchronized (lock) {
							String image_file = String.format(
									"%srainfall_nowcast_anim_%s.png",
									save_path, step);
							anim_bm = BitmapFactory.decodeFile(image_file);

							// The frame is decoded from the file named by the current step; the UI
							// thread advances step only after handling message 2.
							if (!anim_ready)
								anim_ready = true;

							anim_overlay.postInvalidate();
						}

						ui_handler.sendEmptyMessage(2);
					}

					LoadingHelper.Sleep(500);
				}

				if (exit) {

				}

				// If restart ends the loop, the flag is cleared and a fresh task starts, which
				// downloads the start time and frames again.
				if (restart) {
					restart = false;
					new Thread(new BGTask()).start();
				}
			} catch (Exception ex) {
			}
		}

		/**
		 * Creates the folder if it does not exist, then writes the whole download to
		 * saveFilePath/saveFileName. Returns false if any step throws, including when
		 * downloadByURL returns null.
		 */
		public boolean downloadImg(String source, String saveFilePath,
				String saveFileName) {
			boolean ok = false;
			try {
				File sddir = new File(saveFilePath);
				if (!sddir.exists()) {
					sddir.mkdirs();
				}
				ByteArrayOutputStream baf = new ByteArrayOutputStream(4096);
				baf = downloadByURL(source);
				FileOutputStream fos = new FileOutputStream(saveFilePath + "/"
						+ saveFileName);
				fos.write(baf.toByteArray());
				fos.close();
				ok = true;
			} catch (Exception ex) {
				ok = false;
			}
			return ok;
		}

		/**
		 * Reads the response one byte at a time into memory and returns null on any failure.
		 * Turning off caches together with the random query makes each call fetch fresh data.
		 */
		public ByteArrayOutputStream downloadByURL(String source) {
			ByteArrayOutputStream result = null;
			try {
				Random randomCode = new Random();
				// Random query string to bypass caching
				URL url = new URL(source + "?" + randomCode.nextGaussian());
				URLConnection ucon = url.openConnection();
				ucon.setUseCaches(false);
				InputStream is = ucon.getInputStream();
				BufferedInputStream bis = new BufferedInputStream(is);
				result = new ByteArrayOutputStream(4096);
				int current = 0;
				while ((current = bis.read()) != -1) {
					result.write(current);
				}
			} catch (Exception ex) {
				result = null;
			}
			return result;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Each message type runs on the UI thread; returning false lets the Handler's own
		// handleMessage run as well.
		if (msg.what == 1) {
			layout_playback.setVisibility(View.VISIBLE);
		} else if (msg.what == 2) {
			if (playing) {
				// Shows the frame that was just decoded, then advances. For step 48: progress =
				// (48 − 30)/6 = 3, time = start + 30 + 18 = start + 48 min, and the label covers
				// start+18 to start+48.
				int progress = (step - 30) / interval;

				seekbar_progress.setProgress(progress);

				Calendar time = (Calendar) anim_start_time.clone();
				time.add(Calendar.MINUTE, 30);
				time.add(Calendar.MINUTE, interval * progress);

				Calendar pre_time = (Calendar) time.clone();
				pre_time.add(Calendar.MINUTE, -30);

				txt_time.setText(String.format("%s - %s",
						FormatHelper.FormatCalendar(pre_time, "HH:mm"),
						FormatHelper.FormatCalendar(time, "HH:mm")));

				// After 120 it wraps to 30, so playback loops from the first frame.
				if (step >= 120) {
					step = 30;
				} else {
					step = step + interval;
				}
			}
		} else if (msg.what == 99) {
			// Poll the map center; once it stops moving, pull it back into bounds
			if (map_check_exit == false) {
				// The centre counts as settled when it matches the previous poll exactly. The
				// camera is pulled back only when it is settled and outside HK_BOUNDS, so a fling
				// in progress is not interrupted.
				LatLng new_center = google_map.getCameraPosition().target;

				boolean not_moved = true;
				if (new_center.latitude != map_center.latitude)
					not_moved = false;
				if (new_center.longitude != map_center.longitude)
					not_moved = false;

				if (not_moved) {
					if (!HK_BOUNDS.contains(google_map.getCameraPosition().target)) {
						google_map.stopAnimation();
						google_map.animateCamera(CameraUpdateFactory.newLatLngZoom(
								HK_BOUNDS.getCenter(), 12));
					}

					map_center = new_center;

					// Both branches post the next poll, so polling goes on every 50 ms until
					// map_check_exit is set.
					ui_handler.sendEmptyMessageDelayed(99, 50);
				} else {
					map_center = new_center;

					ui_handler.sendEmptyMessageDelayed(99, 50);
				}
			}
		} else if (msg.what == 100) {
			// Expects the text under the Bundle key "msg".
			LoadingHelper.MessageBox(this, msg.getData().getString("msg"));
		}
		return false;
	}

	/**
	 * Stops the message-99 polling loop; it is set together with `exit`.
	 */
	private boolean map_check_exit = false;

	@Override
	public void onClick(View v) {
		// Switches `playing`; the pause icon shows while playing and the play icon while paused.
		if (v.equals(img_play_btn)) {
			if (playing == false) {
				img_play_btn.setImageResource(R.drawable.animation_pause_btn);

				playing = true;
			} else {
				img_play_btn.setImageResource(R.drawable.animation_play_btn);

				playing = false;
			}
		} else if (v.equals(img_legend_btn)) {
			// The legend dialog is built once on first use and reused after that; its OK button
			// routes back to this onClick.
			if (dlg_legend == null) {
				dlg_legend = new Dialog(this);
				dlg_legend.setContentView(R.layout.rainfall_nowcast_legend);
				dlg_legend.setTitle(translate.get("rainfall_nowcast_legend"));

				TextView txt_view = (TextView) dlg_legend
						.findViewById(R.id.txt_legend_title);
				txt_view.setText(translate.get("txt_legend_title"));

				txt_view = (TextView) dlg_legend.findViewById(R.id.txt_legend_1);
				txt_view.setText(translate.get("txt_legend_1"));

				txt_view = (TextView) dlg_legend.findViewById(R.id.txt_legend_2);
				txt_view.setText(translate.get("txt_legend_2"));

				txt_view = (TextView) dlg_legend.findViewById(R.id.txt_legend_3);
				txt_view.setText(translate.get("txt_legend_3"));

				Button btn_ok = dlg_legend.findViewById(R.id.btn_ok);
				btn_ok.setText(translate.get("btn_ok"));
				btn_ok.setOnClickListener(this);
			}

			dlg_legend.show();
		} else if (v.getId() == R.id.btn_ok) {
			// Reached through the btn_ok id check, because the OK button shares this listener.
			dlg_legend.dismiss();
		}
	}

	/**
	 * Sets the same size for both buttons from the screen size class and, for large and normal
	 * screens, from the value FormatHelper.GetDensity returns.
	 */
	private void FormatScreen() {
		int screen = common.FormatHelper.GetScreenSize(this);
		if (screen == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			common.FormatHelper.FormatViewSize(img_play_btn, 40, 40);
			common.FormatHelper.FormatViewSize(img_legend_btn, 40, 40);
		} else if ((screen == Configuration.SCREENLAYOUT_SIZE_LARGE)
				&& (FormatHelper.GetDensity(RainfallNowcastAnimMapPage.this) == 5)) {
			common.FormatHelper.FormatViewSize(img_play_btn, 70, 70);
			common.FormatHelper.FormatViewSize(img_legend_btn, 70, 70);
		} else if ((screen == Configuration.SCREENLAYOUT_SIZE_LARGE)
				&& (FormatHelper.GetDensity(RainfallNowcastAnimMapPage.this) == 3)) {
			common.FormatHelper.FormatViewSize(img_play_btn, 70, 70);
			common.FormatHelper.FormatViewSize(img_legend_btn, 70, 70);
		} else if (screen == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			common.FormatHelper.FormatViewSize(img_play_btn, 50, 50);
			common.FormatHelper.FormatViewSize(img_legend_btn, 50, 50);
		} else if ((screen == Configuration.SCREENLAYOUT_SIZE_NORMAL)
				&& (FormatHelper.GetDensity(RainfallNowcastAnimMapPage.this) == 6)) {
			common.FormatHelper.FormatViewSize(img_play_btn, 95, 95);
			common.FormatHelper.FormatViewSize(img_legend_btn, 95, 95);
		} else if ((screen == Configuration.SCREENLAYOUT_SIZE_NORMAL)
				&& (FormatHelper.GetDensity(RainfallNowcastAnimMapPage.this) == 5)) {
			common.FormatHelper.FormatViewSize(img_play_btn, 65, 65);
			common.FormatHelper.FormatViewSize(img_legend_btn, 65, 65);
		} else if ((screen == Configuration.SCREENLAYOUT_SIZE_NORMAL)
				&& (FormatHelper.GetDensity(RainfallNowcastAnimMapPage.this) == 4)) {
			common.FormatHelper.FormatViewSize(img_play_btn, 50, 50);
			common.FormatHelper.FormatViewSize(img_legend_btn, 50, 50);
		} else if (screen == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			common.FormatHelper.FormatViewSize(img_play_btn, 35, 35);
			common.FormatHelper.FormatViewSize(img_legend_btn, 35, 35);
		} else if (screen == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			common.FormatHelper.FormatViewSize(img_play_btn, 25, 25);
			common.FormatHelper.FormatViewSize(img_legend_btn, 25, 25);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean from_user) {
		// Only user drags change step, so the setProgress calls made by handleMessage do not feed
		// back here. Example: progress 5 gives step 30 + 5·6 = 60.
		if (from_user) {
			step = 30 + progress * interval;

			// While playing, the background loop decodes the new step on its next tick, so nothing
			// more is done here.
			if (playing == true) {
				;
			} else {
				Calendar time = (Calendar) anim_start_time.clone();
				time.add(Calendar.MINUTE, 30);
				time.add(Calendar.MINUTE, interval * progress);

				Calendar pre_time = (Calendar) time.clone();
				pre_time.add(Calendar.MINUTE, -30);

				txt_time.setText(String.format("%s - %s",
						FormatHelper.FormatCalendar(pre_time, "HH:mm"),
						FormatHelper.FormatCalendar(time, "HH:mm")));

				// When paused, the chosen frame is decoded at once on the UI thread under the same
				// lock that onDraw uses.
				synchronized (lock) {
					String save_path = Environment
							.getExternalStorageDirectory().getAbsolutePath()
							+ "/app/callevo/rainfall_nowcast/";
					String image_file = String.format(
							"%srainfall_nowcast_anim_%s.png", save_path, step);
					anim_bm = BitmapFactory.decodeFile(image_file);
				}
			}

			anim_overlay.invalidate();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Playback pauses during a drag so the background ticks do not fight the user's seek.
		track_play = playing;
		playing = false;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Puts back the state saved in onStartTrackingTouch, so a drag that began while paused
		// stays paused.
		playing = track_play;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		VerifyZoom(event);
		return false; // Return FALSE so that the MapView can still response
		// to the event.
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Ignore gestures with more than two pointers
		if (ev.getPointerCount() <= 2) {
			return super.dispatchTouchEvent(ev);
		} else {
			return false;
		}
	}

	private void VerifyZoom(MotionEvent event) {
		// Runs when a finger lifts: zoom below 12 is reset at once, and the first such event
		// starts the centre polling loop.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Zoom levels below 12 are not allowed; the map is sent back to the Hong Kong center
			// at zoom 12.
			if (google_map.getCameraPosition().zoom < 12) {
				google_map.animateCamera(CameraUpdateFactory.newLatLngZoom(HK_BOUNDS.getCenter(), 12));
			}

			// map_center is null only before the first poll, so this starts the message-99 loop
			// just once.
			if (map_center == null) {
				map_center = google_map.getCameraPosition().target;
				ui_handler.sendEmptyMessageDelayed(99, 50);
			}
		}
	}
}
