/*
 * Descriptor built from another MemberDescriptor whose array name is that descriptor's b() value
 * plus "Array", e.g. "Int" gives "IntArray".
 */
package unnamed;

public final class ArrayDescriptor extends zb2 {
    public final String arrayClassName;

    public ArrayDescriptor(MemberDescriptor memberDescriptor) {
        super(memberDescriptor);
        this.arrayClassName = memberDescriptor.b() + "Array";
    }

    @Override
    public final String getArrayName() {
        return this.arrayClassName;
    }
}
