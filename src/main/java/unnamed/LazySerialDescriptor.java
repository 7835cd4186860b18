/*
 * Serial descriptor that passes its structural questions on to a descriptor supplied later. Each
 * call asks the Codec built around supplier for the real MemberDescriptor and forwards to it.
 * Nullability, annotations and inline status are fixed here and never come from that delegate.
 */
package unnamed;

import java.util.List;

public final class LazySerialDescriptor implements MemberDescriptor {
    public final Codec lazyDescriptor;

    public LazySerialDescriptor(ValueProvider supplier) {
        this.lazyDescriptor = new Codec(supplier);
    }

    @Override
    public final int getElementIndex(String string) {
        // Makes a null name fail with NullPointerException here, before the delegate is ever
        // resolved.
        string.getClass();
        return this.getDelegate().getElementIndex(string);
    }

    @Override
    public final String getSerialName() {
        return this.getDelegate().getSerialName();
    }

    @Override
    public final AndroidUtils getKind() {
        return this.getDelegate().getKind();
    }

    @Override
    public final int getElementsCount() {
        return this.getDelegate().getElementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return this.getDelegate().getElementName(i);
    }

    @Override
    public final List getElementAnnotations(int i) {
        return this.getDelegate().getElementAnnotations(i);
    }

    /**
     * Every forwarding method goes through here, and the cast requires the Codec's value to be a
     * MemberDescriptor.
     */
    public final MemberDescriptor getDelegate() {
        return (MemberDescriptor)this.lazyDescriptor.getValue();
    }

    @Override
    public final MemberDescriptor getElementDescriptor(int i) {
        return this.getDelegate().getElementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.getDelegate().isElementOptional(i);
    }

    /**
     * Always false, whatever the delegate reports, and the same holds for isInline below.
     */
    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        return EmptyLists.INSTANCE;
    }

    @Override
    public final boolean isInline() {
        return false;
    }
}
