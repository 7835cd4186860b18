/*
 * Provides a single cancelled marker for subscriptions held in an AtomicReference, plus helpers
 * that set the reference once, check a replacement, cancel what it holds and validate request
 * amounts. Duplicate sets and non-positive requests are reported to RxPlugins.onError rather than
 * thrown.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public enum CancelledSubscription implements UpstreamSubscription {

	CANCELLED;

	private CancelledSubscription() {
	}

	public static void cancelSubscription(AtomicReference upstream) {
		CancelledSubscription cancelled = CancelledSubscription.CANCELLED;
		if (upstream.get() != cancelled) {
			// getAndSet swaps atomically, so among racing callers only the one that receives the
			// earlier live subscription cancels it.
			UpstreamSubscription previous = ((UpstreamSubscription) upstream.getAndSet(cancelled));
			if ((previous != cancelled) && (previous != null)) {
				previous.cancel();
			}
		}
	}

	@Override
	public final void cancel() {
	}

	public static boolean replace(UpstreamSubscription upstream, UpstreamSubscription next) {
		if (upstream != null) {
			next.cancel();
			RxPlugins.onError(new StateViolationException("Subscription already set!"));
			return false;
		}
		return true;
	}

	@Override
	public final void request(long n) {
	}

	public static boolean setOnce(AtomicReference upstream, UpstreamSubscription next) {
		// A failed compareAndSet that then sees null retries; a slot already holding CANCELLED
		// cancels next without reporting an error.
		while (!upstream.compareAndSet(null, next)) {
			if (upstream.get() != null) {
				next.cancel();
				if (upstream.get() != CancelledSubscription.CANCELLED) {
					RxPlugins.onError(new StateViolationException("Subscription already set!"));
				}
				return false;
			}
		}
		return true;
	}

	public static boolean validate(long n) {
		if (n <= 0L) {
			RxPlugins.onError(new IllegalArgumentException((AccessibilityUtils.concat("n > 0 required but it was ", n))));
			return false;
		}
		return true;
	}
}
