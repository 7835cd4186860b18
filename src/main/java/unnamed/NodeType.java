/*
 * Serial descriptor that is always inline, with equality based on serial name, type parameters,
 * element count and each element's name and kind.
 */
package unnamed;

import java.util.Arrays;

public final class NodeType extends SerialDescriptorImpl {
    public final boolean inline;

    public NodeType(
            String serialName,
            SingleKeyProvider2 provider
    ) {
        super(serialName, provider, 1);
        this.inline = true;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof NodeType)) return false;
        MemberDescriptor z = (MemberDescriptor)other;
        if(!this.serialName.equals(z.getSerialName())) return false;
        NodeType d = (NodeType)other;
        // The other side must also be inline, with equal type-parameter arrays and the same
        // element count, before elements are compared pairwise.
        if(!(d.inline && Arrays.equals((MemberDescriptor[])typeParams.getValue(),(MemberDescriptor[])d.typeParams.getValue()) && (this.elementsCount == z.getElementsCount()))) return false;
        // Compare each element's name and kind
        for(int i = 0; i < this.elementsCount; ++i) {
            if(!AnimationHelper.equalsNullSafe(getElementDescriptor(i).getSerialName(), z.getElementDescriptor(i).getSerialName()) || !AnimationHelper.equalsNullSafe(getElementDescriptor(i).getKind(), z.getElementDescriptor(i).getKind())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash only scales the superclass hash, so the element checks done in equals play no
        // part in it.
        int result = super.hashCode() * 31;
        return result;
    }

    @Override
    public final boolean isInline() {
        return inline;
    }
}
