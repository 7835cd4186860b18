package hko.CalleVo_v1_0;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.vm.MyObservatoryViewModel;

import androidx.lifecycle.ViewModelProvider;

/**
 * These fields hide the same-named base fields, so the base class's menu and download code reads
 * its own copies, not these.
 */
public abstract class CalleVoBaseRefreshFragment extends CalleVoBaseFragment {
    public MyObservatoryViewModel calleVoViewModel;

    public boolean isRefreshable = false;
    public boolean isShareable = false;
    public boolean isShareIntentDisplayed;

    public MenuItem refreshMenuItem;
    public MenuItem shareMenu;

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater menuInflater) {
        // super already adds items 90001 and 90002; this adds a second pair with the same ids and
        // stores them in the hiding fields.
        super.onCreateOptionsMenu(menu, menuInflater);

        // Render refresh button
        refreshMenuItem = menu.add(Menu.NONE, 90001, 50, localResReader.getResString("homepage_refresh_"));
        refreshMenuItem.setIcon(R.drawable.refresh_icon);
        refreshMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Render share button
        shareMenu = menu.add(Menu.NONE, 90002, 51, localResReader.getResString("share_"));
        shareMenu.setIcon(R.drawable.baseline_share_white);
        shareMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull final Menu menu) {
        // super first applies the base fields' state, then this applies the same rules to this
        // class's items.
        super.onPrepareOptionsMenu(menu);

        if (isShareable) {
            // This reads this class's view model field, which only this class's onViewCreated
            // assigns.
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

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The base onViewCreated has already registered its own observer, so each change now
        // reaches two observers.
        calleVoViewModel = new ViewModelProvider(requireActivity()).get(MyObservatoryViewModel.class);

        calleVoViewModel.onDownloadAnimation.observe(getViewLifecycleOwner(), on -> {
			if (on) {
				doPreDownloadProcess();
			} else {
				doPostDownloadProcess();
			}
		});
    }
}
