/*
 * Records named members in insertion order across parallel lists, so index i in names,
 * definitions, defaultValues and requiredFlags describes one member; nameSet rejects repeated
 * names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class NamedElementRegistry {
    public List<Object> defaults;
    public final ArrayList<MemberDescriptor> definitions;
    public final ArrayList<List<Object>> defaultValues;
    public final ArrayList<String> names;
    public final String name;
    public final HashSet<String> nameSet;
    public final ArrayList<Boolean> requiredFlags;

    public NamedElementRegistry(String str) {
        this.name = str;
        this.defaults = EmptyCollections.EMPTY_LIST;
        this.names = new ArrayList<>();
        this.nameSet = new HashSet<>();
        this.definitions = new ArrayList<>();
        this.defaultValues = new ArrayList<>();
        this.requiredFlags = new ArrayList<>();
    }

    public final void register(String str, MemberDescriptor memberDescriptor) {
        // Calling getClass throws NullPointerException on a null name or descriptor before
        // anything is stored.
        str.getClass();
        memberDescriptor.getClass();
        // HashSet.add returns false for a repeat, so registering "x" twice throws and leaves every
        // list unchanged.
        if (!this.nameSet.add(str)) {
            throw new IllegalArgumentException(ArrayUtils.concat("Element with name '", str, "' is already registered in ").append(this.name).toString());
        }
        this.names.add(str);
        this.definitions.add(memberDescriptor);
        // Each new member starts with the shared empty list and a FALSE flag.
        this.defaultValues.add(EmptyCollections.EMPTY_LIST);
        this.requiredFlags.add(Boolean.FALSE);
    }
}
