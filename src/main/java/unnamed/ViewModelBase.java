/*
 * Empty abstract base over ViewModel with no members of its own, for subclasses to extend.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public abstract class ViewModelBase extends ViewModel {
}
