/*
 * Binder interface whose descriptor turns each '$' into '.' when the interface is loaded.
 */
package unnamed;

import android.os.IInterface;

public interface IWorkManagerImpl extends IInterface {
    public static final String DESCRIPTOR = "androidx$work$multiprocess$IWorkManagerImpl".replace('$', '.');
}
