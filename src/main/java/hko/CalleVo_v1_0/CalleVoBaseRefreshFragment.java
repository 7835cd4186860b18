package hko.CalleVo_v1_0;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.vm.MyObservatoryViewModel;

import androidx.lifecycle.ViewModelProvider;

/**
 * The menu items and the refreshable and shareable flags are the base's, so the base's menu and
 * download code reads what a subclass sets.
 */
public abstract class CalleVoBaseRefreshFragment extends CalleVoBaseFragment {
    public MyObservatoryViewModel calleVoViewModel;

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater menuInflater) {
        // super adds the refresh and share items 90001 and 90002 into the base fields.
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull final Menu menu) {
        // super first applies the base fields' state, then this applies the same rules again.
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
