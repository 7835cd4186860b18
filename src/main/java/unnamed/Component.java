/*
 * Describes one registrable component: an optional name, the interface types it provides, its
 * dependencies, two integer settings, published events and a factory, all fixed at construction.
 * createComponent wraps an existing object in a ConstantProvider factory, while required starts a
 * ComponentBuilder for one ClassPair with no extra pairs.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int componentType;
    public final Set publishedEvents;
    public final Transformer4 factory;

    /**
     * The three sets are stored as unmodifiable wrappers, so changes cannot be made through this
     * Component's fields.
     */
    public Component(String name, Set interfaces, Set dependencies, int instantiation, int componentType, Transformer4 factory, Set publishedEvents) {
        this.name = name;
        this.interfaces = DesugarCollections.unmodifiableSet(interfaces);
        this.dependencies = DesugarCollections.unmodifiableSet(dependencies);
        this.instantiation = instantiation;
        this.componentType = componentType;
        this.factory = factory;
        this.publishedEvents = DesugarCollections.unmodifiableSet(publishedEvents);
    }

    public static ComponentBuilder required(ClassPair classPair) {
        return new ComponentBuilder(classPair, new ClassPair[0]);
    }

    /**
     * Produces a nameless component with no dependencies or events and both ints set to 0; for
     * example (obj, A.class, B.class) gives interfaces {ClassPair.of(A), ClassPair.of(B)}.
     */
    public static Component createComponent(Object instance, Class anInterface, Class... additionalInterfaces) {
        HashSet interfaces = new HashSet();
        HashSet dependencies = new HashSet();
        HashSet publishedEvents = new HashSet();
        interfaces.add(ClassPair.of(anInterface));
        Class[] classes = additionalInterfaces;
        int count = additionalInterfaces.length;

        for(int index = 0; index < count; ++index) {
            Class additionalInterface = classes[index];
            Hashing.checkNotNull(additionalInterface, "Null interface");
            interfaces.add(ClassPair.of(additionalInterface));
        }

        ConstantProvider factory = new ConstantProvider(instance, 1);
        return new Component((String)null, new HashSet(interfaces), new HashSet(dependencies), 0, 0, factory, publishedEvents);
    }

    /**
     * Example with no dependencies: Component<[...]>{0, type=0, deps=[]}.
     */
    public final String toString() {
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + this.instantiation + ", type=" + this.componentType + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
