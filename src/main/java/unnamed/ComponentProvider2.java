/*
 * Exposes the app's settings, repository and logger through one provider.
 */
package unnamed;

public interface ComponentProvider2
{
    AppSettings getSettings();

    Repository getRepository();

    AppLogger getLogger();
}
