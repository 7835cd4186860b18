package hko.callevo.wwis;

import android.os.Bundle;

import hko.CalleVo_v1_0.R;

import unnamed.ActivityInjector;
import unnamed.ActivityInjector2;

public final class AboutWWISActivity extends ActivityInjector {
    public AboutWWISActivity() {
        super(1);
        this.optionEnabled = false;
        // Injection listener is registered in the constructor so it runs before onCreate once the
        // context is available.
        addOnContextAvailableListener(new ActivityInjector2(this, 6));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageTitle = getString(R.string.app_settings_wwis);
        // Empty info text so this page shows only the loaded notes.
        this.viewModel.infoText.setValue("");
        // The notes page address comes from a string resource, so it can differ per language.
        loadUrl(getString(R.string.wwis_notes_link));
    }
}
