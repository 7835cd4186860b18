/*
 * Kotlinx-style serializer that encodes a Duration as a structure with one long element, nanos, at
 * index 0. Serializing writes only that element. Deserializing loops over decoded element indices,
 * keeps the last value read for index 0 and rejects any other index. If the field never appears,
 * deserializing fails. The descriptor is created lazily on first use and shared through the
 * singleton INSTANCE.
 */
package unnamed;

public final class DurationSerializer implements KSerializer {
    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) descriptor.getValue();
    }

    @Override
    public final void serialize(final wd4 encoder, final Object value) {
        final Duration duration = (Duration) value;
        final SerialDescriptor classDescriptor = this.getDescriptor();
        final wd4 structureEncoder = encoder.a(classDescriptor);
        final SerialDescriptor field_descriptor = DurationSerializer.INSTANCE.getDescriptor();
        final long nanos = duration.nanos;
        // Index 0 here must match the single index that deserialize accepts.
        structureEncoder.g(field_descriptor, 0);
        structureEncoder.m(nanos);
        structureEncoder.u(classDescriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        DurationSerializer serializer = this;
        SerialDescriptor descriptor_packed = serializer.getDescriptor();
        final CompositeDecoder structureDecoder = decoder.beginStructure(descriptor_packed);
        SerialDescriptor field_descriptor;
        long nanoseconds;
        boolean seen;
        // The update seen = true runs only after a body pass has read index 0, because the break
        // at -1 skips it. So seen is true exactly when at least one nanos value was decoded. If
        // index 0 repeats, the last value wins.
        for (seen = false, nanoseconds = 0L; true; seen = true) {
            final DurationSerializer instance = INSTANCE;
            final int parse_result = structureDecoder.decodeElementIndex(instance.getDescriptor());
            if (parse_result == -1) {
                break;
            }

            if (parse_result != 0) {
                EntryPointLookup.unknownFieldIndex(parse_result);
                throw null;
            }
            field_descriptor = instance.getDescriptor();
            nanoseconds = structureDecoder.decodeLongElement(field_descriptor, 0);
        }

        structureDecoder.endStructure(descriptor_packed);
        // With no nanos element, even an empty structure is rejected rather than treated as zero.
        if (seen) {
            return new Duration(nanoseconds);
        } else {
            throw new MissingFieldException("nanoseconds", serializer.getDescriptor().getSerialName());
        }
    }

    static {
        INSTANCE = new DurationSerializer();
        LazyValueFactory initializer = new LazyValueFactory(20);
        // PUBLICATION mode lets the factory run more than once under contention, but every caller
        // sees the first published descriptor.
        descriptor = n30.n(LazyThreadSafetyMode.PUBLICATION, initializer);
    }

    public static final Lazy descriptor;
    public static final DurationSerializer INSTANCE;
}
