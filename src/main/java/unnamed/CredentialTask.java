/*
 * Runs one Block Store operation on the owner's client and reports through the emitter: mode 0
 * retrieves the bytes stored under the login credentials key, mode 1 submits a query call, and any
 * other mode deletes that key. Each branch fills a call builder with the required feature, the
 * runnable that performs the request, a false scheduled flag and its own pendingState value. It
 * then submits the call and attaches listeners to the resulting task. A missing client or any
 * exception during setup ends in onError with an empty Exception, so the cause is not passed on.
 */
package unnamed;

import com.google.android.gms.auth.blockstore.DeleteBytesRequest;
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.common.Feature;

import java.util.ArrayList;
import java.util.List;

public final class CredentialTask implements EmitterTask {
    public final int mode;
    public final ReportRepository owner;

    public CredentialTask(ReportRepository reportRepository, int mode) {
        this.mode = mode;
        this.owner = reportRepository;
    }

    // mode 0 reads the stored login credentials, mode 1 queries the client, any other mode deletes them
    @Override
    public final void execute(ResultEmitter emitter) {
        int mode = this.mode;
        ReportRepository reportRepository = this.owner;
        switch (mode) {
            case 0:
                try {
                    CredentialStoreClient client = reportRepository.blockstoreClient;
                    if (client != null) {
                        new ArrayList<>();
                        // The same key string is used for retrieve and delete, so both address one
                        // stored entry.
                        List list = ActivityHelper.listOf("hko.CalleVo_v1_0.cwos.LoginCredentials");
                        RetrieveBytesRequest retrieveBytesRequest = new RetrieveBytesRequest(list, false);
                        SheetAnimationTask builder = SheetAnimationTask.obtain();
                        builder.owner = new Feature[]{Check.RETRIEVE_FEATURE};
                        builder.runnable = new TaskListener(client, retrieveBytesRequest);
                        builder.scheduled = false;
                        builder.pendingState = 1668;
                        PendingTask task = client.submit(0, builder.build());
                        EmitterCallback callback = new EmitterCallback(emitter, 1);
                        DispatchCallback dispatchCallback = new DispatchCallback(callback, 6);
                        HandlerExecutor executor = DefaultExecutors.main;
                        // Both listeners run on the main executor; success passes through a
                        // DispatchCallback wrapping an EmitterCallback, while failure goes to an
                        // EmitterListener.
                        task.addSuccessListener(executor, dispatchCallback);
                        task.addFailureListener(executor, new EmitterListener(emitter, 2));
                        return;
                    }
                } catch (Exception exception) {}
                // Reached both when the client is null and when setup threw.
                emitter.onError(new Exception());
                return;
            case 1:
                try {
                    ApiClient client = reportRepository.blockstoreClient;
                    if (client != null) {
                        SheetAnimationTask builder = SheetAnimationTask.obtain();
                        builder.owner = new Feature[]{Check.QUERY_FEATURE};
                        builder.runnable = new SharedHelper(client);
                        builder.scheduled = false;
                        builder.pendingState = 1651;
                        // A single complete listener handles success and failure alike.
                        client.submit(0, builder.build()).addCompleteListener(new EmitterListener(emitter, 0));
                        return;
                    }
                } catch (Exception exception) {}
                emitter.onError(new Exception());
                return;
            default:
                try {
                    CredentialStoreClient client = reportRepository.blockstoreClient;
                    if (client != null) {
                        new ArrayList<>();
                        List list = ActivityHelper.listOf("hko.CalleVo_v1_0.cwos.LoginCredentials");
                        DeleteBytesRequest deleteBytesRequest = new DeleteBytesRequest(list, false);
                        SheetAnimationTask builder = SheetAnimationTask.obtain();
                        builder.owner = new Feature[]{Check.DELETE_FEATURE};
                        builder.runnable = new ContextHolder3(client, deleteBytesRequest);
                        builder.scheduled = false;
                        builder.pendingState = 1669;
                        // Submitted with 1 as the first argument, where the other branches pass 0.
                        client.submit(1, builder.build()).addCompleteListener(new EmitterListener(emitter, 3));
                        return;
                    }
                } catch (Exception exception) {}
                emitter.onError(new Exception());
                return;
        }
    }
}
