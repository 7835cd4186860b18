package unnamed;

/**
 * Marker base class that adds nothing to AbstractTask.
 */
public abstract class BaseTask extends AbstractTask {
}
