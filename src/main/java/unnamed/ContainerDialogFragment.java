package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog that a GBA location management row's info click shows in the activity's dialog_container.
 */
public final class ContainerDialogFragment extends DialogFragment {
}
