/*
 * Serializable holder of a features list. Equality, hashing and toString all depend on that one
 * list, and the int constructor receives a bitmask of the fields the decoder saw.
 */
package unnamed;

import java.util.List;

@Serializable2
public final class FeatureCollection2 {
	public static final SerializerHolder5 Companion = new SerializerHolder5();
	public static final Lazy[] childSerializers;
	public final List features;

	static {
		LazyInitializer initializer = new LazyInitializer(13);
		// The single child serializer is created lazily in PUBLICATION mode, so concurrent first
		// accesses may each compute it, but only one result is kept.
		childSerializers = new Lazy[]{ActivityHelper.createLazy(LazyThreadSafetyMode.PUBLICATION, initializer)};
	}

	public FeatureCollection2(int seen1, List features) {
		// bit 0 of seen1 marks "features" as present in the decoded input
		if ((seen1 & 1) == 0) {
			ResultChecker.reportMissingFields(seen1, 1, FeatureCollectionSerializer.INSTANCE.getDescriptor());
			throw null;
		}

		this.features = features;
	}

	@Override
	public final String toString() {
		return "FeatureCollection(features=" + this.features + ")";
	}

	@Override
	public final int hashCode() {
		return this.features.hashCode();
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof FeatureCollection2)) {
			return false;
		} else {
			FeatureCollection2 collection = (FeatureCollection2) other;
			return AnimationHelper.equalsNullSafe(this.features, collection.features);
		}
	}
}
