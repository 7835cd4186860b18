/*
 * Base fragment for screens that supply their own refreshUI and startDownload. It gives them a
 * resource reader, two preference controls, a vibrator and per-stage disposable containers.
 * onAttach must run before onCreate, because onCreate reads context to fetch the vibrator, and
 * onAttach creates onAttachDisposable, which onDetach clears.
 */
package hko.CalleVo_v1_0;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import io.reactivex.disposables.CompositeDisposable;

public abstract class CalleVoFragment extends Fragment {
	
	public CompositeDisposable compositeDisposable;
	public Vibrator vibrator;
	
	public Context context;
	public LocalResourceReader localResReader;
	public PreferenceControl prefControl;
	public PreferenceControl prefControl2;
	
	public CompositeDisposable onAttachDisposable;
	public CompositeDisposable onCreateDisposable;
	public CompositeDisposable onViewCreatedDisposable;
	public CompositeDisposable onStartDisposable;
	public CompositeDisposable onPauseDisposable;
	
	public LocalResourceReader getLocalResReader() {
		
		return this.localResReader;
	}
	
	/**
	 * Returns null when the fragment is detached or its host is not a CalleVoFragmentActivity, so
	 * callers must check the result.
	 */
	public @Nullable CalleVoFragmentActivity getMyActivity() {
		
		FragmentActivity activity = this.getActivity();
		
		CalleVoFragmentActivity myActivity = null;
		if(activity instanceof CalleVoFragmentActivity) {
			myActivity = (CalleVoFragmentActivity) activity;
		}
		return myActivity;
	}
	
	public PreferenceControl getPrefControl() {
		
		return this.prefControl;
	}
	
	public PreferenceControl getPrefControl2() {
		
		return this.prefControl2;
	}
	
	@Override
	public void onAttach(@NonNull Context context) {
		
		super.onAttach(context);
		
		this.context = context;
		this.localResReader = new LocalResourceReader(context);
		this.prefControl = new PreferenceControl(context);
		// Two separate PreferenceControl instances are built from the same context, and
		// getPrefControl2 returns the second one.
		this.prefControl2 = new PreferenceControl(context);
		
		this.onAttachDisposable = new CompositeDisposable();
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		
		this.compositeDisposable = new CompositeDisposable();
		
		this.onCreateDisposable = new CompositeDisposable();
		this.onViewCreatedDisposable = new CompositeDisposable();
		this.onStartDisposable = new CompositeDisposable();
		this.onPauseDisposable = new CompositeDisposable();
	}
	
	@Override
	public void onDestroy() {
		
		// These containers are cleared rather than disposed, so they still accept subscriptions
		// after onDestroy, while the other base classes dispose theirs.
		this.compositeDisposable.clear();
		this.onCreateDisposable.clear();
		super.onDestroy();
	}
	
	@Override
	public void onDestroyView() {
		
		this.onViewCreatedDisposable.clear();
		super.onDestroyView();
	}
	
	@Override
	public void onDetach() {
		
		this.onAttachDisposable.clear();
		super.onDetach();
	}
	
	@Override
	public void onPause() {
		
		this.onPauseDisposable.clear();
		super.onPause();
	}
	
	@Override
	public void onStop() {
		
		// onStartDisposable is cleared on stop, which pairs it with onStart.
		this.onStartDisposable.clear();
		super.onStop();
	}
	
	public abstract void refreshUI();
	
	public abstract void startDownload();
	
	/**
	 * This overload lets the caller supply the reader and the preference control to use.
	 */
	public abstract void startDownload(LocalResourceReader reader, PreferenceControl controller);
}
