/*
 * Handles native library load failures by checking whether the installed base APK file is still on
 * disk. buildChain puts this step, sharing one ApkInfo, last in a list of six reporters and hands
 * the list to AlertDialogBuilder2. If the file is gone, recoverFromLinkError throws with the path
 * and the APK details; otherwise it returns false so other reporters can try.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class BaseApkRecovery implements Reporter {
   public final ApkInfo apkInfo;
   public final Context context;

   public BaseApkRecovery(Context context) {
      this.context = context;
      this.apkInfo = new ApkInfo();
      this.apkInfo.setSourceDir(context.getApplicationInfo().sourceDir);
   }

   public AlertDialogBuilder2 buildChain() {
      SharedHelper2 first = new SharedHelper2(24);
      Context context = this.context;
      ApkInfo apkInfo = this.apkInfo;
      // The last entry reuses this instance's context and ApkInfo instead of building a new
      // ApkInfo.
      Reporter[] reporters = {first, new CallbackRegistry2(context, apkInfo), new Action2(20), new ElementKey(20), new SharedHelper2(24), new BaseApkRecovery(context, apkInfo)};
      return new AlertDialogBuilder2(reporters, 4);
   }

   @Override
   public boolean recoverFromLinkError(UnsatisfiedLinkError error, LibraryFile[] libraries) {
      String sourceDir = this.context.getApplicationInfo().sourceDir;
      if (!(new File(sourceDir)).exists()) {
         StringBuilder message = ArrayUtils.buildMessage("Base apk does not exist: ", sourceDir, ". ");
         this.apkInfo.appendTo(message);
         throw new WrappedRuntimeException(message.toString(), error);
      } else {
         return false;
      }
   }

   public BaseApkRecovery(Context context, ApkInfo apkInfo) {
      this.context = context;
      this.apkInfo = apkInfo;
   }
}
