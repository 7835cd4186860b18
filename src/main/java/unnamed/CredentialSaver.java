/*
 * Serves two unrelated roles, chosen by the constructor, with Object-typed fields cast back in
 * each method. Built from a report repository, a flag and a credential string, its a() stores the
 * string's bytes in Block Store under a fixed key and reports success or failure through the given
 * emitter. Built from a context, an intent and a flag, its readFrom continues a finished task.
 * Each method must only be called on an instance made by the matching constructor, or its casts
 * throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.gms.common.Feature;

public final class CredentialSaver implements ValueReader, s84 {
    public final Object target;
    public final boolean flag;
    public final Object payload;

    public CredentialSaver(ReportRepository reportRepository, boolean flag, String credentials) {
        this.target = reportRepository;
        this.flag = flag;
        this.payload = credentials;
    }

    @Override
    public void a(SingleEmitterImpl singleEmitterImpl) {
        ReportRepository reportRepository = (ReportRepository) this.target;
        boolean flag = this.flag;
        String credentials = (String) this.payload;
        // A null client and any exception raised while building or submitting the request both end
        // at the onError call below, with an Exception that has no message.
        try {
            CurrentLocationClient currentLocationClient = reportRepository.client;
            if (currentLocationClient != null) {
                // The credential string is encoded with the charset held in ty.a before it is
                // wrapped for storage.
                byte[] bytes = credentials.getBytes(ty.a);
                ld5.f("hko.CalleVo_v1_0.cwos.LoginCredentials", "key cannot be null or empty");
                // The flag is passed to StoreBytesData along with the bytes, under the same fixed
                // key that the line above checks.
                StoreBytesData storeBytesData = new StoreBytesData(bytes, flag, "hko.CalleVo_v1_0.cwos.LoginCredentials");
                SheetAnimationTask builder = SheetAnimationTask.obtain();
                builder.features = new Feature[]{Check.blockstoreApi, Check.storeBytes};
                builder.operation = new StoreBytesOperation(currentLocationClient, storeBytesData);
                builder.methodKey = 1645;
                builder.autoResolveMissingFeatures = false;
                // Success is routed to the emitter through SuccessListener wrapped in
                // DispatchCallback, and completion through CompleteListener; both run on the main
                // executor.
                nj5 task = currentLocationClient.execute(1, builder.build());
                SuccessListener successListener = new SuccessListener(singleEmitterImpl, 0);
                DispatchCallback callback = new DispatchCallback(successListener, 5);
                MainExecutor executor = Executors2.main;
                task.d(executor, callback);
                task.c(executor, new CompleteListener(singleEmitterImpl, 1));
                // Returning here keeps the fallback onError from firing after the request has been
                // handed off.
                return;
            }
        } catch (Exception unused) {
        }
        singleEmitterImpl.onError(new Exception());
    }

    @Override
    public Object readFrom(nj5 task) {
        Context context = (Context) this.target;
        Intent intent = (Intent) this.payload;
        // The task's result is unboxed as an Integer, so this assumes an integer-valued task. Only
        // the value 402, when AnimationHelper.isSupported() holds, starts the follow-up chain;
        // otherwise the same task is passed through unchanged.
        if (AnimationHelper.isSupported() && ((Integer) task.h()).intValue() == 402) {
            return ChoreographerHost.start(context, intent, this.flag).e(new DispatchExecutor(1), new ValueAdapter(9));
        }
        return task;
    }

    public CredentialSaver(Context context, Intent intent, boolean flag) {
        this.target = context;
        this.payload = intent;
        this.flag = flag;
    }
}
