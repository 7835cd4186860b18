/*
 * Base for storage locations: subclasses supply the three getFile overloads. Each getPath overload
 * wraps the matching file in a Path together with the context and this storage object. The getPath
 * methods only call getFile and add nothing else, so the file a Path receives depends wholly on
 * the subclass.
 */
package hko.vo;

import android.content.Context;

import common.MyLog;

import java.io.File;
import java.io.IOException;

public abstract class Storage {

  /**
   * On IOException the error is logged and null is returned, so callers must check the result. A
   * prefix shorter than three characters makes File.createTempFile throw IllegalArgumentException,
   * which is not caught here.
   */
  public File createTempFile(Context context, String directory, String prefix, String suffix) {
    File dir = null;
    File file = null;
    try {
      file = File.createTempFile(prefix, suffix, dir);
    } catch (IOException e) {
      //IOException occurs when temp file cannot be created
      MyLog.e("MY_OB_ERROR", "", e);
    }
    return file;
  }

  public abstract File getFile(Context context);
  public abstract File getFile(Context context, String fileName);
  public abstract File getFile(Context context, String folderName, String fileName);

  public Path getPath(Context context) {
    return new Path(context, this, getFile(context));
  }

  public Path getPath(Context context, String fileName) {
    return new Path(context, this, getFile(context, fileName));
  }

  public Path getPath(Context context, String folderName, String fileName) {
    return new Path(context, this, getFile(context, folderName, fileName));
  }
}
