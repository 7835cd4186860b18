/*
 * Hilt entry point installed in the activity component; its one method lets Hilt fill the injected
 * fields of a SwitchSettingActivity instance.
 */
package hko._settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SwitchSettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SwitchSettingActivity_GeneratedInjector {
  void injectSwitchSettingActivity(SwitchSettingActivity switchSettingActivity);
}
