/*
 * Request delegate that only carries a job. Its lifecycle hooks do nothing and a() returns the
 * unit value at once. Equality, hash code and string form all come from the held job, so two
 * delegates wrapping equal jobs are equal and hash alike.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BaseRequestDelegate implements RequestDelegate {

	@NonNull
	public final Job2 job;

	public BaseRequestDelegate(@NonNull Job2 job) {
		this.job = job;
	}

	@Override public final void b() {
		// Do nothing.
	}

	@Override public final void c() {
		// Do nothing.
	}

	@Nullable
	@Override public final Object a(@NonNull ResultContinuation2 sp) { return Unit.a;
	}

	@Override public final void start() {
		// Do nothing.
  }

	@Override public final boolean equals(@Nullable Object object) {
		return object instanceof BaseRequestDelegate
    && job.equals(((BaseRequestDelegate) object).job);
	}

	@NonNull
	@Override
	public final String toString() {
		return "BaseRequestDelegate(job=" + job + ")";
	}

	@Override
	public final int hashCode() {
		return job.hashCode();
	}

}
