package stubs;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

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
 * After each test, the screens it left open close as a user leaving them closes them (paused, stopped, destroyed,
 * their windows removed). Robolectric leaves them open, so their loads, timers and blinking kept posting to the main
 * looper in later tests, and one that came during the next test's setup drew an old screen before that test's
 * application existed (an NPE in Robolectric's setup).
 */
public final class FreshPreferenceProvider extends ExternalResource {
    @Override
    protected void before() throws Exception {
        Robolectric.setupContentProvider(PreferenceProvider.class, "hko.CalleVo_v1_0.preferenceProvider");
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    @Override
    protected void after() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor screens = ActivityLifecycleMonitorRegistry.getInstance();
        for (Activity screen : screens.getActivitiesInStage(Stage.RESUMED)) instrumentation.callActivityOnPause(screen);
        for (Stage stage : new Stage[] {Stage.PAUSED, Stage.STARTED, Stage.RESTARTED}) {
            for (Activity screen : screens.getActivitiesInStage(stage)) instrumentation.callActivityOnStop(screen);
        }
        for (Stage stage : new Stage[] {Stage.STOPPED, Stage.CREATED}) {
            for (Activity screen : screens.getActivitiesInStage(stage)) {
                instrumentation.callActivityOnDestroy(screen);
                View window = screen.getWindow().peekDecorView();
                if (window != null && window.isAttachedToWindow()) screen.getWindowManager().removeViewImmediate(window);
            }
        }
    }
}
