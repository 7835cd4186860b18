package hko.callevo.gba;

import android.os.Bundle;

import hko.CalleVo_v1_0.R;

import unnamed.ActivityInjector;
import unnamed.BaseWebviewActivity;

public final class AboutGBAActivity extends BaseWebviewActivity {
   public AboutGBAActivity() {
      // The injector is registered before creation so injection happens as soon as a context is
      // available, ahead of onCreate.
      super(0);
      injected = false;
      addOnContextAvailableListener(new ActivityInjector(this, 4));
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      pageTitle = getString(R.string.app_settings_gba);
      // Clears any subtitle so only the page title shows.
      pageState.subtitle.setValue("");
      loadUrl(getString(R.string.gba_notes_link));
   }
}
