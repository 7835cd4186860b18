/*
 * Preference switch whose whole row responds to clicks. After binding, it finds the first Switch
 * inside the row, gives it a click listener, and sets its checked state from shared preferences
 * under this key, defaulting to off. The row itself gets a listener that holds this preference.
 */
package hko.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreference;

import unnamed.SwitchRowClickListener;

/**
 * Whole row clickable SwitchPreference
 * @see androidx.preference.SwitchPreference
 */
public final class SwitchPlusClickPreference extends SwitchPreference {

    public SwitchPlusClickPreference(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {

        super.onBindViewHolder(holder);

        View view = holder.itemView;
        // The search starts at the row's root view.
        Switch switchView = findSwitch(view);

        if (switchView != null) {

            // This listener is built without a preference, unlike the row listener below.
            switchView.setOnClickListener(new SwitchRowClickListener());

            // sets the switch to on if settings says so
            boolean switchOn = (getPreferenceManager() != null ?
                    getPreferenceManager().getSharedPreferences() : null)
                    .getBoolean(getKey(), false);

            switchView.setChecked(switchOn);

            // keep the switch focusable
            switchView.setFocusable(true);
        }

        // clickable whole row
        view.setOnClickListener(new SwitchRowClickListener(this));
    }

    /**
     * Depth-first search that returns the first Switch found, or null if there is none. A nested
     * ViewGroup is searched before the child itself is tested as a Switch.
     */
    public static Switch findSwitch(View layout) {

        if (layout instanceof Switch) {

            return (Switch) layout;

        } else if (layout instanceof ViewGroup) {

            ViewGroup container = (ViewGroup)layout;

            for (int i = 0; i < container.getChildCount(); i++) {

                View childView = container.getChildAt(i);

                if (childView instanceof ViewGroup) {
                    Switch foundView = findSwitch(childView);

                    if (foundView != null) {
                        return foundView;
                    }
                }

                if (childView instanceof Switch) {
                    return (Switch) childView;
                }
            }
        }

        return null;
    }

}
