/*
 * Handles clicks for a dialog's buttons, using an action code fixed at construction. Code 0 opens
 * the main activity for the dialog's current target and then closes; every other code only closes
 * the dialog.
 */
package unnamed;

import android.view.View;

import hko.callevo.CalleVoMainActivity;

public final class WwisButtonClickListener implements View.OnClickListener {
    public final WwisEntryDialog owner;
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            // The lookup and navigation sit in a try, so any failure, including an uninitialized
            // viewModel, is swallowed and the dialog still closes.
            case 0:
                try {
                    WwisEntryViewModel viewModel = owner.viewModel;
                    if (viewModel == null) {
                        LateinitChecks.throwUninitialized("viewModel");
                        throw null;
                    }
                    WwisEntryState value = (WwisEntryState) viewModel.uiState.getCurrent();
                    WwisEntryTarget target;
                    if (value != null) {
                        target = value.target;
                    } else {
                        target = null;
                    }
                    int mapped;
                    // A missing state or target maps to -1, which matches no case, so nothing
                    // opens; cases 1 and 2 pass different section ids to createIntent.
                    if (target == null) {
                        mapped = -1;
                    } else {
                        mapped = WwisEntryTargetSwitch.$SwitchMap$unnamed$WwisEntryTarget[target.ordinal()];
                    }
                    switch (mapped) {
                        case 1:
                            owner.openIntent(CalleVoMainActivity.createIntent(owner.hostContext, "GBA", null));
                            break;
                        case 2:
                            owner.openIntent(CalleVoMainActivity.createIntent(owner.hostContext, "wwis", null));
                            break;
                    }
                } catch (Exception ignored) {
                }
                owner.close();
                return;
            default:
                owner.close();
                return;
        }
    }

    public WwisButtonClickListener(WwisEntryDialog fragment, int i) {
        action = i;
        owner = fragment;
    }
}
