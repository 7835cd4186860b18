/*
 * Opens the details screen for the warning behind a tapped homepage item. It looks up the item at
 * the holder's adapter position and passes that warning's id to
 * WarningDetailsActivity.createIntent, with false as the last argument, started from the adapter's
 * fragment.
 */
package warningactions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hko.homepage_v3.localweather.adapter.WarningAdapter;
import hko.warningdetails.WarningDetailsActivity;

/**
 * Click on a warning icon of the homepage: opens the details of that warning.
 */
public final class WarningItemClickListener implements View.OnClickListener {
    public final WarningAdapter adapter;
    public final WarningAdapter.WarningViewHolder holder;

    public WarningItemClickListener(WarningAdapter adapter, WarningAdapter.WarningViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder has no current item, so there is no warning to open and the
        // tap is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        String warningId = adapter.items.get(position).getWarning().getId();
        adapter.fragment.startActivity(WarningDetailsActivity.createIntent(adapter.fragment.requireContext(), warningId, false));
    }
}
