/*
 * A Hilt entry point installed in the activity component, exposing the member-injection method
 * that fills AgreementPage's injected fields.
 */
package hko.CalleVo_v1_0;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AgreementPage.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AgreementPage_GeneratedInjector {
  void injectAgreementPage(AgreementPage agreementPage);
}
