package unnamed;

/**
 * Holds a state value together with a ready flag.
 */
public final class StateHolder5 {
	/**
	 * Plain mutable fields without synchronization; sharing across threads needs outside
	 * coordination.
	 */
	public boolean ready;
    /** The state value. */
    public StateValue payload;
}
