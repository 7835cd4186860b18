/*
 * Hilt entry point installed in the activity component; its single method injects
 * WhatsAppStickerActivity, and @OriginatingElement ties it to that activity.
 */
package hko.whatsapp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WhatsAppStickerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WhatsAppStickerActivity_GeneratedInjector {
  void injectWhatsAppStickerActivity(WhatsAppStickerActivity whatsAppStickerActivity);
}
