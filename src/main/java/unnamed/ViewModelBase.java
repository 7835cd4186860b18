package unnamed;

/**
 * Common supertype for view models.
 */
public abstract class ViewModelBase extends BaseViewModel {
}
