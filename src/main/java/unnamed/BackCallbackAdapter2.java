/*
 * Bridges the platform back-invocation callback to one of several target objects; type, fixed at
 * construction, selects how target is cast and which method is called.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter2 implements OnBackInvokedCallback {
    public final int type;

    public final Object target;
    public BackCallbackAdapter2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public final void onBackInvoked() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((BackCallback) obj).onBack();
                return;
            case 1:
                ((ImageActionListener) obj).onStart();
                return;
            case 2:
                ((Supplier3) obj).get();
                return;
            // Any type other than 0, 1 or 2 treats target as a Runnable; a target of the wrong
            // class throws ClassCastException only when back is invoked.
            default:
                ((Runnable) obj).run();
                return;
        }
    }
}
