package stubs;

import androidx.core.content.FileProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Map;

import common.preference.core.PreferenceProvider;

/**
 * A test rule: before each test, the app's preference provider is made for that test's application. Robolectric
 * creates a manifest provider on first use, with the application of that moment, so a background task left over
 * from an earlier test could create it for the earlier application; the screens (which read the preferences file)
 * and the app's preference calls (through the provider) would then use different stores.
 * The file provider's paths are forgotten too: FileProvider keeps them in a static cache, read once from the first
 * test's data folder, so a later test's shared file (a news photo) lay outside them and getUriForFile threw.
 */
public final class FreshPreferenceProvider extends ExternalResource {
    @Override
    protected void before() throws Exception {
        Robolectric.setupContentProvider(PreferenceProvider.class, "hko.CalleVo_v1_0.preferenceProvider");
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }
}
