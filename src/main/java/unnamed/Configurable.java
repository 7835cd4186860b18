package unnamed;

/**
 * Adds no members to ProtoMessageView.
 */
public abstract interface Configurable extends ProtoMessageView {
}
