/*
 * Two-argument function object that builds a new SemaphoreSlotSegment from a long id and a
 * previous segment; CREATE_SEGMENT_FUNCTION is the single shared instance.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends FunctionReferenceImpl implements CoroutineBody{

    public static final SemaphoreSegmentFactory CREATE_SEGMENT_FUNCTION = new SemaphoreSegmentFactory(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The id arrives boxed as a Number and is unboxed to long; the third constructor argument
        // is always 0.
        long longValue = ((Number)obj).longValue();
        SemaphoreSlotSegment semaphoreSegment = (SemaphoreSlotSegment)obj2;
        int i = SemaphoreKt.a;
        return new SemaphoreSlotSegment(longValue, semaphoreSegment, 0);
    }

    public SemaphoreSegmentFactory(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }
}
