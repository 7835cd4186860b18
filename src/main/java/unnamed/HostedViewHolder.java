/*
 * Recycler view holder whose item view is the host's root, keeping the host for later access.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class HostedViewHolder extends RecyclerView.ViewHolder {
    public final ViewHost owner;

    public HostedViewHolder(ViewHost owner) {
        super(owner.root);
        this.owner = owner;
    }

}
