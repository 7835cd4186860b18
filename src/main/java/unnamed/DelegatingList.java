/*
 * Collects value items into one StructureBuilder. Every add path (addHolder, addItem, onValue and
 * the two dispatch methods) ends in appendValue, which calls add on the delegate. The reset,
 * flush, release, clear, labelling and child-attaching calls are all passed to static ArrayUtils
 * helpers along with this instance.
 */
package unnamed;

public final class DelegatingList implements TaskNode, NodeMutator, ObserverCallback2, ValueSink {
    public final StructureBuilder delegate;

    @Override
    public void attachChildren(Transformer3[] initial, Transformer3 onValue) {
        ArrayUtils.attach(this, initial, onValue);
    }

    @Override
    public StructureBuilder getHandle() {
        return delegate;
    }

    @Override
    public void setLabel(String label) {
        ArrayUtils.setLabel(this, label);
    }

    @Override
    public void reset() {
        ArrayUtils.reset(this);
    }

    @Override
    public void flush() {
        ArrayUtils.flush(this);
    }

    @Override
    public void release() {
        ArrayUtils.release(this);
    }

    @Override
    public void clear() {
        ArrayUtils.clear(this);
    }

    @Override
    public void addHolder(BasicFormatStructureHolder holder) {
        // Because the holder is passed to addItem, it has to be a ValueItem, and it takes the same
        // path into the delegate.
        addItem(holder);
    }

    public void appendValue(ValueItem holder) {
        delegate.add(holder);
    }

    @Override
    public void addItem(ValueItem holder) {
        appendValue(holder);
    }

    @Override
    public void putChild(String str, Transformer3 child) {
        ArrayUtils.putChild(this, str, child);
    }

    @Override
    public void onValue(ValueItem holder) {
        appendValue(holder);
    }

    public DelegatingList(StructureBuilder delegate) {
        this.delegate = delegate;
    }

    @Override
    public TaskNode copy() {
        // The copy gets a new StructureBuilder built with the argument 10 and none of this list's
        // items.
        return new DelegatingList(new StructureBuilder(10));
    }

    @Override
    public void dispatchEvent(ValueNode event) {
        // Events of any other type are ignored.
        if (event instanceof ItemEventNode) {
            addItem(((ItemEventNode)event).item);
        }
    }

    @Override
    public void dispatchValue(ValueNode event) {
        // Only value events are taken, and their value goes through onValue to the delegate.
        if (event instanceof ValueEventNode) {
            onValue(((ValueEventNode)event).value);
        }
    }
}
