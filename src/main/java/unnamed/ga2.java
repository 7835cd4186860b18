/*
 * Ties the fa2 source to a lifecycle and a z42 job. start and b register and unregister this
 * object with the source, and onDestroy calls c(null) on the job. a returns the suspension marker
 * if ak1.d suspends, and pr4.a otherwise. The other lifecycle callbacks do nothing.
 */
package unnamed;

public final class ga2 implements kv3, nk0 {
    public final fa2 e;
    public final z42 f;

    public ga2(fa2 source, z42 job) {
        this.e = source;
        this.f = job;
    }

    @Override
    public final Object a(sp3 c) {
        Object obj = ak1.d(this.e, c);
        if (obj == kb0.COROUTINE_SUSPENDED) {
            return obj;
        }
        return pr4.a;
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d(da2 owner) {
    }

    @Override
    public final void onDestroy(da2 owner) {
        this.f.c(null);
    }

    @Override
    public final void onStart(da2 owner) {
    }

    @Override
    public final void onStop(da2 owner) {
    }

    @Override
    public final void p(da2 owner) {
    }

    @Override
    public final void r(da2 owner) {
    }

    @Override
    public final void start() {
        this.e.a(this);
    }

    @Override
    public final void b() {
        this.e.f(this);
    }
}
