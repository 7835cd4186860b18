/*
 * Checkbox preference subclass that only forwards the XML constructor and adds nothing else.
 */
package hko.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;

public final class MyCheckBoxPreference extends CheckBoxPreference {

    public MyCheckBoxPreference(Context context, AttributeSet attrs) {

        super(context, attrs);
    }
}
