package unnamed;

import android.os.Bundle;
import android.view.View;

public abstract class BaseFragment extends DialogFragmentBase {
    public ResourceHelper resourceHelper;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new helper is created each time the view is created.
        this.resourceHelper = new ResourceHelper(E());
    }
}
