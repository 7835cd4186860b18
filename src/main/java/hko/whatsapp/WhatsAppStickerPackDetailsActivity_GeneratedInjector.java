/*
 * Hilt entry point installed in the activity component, with one method that injects
 * WhatsAppStickerPackDetailsActivity's dependencies; @OriginatingElement ties it to that activity
 * class.
 */
package hko.whatsapp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WhatsAppStickerPackDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WhatsAppStickerPackDetailsActivity_GeneratedInjector {
  void injectWhatsAppStickerPackDetailsActivity(
      WhatsAppStickerPackDetailsActivity whatsAppStickerPackDetailsActivity);
}
