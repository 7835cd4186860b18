/*
 * Callbacks for a file being added, removed or changed, each given that file.
 */
package unnamed;

import java.io.File;

public interface FileEventListener {
    void onFileAdded(File newFile);

    void onFileRemoved(File removedFile);

    void onFileChanged(File changedFile);
}
