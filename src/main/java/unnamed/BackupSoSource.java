/*
 * Unpacking library source whose identity is a byte array built from a backup directory and the
 * app's install state. computeIdentity writes the canonical backup path and its modification time
 * into a Parcel, then the package version code, which is 0 when it can't be read. It then writes a
 * marker byte, followed by the canonical native library directory path and its time when that
 * directory exists. The marshalled bytes are returned, and the Parcel is recycled on every path.
 * createUnpacker passes this source, twice, to the unpacker it builds.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;

import java.io.File;
import java.io.IOException;

public final class BackupSoSource extends UnpackingLibrarySource {
   public final File backupDir;
   public final String libPattern = "^lib/([^/]+)/([^/]+\\.so)$";
   public final int flags = 1;

   public BackupSoSource(Context context, File backupDir, String name) {
      super(context, name);
      this.backupDir = backupDir;
   }

   @Override
   public final String getName() {
      return "BackupSoSource";
   }

   @Override
   public final byte[] computeIdentity() throws IOException {
      Context context = this.context;
      File canonicalBackupDir = this.backupDir.getCanonicalFile();
      Parcel parcel = Parcel.obtain();

      try {
         parcel.writeByte((byte)2);
         parcel.writeString(canonicalBackupDir.getPath());
         parcel.writeLong(canonicalBackupDir.lastModified());
         PackageManager packageManager = context.getPackageManager();
         int versionCode;
         if (packageManager != null) {
            try {
               versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
               versionCode = 0;
            }
         } else {
            versionCode = 0;
         }

         parcel.writeInt(versionCode);
         if ((flags & 1) == 0) {
            parcel.writeByte((byte)0);
            return parcel.marshall();
         }

         String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
         // No recorded directory and a recorded directory that does not exist both end with the
         // same single marker byte, so the two cases give identical tails.
         if (nativeLibraryDir == null) {
            parcel.writeByte((byte)1);
            return parcel.marshall();
         }

         File nativeLibsDir = new File(nativeLibraryDir).getCanonicalFile();
         if (!nativeLibsDir.exists()) {
            parcel.writeByte((byte)1);
            return parcel.marshall();
         }

         parcel.writeByte((byte)2);
         parcel.writeString(nativeLibsDir.getPath());
         parcel.writeLong(nativeLibsDir.lastModified());
         return parcel.marshall();
      } finally {
         // Recycling in finally returns the Parcel on each of the three return paths and also when
         // getCanonicalFile throws partway through.
         parcel.recycle();
      }
   }

   @Override
   public final com.facebook.soloader.e createUnpacker(boolean forceUnpack) throws IOException {
      return new com.facebook.soloader.a(this, this, forceUnpack);
   }
}
