/*
 * A Hilt entry point installed in the singleton component, exposing the member-injection method
 * that fills CalleVoApplication's injected fields.
 */
package hko.CalleVo_v1_0;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CalleVoApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CalleVoApplication_GeneratedInjector {
  void injectCalleVoApplication(CalleVoApplication calleVoApplication);
}
