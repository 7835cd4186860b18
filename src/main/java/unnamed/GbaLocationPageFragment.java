/*
 * A page fragment that keeps its page position across recreation and, once its view exists,
 * observes the inherited status LiveData with a position-aware observer. onCreate reads the
 * position that onSaveInstanceState writes under the same "bundle_pos" key.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

public final class GbaLocationPageFragment extends GbaLocationWeatherFragment {

    /**
     * Page index, at least 0 after onCreate; it stays 0 if reading the bundles throws.
     */
    public int bundlePos;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Position from the arguments, else from the saved state
        try {
            BaseBundle arguments = this.getArguments();
            int argumentPos;
            if (arguments != null) {
                argumentPos = arguments.getInt("bundle_pos", -1);
            } else {
                argumentPos = -1;
            }
            // Saved state is read only when there is saved state and no non-negative argument;
            // Math.max turns a missing value (-1) into 0, so no arguments and no saved state give
            // bundlePos 0, while an argument of 3 gives 3 whatever was saved.
            this.bundlePos = Math.max(0, savedInstanceState != null && argumentPos < 0 ?
                    savedInstanceState.getInt("bundle_pos", -1)
                    : argumentPos
            );
        } catch (Exception e) {
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            // Uses the key onCreate reads back, so a recreated fragment without arguments restores
            // its position.
            outState.putInt("bundle_pos", bundlePos);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view lifecycle owner, so it receives status updates only
        // while this fragment's view exists.
        gbaViewModel.statusLiveData
                .observe(
                        getViewLifecycleOwner(),
                        new PagePositionObserver(this)
                );
    }
}
