/*
 * Wraps navigation arguments in an IpcClient, built either from a raw Bundle or from a back stack
 * entry together with its saved-state arguments.
 */
package unnamed;

import android.os.Bundle;

public final class ArgsWrapper {
    public final IpcClient args;

    public ArgsWrapper(Bundle bundle) {
        super();
        // Sets the bundle's class loader so that app-defined Parcelable or Serializable values in
        // it can be read.
        bundle.setClassLoader(ArgsWrapper.class.getClassLoader());
        args = new IpcClient(bundle);
    }

    public ArgsWrapper(BackStackEntry navBackStackEntry) {
        Bundle arguments = navBackStackEntry.stateHolder.savedState.arguments;
        args = new IpcClient(navBackStackEntry, arguments);
    }
}
