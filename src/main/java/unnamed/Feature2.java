/*
 * Holds a serialized feature's geometry and a properties map, with value-based equality and a
 * helper that reads cityId as a plain string.
 */
package unnamed;

@Serializable
public final class Feature2 {

    public final Geometry geometry;

    public final ValueMap properties;

    /**
     * seen1 is a bitmask of the fields that were present: bit 0 for geometry and bit 1 for
     * properties. An absent field is stored as null whatever argument was passed; for example
     * seen1 = 2 keeps properties and nulls geometry.
     */
    public Feature2(int seen1, Geometry geometry, ValueMap properties) {
        if ((seen1 & 1) == 0) {
            this.geometry = null;
        } else {
            this.geometry = geometry;
        }
        if ((seen1 & 2) == 0) {
            this.properties = null;
        } else {
            this.properties = properties;
        }
    }

    public static final SerializerHolder4 Companion = new SerializerHolder4();

    /**
     * One entry per field in declaration order: geometry's serializer is created lazily, and
     * properties has no entry.
     */
    public static final Lazy[] $childSerializers = {LazyUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(12)), null};

    /**
     * Returns null when properties are missing, when cityId is absent, or when it is not a string
     * element or is a null element.
     */
    public final String getCityId() {
        ValueMap valueMap = this.properties;
        if (valueMap != null) {
            ValueElement element = (ValueElement) valueMap.get("cityId");
            if (element != null) {
                ValueString primitive = element instanceof ValueString ? (ValueString) element : null;
                if (primitive != null) {
                    // read kept for its class initialization
                    TypeDescriptor descriptor = ValueElements.descriptor;
                    if (primitive instanceof ValueNull) {
                        return null;
                    }
                    return primitive.getContent();
                }
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Feature2)) return false;
        Feature2 that = (Feature2) other;
        return AnimationHelper.areEqual(this.geometry, that.geometry) &&
            AnimationHelper.areEqual(this.properties, that.properties);
    }

    @Override
    public final int hashCode() {
        int result = this.geometry == null ? 0 : this.geometry.hashCode();
        result = result * 31;
        ValueMap map = this.properties;
        // The result is geometryHash * 31 + contentHash, with null counting as 0; for example, a
        // feature with both fields null hashes to 0.
        result = result + (map == null ? 0 : map.content.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "Feature(geometry=" + this.geometry + ", properties=" + this.properties + ")";
    }
}
