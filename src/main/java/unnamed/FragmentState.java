/*
 * Plain mutable holder of a fragment's animations, owner, views, loader and lifecycle flags, with
 * no methods. The flags start false and savedState starts null; every other field keeps its Java
 * default until a caller assigns it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class FragmentState {
    public int enterAnim;
    public int exitAnim;
    public StateOwner owner;
    public boolean hidden = false;
    public boolean started = false;
    public Bundle savedState = null;
    public SharedElements sharedElements;
    public AdapterState adapterState;
    public int popEnterAnim;
    public int popExitAnim;
    public ContentLoader loader;
    public View view;
    public View container;
    public boolean added = false;
    public boolean resumed = false;
    public boolean detached = false;
}
