/*
 * Hilt entry point installed in the activity component, whose one method injects the fields of an
 * AstroTideActivity.
 */
package hko.callevo.astrotide;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * OriginatingElement names AstroTideActivity as the top-level class this interface belongs to.
 */
@OriginatingElement(
    topLevelClass = AstroTideActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AstroTideActivity_GeneratedInjector {
  void injectAstroTideActivity(AstroTideActivity astroTideActivity);
}
