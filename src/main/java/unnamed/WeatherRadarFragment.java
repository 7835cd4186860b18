/*
 * Shows an animated radar loop for one city, whose data is read as JSON from the fragment
 * arguments or the saved state. onViewCreated sets up the radar folder, HTTP helper, frame list
 * and Timer. It wires the play, pause, legend and seek controls and a bottom sheet with a speed
 * slider, sets base and overlay maps by city id, then observes refreshEvent so each RefreshInfo
 * reaches a WeatherRadarLoader. Playback is one TimerTask on animationTimer, swapped under
 * timerLock. It restarts on resume only when idle and stops on pause.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.StorageHelper;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WeatherRadarFragment extends BaseFragment {
	public FileHandle radarDir;
	public HttpClientHelper httpClient;
	public ArrayList radarFrames;
	public int frameCount;
	public boolean isPaused;
	public boolean isShowingLegend;
	public WeatherRadarAnimationTask animationTask;
	public WwisRadarAnimationBinding binding;
	public BottomSheetBehavior bottomSheetBehavior;
	public Timer animationTimer;
	public boolean isLoading;
	public CityUiData cityData;
	// Each value asks for the city's radar to be loaded again.
	public final MutableLiveData<RefreshInfo> refreshEvent = new MutableLiveData<>(new RefreshInfo());
	/**
	 * Guards animationTask and every call on animationTimer in startAnimation, stopAnimation and
	 * onDestroyView.
	 */
	public final Object timerLock = new Object();
	public final Object stateLock = new Object();
	/**
	 * Holds a single permit, and showFrame hands one back when a load finishes with its cancelled
	 * flag set.
	 */
	public final Semaphore updateSemaphore = new Semaphore(1);
	public boolean isSeeking;

	public WeatherRadarFragment() {
		super(1);
	}

	/**
	 * Loads the frame at index off the main thread, then shows its number on the main thread; the
	 * subscription is added to the fragment's disposables so it ends with them.
	 */
	public final void showFrame(int index) {
		// Shared with RadarFrameLoadTask. doFinally reads it after the stream ends to decide
		// whether to return a semaphore permit.
		AtomicBoolean cancelled = new AtomicBoolean();
		CompositeDisposable disposables = this.compositeDisposable;
		
		Observable<Boolean> ioInfo = Observable.fromCallable(new RadarFrameLoadTask(this, cancelled, index)).subscribeOn(Schedulers.io());
		
		// doFinally also runs on error or disposal, so a set flag still returns the permit if the
		// disposables are cleared mid-load. A failing release is ignored.
		Observable<Boolean> mainThreadObservable = ioInfo.doFinally(() -> {
			if (cancelled.get()) {
				try {
					this.updateSemaphore.release(1);
				} catch (Exception e) {}
			}
		}).observeOn(AndroidSchedulers.mainThread());
		
		// Shows a 1-based position, so index 4 with frameCount 10 reads 5/10. A false result
		// leaves the label unchanged.
		disposables.add(mainThreadObservable.subscribe(shouldUpdate -> {
			if (shouldUpdate) {
				this.binding.frameLabel.setText((index + 1) + "/" + this.frameCount);
			}
		}, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
	}

	/**
	 * Cancels only the current task. The Timer stays alive, so a later startAnimation can schedule
	 * on it again.
	 */
	public final void stopAnimation() {
		this.binding.pauseButton.setVisibility(View.GONE);
		this.binding.playButton.setVisibility(View.VISIBLE);
		synchronized (this.timerLock) {
			TimerTask task = this.animationTask;
			if (task != null) task.cancel();
		}
	}

	public final void startAnimation() {
		this.binding.playButton.setVisibility(View.GONE);
		this.binding.pauseButton.setVisibility(View.VISIBLE);
		
		// The stored speed is in steps of 100 and clamped to 15 levels
		int speedPref = Math.max(this.prefControl.mainPreferences.getInt("wwis_radar_playing_speed", 800) / 100 - 1, 0);
		int speed = Math.min(speedPref, 14) + 1;
		// The default 800 gives 800 / 100 - 1 = 7, speed 8, interval 800 ms and delay 200. Stored
		// values of 1500 or more cap at interval 1500 and delay 0. Values below 200 give interval
		// 100 and delay 900.
		int interval = speed * 100;
		int delay = interval < 1000 ? 1000 - interval : 0;
		
		var newTask = new WeatherRadarAnimationTask(delay, this);
		// Cancelling the old task and scheduling the new one under one lock leaves a single task
		// driving playback, and its first run comes one interval later. A Timer already cancelled
		// in onDestroyView refuses new tasks with IllegalStateException.
		synchronized (this.timerLock) {
			var oldTask = this.animationTask;
			if (oldTask != null) oldTask.cancel();
			this.animationTask = newTask;
			this.animationTimer.schedule(newTask, interval, interval);
		}
	}

	/**
	 * Asks for the city's radar to be loaded again.
	 */
	public final void reload() {
		this.refreshEvent.setValue(new RefreshInfo());
	}

	public final void startAnimationIfIdle() {
		if (!this.isPaused && !this.isLoading && !this.isSeeking) startAnimation();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		this.binding = WwisRadarAnimationBinding.inflate(inflater, parent, false);
		return this.binding.root;
	}

	@Override
	public final void onDestroyView() {
		// Timer.cancel drops every scheduled task and ends the timer thread. Any exception is
		// swallowed so super.onDestroyView still runs.
		try {
			synchronized (this.timerLock) {
				this.animationTimer.cancel();
			}
		} catch (Exception e) {}
		super.onDestroyView();
	}

	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
		// Saves cityData as JSON under the key onViewCreated reads. Nothing is written when
		// cityData is null, and a throwing toJson stores an empty string instead.
		try {
			CityUiData data = this.cityData;
			if (data == null) return;
			String stateString;
			try {
				stateString = data.toJson();
			} catch (Exception e) {
				stateString = "";
			}
			savedInstanceState.putString("bundle_city_ui_data", stateString);
		} catch (Exception e) {}
	}

	@Override
	public final void onResume() {
		super.onResume();
		startAnimationIfIdle();
	}

	@Override
	public final void onPause() {
		stopAnimation();
		super.onPause();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		this.radarDir = new FileHandle(StorageHelper.INTERNAL.getFile(this.context, "wwis", "radar"));
		this.radarDir.file.mkdirs();
		this.httpClient = new HttpClientHelper(this.context);
		this.radarFrames = new ArrayList();
		// A new Timer is made for each view, because onDestroyView cancels the previous one and a
		// cancelled Timer accepts no tasks.
		this.animationTimer = new Timer();
		((CalleVoFragmentActivity) this.requireActivity()).setRefreshButtonMode("progress_bar_only");
		
		// State Restoration
		try {
			Bundle args = getArguments();
			// Fragment arguments take priority, and the saved bundle is read only when the
			// arguments hold no city JSON.
			String stateString = (args != null) ? args.getString("bundle_city_ui_data") : null;
			
			if (savedInstanceState != null && stateString == null) {
				stateString = savedInstanceState.getString("bundle_city_ui_data");
			}
			
			if (stateString != null) {
				this.cityData = CityUiData.fromJson(stateString);
			} else {
				this.cityData = null;
			}
		} catch (Exception e) {}
		
		// cityData may be null here, in which case the text setup at the end is skipped.
		String cityId = (this.cityData != null) ? this.cityData.cityId : null;
		
		// The int tells RadarClickListener which control it serves: 0 play, 1 pause, 2 legend and
		// 3 the controls panel set further down.
		this.binding.seekBar.setOnSeekBarChangeListener(new WeatherRadarSeekBarListener(this));
		this.binding.playButton.setOnClickListener(new RadarClickListener(this, 0));
		this.binding.pauseButton.setOnClickListener(new RadarClickListener(this, 1));
		this.binding.legendButton.setOnClickListener(new RadarClickListener(this, 2));
		
		var sheetBehavior = BottomSheetBehavior.from(this.binding.playerControls.root);
		this.bottomSheetBehavior = sheetBehavior;
		sheetBehavior.setHideable(true);
		sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(View view, int state) {
				// 4 is BottomSheetBehavior.STATE_COLLAPSED, so closing the sheet saves the chosen
				// speed and may restart playback.
				if (state == 4) {
					try {
						// Slider progress maps back to the stored value: progress 14 stores 100, 7
						// stores 800 and 0 stores 1500. A failed save is ignored and playback
						// still restarts.
						prefControl.mainPreferences.set("wwis_radar_playing_speed", (binding.playerControls.speedSeekBar.getProgress() - 15) * -100);
					} catch (Exception ignored) {
					}
					startAnimationIfIdle();
				}
				binding.controlsPanel.setVisibility(state != 4 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onSlide(View view, float offset) {
			}
		});
		
		this.binding.playerControls.speedSeekBar.setMax(14);
		int speedPref = Math.max(this.prefControl.mainPreferences.getInt("wwis_radar_playing_speed", 800) / 100 - 1, 0);
		// The slider runs opposite to the interval. Stored 800 gives speedPref 7 and progress 7,
		// while progress 0 means the 1500 ms interval, so moving right speeds playback up.
		this.binding.playerControls.speedSeekBar.setProgress(14 - Math.min(speedPref, 14));
		this.binding.controlsPanel.setOnClickListener(new RadarClickListener(this, 3));
		
		this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				// Back collapses an expanded sheet and closes the activity from the collapsed
				// state. In other states the press is consumed with no effect, because the
				// callback stays enabled.
				if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
					bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
				} else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
					requireActivity().finish();
				}
			}
		});
		this.requireActivity().addMenuProvider(new MenuHandler(this), this.getViewLifecycleOwner());
		this.binding.dataSource.setMovementMethod(LinkMovementMethod.getInstance());

		// Left at 0 for an unknown or missing city id, so the image view then shows no drawable.
		int iconOneRes = 0;
		// The id picks a "b" drawable for baseMap here and a "g" drawable for overlayMap below.
		// Both switches list the same 21 ids, so a city gets both layers or neither.
		if (cityId != null) {
			switch (cityId) {
				case "231":
					iconOneRes = R.drawable.kma_231b;
					break;
				case "233":
					iconOneRes = R.drawable.tmd_233b;
					break;
				case "333":
					iconOneRes = R.drawable.kma_333b;
					break;
				case "334":
					iconOneRes = R.drawable.kma_334b;
					break;
				case "335":
					iconOneRes = R.drawable.kma_335b;
					break;
				case "336":
					iconOneRes = R.drawable.kma_336b;
					break;
				case "337":
					iconOneRes = R.drawable.kma_337b;
					break;
				case "565":
					iconOneRes = R.drawable.tmd_565b;
					break;
				case "566":
					iconOneRes = R.drawable.tmd_566b;
					break;
				case "567":
					iconOneRes = R.drawable.tmd_567b;
					break;
				case "568":
					iconOneRes = R.drawable.tmd_568b;
					break;
				case "569":
					iconOneRes = R.drawable.tmd_569b;
					break;
				case "570":
					iconOneRes = R.drawable.tmd_570b;
					break;
				case "571":
					iconOneRes = R.drawable.tmd_571b;
					break;
				case "572":
					iconOneRes = R.drawable.tmd_572b;
					break;
				case "573":
					iconOneRes = R.drawable.tmd_573b;
					break;
				case "574":
					iconOneRes = R.drawable.tmd_574b;
					break;
				case "575":
					iconOneRes = R.drawable.tmd_575b;
					break;
				case "577":
					iconOneRes = R.drawable.tmd_577b;
					break;
				case "578":
					iconOneRes = R.drawable.tmd_578b;
					break;
				case "579":
					iconOneRes = R.drawable.tmd_579b;
					break;
			}
		}
		
		this.binding.baseMap.setImageResource(iconOneRes);

		int iconTwoRes = 0;
		if (cityId != null) {
			switch (cityId) {
				case "231":
					iconTwoRes = R.drawable.kma_231g;
					break;
				case "233":
					iconTwoRes = R.drawable.tmd_233g;
					break;
				case "333":
					iconTwoRes = R.drawable.kma_333g;
					break;
				case "334":
					iconTwoRes = R.drawable.kma_334g;
					break;
				case "335":
					iconTwoRes = R.drawable.kma_335g;
					break;
				case "336":
					iconTwoRes = R.drawable.kma_336g;
					break;
				case "337":
					iconTwoRes = R.drawable.kma_337g;
					break;
				case "565":
					iconTwoRes = R.drawable.tmd_565g;
					break;
				case "566":
					iconTwoRes = R.drawable.tmd_566g;
					break;
				case "567":
					iconTwoRes = R.drawable.tmd_567g;
					break;
				case "568":
					iconTwoRes = R.drawable.tmd_568g;
					break;
				case "569":
					iconTwoRes = R.drawable.tmd_569g;
					break;
				case "570":
					iconTwoRes = R.drawable.tmd_570g;
					break;
				case "571":
					iconTwoRes = R.drawable.tmd_571g;
					break;
				case "572":
					iconTwoRes = R.drawable.tmd_572g;
					break;
				case "573":
					iconTwoRes = R.drawable.tmd_573g;
					break;
				case "574":
					iconTwoRes = R.drawable.tmd_574g;
					break;
				case "575":
					iconTwoRes = R.drawable.tmd_575g;
					break;
				case "577":
					iconTwoRes = R.drawable.tmd_577g;
					break;
				case "578":
					iconTwoRes = R.drawable.tmd_578g;
					break;
				case "579":
					iconTwoRes = R.drawable.tmd_579g;
					break;
			}
		}
		
		this.binding.overlayMap.setImageResource(iconTwoRes);
		
		// Populate UI
		if (this.cityData != null) {
			this.binding.placeName.setText(this.getString(R.string.wwis_radar_placename_format, this.cityData.memberName, this.cityData.cityName));
			String rawSource = this.getString(R.string.wwis_data_source_format, this.cityData.dataSourceName);
			// The link covers the first place the source name appears in the formatted text. For
			// example, name ABC inside "Data: ABC" gives index 6 and a span from 6 to 9.
			int linkIndex = rawSource.indexOf(this.cityData.dataSourceName);
			SpannableString linkedText = new SpannableString(rawSource);
			RadarSourceLinkSpan clickSpan = new RadarSourceLinkSpan(this, this.context, this.cityData.dataSourceUrl, R.color.white);
			// SPAN_EXCLUSIVE_EXCLUSIVE: text typed at either edge is not linked.
			linkedText.setSpan(clickSpan, linkIndex, linkIndex + this.cityData.dataSourceName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			this.binding.dataSource.setText(linkedText);
		}
		
		// Observed last and bound to the view lifecycle, so the loader gets values only while the
		// view is started, starting with the initial RefreshInfo, after every control above is
		// wired.
		this.refreshEvent.observe(this.getViewLifecycleOwner(), new WeatherRadarLoader(this));
	}
}
