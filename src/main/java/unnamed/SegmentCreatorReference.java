/*
 * Function reference to SemaphoreKt.createSegment, exposed as a two-argument function through a
 * shared singleton. When invoked, it builds the next semaphore segment from an id and the previous
 * segment.
 */
package unnamed;

public final class SegmentCreatorReference extends FunctionReferenceImpl implements Function2 {
    public static final SegmentCreatorReference INSTANCE = new SegmentCreatorReference(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object id, Object prev) {
        // The id arrives boxed and is unboxed as a long. The previous segment is passed to the new
        // segment's constructor together with a third argument of 0.
        long segmentId = ((Number) id).longValue();
        SemaphoreSlotSegment semaphoreSegment = (SemaphoreSlotSegment) prev;
        int segmentSize = SemaphoreKt.SEGMENT_SIZE;
        return new SemaphoreSlotSegment(segmentId, semaphoreSegment, 0);
    }

    public SegmentCreatorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
