/*
 * Describes a structure's elements by position. The constructor sizes the name, annotation and
 * optional-flag arrays and fills the names with a placeholder; addElement fills the slots in
 * order, and the final addElement builds the name-to-index map used by getElementIndex. Element
 * descriptors, type parameters and the hash code come from three lazy values, each built by a
 * LazyInitializer keyed 0, 1 or 2. equals compares serial name, type parameters, element count and
 * each element's serial name and kind.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SerialDescriptorImpl implements MemberDescriptor, CachedNamesProvider {
    public final String serialName;
    public final ContentTreeNode kind;
    public final int elementCount;
    /**
     * Index of the last added element; it starts at -1 so that the first addElement writes slot 0.
     */
    public int position;
    public final String[] elementNames;
    public final List[] elementAnnotations;
    public final boolean[] elementOptional;
    /**
     * Stays empty until every element is added, so lookups by name fail before then.
     */
    public Map indexByName;
    public final Lazy elementSerializers$delegate;
    public final Lazy typeParams$delegate;
    public final Lazy hashCode$delegate;

    @Override
    public final Set getCachedNames() {
        return this.indexByName.keySet();
    }

    public SerialDescriptorImpl(String serialName, ContentTreeNode kind, int elementsCount) {
        super();
        this.serialName = serialName;
        this.kind = kind;
        this.elementCount = elementsCount;
        this.position = -1;
        String[] names = new String[elementsCount];

        for (int i = 0; i < elementsCount; ++i) {
            names[i] = "[UNINITIALIZED]";
        }

        this.elementNames = names;
        int count = this.elementCount;
        this.elementAnnotations = new List[count];
        this.elementOptional = new boolean[count];
        this.indexByName = MapsKt.EMPTY;
        // PUBLICATION mode lets several threads compute a value concurrently but keeps only the
        // first result published.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(
                this, 0));
        this.elementSerializers$delegate = lazy;
        lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(
                this, 1));
        this.typeParams$delegate = lazy;
        lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(
                this, 2));
        this.hashCode$delegate = lazy;
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public DescriptorKind getKind() {
        return StructureKind.CLASS;
    }

    @Override
    public final int getElementsCount() {
        return this.elementCount;
    }

    @Override
    public final String getElementName(int index) {
        return this.elementNames[index];
    }

    @Override
    public final int getElementIndex(String name) {
        // Fails with NullPointerException on a null name.
        name.getClass();
        Integer index = (Integer) this.indexByName.get(name);
        // Returns -3 for unknown names, and for every name until the last element is added.
        return index != null ? index.intValue() : -3;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        return EmptyLists.EMPTY;
    }

    @Override
    public final List getElementAnnotations(int index) {
        List annotations = this.elementAnnotations[index];
        // Elements added through addElement have null annotations, so this returns the shared
        // empty list for them.
        if (annotations == null) {
            annotations = EmptyLists.EMPTY;
        }

        return annotations;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.elementOptional[index];
    }

    @Override
    public MemberDescriptor getElementDescriptor(int index) {
        // Forces the element serializers lazy on first use, then asks the serializer at index for
        // its descriptor.
        return ((ObjectSerializer[]) this.elementSerializers$delegate.getValue())[index].getDescriptor();
    }

    public final void addElement(String name, boolean isOptional) {
        name.getClass();
        // Each call claims the next slot, so calling it more than elementCount times throws
        // ArrayIndexOutOfBoundsException.
        int index = this.position + 1;
        this.position = index;
        String[] names = this.elementNames;
        names[index] = name;
        this.elementOptional[index] = isOptional;
        this.elementAnnotations[index] = null;
        // once the last element is added, build the name-to-index lookup
        if (index == this.elementCount - 1) {
            HashMap map = new HashMap<>();
            int length = names.length;
            // Names map to their positions, so a, b, c gives {a=0, b=1, c=2}; a repeated name
            // keeps its later index.
            for (int i = 0; i < length; i++) {
                map.put(names[i], i);
            }
            this.indexByName = map;
        }

    }

    @Override
    public int hashCode() {
        return ((Number) this.hashCode$delegate.getValue()).intValue();
    }

    @Override
    public boolean equals(Object other) {
        // Only another SerialDescriptorImpl can compare equal, though the element checks below go
        // through its MemberDescriptor methods.
        if (this == other) {
            return true;
        } else if (!(other instanceof SerialDescriptorImpl)) {
            return false;
        } else if (!this.serialName.equals(((MemberDescriptor) other).getSerialName())) {
            return false;
        } else {
            MemberDescriptor descriptor = (MemberDescriptor) other;
            SerialDescriptorImpl that = (SerialDescriptorImpl) other;
            if (!Arrays.equals((MemberDescriptor[]) this.typeParams$delegate.getValue(), (MemberDescriptor[]) that.typeParams$delegate.getValue())) {
                return false;
            }
            int count = this.elementCount;
            if (count != descriptor.getElementsCount()) {
                return false;
            }
            for (int i = 0; i < count; i++) {
                // Elements are compared by their descriptors' serial names and kinds, not by
                // element names or optional flags.
                if (!AnimationHelper.areEqual(getElementDescriptor(i).getSerialName(), descriptor.getElementDescriptor(i).getSerialName())
                        || !AnimationHelper.areEqual(getElementDescriptor(i).getKind(), descriptor.getElementDescriptor(i).getKind())) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public String toString() {
        return DescriptorFormatter.format(this);
    }
}
