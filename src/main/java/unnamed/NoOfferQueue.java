package unnamed;

/**
 * Asserts {@link CombinedDataSource} does not accept
 * programmatically inserted data
 */
public abstract class NoOfferQueue implements CombinedDataSource {
    /**
     * Every insert fails; data comes only from the source itself.
     */
    @Override
    public final boolean offer(Object object) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
