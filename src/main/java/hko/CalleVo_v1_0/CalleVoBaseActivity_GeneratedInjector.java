package hko.CalleVo_v1_0;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for CalleVoBaseActivity; it is installed in the activity component and
 * fills in the activity's injected fields.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CalleVoBaseActivity.class)
public interface CalleVoBaseActivity_GeneratedInjector {
  /** Injects the dependencies into the {@link CalleVoBaseActivity} that was annotated with {@link dagger.hilt.android.AndroidEntryPoint}. */
  void injectCalleVoBaseActivity(CalleVoBaseActivity activity);
}
