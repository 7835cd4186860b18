package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model that BaseFragment creates in its activity's store when its view is created.
 */
public final class LocalViewModel extends ViewModel {
}
