/*
 * Wraps checked-change handling so a subclass can veto a change: when onCheckedChangedImpl returns
 * false, the button is forced back to unchecked.
 */
package hko.UIComponent;

public final class CompoundButton {
    public abstract static class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            boolean succeed = this.onCheckedChangedImpl(buttonView, isChecked);
            // Detaching first stops setChecked from calling back into this method; the listener is
            // reattached afterwards.
            buttonView.setOnCheckedChangeListener(null);
            if (!succeed)
                buttonView.setChecked(false);
            else
                buttonView.setChecked(isChecked);
            buttonView.setOnCheckedChangeListener(this);
        }

        public abstract boolean onCheckedChangedImpl(android.widget.CompoundButton buttonView, boolean isChecked);
    }
}
