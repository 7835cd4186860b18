package hko.CalleVo_v1_0;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for SimpleWebViewActivity; it is installed in the activity component to inject
 * its fields.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SimpleWebViewActivity.class)
public interface SimpleWebViewActivity_GeneratedInjector {
  /** Injects the dependencies into the {@link SimpleWebViewActivity} that was annotated with {@link dagger.hilt.android.AndroidEntryPoint}. */
  void injectSimpleWebViewActivity(SimpleWebViewActivity activity);
}
