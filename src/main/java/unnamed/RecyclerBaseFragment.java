/*
 * Preference fragment base that adds a divider to the preference list. It builds its screen from a
 * layout id that each subclass supplies through getLayoutId, using the inherited preferenceHelper.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseFragment extends DisposablePreferenceFragment {
    public RecyclerView recyclerView;

    @Override
    public final RecyclerView onCreateRecyclerView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The created list is kept in recyclerView for later access.
        this.recyclerView = super.onCreateRecyclerView(layoutInflater, viewGroup, bundle);
        this.recyclerView.addItemDecoration(new DividerDecoration(layoutInflater.getContext(), 1));
        return this.recyclerView;
    }

    public abstract int getLayoutId();

    @Override
    public final void onCreatePreferences(final String key) {
        final int layoutId = this.getLayoutId();
        final PreferenceHelper helper = this.preferenceHelper;
        // When preferenceHelper is null, only an error is logged and the preference screen is not
        // set.
        if (helper != null) {
            this.setPreferenceScreen(helper.inflatePreferenceScreen(this.requireContext(), layoutId, this.preferenceHelper.screen));
            return;
        }
        Logger3.error("This should be called after super.onCreate.");
    }
}
