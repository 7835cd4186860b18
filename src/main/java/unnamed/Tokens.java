/*
 * Holds one shared LocationCityIdMapper built with RESUME_TOKEN and 0.
 */
package unnamed;

public abstract class Tokens {
	public static final LocationCityIdMapper resumeToken = new LocationCityIdMapper(
			"RESUME_TOKEN", 0);
}
