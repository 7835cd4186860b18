package unnamed;

/**
 * A key made of a name and a {@code Class} type.
 */
public final class TypedKey {
	public final String name;
	public final Class type;

	/**
	 * Arguments are passed type first, name second, which is the reverse of the field order.
	 */
	public TypedKey(Class type, String name) {
		this.name = name;
		this.type = type;
	}
}
