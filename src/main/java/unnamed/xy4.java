/*
 * Ties one request to a view target and an optional lifecycle. start registers this object, and
 * the target when it is itself an observer, on the lifecycle, and makes this the current request
 * in the view's manager after disposing of the previous one. e cancels the job and unregisters
 * both observers. c cancels when the target view is not attached to a window, and onDestroy
 * cancels the manager's pending job and launches a new one.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class xy4 implements kv3, nk0 {
    public final up3 e;
    public final hy1 f;
    public final ry1 g;
    public final fa2 h;
    public final z42 i;

    public xy4(up3 loader, hy1 request, ry1 target, fa2 lifecycle, z42 job) {
        this.e = loader;
        this.f = request;
        this.g = target;
        this.h = lifecycle;
        this.i = job;
    }

    @Override
    public final Object a(sp3 continuation) {
        fa2 lifecycle = this.h;
        if (lifecycle != null) {
            // With a lifecycle present, waits through ak1.d and passes the suspended marker
            // straight back; without one, returns pr4.a at once.
            Object result = ak1.d(lifecycle, continuation);
            if (result == kb0.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return pr4.a;
    }

    @Override
    public final void b() {}

    @Override
    public final void c() {
        ry1 target = this.g;
        // An attached view passes; for a detached view this first becomes the manager's current
        // request, disposing of any previous one, and then CancellationException is thrown.
        if (target.f.isAttachedToWindow()) {
            return;
        }
        yy4 manager = zy4.a(target.f);
        xy4 previous = manager.g;
        if (previous != null) {
            previous.e();
        }
        manager.g = this;
        throw new CancellationException("'ViewTarget.view' must be attached to a window.");
    }

    @Override
    public final void d(da2 owner) {}

    public final void e() {
        // Cancels the job before unregistering the observers.
        i.c(null);
        ry1 target = this.g;
        boolean observer = target instanceof ca2;
        fa2 lifecycle = this.h;
        if (observer && lifecycle != null) {
            lifecycle.f((ca2) target);
        }
        if (lifecycle != null) {
            lifecycle.f(this);
        }
    }

    @Override
    public final void onDestroy(da2 owner) {
        yy4 manager = zy4.a(g.f);
        // Holding the manager's lock makes the job swap and the reset of e a single step for other
        // holders of that lock.
        synchronized (manager) {
            k52 job = manager.f;
            if (job != null) {
                job.c(null);
            }
            al1 scope = al1.e;
            wk0 dispatcher = os0.a;
            // Launches a fresh k80 job on pl2.a.i in scope al1.e after the old job has been
            // cancelled.
            manager.f = pe1.u(scope, pl2.a.i, null, new k80(manager, null, 3), 2);
            manager.e = null;
        }
    }

    @Override
    public final void onStart(da2 owner) {}

    @Override
    public final void onStop(da2 owner) {}

    @Override
    public final void p(da2 owner) {}

    @Override
    public final void r(da2 owner) {}

    @Override
    public final void start() {
        fa2 lifecycle = this.h;
        if (lifecycle != null) {
            lifecycle.a(this);
        }
        ry1 target = this.g;
        // The target observer is removed and then added again, so its registration comes after
        // this object's.
        if (target instanceof ca2 && lifecycle != null) {
            ca2 observer = (ca2) target;
            lifecycle.f(observer);
            lifecycle.a(observer);
        }
        yy4 manager = zy4.a(target.f);
        xy4 previous = manager.g;
        if (previous != null) {
            previous.e();
        }
        manager.g = this;
    }
}
