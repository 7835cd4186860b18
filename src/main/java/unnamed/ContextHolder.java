package unnamed;

import android.content.Context;

/**
 * <p>Interface to be implemented by classes holding {@link Context}.</p>
 */
public interface ContextHolder {
    /**
     * Gives the holder the context that getContext returns.
     */
    public void attach(Context context);

    public Context getContext();
}
