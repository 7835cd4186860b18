package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class AppContextWrapper extends ContextWrapper {
  /** Checks whether the context's resources are a {@link ResourcesWrapper}; nothing is changed. */
  public static void checkResources(Context context) {
    // Nothing is done when the resources already are a ResourcesWrapper.
    if (!(context.getResources() instanceof ResourcesWrapper)) {
      context.getResources();
      // the value is read but not used
      int unused = ResourcesConfig.value;
    }
  }

  public static final Object sentinel = null;

  protected AppContextWrapper() {
    // The base context starts out null.
    super(null);
  }
}
