/*
 * Base for writing a float or int property onto a View. onAttached is a hook that does nothing
 * unless a subclass overrides it.
 */
package unnamed;

import android.view.View;

public abstract class ViewPropertySetter {
    public void onAttached(View view) {}

    public abstract void setFloatProperty(View view, float f);

    public abstract void setIntProperty(View view, int i);
}
