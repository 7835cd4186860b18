/*
 * Applies boolean setting changes to the preferences on the settings screen, with the index
 * choosing the handler. Index 0 combines the value with the view model's nowcast flag to drive the
 * nowcast accuracy preference. Index 1 syncs the warnings switch and its dependent preferences.
 * Any other index syncs the nowcast switch and its dependents.
 */
package unnamed;

import hko.CalleVo_v1_0.R;

public final class SettingsPreferenceObserver implements Consumer4
{
    public final int index;
    public final SliderHolder owner;

    public SettingsPreferenceObserver(SliderHolder fragment, int index)
    {
        this.index = index;
        this.owner = fragment;
    }

    @Override
    public void accept(Object value)
    {
        Boolean instance = (Boolean)value;
        switch (this.index)
        {
            case 0:
                accept0(instance, this.owner);
            break;
            case 1:
                accept1(instance, this.owner);
            break;
            default:
                accept2(instance, this.owner);
        }
    }

    private static void accept0(Boolean value, final SliderHolder fragment)
    {
        Boolean isNowcastEnabled = (Boolean)fragment.viewModel.nowcastEnabled.getValue();
        // Nothing changes until the nowcast flag has a value: value true with nowcastEnabled null
        // leaves the preference as it was.
        if (fragment.nowcastAccuracyPreference == null || isNowcastEnabled == null)
        {
            return;
        }
        // Enabled only when both flags are true: value true with nowcast false gives disabled.
        fragment.nowcastAccuracyPreference.setEnabled(value && isNowcastEnabled);
        // The summary follows the value alone: false shows the auto-positioning hint even if
        // nowcast is also off.
        fragment.nowcastAccuracyPreference.setSummary(value ? null : fragment.getString(R.string.app_settings_nowcast_needs_auto_positioning));
    }

    private static void accept1(Boolean value, final SliderHolder fragment)
    {
        // Each preference is checked separately, so a missing one does not stop the others from
        // updating.
        if (fragment.warningsPreference != null)
        {
            fragment.warningsPreference.setChecked(value);
        }
        if (fragment.warningMessageTypePreference != null)
        {
            fragment.warningMessageTypePreference.setEnabled(value);
        }
        if (fragment.wtsDisplayPreference != null)
        {
            fragment.wtsDisplayPreference.setEnabled(value);
        }
    }

    private static void accept2(Boolean value, final SliderHolder fragment)
    {
        if (fragment.nowcastPreference != null)
        {
            fragment.nowcastPreference.setChecked(value);
        }
        if (fragment.nowcastDisplayPreference != null)
        {
            fragment.nowcastDisplayPreference.setEnabled(value);
        }
        if (fragment.nowcastFrequencyPreference != null)
        {
            fragment.nowcastFrequencyPreference.setEnabled(value);
        }
        if (fragment.nowcastAccuracyPreference != null)
        {
            Boolean bImgsAutoLoc = (Boolean)fragment.viewModel.autoPositioningEnabled.getValue();
            // Unlike index 0, a null auto-positioning value counts as false here instead of
            // skipping: value true with null gives disabled.
            fragment.nowcastAccuracyPreference.setEnabled(value && bImgsAutoLoc != null && bImgsAutoLoc);
        }
    }
}
