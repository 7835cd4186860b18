/*
 * Abstract reactive source. c checks the observer and calls the subclass's d. It rethrows a
 * NullPointerException unchanged, and it hands any other failure to wh0.y and then throws it
 * wrapped in a NullPointerException. a wraps a non-null item in j84, and b, e and f build q84
 * wrappers that differ only in the mode argument 0, 1 or 2.
 */
package unnamed;

import j$.util.Objects;

import java.util.concurrent.TimeUnit;

public abstract class g84 {

	public static j84 a(Object item) {
		Objects.requireNonNull(item, "item is null");
		return new j84(item, 3);
	}

	public final q84 b(v14 scheduler) {
		Objects.requireNonNull(scheduler, "scheduler is null");
		return new q84(this, scheduler, 0);
	}

	public abstract void d(r84 observer);

	public final void c(r84 observer) {
		Objects.requireNonNull(observer, "observer is null");
		try {
			d(observer);
		} catch (NullPointerException err) {
			throw err;
		} catch (Throwable err) {
			wh0.y(err);
			NullPointerException err2 = new NullPointerException("subscribeActual failed");
			err2.initCause(err);
			throw err2;
		}
	}

	public final q84 e(v14 scheduler) {
		Objects.requireNonNull(scheduler, "scheduler is null");
		return new q84(this, scheduler, 1);
	}

	public final q84 f() {
		g60 scheduler = g24.a;
		Objects.requireNonNull(TimeUnit.SECONDS, "unit is null");
		Objects.requireNonNull(scheduler, "scheduler is null");
		return new q84(this, scheduler, 2);
	}
}
