/*
 * Switch preference that replaces its row's click listener with one forwarding to a
 * SwitchClickListener. On each bind it finds the first Switch in the item view, sets its checked
 * state from the stored boolean for the key (false if absent) and gives it a NoOpClickListener.
 * Clicks on the row then go to clickListener, and nothing happens when it is unset.
 */
package hko.UIComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.preference.SwitchPreference;
import androidx.preference.PreferenceViewHolder;

/**
 * Switch preference that also reports clicks on its item view.
 */
public final class SwitchPlusClickPreference extends SwitchPreference
{

	public SwitchPlusClickPreference(final Context context)
	{
		super(context);
	}

	public SwitchPlusClickPreference(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SwitchPlusClickPreference(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public static Switch findSwitch(final View view)
	{
		// Depth-first search: a view that is itself a Switch is returned; otherwise children are
		// checked in order, descending into each group before testing the child itself. Returns
		// null when no Switch is found.
		if (view instanceof Switch) {
			return (Switch) view;
		} else if (view instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				final Switch s;
				if (group.getChildAt(i) instanceof ViewGroup) {
					if ((s = findSwitch(group.getChildAt(i))) != null) {
						return s;
					}
				}
				if (group.getChildAt(i) instanceof Switch) {
					return (Switch) group.getChildAt(i);
				}
			}
		}
		return null;
	}

	@Override
	public void onBindViewHolder(final PreferenceViewHolder holder)
	{
		super.onBindViewHolder(holder);

		final View view = holder.itemView;

		final Switch switchView = findSwitch(view);

		if (switchView != null) {
			switchView.setOnClickListener(new NoOpClickListener());
			final boolean value = getSharedPreferences().getBoolean(getKey(), false);
			switchView.setChecked(value);
			switchView.setFocusable(true);
		}

		// Set after super.onBindViewHolder so that this listener replaces any set there.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view)
			{
				if (SwitchPlusClickPreference.this.clickListener != null) {
					SwitchPlusClickPreference.this.clickListener.onClick(view);
				}
			}
		});
	}

	public SwitchClickListener clickListener = null;

	public void setSwitchClickListener(SwitchClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	public interface SwitchClickListener
	{
		void onClick(View v);
	}

}
