/*
 * Background job for the homepage. Kind 0 loads homepage data through the activity's loader. Any
 * other kind prefetches weather using the loader's current location and config, passing null for
 * the first two arguments.
 */
package unnamed;

import hko.homepage_v3.HomepageActivity;

import java.util.concurrent.Callable;

public final class HomepageCallable
implements Callable {
    public final int kind;
    public final HomepageActivity activity;

    public HomepageCallable(HomepageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                return this.activity.dataLoader.load();
            }
        }
        return this.activity.weatherPrefetcher.prefetch(null, null, this.activity.dataLoader.getLocation(), this.activity.dataLoader.getConfig());
    }
}
