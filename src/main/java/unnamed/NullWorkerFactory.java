/*
 * A worker factory that never creates a worker: it throws NullPointerException if any argument is
 * null and otherwise returns null for every request, using one shared INSTANCE.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class NullWorkerFactory extends AndroidUtils {

    public static final NullWorkerFactory INSTANCE = new NullWorkerFactory(16);

    public NullWorkerFactory(int i) {
        super(i);
    }

    @Override
    public final CompleterHolder tryCreateWorker(
        Context context, String name, WorkerParameters parameters) {
        context.getClass();
        name.getClass();
        parameters.getClass();
        return null;
    }
}
