package common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import common.file.vo.FileMeta;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

/**
 * File chores: copying, deleting, creating with parents, and the line files of the app's
 * private storage.
 */
public final class FileHelper {
    private FileHelper() {
    }

    /**
     * Creates the file and its missing parent folders; false when it cannot be made.
     */
    public static boolean createNewFile(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            MyLog.e("MY_OB_ERROR", "", e);
            return false;
        }
    }

    public static void copy(File source, File destination) {
        try {
            createNewFile(destination);
            FileUtils.copyFile(source, destination);
        } catch (IOException e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static void deleteRecursive(File file) {
        FileUtils.deleteQuietly(file);
    }

    public static String fromInputStream(InputStream in) throws IOException {
        return IOUtils.toString(in, StandardCharsets.UTF_8);
    }

    /**
     * The lines of a file of the app's private storage; empty when it does not exist.
     */
    public static ArrayList<String> ReadTextFile(Context context, String fileName) {
        ArrayList<String> lines = new ArrayList<>();
        File file = new File(context.getFilesDir(), fileName);
        if (file.exists()) {
            try {
                lines.addAll(FileUtils.readLines(file, StandardCharsets.UTF_8));
            } catch (IOException e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }
        return lines;
    }

    /**
     * Replaces a file of the app's private storage with the lines.
     */
    public static void SaveTextFile(Context context, String fileName, List<String> lines) {
        try {
            FileUtils.writeLines(new File(context.getFilesDir(), fileName), StandardCharsets.UTF_8.name(), lines);
        } catch (IOException e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public static void saveTextFile(Context context, String fileName, List<String> lines) {
        SaveTextFile(context, fileName, lines);
    }

    public static void DeleteFile(Context context, String fileName) {
        context.deleteFile(fileName);
    }

    /**
     * Name, type, extension and size of a content or file uri given as text.
     */
    public static FileMeta getFileMeta(ContentResolver resolver, String uriString) {
        Uri uri = Uri.parse(uriString);
        String fileName = uri.getLastPathSegment();
        long fileSize = 0;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                    fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
                }
            }
        } else {
            File file = new File(uri.getPath() == null ? uriString : uri.getPath());
            fileName = file.getName();
            fileSize = file.length();
        }
        String mimeType = resolver.getType(uri);
        String extension = FilenameUtils.getExtension(fileName);
        if (mimeType == null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return new FileMeta(fileName, mimeType, extension, fileSize);
    }
}
