package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import common.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A file of the app's storage with the reads and writes the screens do on it. Reads give null
 * and writes do nothing (logged) when the file cannot be used.
 */
public final class FileHandle {
    public final File file;

    public FileHandle(File file) {
        this.file = file;
    }

    /**
     * The file of that name inside this one (as a folder).
     */
    public FileHandle child(String name) {
        return new FileHandle(new File(file, name));
    }

    public FileHandle resolve(String name) {
        return child(name);
    }

    public FileHandle getFile(String name) {
        return child(name);
    }

    public String readText() {
        try {
            if (file.exists()) {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return null;
    }

    public void writeText(String text) {
        try {
            makeParent();
            Files.write(file.toPath(), (text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public boolean delete() {
        return file.delete();
    }

    /**
     * Copies this file over the target file.
     */
    public void copyTo(FileHandle target) {
        try {
            target.makeParent();
            Files.copy(file.toPath(), target.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public Bitmap getBitmap() {
        return decodeBitmap(null);
    }

    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath(), options) : null;
    }

    /**
     * Writes the bitmap in the format; the wrapper holds the file, or null when writing failed.
     */
    public ResponseWrapper saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format) {
        makeParent();
        try (OutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(format, 100, out)) {
                return new ResponseWrapper(file);
            }
        } catch (IOException e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return new ResponseWrapper(null);
    }

    private void makeParent() {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
    }
}
