/*
 * Wraps a z44 descriptor in a py0 bound, through an i62, to this holder's readIfAbsent method;
 * initialized starts false.
 */
package unnamed;

public final class SerialDescriptorHolder {
    public boolean initialized;
    public final py0 lazyReader;

    public SerialDescriptorHolder(z44 descriptor) {
        // A null descriptor throws NullPointerException at once.
        descriptor.getClass();
        this.lazyReader = new py0(descriptor, new i62(2, this, SerialDescriptorHolder.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, 0));
    }
}
