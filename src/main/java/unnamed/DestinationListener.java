package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;

/**
 * Destination listener of a navigation host activity (kind 3, CalleVoMainActivity): the app title follows the label
 * of the destination shown.
 */
public final class DestinationListener implements NavController.OnDestinationChangedListener {
    public final CalleVoFragmentActivity activity;
    public final int kind;

    public DestinationListener(CalleVoFragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
        CharSequence label = destination.getLabel();
        if (label != null) {
            activity.setAppTitle(label.toString());
        }
    }
}
