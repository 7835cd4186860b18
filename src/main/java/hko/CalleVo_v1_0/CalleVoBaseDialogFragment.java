/*
 * Base dialog fragment that builds its resource reader, preference control and download helper
 * when attached and uses a frameless full-screen style. It also keeps one disposable container per
 * lifecycle stage, so that subscriptions are cleared at the matching teardown callback. Every
 * container is created in onCreate, so onCreate has to run before any of the teardown callbacks.
 */
package hko.CalleVo_v1_0;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.preference.PreferenceControl;

import io.reactivex.disposables.CompositeDisposable;

public abstract class CalleVoBaseDialogFragment extends DialogFragment {
	
	@Deprecated
	public CompositeDisposable compositeDisposable;
	
	public DownloadData downloadData;
	public LocalResourceReader localResReader;
	public PreferenceControl prefControl;
	public DownloadHelper downloadHelper;
	
	public Context context;
	
	public CompositeDisposable onAttachDisposable;
	public CompositeDisposable onCreateDisposable;
	public CompositeDisposable onCreateViewDisposable;
	public CompositeDisposable onStartDisposable;
	public CompositeDisposable onResumeDisposable;
	
	public DownloadData getDownloadData() {
		
		return downloadData;
	}
	
	public LocalResourceReader getLocalResourceReader() {
		
		return localResReader;
	}
	
	public PreferenceControl getPrefControl() {
		
		return prefControl;
	}
	
	@Override
	public void onAttach(@NonNull Context context) {
		
		super.onAttach(context);
		
		this.context = context;
		localResReader = new LocalResourceReader(context);
		prefControl = new PreferenceControl(context);
		// Unlike the other bases, this base also passes the resource reader to the helper.
		// downloadData comes from the helper, so it is read last.
		downloadHelper = new DownloadHelper(context, prefControl, localResReader);
		downloadData = downloadHelper.getDownloadData();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style is set in onCreate, before the dialog is built, so the frameless full-screen
		// theme takes effect on it.
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog);
		
		compositeDisposable = new CompositeDisposable();
		onAttachDisposable = new CompositeDisposable();
		onCreateDisposable = new CompositeDisposable();
		onCreateViewDisposable = new CompositeDisposable();
		onStartDisposable = new CompositeDisposable();
		onResumeDisposable = new CompositeDisposable();
	}
	
	@Override
	public void onDestroy() {
		// These two containers are disposed, which is final. The per-stage containers below use
		// clear, so they stay usable when a stage such as resume and pause repeats.
		compositeDisposable.dispose();
		onCreateDisposable.dispose();
		super.onDestroy();
	}
	
	@Override
	public void onDestroyView() {
		onCreateViewDisposable.clear();
		super.onDestroyView();
	}
	
	@Override
	public void onDetach() {
		
		onAttachDisposable.clear();
		super.onDetach();
	}
	
	@Override
	public void onPause() {
		onResumeDisposable.clear();
		super.onPause();
	}
	
	@Override
	public void onStop() {
		onStartDisposable.clear();
		super.onStop();
	}
}
