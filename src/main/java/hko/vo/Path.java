/*
 * Wraps one file or directory together with an Android Context and a Storage, and offers text,
 * byte, serialized-object and bitmap reading and writing, plus deletion, copying and image
 * downscaling on it. Most methods act on mFile, while write(File, String) and writeAppend write to
 * an explicitly given file. Writers first create missing parent directories and the file, then
 * stream the data and close each stream in a finally block, ignoring close errors. Many failures
 * are logged through MyLog and come back as false, null, an empty string or list, or a Result
 * whose success flag is false, rather than being thrown. Derived Paths from getPath, renameTo,
 * suffix and prefix reuse the same context and storage.
 */
package hko.vo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.CommonLogic;
import common.FileHelper;
import common.MyLog;
import common.image.BitmapUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

public class Path {
    /**
     * Used by getUri() to build a content Uri and handed to every Result; saveFile refuses to
     * write when it is null.
     */
    public Context context;
    /**
     * Only used to create temporary files in saveTempBitmap and passed on unchanged to every
     * derived Path.
     */
    public Storage storage;
    /**
     * The file or directory every instance method works on unless a target is passed in; several
     * methods dereference it without a null check.
     */
    public File mFile;

    public Path(Context context, Storage storage, File mFile) {
        this.context = context;
        this.storage = storage;
        this.mFile = mFile;
    }

    /* ** GETTER ** */
    public File getFile(String filename) {
        // Resolves a child of mFile, so mFile is expected to be a directory here; no existence
        // check is made.
        return new File(mFile, filename);
    }

    public File getFile() {
        return mFile;
    }

    public Uri getUri() {
        // Uses the stored context, while the overload below lets the caller supply a different
        // one.
        return CommonLogic.getFileUri(context, mFile);
    }

    public Uri getUri(Context context) {
        return CommonLogic.getFileUri(context, mFile);
    }

    @NonNull
    public Path getPath(String filename) {
        // The child Path shares this instance's context and storage, so it behaves like a sibling
        // wrapper one level down.
        return new Path(context, storage, getFile(filename));
    }

    /* ** LOAD DATA ** */
    @Nullable
    public String loadJson() {
        try {
            StringBuilder text = new StringBuilder();
            // A missing or null file is not an error here: the builder stays empty and "" is
            // returned, not null.
            if (mFile != null && mFile.exists()) {
                try {
                    FileReader fileReader = new FileReader(mFile);
                    try {
                        BufferedReader bufferedReader = new BufferedReader(fileReader);
                        try {
                            String line;
                            // Each line gets "\n" appended, so "\r\n" endings become "\n" and a
                            // final line without a newline gains one.
                            while ((line = bufferedReader.readLine()) != null) {
                                text.append(line);
                                text.append("\n");
                            }
                        } finally {
                            try {
                                bufferedReader.close();
                            } catch (Throwable ignore) {
                            }
                        }
                    } finally {
                        try {
                            fileReader.close();
                        } catch (Throwable ignore) {
                        }
                    }
                } catch (Exception e) {
                }
            }
            // Read errors inside the inner block are swallowed silently, so a partly read file
            // returns whatever text was gathered before the failure.
            return text.toString();
        } catch (Exception e) {
        }
        return null;
    }

    public boolean write(File filename, String data) {
        // Overwrites the given file, which need not be mFile; an existing file is truncated first.
        return writeTextToFile(filename, data, false);
    }

    public boolean writeAppend(File filename, String data) {
        return writeTextToFile(filename, data, true);
    }

