/*
 * Holds a path in a file system, plus an optional extra closeable, and hands out one source
 * wrapper, created on first request. Every read or change of the closed flag and the source goes
 * through the lock object. After close, getPath and getSource throw IllegalStateException. close
 * shuts the source and then the extra closeable, rethrowing runtime exceptions and dropping
 * checked ones.
 */
package unnamed;

public final class FileSystemHandle implements CloseableSource {
	public final AutoCloseable closeable;
	public boolean closed;
	public final FileSystem fileSystem;
	public final String name;
	public final Object lock;
	public final SinkHandle path;
	public SourceWrapper source;

	public FileSystemHandle(SinkHandle path, FileSystem fs, String name, AutoCloseable closeable) {
		this.path = path;
		this.fileSystem = fs;
		this.name = name;
		this.closeable = closeable;
		this.lock = new Object();
	}

	@Override
	public final SinkHandle getPath() {
		synchronized (this.lock) {
			if (this.closed) {
				throw new IllegalStateException("closed");
			}
			return this.path;
		}
	}

	@Override
	public final CloseableDelegate getSource() {
		synchronized (this.lock) {
			if (this.closed) {
				throw new IllegalStateException("closed");
			} else if (this.source == null) {
				// The source is opened only on first request and reused afterwards, so close has
				// at most one wrapper to shut.
				return this.source = new SourceWrapper(this.fileSystem.source(this.path));
			} else {
				return this.source;
			}
		}
	}

	@Override
	public final FileMetadata getMetadata() {
		// No metadata is kept, so callers always get null.
		return null;
	}

	@Override
	public final FileSystem getFileSystem() {
		return this.fileSystem;
	}

	@Override
	public final void close() {
		synchronized (this.lock) {
			this.closed = true;
			if (this.source != null) {
				try {
					this.source.close();
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
				}
			}
			if (this.closeable != null) {
				try {
					LanguageKeyBuilder.closeResource(this.closeable);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
				}
			}
		}
	}
}
