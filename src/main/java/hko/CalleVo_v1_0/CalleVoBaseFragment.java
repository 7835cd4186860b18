/*
 * Base fragment that sets up the reader, preference control, download helper and vibrator on
 * attach, and keeps disposable containers that are cleared at the matching teardown callback. It
 * adds refresh (90001) and share (90002) menu items and switches them between a spinner state and
 * a share state, driven by the isRefreshable and isShareable flags. Download state comes from the
 * activity-scoped view model, observed from onViewCreated and read in onPrepareOptionsMenu, which
 * needs both the menu items and the view model to be set.
 */
package hko.CalleVo_v1_0;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.preference.PreferenceControl;
import common.vm.MyObservatoryViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.lifecycle.ViewModelProvider;

public abstract class CalleVoBaseFragment extends Fragment {
    
    public CompositeDisposable compositeDisposable;
    
    @Deprecated
    public DownloadData downloadData;
    public Context context;
    public Vibrator vibrator;
    public LocalResourceReader localResReader;

    public PreferenceControl prefControl;
    
    @Deprecated
    public DownloadHelper downloadHelper;

    public CompositeDisposable onPauseDisposable;
    public CompositeDisposable onStopDisposable;
    public CompositeDisposable onDestroyViewDisposable;
    public CompositeDisposable onDetachDisposable;
    public CompositeDisposable onCreateDisposable;
    public CompositeDisposable onViewCreatedDisposable;
    public CompositeDisposable onStartDisposable;

    /**
     * Guarded by its own monitor in addAutoDismiss and onDestroy, so dialogs can be registered
     * from any thread. The field is final, so the lock object never changes.
     */
    public final List<Dialog> autoDismissDialogs = new ArrayList<>();

    public MyObservatoryViewModel calleVoViewModel;

    public LocalResourceReader getLocalResourceReader() {
        return localResReader;
    }

    public final void addAutoDismiss(Dialog dialog) {
        synchronized (autoDismissDialogs) {
            autoDismissDialogs.add(dialog);
        }
    }

    public PreferenceControl getPrefControl() {
        return prefControl;
    }

    /**
     * Boolean flag to control whether the refresh button should be displayed
     */
    public boolean isRefreshable = false;

    /**
     * Boolean flag to control whether the share button should be displayed
     */
    public boolean isShareable = false;

    public MenuItem refreshMenuItem;
    public MenuItem shareMenu;

    public boolean isShareIntentDisplayed;

    public final DownloadHelper getDownloadHelper() {
        return downloadHelper;
    }

    /**
     * Shows the spinner in place of the refresh icon when either flag is set, and hides share
     * while the fragment is shareable. Each item is skipped while it is null, so this is harmless
     * before onCreateOptionsMenu.
     */
    public final void doPreDownloadProcess() {
        if (isRefreshable || isShareable) {
            if (refreshMenuItem != null) {
                refreshMenuItem.setActionView(getLayoutInflater().inflate(R.layout.default_progress_bar, null));
                refreshMenuItem.setVisible(true);
            }
        }
        if (isShareable) {
            if (shareMenu != null) {
                shareMenu.setVisible(false);
            }
        }
    }

    /**
     * Reverses doPreDownloadProcess. With only isRefreshable set, the refresh item ends hidden
     * here and stays hidden until the menu is next prepared.
     */
    public final void doPostDownloadProcess() {
        if (isRefreshable || isShareable) {
            if (refreshMenuItem != null) {
                refreshMenuItem.setActionView(null);
                refreshMenuItem.setVisible(false);
            }
        }
        if (isShareable) {
            if (shareMenu != null) {
                shareMenu.setVisible(true);
            }
        }
    }

    @Deprecated
    public void onDownloadAnimation(@Nullable final AtomicInteger animationCount) {
        try {
            if (animationCount != null && animationCount.get() > 0) {
                doPreDownloadProcess();
            } else {
                doPostDownloadProcess();
            }
        }
        catch (final Exception e) {
            // avoid crash
        }
    }

    /**
     * Does nothing when the fragment has no activity, so it can be called after detach.
     */
    public final void supportInvalidateOptionsMenu() {
        final Activity activity = getActivity();

        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Call from share intent
            isShareIntentDisplayed = false;
        }
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The helper takes prefControl, and downloadData is read from the helper, so these three
        // lines must stay in this order.
        this.context = context;
        localResReader = new LocalResourceReader(context);
        prefControl = new PreferenceControl(context);
        downloadHelper = new DownloadHelper(context, prefControl);
        downloadData = downloadHelper.getDownloadData();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every container is created here, so no teardown callback can run on a null container
        // once onCreate has run.
        compositeDisposable = new CompositeDisposable();
        onPauseDisposable = new CompositeDisposable();
        onStopDisposable = new CompositeDisposable();
        onDestroyViewDisposable = new CompositeDisposable();
        onDetachDisposable = new CompositeDisposable();
        onCreateDisposable = new CompositeDisposable();
        onViewCreatedDisposable = new CompositeDisposable();
        onStartDisposable = new CompositeDisposable();
    }

    @CallSuper
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Order 50 and 51 place share directly after refresh, and both items are pinned to the
        // action bar.
        super.onCreateOptionsMenu(menu, inflater);

        // Render refresh button
        refreshMenuItem = menu.add(Menu.NONE, 90001, 50, localResReader.getResString("homepage_refresh_"));
        refreshMenuItem.setIcon(R.drawable.refresh_icon);
        refreshMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Render share button
        shareMenu = menu.add(Menu.NONE, 90002, 51, localResReader.getResString("share_"));
        shareMenu.setIcon(R.drawable.baseline_share_white);
        shareMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // The containers tied to creation are disposed, while the stage containers only use clear.
        compositeDisposable.dispose();
        onCreateDisposable.dispose();

        synchronized (autoDismissDialogs) {
            for (final Dialog dialog : autoDismissDialogs) {
                // Null entries and dialogs already closed are skipped. The list is emptied
                // afterwards, so the same dialogs are not handled again.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            autoDismissDialogs.clear();
        }

        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        onDestroyViewDisposable.clear();
        onViewCreatedDisposable.clear();
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDetach() {
        onDetachDisposable.clear();
        super.onDetach();
    }

    @CallSuper
    @Override
    public void onPause() {
        onPauseDisposable.clear();
        super.onPause();
    }

    @CallSuper
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // When shareable, the view model's download flag chooses between spinner and share.
        // Otherwise refresh follows isRefreshable and share stays hidden.
        if (isShareable) {
            if (calleVoViewModel.isDownloading()) {
                refreshMenuItem.setActionView(getLayoutInflater().inflate(R.layout.default_progress_bar, null));
                refreshMenuItem.setVisible(true);
                shareMenu.setVisible(false);
            } else {
                refreshMenuItem.setActionView(null);
                refreshMenuItem.setVisible(false);
                shareMenu.setVisible(true);
            }
        } else {
            refreshMenuItem.setVisible(isRefreshable);
            shareMenu.setVisible(false);
        }
    }

    @CallSuper
    @Override
    public void onStop() {
        onStopDisposable.clear();
        onStartDisposable.clear();
        super.onStop();
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity, so every fragment of that activity shares one
        // instance and its download state.
        calleVoViewModel = new ViewModelProvider(requireActivity()).get(MyObservatoryViewModel.class);

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed. True
        // selects the spinner state and false selects the finished state.
        calleVoViewModel.onDownloadAnimation.observe(getViewLifecycleOwner(), on -> {
			if (on) {
				doPreDownloadProcess();
			} else {
				doPostDownloadProcess();
			}
		});
    }
}