    /**
     * Directory or file creation errors are only logged, and the write is still attempted, so the
     * outcome depends on the stream opening below.
     */
    public final boolean writeTextToFile(File filename, String data, boolean append) {
        FileOutputStream fos;
        OutputStreamWriter osw;
        BufferedWriter bw;
        try {
            if (filename.getParentFile() != null) {
                // noinspection ResultOfMethodCallIgnored
                filename.getParentFile().mkdirs();
            }
            if (!filename.exists()) {
                // noinspection ResultOfMethodCallIgnored
                filename.createNewFile();
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        try {
            // With append false the stream truncates an existing file; with true, new text goes
            // after the current contents.
            fos = new FileOutputStream(filename, append);
            try {
                // Text is always encoded as UTF-8 here, unlike saveJson, which uses FileWriter and
                // the platform default charset.
                osw = new OutputStreamWriter(fos, "UTF-8");
                try {
                    bw = new BufferedWriter(osw);
                    try {
                        bw.write(data);
                        bw.flush();
                        osw.flush();
                        fos.flush();
                        // Returning from inside the try still runs the three finally blocks,
                        // closing the writer chain from the outermost wrapper inward.
                        return true;
                    } finally {
                        try {
                            bw.close();
                        } catch (Throwable ignore) {
                        }
                    }
                } finally {
                    try {
                        osw.close();
                    } catch (Throwable ignore) {
                    }
                }
            } finally {
                try {
                    fos.close();
                } catch (Throwable ignore) {
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return false;
    }

    public List<String> remove() {
        // Deletes only a regular file; a directory or missing path yields an empty list and
        // nothing is removed.
        if (mFile != null && mFile.isFile() && mFile.exists()) {
            return deleteFiles(new File[]{mFile});
        }
        return new ArrayList<>();
    }

    public List<String> remove(final long period) {
        final long currntMs = System.currentTimeMillis();
        // Age is now minus lastModified in milliseconds, e.g. period 3600000 deletes a file last
        // changed two hours ago but keeps one changed ten minutes ago; period 0 deletes any file
        // not stamped in the future.
        if (mFile != null && mFile.isFile() && mFile.exists() && (currntMs - mFile.lastModified()) >= period) {
            return deleteFiles(new File[]{mFile});
        }
        return new ArrayList<>();
    }

    public void removeAll() {
        // Deletes the whole tree under mFile through FileHelper, unlike the other remove methods,
        // which touch only regular files one level down.
        FileHelper.deleteRecursive(mFile);
    }

    public List<String> remove(final List<String> regexList) {
        if (mFile != null && mFile.isDirectory()) {
            File[] files = mFile.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    // Names are compared for exact equality with the list entries; the strings are
                    // not applied as patterns, so "a.*" only matches a file literally named that.
                    return regexList.contains(file.getName()) && file.isFile();
                }
            });
            // listFiles returns null when mFile cannot be listed, which is treated like an empty
            // directory.
            if (files != null) {
                return deleteFiles(files);
            }
        }
        return new ArrayList<>();
    }

    public List<String> remove(final List<String> regexList, final long period) {
        final long currntMs = System.currentTimeMillis();
        if (mFile != null && mFile.isDirectory()) {
            File[] files = mFile.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    // Combines the exact-name match with the same age rule as remove(long); both
                    // conditions must hold for a file to be deleted.
                    return regexList.contains(file.getName()) && file.isFile() && (currntMs - file.lastModified()) >= period;
                }
            });
            if (files != null) {
                return deleteFiles(files);
            }
        }
        return new ArrayList<>();
    }

    public List<String> removeAll(final long period) {
        final long currntMs = System.currentTimeMillis();
        if (mFile != null && mFile.isDirectory()) {
            File[] files = mFile.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    // Only direct children that are regular files are considered; subdirectories
                    // and their contents are left in place.
                    return file.isFile() && (currntMs - file.lastModified()) >= period;
                }
            });
            if (files != null) {
                return deleteFiles(files);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Returns the names of only the files whose delete() reported success, so missing files and
     * failed deletions are silently left out of the list.
     */
    public final List<String> deleteFiles(File[] files) {
        List<File> filesList = Arrays.asList(files);
        List<String> deletedFileNameList = new ArrayList<>();
        if (filesList != null) {
            for (File file : filesList) {
                if (file.exists()) {
                    if (file.delete()) {
                        deletedFileNameList.add(file.getName());
                    }
                }
            }
        }
        return deletedFileNameList;
    }

    public Path suffix(String suffix) {
        // A file with no parent cannot be given a sibling name, so the same Path is returned
        // unchanged.
        if (getFile().getParentFile() != null) {
            String name = getFile().getName();
            int extPos = name.lastIndexOf(".");
            String ext = "";
            if (extPos >= 0) {
                ext = name.substring(extPos);
                name = name.substring(0, extPos);
            }
            // Inserts suffix before the last dot, so "radar.png" with suffix "_1" becomes
            // "radar_1.png". A name with no dot gets suffix appended at the end. A leading dot
            // counts as the extension, so ".nomedia" with "_1" becomes "_1.nomedia".
            return renameTo(new StringBuilder().append(name).append(suffix).append(ext).toString());
        }
        return this;
    }

    public Path prefix(String prefix) {
        if (getFile().getParentFile() != null) {
            // The prefix goes before the whole name, e.g. "radar.png" with "old_" becomes
            // "old_radar.png".
            return renameTo(new StringBuilder().append(prefix).append(getFile().getName()).toString());
        }
        return this;
    }

    public Path renameTo(String newName) {
        if (getFile().getParentFile() != null) {
            // The new file sits in the same parent directory as the current one.
            Path newPath = new Path(context, storage, new File(getFile().getParentFile(), newName));
            // The content is copied, not moved: the old file stays on disk and this Path still
            // points to it, so callers use the returned Path.
            FileHelper.copy(getFile(), newPath.getFile());
            return newPath;
        }
        return this;
    }

    public Path copy(Path destinationPath) {
        // Returns the destination so calls can be chained on the copy.
        FileHelper.copy(getFile(), destinationPath.getFile());
        return destinationPath;
    }

    public Path delete() {
        // The boolean result of File.delete is discarded; callers cannot tell whether the file is
        // gone, and this Path still names the same location.
        getFile().delete();
        return this;
    }

    /* ** IMAGE-ONLY - BEGIN ** */
    @Deprecated
    public void shrinkImage(int maxWidth, int maxHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode reads only the image dimensions into opts, without allocating pixel
        // memory.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), opts);
        int originWidth = opts.outWidth;
        int originHeight = opts.outHeight;
        opts.inSampleSize = CommonLogic.calculateInSampleSize(opts, maxWidth, maxHeight);
        // The file is rewritten only when sampling shrinks the image; a sample size of 1 means it
        // already fits and it is left untouched.
        if (opts.inSampleSize > 1) {
            opts.inJustDecodeBounds = false;
            Bitmap shrinkedImage = BitmapFactory.decodeFile(mFile.getAbsolutePath(), opts);
            // Overwrites the original file in place, choosing PNG or JPEG from the file extension
            // via saveBitmap(Bitmap).
            saveBitmap(shrinkedImage);
            MyLog.d("MY_OB_DEBUG", String.format(Locale.ENGLISH, "Shrinking Image: Before = %d,%d, After = %d,%d.",
                    originWidth, originHeight,
                    shrinkedImage.getWidth(), shrinkedImage.getHeight()));
        }
    }

    @Nullable
    public Bitmap loadAsBitmap() {
        return loadAsBitmap(new BitmapFactory.Options());
    }

    @Nullable
    public Bitmap loadAsBitmap(BitmapFactory.Options options) {
        Bitmap bitmap = null;
        // Returns null when the file is missing or when decoding or opening the stream fails;
        // decode errors are logged with the "Storage" tag.
        if (mFile != null && mFile.exists()) {
            try {
                FileInputStream in = new FileInputStream(mFile);
                try {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                } finally {
                    try {
                        in.close();
                    } catch (Throwable ignore) {
                    }
                }
            } catch (Exception e) {
                MyLog.d("Storage", "", e);
            }
        }
        return bitmap;
    }

    @Nullable
    public Bitmap loadAsSampleBitmap(int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Two-pass decode: bounds first, then the sample size from CommonLogic, then a real decode
        // through loadAsBitmap with the same options object.
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        options.inSampleSize = CommonLogic.calculateInSampleSize(options, reqWidth, reqHeight);
        // Without resetting this flag the second decode would again return no pixels.
        options.inJustDecodeBounds = false;
        return loadAsBitmap(options);
    }

    /* ** NON-IMAGE - BEGIN ** */
    public <T extends Serializable> Result saveFile(T object) {
        boolean success = false;
        // Both the file and the context must be set; otherwise nothing is written and a Result
        // with success false is still returned, never null.
        if (mFile != null && context != null) {
            FileOutputStream fileOutputStream;
            ObjectOutputStream objectOutputStream;
            try {
                if (mFile.getParentFile() != null) {
                    mFile.getParentFile().mkdirs();
                }
                if (!mFile.exists()) {
                    // noinspection ResultOfMethodCallIgnored
                    mFile.createNewFile();
                }
                fileOutputStream = new FileOutputStream(mFile);
                try {
                    // Uses Java serialization, so the object and everything it references must be
                    // Serializable or writeObject throws, which is logged and leaves success
                    // false.
                    objectOutputStream = new ObjectOutputStream(fileOutputStream);
                    try {
                        objectOutputStream.writeObject(object);
                        objectOutputStream.flush();
                        fileOutputStream.flush();
                        success = true;
                    } finally {
                        try {
                            objectOutputStream.close();
                        } catch (Throwable ignore) {
                        }
                    }
                } finally {
                    try {
                        fileOutputStream.close();
                    } catch (Throwable ignore) {
                    }
                }
            } catch (Exception e) {
                MyLog.d("Storage", "", e);
            }
        }
        // The Result carries the file even on failure so the caller can inspect or retry it.
        return new Result(context, success, mFile);
    }

    /**
     * Returns null for a null or missing file and for any read or deserialization error, which is
     * logged.
     */
    public <T extends Serializable> T loadFile() {
        T object = null;
        if (mFile != null) {
            if (mFile.exists()) {
                try {
                    FileInputStream fileInputStream = new FileInputStream(mFile);
                    try {
                        ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
                        try {
                            @SuppressWarnings("unchecked")
                            T t = (T) objectInputStream.readObject();
                            object = t;
                        } finally {
                            try {
                                objectInputStream.close();
                            } catch (Throwable ignore) {
                            }
                        }
                    } finally {
                        try {
                            fileInputStream.close();
                        } catch (Throwable ignore) {
                        }
                    }
                } catch (Exception e) {
                    MyLog.d("Storage", "", e);
                }
            }
        }
        return object;
    }

    /* ** BitmapUtils - BEGIN ** */
    public Bitmap loadFitWidthBitmap(int width) {
        return loadFitWidthBitmap(width, new BitmapFactory.Options());
    }

    public Bitmap loadFitWidthBitmap(int width, @NonNull BitmapFactory.Options options) {
        // Delegates sampling and scaling to BitmapUtils with the FIT_WIDTH method, passing -1 for
        // the height; caller options are forwarded.
        return BitmapUtils.decodeSampledBitmapFromFile(mFile.getAbsolutePath(), width, -1, BitmapUtils.ScaleMethod.FIT_WIDTH, options);
    }

    public Bitmap loadScaledBitmap(int width, int height, BitmapUtils.ScaleMethod method) {
        return BitmapUtils.decodeSampledBitmapFromFile(mFile.getAbsolutePath(), width, height, method);
    }

    public Bitmap loadFitScreenWidthBitmap(double ratio) {
        // The target width is a fraction of the system display width, e.g. ratio 0.5 on a
        // 1080-pixel-wide screen requests 540, truncated to an int.
        return BitmapUtils.decodeSampledBitmapFromFile(mFile.getAbsolutePath(),
                (int) (ratio * Resources.getSystem().getDisplayMetrics().widthPixels), -1, BitmapUtils.ScaleMethod.FIT_WIDTH);
    }

    public Bitmap loadFitScreenWidthBitmap(BitmapFactory.Options options) {
        // Uses the full system display width; Resources.getSystem() gives device-wide metrics, not
        // those of a particular Activity.
        return BitmapUtils.decodeSampledBitmapFromFile(mFile.getAbsolutePath(),
                Resources.getSystem().getDisplayMetrics().widthPixels, -1, BitmapUtils.ScaleMethod.FIT_WIDTH, options);
    }

    public Bitmap loadFitHeightBitmap(int height) {
        return BitmapUtils.decodeSampledBitmapFromFile(mFile.getAbsolutePath(), -1, height, BitmapUtils.ScaleMethod.FIT_HEIGHT);
    }

    public Bitmap loadFitScreenHeightBitmap() {
        // Mirrors the fit-width case, passing -1 for the width and the full system display height.
        return BitmapUtils.decodeSampledBitmapFromFile(mFile.getAbsolutePath(), -1,
                Resources.getSystem().getDisplayMetrics().heightPixels, BitmapUtils.ScaleMethod.FIT_HEIGHT);
    }

    @Deprecated
    public Result saveBitmap(Bitmap bitmap) {
        try {
            Bitmap.CompressFormat compressType = Bitmap.CompressFormat.JPEG;
            // FilenameUtils returns the text after the last dot, e.g. "map.PNG" gives "PNG",
            // lowered to "png" and saved as PNG; "map.jpg" or a name with no dot falls back to
            // JPEG.
            String ext = FilenameUtils.getExtension(mFile.getName());
            if (ext.toLowerCase().endsWith("png")) {
                compressType = Bitmap.CompressFormat.PNG;
            }
            // Always saves at quality 100.
            return saveBitmap(bitmap, compressType, 100);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        // Reached when choosing the format or saving throws, e.g. when mFile is null.
        return new Result(context, false, mFile);
    }

    public Result saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        boolean success = false;
        if (mFile != null) {
            try {
                if (mFile.getParentFile() != null) {
                    mFile.getParentFile().mkdirs();
                }
                if (!mFile.exists()) {
                    // noinspection ResultOfMethodCallIgnored
                    mFile.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(mFile);
                try {
                    // success is exactly what Bitmap.compress reports; a compress failure still
                    // leaves the file created and possibly truncated.
                    success = bitmap.compress(format, quality, out);
                    out.flush();
                } finally {
                    try {
                        out.close();
                    } catch (Throwable ignore) {
                    }
                }
            } catch (Exception e) {
                MyLog.d("Storage", "", e);
            }
        }
        return new Result(context, success, mFile);
    }

    /**
     * Downscales the image to fit within the screen's longer side if it is larger.
     */
    public void safeResizeImage() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        // The limit is the longer screen side, e.g. 2340 on a 1080x2340 display.
        int maxSize = Math.max(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
        // Only oversized images are rewritten; with that 2340 limit a 4000x3000 image is
        // re-decoded inside a 2340x2340 box using BitmapUtils' CENTER_INSIDE method.
        if (options.outWidth > maxSize || options.outHeight > maxSize) {
            // The result is always written as PNG over mFile, whatever the file's extension.
            saveBitmap(
                    BitmapUtils.decodeSampledBitmapFromFile(mFile.getAbsolutePath(), maxSize, maxSize, BitmapUtils.ScaleMethod.CENTER_INSIDE),
                    Bitmap.CompressFormat.PNG, 100);
        }
    }

    public File saveTempBitmap(Context context, Bitmap bitmap, int quality, String postfix, String tempPrefix, String tempFolderPath) {
        // Fixes the format to PNG and forwards everything else unchanged.
        return saveTempBitmap(context, bitmap, Bitmap.CompressFormat.PNG, quality, postfix, tempPrefix, tempFolderPath);
    }

    public File saveTempBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality, String postfix, String tempPrefix, String tempFolderPath) {
        // The bitmap is saved to tempFile, not to mFile. The returned temporary file is
        // created by Storage.
        File tempFile = storage.createTempFile(context, postfix, tempPrefix, tempFolderPath);
        // Saved through a separate Path so the temporary file, not mFile, receives the bitmap; the
        // Result of that save is not returned.
        new Path(context, storage, tempFile).saveBitmap(bitmap, format, quality);
        return tempFile;
    }

    /* ** NON-IMAGE - BEGIN ** */
    public Result saveJson(@Nullable String data) {
        // FileHelper prepares the file before writing.
        FileHelper.createNewFile(mFile);
        boolean success = false;
        try {
            FileWriter fileWriter = new FileWriter(mFile);
            try {
                // trimToEmpty turns null into "" and strips leading and trailing whitespace, so "
                // {}\n" is stored as "{}".
                fileWriter.write(StringUtils.trimToEmpty(data));
                fileWriter.flush();
                success = true;
            } finally {
                try {
                    fileWriter.close();
                } catch (Throwable ignore) {
                }
            }
        } catch (Exception ignore) {
        }
        return new Result(context, success, mFile);
    }

    public boolean write(byte[] data, boolean append) {
        try {
            // A null mFile throws here and is caught by the outer handler, so the method returns
            // false instead of throwing.
            if (mFile.getParentFile() != null) {
                mFile.getParentFile().mkdirs();
            }
            if (!mFile.exists()) {
                // noinspection ResultOfMethodCallIgnored
                mFile.createNewFile();
            }
            // A failure to write is logged here, and the method returns false. It also
            // returns false when creating the directories or the file throws.
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(mFile, append);
                try {
                    fileOutputStream.write(data);
                    fileOutputStream.flush();
                } finally {
                    try {
                        fileOutputStream.close();
                    } catch (Throwable ignore) {
                    }
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
                return false;
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
            return false;
        }
        return true;
    }

    /**
     * Same write path as writeTextToFile but for mFile; here a failure while creating directories
     * or the file aborts the whole write and returns false.
     */
    public boolean writeAsText(String json, boolean append) {
        FileOutputStream fos;
        OutputStreamWriter osw;
        BufferedWriter bw;
        try {
            if (mFile.getParentFile() != null) {
                mFile.getParentFile().mkdirs();
            }
            if (!mFile.exists()) {
                // noinspection ResultOfMethodCallIgnored
                mFile.createNewFile();
            }
            fos = new FileOutputStream(mFile, append);
            try {
                osw = new OutputStreamWriter(fos, "UTF-8");
                try {
                    bw = new BufferedWriter(osw);
                    try {
                        bw.write(json);
                        bw.flush();
                        osw.flush();
                        fos.flush();
                        // true is returned only after all three layers have flushed; the finally
                        // blocks then close them.
                        return true;
                    } finally {
                        try {
                            bw.close();
                        } catch (Throwable ignore) {
                        }
                    }
                } finally {
                    try {
                        osw.close();
                    } catch (Throwable ignore) {
                    }
                }
            } finally {
                try {
                    fos.close();
                } catch (Throwable ignore) {
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return false;
    }

    public String loadAsText() {
        StringBuilder text = new StringBuilder();
        // No existence check is made: a missing file raises FileNotFoundException, an IOException,
        // which is logged, and "" is returned.
        if (mFile != null) {
            try {
                FileReader fileReader = new FileReader(mFile);
                try {
                    BufferedReader bufferedReader = new BufferedReader(fileReader);
                    try {
                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            text.append(line);
                            text.append("\n");
                        }
                    } finally {
                        try {
                            bufferedReader.close();
                        } catch (Throwable ignore) {
                        }
                    }
                } finally {
                    try {
                        fileReader.close();
                    } catch (Throwable ignore) {
                    }
                }
            } catch (IOException e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }
        return text.toString();
    }

    @NonNull
    public File[] findAll() {
        // listFiles gives null when mFile is not a directory or cannot be read, mapped here to an
        // empty array so callers can loop without a null check; a null mFile throws.
        File[] list = mFile.listFiles();
        return (list == null) ? new File[0] : list;
    }

    @NonNull
    public File[] findAll(FileFilter filter) {
        File[] list = mFile.listFiles(filter);
        // The filter is applied by File.listFiles; null results are normalised as above.
        return (list == null) ? new File[0] : list;
    }

    public boolean writeAppendLine(String data) {
        // Appends the data followed by CommonLogic.LINE_SEPARATOR to mFile as UTF-8, creating the
        // file when absent.
        return writeTextToFile(mFile, new StringBuilder().append(data).append(CommonLogic.LINE_SEPARATOR).toString(), true);
    }

    /**
     * Outcome of a save: the success flag, the target file and the context used to build a Uri for
     * it.
     */
    public static class Result {
        public final Context context;
        public final boolean success;
        public final File file;

        public Result(Context context, boolean success, File file) {
            this.context = context;
            this.success = success;
            this.file = file;
        }

        public boolean isSuccess() {
            return success;
        }

        @Deprecated
        @Nullable
        public Uri getUri() {
            return getUri(context, false);
        }

        @Nullable
        public Uri getUri(Context context) {
            return getUri(context, false);
        }

        @Deprecated
        @Nullable
        public Uri getUri(boolean isForce) {
            return getUri(context, isForce);
        }

        @Nullable
        public Uri getUri(Context context, boolean isForce) {
            // A Uri is returned only after a successful save, unless isForce asks for one
            // regardless, e.g. to reference a file that already existed.
            if (success || isForce) {
                return CommonLogic.getFileUri(context, file);
            }
            return null;
        }

        public File getFile() {
            return file;
        }

        @Override
        public String toString() {
            // Returns a fixed placeholder and exposes none of the fields.
            return "[Debug mode only]";
        }
    }
}
