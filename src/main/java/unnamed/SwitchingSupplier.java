/*
 * Wraps another Supplier3 and behaves according to kind. Kind 0 returns the delegate's List, or
 * EmptyCollections.e if an SSLPeerUnverifiedException escapes. Any other kind calls the delegate
 * for its effect and returns ResultUnit.a.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class SwitchingSupplier implements Supplier3 {
	public final int kind;
	public final Supplier3 delegate;

	public SwitchingSupplier(int kind, Supplier3 delegate) {
		this.kind = kind;
		this.delegate = delegate;
	}

	@Override
	public final Object get() {
		switch (kind) {
			case 0: {
				try {
					// the delegate may throw this checked exception without declaring it
					if (false) {
						throw (SSLPeerUnverifiedException) null;
					}
					return (List) this.delegate.get();
				} catch (SSLPeerUnverifiedException e) {
					return EmptyCollections.e;
				}
			}
			default: {
				this.delegate.get();
				return ResultUnit.a;
			}
		}
	}
}
