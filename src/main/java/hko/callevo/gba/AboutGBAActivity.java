/*
 * Reuses the generic web view screen for the GBA notes page, taking its title from the GBA
 * settings string, leaving the subtitle empty and then loading the notes link.
 */
package hko.callevo.gba;

import android.os.Bundle;

import hko.CalleVo_v1_0.GenericWebViewActivity;
import hko.CalleVo_v1_0.R;

public final class AboutGBAActivity extends GenericWebViewActivity {

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      pageName = getString(R.string.app_settings_gba);
      pageSubTitle = "";
      webView.loadUrl(getString(R.string.gba_notes_link));
   }
}
