/*
 * File system wrapper that hands every operation to a delegate and changes two results. Metadata
 * that has a symlink target is rebuilt as a new PathMetadata from the same fields. Directory
 * listings are copied into a new list and sorted. Every override is final, so subclasses keep this
 * behaviour.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ForwardingCache extends FileSystemHandle {
    public final FileSystemHandle delegate;

    public ForwardingCache(FileSystemHandle delegate) {
        this.delegate = delegate;
    }

    @Override
    public final PathMetadata metadataOrNull(SinkHandle path) {
        PathMetadata metadata = this.delegate.metadataOrNull(path);
        // A path the delegate does not know gives null here as well.
        if (metadata == null) {
            return null;
        }
        SinkHandle target = (SinkHandle) metadata.symlinkTarget;
        if (target == null) {
            return metadata;
        }
        // The copy carries the same field values, with the target cast to SinkHandle and the
        // timestamps, size and extras cast to their declared types.
        return new PathMetadata(metadata.isRegularFile, metadata.isDirectory, target, (Long) metadata.size, (Long) metadata.createdAtMillis, (Long) metadata.lastModifiedAtMillis, (Long) metadata.lastAccessedAtMillis, (Map) metadata.extras);
    }

    @Override
    public final FileAccessHandle openHandle(SinkHandle path) {
        return this.delegate.openHandle(path);
    }

    @Override
    public final SourceDelegate source(SinkHandle file) {
        return this.delegate.source(file);
    }

    @Override
    public final Sink2 sink(SinkHandle file) {
        return this.delegate.sink(file);
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final void atomicMove(SinkHandle source, SinkHandle target) {
        this.delegate.atomicMove(source, target);
    }

    @Override
    public final void createDirectory(SinkHandle dir) {
        this.delegate.createDirectory(dir);
    }

    @Override
    public final String toString() {
        // Produces a name derived from the runtime class, followed by the delegate's string in
        // parentheses.
        return as3.a(getClass()).c() + '(' + this.delegate + ')';
    }

    @Override
    public final void delete(SinkHandle path) {
        this.delegate.delete(path);
    }

    @Override
    public final List list(SinkHandle dir) {
        Iterable children = this.delegate.list(dir);
        ArrayList arrayList = new ArrayList<>();
        for (SinkHandle child : (Iterable<SinkHandle>) children) {
            arrayList.add(child);
        }
        // Sorting works on the fresh ArrayList, so the delegate's iterable is never reordered.
        ListSorter.sortList(arrayList);
        return arrayList;
    }
}
