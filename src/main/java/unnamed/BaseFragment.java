package unnamed;

import android.os.Bundle;
import android.view.View;

import hko.CalleVo_v1_0.CalleVoBaseFragment;

public abstract class BaseFragment extends CalleVoBaseFragment {
    public ResourceHelper resourceHelper;
    // Names the concrete subclass (its injection variant); the built component injects none of
    // them.
    public final int variant;

    public BaseFragment(int variant) {
        this.variant = variant;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new helper is created each time the view is created.
        this.resourceHelper = new ResourceHelper(getResources());
    }
}
