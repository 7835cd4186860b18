/*
 * Fragment that hosts named LifecycleCallback2 objects and relays its own lifecycle to them. Each
 * overridden lifecycle hook first records a state number in the CallbackRegistry2 and then walks
 * every registered callback. The saved-state hooks hand the Bundle to the registry to save or
 * restore. Callbacks are keyed by string in the registry's map, and getCallback casts the entry
 * for a key to the requested class.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleCallbackFragment2 extends androidx.fragment.app.b implements CallbackHost {
  public static final WeakHashMap instances = new WeakHashMap<>();

  public final CallbackRegistry2 registry = new CallbackRegistry2(9, (byte) 0);

  @Override
  public final void R(int requestCode, int resultCode, Intent data) {
    super.R(requestCode, resultCode, data);
    // Forwards the request code, result code and intent to every registered callback, in the map's
    // iteration order.
    for (LifecycleCallback2 lifecycleCallback : (Collection<LifecycleCallback2>) ((Map) registry.callbacks).values()) {
      lifecycleCallback.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public final void U(Bundle savedInstanceState) {
    super.U(savedInstanceState);
    registry.restoreState(savedInstanceState);
  }

  @Override
  public final void X() {
    L = true;
    CallbackRegistry2 callbackRegistry2 = registry;
    // State 5 is recorded here; each callback is only passed to getClass, so a null entry throws.
    callbackRegistry2.state = 5;
    Iterator it = ((Map) callbackRegistry2.callbacks).values().iterator();

    while(it.hasNext()) {
      LifecycleCallback2 lifecycleCallback2 = (LifecycleCallback2)it.next();
      lifecycleCallback2.getClass();
    }

  }

  @Override
  public final void f0() {
    L = true;
    CallbackRegistry2 callbackRegistry2 = registry;
    // State 3 is recorded before onResume is called on each callback.
    callbackRegistry2.state = 3;
    Iterator it = ((Map) callbackRegistry2.callbacks).values().iterator();

    while(it.hasNext()) {
      LifecycleCallback2 lifecycleCallback2 = (LifecycleCallback2)it.next();
      lifecycleCallback2.onResume();
    }

  }

  @Override
  public final void addCallback(String s, LifecycleCallback2 lifecycleCallback) {
    registry.addCallback(s, lifecycleCallback);
  }

  @Override
  public final void g0(Bundle bundle) {
    registry.saveState(bundle);
  }

  @Override
  public final void h0() {
    L = true;
    CallbackRegistry2 callbackRegistry2 = registry;
    // State 2 is recorded before each callback's onStart.
    callbackRegistry2.state = 2;
    Iterator it = ((Map) callbackRegistry2.callbacks).values().iterator();

    while(it.hasNext()) {
      LifecycleCallback2 lifecycleCallback2 = (LifecycleCallback2)it.next();
      lifecycleCallback2.onStart();
    }

  }

  @Override
  public final void i0() {
    L = true;
    CallbackRegistry2 callbackRegistry2 = registry;
    // State 4 is recorded before each callback's onStop.
    callbackRegistry2.state = 4;
    Iterator it = ((Map) callbackRegistry2.callbacks).values().iterator();

    while(it.hasNext()) {
      LifecycleCallback2 lifecycleCallback2 = (LifecycleCallback2)it.next();
      lifecycleCallback2.onStop();
    }

  }

  @Override
  public final LifecycleCallback2 getCallback(Class type, String s) {
    // Throws ClassCastException if the stored callback is not of the given type; a missing key
    // yields null.
    return (LifecycleCallback2)type.cast(((Map) registry.callbacks).get(s));
  }

  @Override
  public final void w(String s, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] astring) {
    // After the superclass dump, each callback is only passed to getClass.
    super.w(s, fileDescriptor, printWriter, astring);
    Iterator it = ((Map) registry.callbacks).values().iterator();

    while(it.hasNext()) {
      LifecycleCallback2 lifecycleCallback2 = (LifecycleCallback2)it.next();
      lifecycleCallback2.getClass();
    }

  }
}
