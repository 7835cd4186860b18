package hko.UIComponent;

/**
 * Same veto pattern as CompoundButton.OnCheckedChangeListener: a false result from
 * onCheckedChangedImpl leaves the button unchecked.
 */
public abstract class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	@Override
	public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
		boolean succeed = onCheckedChangedImpl(buttonView, isChecked);
		// detach the listener while changing the checked state, and reattach it afterwards
		buttonView.setOnCheckedChangeListener(null);
		// Even an uncheck that fails is forced to false, so a failed change can never leave the
		// button checked.
		if (!succeed)
			buttonView.setChecked(false);
		else
			buttonView.setChecked(isChecked);
		buttonView.setOnCheckedChangeListener(this);
	}

	public abstract boolean onCheckedChangedImpl(android.widget.CompoundButton buttonView, boolean isChecked);
}
