/*
 * Singleton two-argument function that takes a numeric id and a ChannelBlock. It returns a new
 * ChannelBlock with that id, linked to the given block and sharing its channel.
 */
package unnamed;

import java.util.Objects;

public final class CreateSegmentFunction extends FunctionRef implements CoroutineBody {
    public static final CreateSegmentFunction CREATE_SEGMENT =
            new CreateSegmentFunction(2, SegmentFactory.class,
                    "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public CreateSegmentFunction(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object segment) {
        long id = ((Number) obj).longValue();
        ChannelBlock prev = (ChannelBlock) segment;
        ChannelBlock stub = SegmentFactory.NULL_SEGMENT;
        // Objects.requireNonNull throws NullPointerException when the previous block has no
        // channel.
        return new ChannelBlock(id, prev, Objects.requireNonNull(prev.channel), 0);
    }
}
