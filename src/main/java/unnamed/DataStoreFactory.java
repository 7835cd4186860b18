/*
 * Produces one of two values, chosen by caseIndex. Case 0 reads the file from the store's existing
 * connection. Any other case resolves the canonical file, registers its absolute path in a shared
 * set under a shared lock, and opens a new FileConnection. Checked exceptions from resolving the
 * file escape unchecked through sneakyThrow.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class DataStoreFactory extends FunctionBase implements Supplier3 {

	public final int caseIndex;
	public final DataStoreOwner store;

	public DataStoreFactory(DataStoreOwner store, int caseIndex) {
		super(0);
		this.caseIndex = caseIndex;
		this.store = store;
	}

	@Override
	public final Object invoke() {
		try {
			switch (this.caseIndex) {
				case 0:
					return ((FileConnection) this.store.storage.getValue()).file;
				default:
					DataStoreRegistry registry = this.store.registry;
					File canonicalFile = ((File) registry.produceFile.invoke()).getCanonicalFile();
					// The check and the add happen under one lock, so two factories racing on the
					// same canonical path cannot both register it; the second throws
					// IllegalStateException.
					synchronized (DataStoreRegistry.lock) {
						String path = canonicalFile.getAbsolutePath();
						Set activeFiles = DataStoreRegistry.activeFiles;
						if (activeFiles.contains(path)) {
							String message = "There are multiple DataStores active for the same file: " + path
									+ ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
							throw new IllegalStateException(message.toString());
						}
						path.getClass();
						activeFiles.add(path);
					}
					return new FileConnection(canonicalFile, ((FileAccessor) registry.accessorFactory.apply(canonicalFile)), new FileHolder(0, canonicalFile));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions such as IOException without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
