/*
 * A base dialog fragment that applies the pop-up dialog theme and gives subclasses disposable
 * groups tied to lifecycle callbacks. Each group is disposed in its matching callback, except the
 * start group, which is reset in onStart.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import hko.CalleVo_v1_0.R;

public abstract class HiltFragmentBase extends BaseDialogFragment {
    /**
     * Stored in onAttach, so it is null before the fragment is attached.
     */
    public Context context;
    public SettingsStore settingsStore;
    public LocalizedStrings dialogCallbacks;
    public DisposableGroup startTasks;
    public DisposableGroup stopTasks;
    public DisposableGroup destroyViewTasks;
    public DisposableGroup resumeTasks;
    public DisposableGroup pauseTasks;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setDialogTheme(R.style.HKO_Dialog_PopUp); // Set style for dialog fragment.

        // The groups exist only from onCreate on. Any callback that reached them earlier would
        // find them null.
        this.startTasks = new DisposableGroup();
        this.stopTasks = new DisposableGroup();
        this.destroyViewTasks = new DisposableGroup();
        this.resumeTasks = new DisposableGroup();
        this.pauseTasks = new DisposableGroup();
    }

    @Override
    public final void onStart() {
        this.startTasks.reset();
        this.called = true;
    }

    @Override
    public final void onResume() {
        this.resumeTasks.dispose();
        super.onResume();
    }

    @Override
    public final void onPause() {
        this.pauseTasks.dispose();
        super.onPause();
    }

    @Override
    public final void onStop() {
        this.stopTasks.dispose();
        this.called = true;
    }

    @Override
    public final void onDestroyView() {
        this.destroyViewTasks.dispose();
        super.onDestroyView();
        // Once the view is torn down, the dialog's window is passed to
        // WindowUtils.setDecorFitsSystemWindows with false. The dialog and its window may both be
        // null here, and both are checked first.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setDecorFitsSystemWindows(window, false);
            }
        }

    }

    @Override
    public final void onDestroy() {
        this.destroyViewTasks.dispose();
        super.onDestroy();
    }
}
