package hko.callevo.rhr;

import android.os.Bundle;

import hko.CalleVo_v1_0.R;

import unnamed.ActivityInjector;
import unnamed.ContextAvailableListener;

public final class RHRNotesActivity extends ActivityInjector {
    public RHRNotesActivity() {
        super(4);
        this.injected = false;
        i(new ContextAvailableListener(this, 10));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null page key is set before the title and link load.
        this.viewModel.pageKey.setValue(null);
        this.viewModel.title.setValue(getString(R.string.base_notes3));
        // The notes page is a link taken from a string resource.
        loadLink(getString(R.string.rhr_remark_link));
    }
}
