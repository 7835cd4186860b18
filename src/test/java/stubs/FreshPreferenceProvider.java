package stubs;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import common.preference.core.PreferenceProvider;

/**
 * A test rule: before each test, the app's preference provider is made for that test's application. Robolectric
 * creates a manifest provider on first use, with the application of that moment, so a background task left over
 * from an earlier test could create it for the earlier application; the screens (which read the preferences file)
 * and the app's preference calls (through the provider) would then use different stores.
 */
public final class FreshPreferenceProvider extends ExternalResource {
    @Override
    protected void before() {
        Robolectric.setupContentProvider(PreferenceProvider.class, "hko.CalleVo_v1_0.preferenceProvider");
    }
}
