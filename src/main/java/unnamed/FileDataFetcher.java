/*
 * Fetcher whose mode decides how data is delivered. Mode 0 treats data as a File, reads it through
 * FileIoUtils.mapFile and reports the resulting ByteBuffer; any other mode reports data itself
 * unchanged. cleanup and cancel do nothing in any mode.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class FileDataFetcher implements Fetcher {
    public final int mode;
    public final Object data;

    /**
     * The mode is fixed at construction. When mode is 0, data must be a File or loadData throws
     * ClassCastException.
     */
    public FileDataFetcher(Object data, int mode) {
        this.mode=mode;
        this.data = data;
    }

    @Override
    public Class getDataClass() {
        // For modes other than 0 the class is the runtime class of data, so a null data throws
        // NullPointerException here.
        switch (this.mode) {
            case 0:
                return ByteBuffer.class;
            case 1:
                return data.getClass();
            default:
                return data.getClass();
        }
    }

    @Override
    public void cleanup() {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public void cancel() {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public void loadData(LoadPriority priority, FetchCallback callback) {
        switch (this.mode) {
            case 0:
                // An IOException from mapFile is passed to onLoadFailed, and no data is reported.
                try {
                    ByteBuffer result = FileIoUtils.mapFile((File) this.data);
                    callback.onDataReady(result);
                    return;
                } catch (IOException e) {
                    callback.onLoadFailed(e);
                    return;
                }
            case 1:
                callback.onDataReady(this.data);
                return;
            default:
                callback.onDataReady(this.data);
                return;
        }
    }

    @Override
    public int getDataSource() {
        switch (this.mode) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }
}
