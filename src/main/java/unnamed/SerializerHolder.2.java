package unnamed;

public final class SerializerHolder {
    /**
     * Always returns the shared DefaultSerializer instance and keeps no state.
     */
    public final KSerializer serializer() {
        return DefaultSerializer.INSTANCE;
    }
}
