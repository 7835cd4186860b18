/*
 * Defines the permission name strings for reading and writing shared preferences through the app's
 * provider, as constants in a nested class.
 */
package hko.CalleVo_v1_0;

/**
 * Tools class for permissions.
 * 
 */
// CHECKSTYLE:OFF
public final class Manifest {
	public static final class permission {
		public static final String READ_SHARED_PREFERENCE = "hko.CalleVo_v1_0.provider.READ_SHARED_PREFERENCE";
		public static final String WRITE_SHARED_PREFERENCE = "hko.CalleVo_v1_0.provider.WRITE_SHARED_PREFERENCE";
	}
}
