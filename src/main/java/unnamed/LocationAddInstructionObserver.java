/*
 * Observer that, on every change, rewrites LocationAddFragment2's two instruction lines and its
 * button label from the fragment's localizer.
 */
package unnamed;

import androidx.lifecycle.Observer;

/**
 * Sets LocationAddFragment2's instruction texts when its view model's value changes.
 */
public final class LocationAddInstructionObserver implements Observer<Object> {
    public final Object target;

    public LocationAddInstructionObserver(Object target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        LocationAddFragment2 locationAddFragment2 = (LocationAddFragment2) target;
        String value = (String) obj;
        // The strings are looked up at each change rather than cached, so every notification shows
        // what the localizer returns at that moment.
        locationAddFragment2.binding.instructionText1.setText(locationAddFragment2.localizer.getString("homepage_add_instruction_1_"));
        locationAddFragment2.binding.instructionText2.setText(locationAddFragment2.localizer.getString("homepage_add_instruction_2_"));
        locationAddFragment2.binding.instructionButton.setText(locationAddFragment2.localizer.getString("homepage_add_instruction_btn_"));
        return;
    }
}
