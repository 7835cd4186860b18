package unnamed;

import androidx.databinding.ViewDataBinding;

/**
 * View holder whose root view is the owner's root.
 */
public final class HostedViewHolder extends ViewDataBinding {
    public final ViewHost owner;

    public HostedViewHolder(ViewHost owner) {
        super(owner.root);
        this.owner = owner;
    }

}
