/*
 * Immutable configuration assembled from a wx1 builder. The constructor reads the builder's
 * context, fetcher, timeout and flags, fills the other fields with fixed defaults and shared
 * instances, and last wires several of them into a v50 pipeline. The order of the assignments
 * matters: the pipeline reads m, g, h, j and s, and g's size comes from the pool configuration
 * built for m.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

public final class xx1 {
    public final il4 t;
    public final nk1 a;
    public final aj0 b;
    public final Context c;
    public final xt0 d;
    public final g33 f;
    public final f33 h;
    public final g33 i;
    public final er0 j;
    public final g33 k;
    public final pr l;
    public final kf3 m;
    public final vw1 n;
    public final c01 o;
    public final c01 p;
    public final c01 q;
    public final boolean r;
    public final er0 s;
    public final n54 g;
    public final boolean u;
    public final h33 v;
    public final ky0 w;
    public final v50 e;

    public xx1(wx1 builder) {
        n30.m();
        rc1 source = builder.f;
        source.getClass();
        t = new il4(source);
        Object defaultParams = nk1.g;
        // If wy3.p returns instead of throwing, throw null raises a NullPointerException, so
        // construction never goes on without the ActivityManager.
        Object systemService = builder.a.getSystemService("activity");
        if (systemService == null) {
            wy3.p("Required value was null.");
            throw null;
        }
        ActivityManager manager = (ActivityManager) systemService;
        this.a = new nk1(manager, 19);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        aj0 instance;
        // Creates the single aj0 instance lazily under the class lock, so concurrent constructions
        // share one.
        synchronized (aj0.class) {
            if (aj0.e == null) {
                aj0.e = new aj0();
            }
            instance = aj0.e;
        }
        instance.getClass();
        b = instance;
        Context context = builder.a;
        if (context == null) {
            wy3.p("Required value was null.");
            throw null;
        }
        this.c = context;
        this.d = builder.b;
        this.f = new g33(9);
        f33 tracker = f33.q();
        tracker.getClass();
        this.h = tracker;
        this.i = ml2.c;
        Context appContext = builder.a;
        n30.m();
        il4 loader = new il4(appContext, 14);
        this.j = new er0(loader);
        g33 shared = g33.r();
        shared.getClass();
        k = shared;
        int timeoutSetting = builder.e;
        // A negative builder timeout falls back to 30000; zero or a positive value is kept, e.g.
        // -1 gives 30000 and 5000 stays 5000.
        int timeout = timeoutSetting < 0 ? 30000 : timeoutSetting;
        n30.m();
        pr fetcher = builder.c;
        // The tv1 default is built only when the builder gives no fetcher, and it uses the
        // resolved timeout.
        l = fetcher == null ? new tv1(timeout) : fetcher;
        f33 poolParams = new f33(18);
        jf3 poolConfig = new jf3(poolParams);
        this.m = new kf3(poolConfig);
        n = new vw1(17, false);
        // o, p and q all end up holding c01.e.
        o = c01.e;
        p = o;
        q = p;
        r = builder.d;
        // s and j refer to the same er0.
        this.s = this.j;
        // The n54 size is read from the pool configuration created just above, so m must be built
        // first.
        int maxSize = poolConfig.c.d;
        this.g = new n54(maxSize);
        u = builder.g;
        this.v = builder.h;
        w = new ky0(9);
        f33 supplier = new f33(10);
        kf3 factory = this.m;
        n54 sizes = this.g;
        f33 registry = this.h;
        er0 cache = this.j;
        er0 mainCache = this.s;
        // Each getClass call throws NullPointerException if its value is null, before the pipeline
        // is wired.
        factory.getClass();
        sizes.getClass();
        registry.getClass();
        cache.getClass();
        mainCache.getClass();
        v50 pipeline = new v50();
        pipeline.e = supplier;
        pipeline.f = factory;
        pipeline.g = sizes;
        pipeline.h = registry;
        pipeline.i = cache;
        pipeline.j = mainCache;
        // k is built from n30.n with SYNCHRONIZED and an lr0 over the pipeline itself, so it is
        // assigned only after the other pipeline fields.
        pipeline.k = n30.n(z82.SYNCHRONIZED, new lr0(pipeline, 0));
        this.e = pipeline;
        n30.m();
    }
}
