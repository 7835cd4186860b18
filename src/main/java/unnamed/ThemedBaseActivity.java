/*
 * Base activity that wraps its base context, applies a theme from its settings store on create,
 * and ties work to lifecycle scopes. The pause and stop scopes are cleared on each pause and stop,
 * and the destroy scope is disposed on destroy. Dialogs passed to trackDialog are dismissed, if
 * still showing, when the activity is destroyed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import hko.homepage.Homepage2Activity;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ThemedBaseActivity extends HostActivity {
    public CompositeDisposable destroyScope;
    /**
     * Guarded by its own monitor in both trackDialog and onDestroy, so adding a dialog cannot
     * overlap the dismiss loop.
     */
    public final ArrayList dialogs = new ArrayList();
    public LocalizedStrings lifecycleHelper;
    public CompositeDisposable pauseScope;
    public CompositeDisposable stopScope;
    public SettingsStore themeProvider;

    public ThemedBaseActivity() {
        ((StateRegistry) savedStateController.registry).registerProvider("androidx:appcompat", new AppCompatStateProvider(this));
        addOnContextAvailableListener(new ActivityInjector2(this, 0));
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ContextUtils.wrap(context));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this instanceof Homepage2Activity) {
            setTheme(ThemeHelper.resolveTheme(this.themeProvider, 0));
        } else {
            // Throws NullPointerException if themeProvider is still null; the Homepage2Activity
            // branch skips this check but resolves the theme the same way.
            this.themeProvider.getClass();
            setTheme(ThemeHelper.resolveTheme(this.themeProvider, 0));
        }
        // The scopes exist only from this point, so onPause, onStop and onDestroy rely on onCreate
        // having run first.
        this.destroyScope = new CompositeDisposable();
        this.stopScope = new CompositeDisposable();
        this.pauseScope = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        synchronized (this.dialogs) {
            Iterator it = this.dialogs.iterator();
            while (it.hasNext()) {
                Dialog dialog = (Dialog) it.next();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            // The list is emptied so the dismissed dialogs are not held after destroy.
            this.dialogs.clear();
        }
        this.destroyScope.dispose();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        this.pauseScope.clear();
        super.onPause();
    }

    @Override
    public void onStop() {
        this.stopScope.clear();
        super.onStop();
    }

    public final void trackDialog(Dialog dialog) {
        synchronized (this.dialogs) {
            this.dialogs.add(dialog);
        }
    }
}
