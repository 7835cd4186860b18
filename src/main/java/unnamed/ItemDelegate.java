/*
 * Forwards items to the ItemSink base; offer casts its argument to QueuedItem, and bindItem offers
 * one while discarding the result.
 */
package unnamed;

public final class ItemDelegate extends ItemSink {

    public final ItemPresenter presenter;

    public ItemDelegate(ItemPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public final boolean offer(Object item) {
        return super.offer((QueuedItem) item);
    }

    public final void bindItem(QueuedItem item) {
        super.offer(item);
    }

}
