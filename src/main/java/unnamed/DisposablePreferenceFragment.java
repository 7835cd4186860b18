/*
 * Base class for a preference screen that ties Rx subscriptions to the lifecycle. onPauseBag is
 * cleared on every pause and onStopBag is disposed on stop. onCreate creates both bags and the
 * pendingItems list, so the other callbacks depend on onCreate having run first. pendingItems
 * starts empty, and onCreate and onDestroyView throw the helper's error if it holds any entry.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class DisposablePreferenceFragment extends androidx.preference.i {
    public LocalizedStrings model;
    public CompositeDisposable onPauseBag;
    public CompositeDisposable onStopBag;
    public ArrayList pendingItems;
    public SettingsStore settings;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.onStopBag = new CompositeDisposable();
        this.onPauseBag = new CompositeDisposable();
        this.pendingItems = new ArrayList();
        Iterator it = this.pendingItems.iterator();
        if (it.hasNext()) {
            throw CoreHelpers.iteratorError(it);
        }
    }

    @Override
    public final void onDestroyView() {
        // Sets the flag the fragment framework checks to confirm the superclass callback ran,
        // without calling that callback.
        this.mCalled = true;
        Iterator it = this.pendingItems.iterator();
        if (it.hasNext()) {
            throw CoreHelpers.iteratorError(it);
        }
    }

    @Override
    public final void onPause() {
        // Unlike the stop bag in onStop, the pause bag is cleared rather than disposed.
        this.onPauseBag.clear();
        super.onPause();
    }

    @Override
    public final void onStop() {
        this.onStopBag.dispose();
        this.mCalled = true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The loop stops at the first non-null pending item, reporting through Logger3 and
        // returning.
        int size = this.pendingItems.size();
        int i2 = 0;
        while (i2 < size) {
            Object obj = this.pendingItems.get(i2);
            i2++;
            if (obj != null) {
                Logger3.report();
                return;
            }
            try {
                throw null;
            } catch (Exception unused) {
            }
        }
    }
}
