/*
 * Runnable whose type picks one of six unrelated jobs, with left, middle and right holding that
 * job's arguments. The jobs are: stepping an app-bar fling, fetching a URL on the current thread,
 * running a callable and posting its result to a Handler, running a task continuation and
 * completing its task, replaying lifecycle callbacks up to a stored state, and sending a
 * cloud-message acknowledgement that releases a latch. Each branch casts the slots to the types it
 * expects, so the constructor arguments must match the type. The second constructor takes the same
 * values in a different order, and the no-argument one fixes type 2.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable implements Runnable {
    /**
     * 0 fling step, 1 URL fetch, 2 callable, 3 continuation, 4 lifecycle replay; any other value
     * is the cloud-message branch.
     */
    public final int type;
    public Object left;
    public Object middle;
    public Object right;

    public DispatchRunnable(Object left, Object middle, Object right, int type) {
        this.type = type;
        this.left = left;
        this.middle = middle;
        this.right = right;
    }

    @Override
    public final void run() {
        int kind = this.type;
        switch (kind) {
            case 0: {
                CoordinatorLayout parent = (CoordinatorLayout) this.middle;
                HeaderOffsetBehavior behavior = (HeaderOffsetBehavior) this.left;
                View child = (View) this.right;
                // A null child ends the animation without reposting.
                if (child != null) {
                    OverScroller scroller = behavior.scroller;
                    if (scroller != null) {
                        // computeScrollOffset advances the scroller and returns true while it
                        // still moves. Each frame applies the current Y and reposts this runnable,
                        // so it repeats until the fling ends.
                        if (scroller.computeScrollOffset()) {
                            behavior.setHeaderOffset(parent, child, behavior.scroller.getCurrY());
                            child.postOnAnimation(this);
                        } else {
                            // Fling finished: snap the app bar and update its lifted state.
                            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) behavior;
                            AppBarLayout layout = (AppBarLayout) child;
                            baseBehavior.G(parent, layout);
                            if (layout.o) {
                                layout.e(layout.f(AppBarLayout.BaseBehavior.D(parent)));
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                UrlConnectionFetcher fetcher = (UrlConnectionFetcher) this.left;
                Path path = (Path) this.middle;
                FetchCallback callback = (FetchCallback) this.right;
                HttpURLConnection connection = null;
                InputStream inputStream = null;
                try {
                    connection = fetcher.openConnection(path.context.request.uri, 5);
                    // The start time is recorded after the connection opens and before the body is
                    // read.
                    path.startTimeMs = fetcher.clock.now();
                    // With a null connection neither callback runs.
                    if (connection != null) {
                        inputStream = connection.getInputStream();
                        callback.onResponse(inputStream, -1);
                    }
                } catch (IOException e) {
                    // Only IOException reaches onFailure; other exceptions leave run() after the
                    // finally block.
                    callback.onFailure(e);
                } finally {
                    // The finally block always closes the stream, then disconnects, even if a
                    // callback threw. Errors while closing are ignored.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return;
            }
            case 2: {
                Object result = null;
                try {
                    // Any exception from the callable is swallowed and leaves result null, so the
                    // listener cannot tell a failure from a null result.
                    result = ((ResultCallable) this.middle).call();
                } catch (Exception ignored) {
                }
                ResultListener listener = (ResultListener) this.right;
                ((Handler) this.left).post(new CallbackRunnable(17, listener, result, false));
                return;
            }
            case 3: {
                TaskCompletion completion = (TaskCompletion) this.middle;
                TaskState task = (TaskState) completion.task;
                try {
                    ((TaskContinuation) this.right).then((TaskState) this.left);
                    // If the task was already completed, the IllegalStateException thrown here is
                    // caught by the generic catch below and passed to setException.
                    if (!task.trySetResult(null)) {
                        throw new IllegalStateException("Cannot set the result of a completed task.");
                    }
                } catch (CancellationException e) {
                    if (!task.trySetCancelled()) {
                        // This runs outside the try, so its exception escapes run().
                        ErrorThrowingHelper.throwIllegalState("Cannot cancel a completed task.");
                    }
                } catch (Exception e) {
                    completion.setException(e);
                }
                return;
            }
            case 4: {
                LifecycleCallbackBase callback = (LifecycleCallbackBase) this.middle;
                LifecycleStateHolder holder = (LifecycleStateHolder) this.left;
                // Replays callbacks up to the stored state. For example, state 3 gives onCreate,
                // onStart and onResume, and state 4 adds onStop.
                if (holder.state > 0) {
                    Bundle savedState = (Bundle) holder.savedState;
                    Bundle bundle = null;
                    // Without saved state, onCreate receives null; otherwise it gets the bundle
                    // stored under the key in right.
                    if (savedState != null) {
                        bundle = savedState.getBundle((String) this.right);
                    }
                    callback.onCreate(bundle);
                }
                if (holder.state >= 2) {
                    callback.onStart();
                }
                if (holder.state >= 3) {
                    callback.onResume();
                }
                if (holder.state < 4) {
                    return;
                }
                callback.onStop();
                return;
            }
            default: {
                CloudMessage message = (CloudMessage) this.right;
                // The id is read from "google.message_id", falling back to "message_id".
                Intent intent = message.e;
                String stringExtra = intent.getStringExtra("google.message_id");
                if (stringExtra == null) {
                    stringExtra = intent.getStringExtra("message_id");
                }
                MessageTask task;
                // With no id, an already finished task is used, so the latch is still counted
                // down.
                if (TextUtils.isEmpty(stringExtra)) {
                    task = AndroidUtils.forResult(null);
                } else {
                    Bundle bundle2 = new Bundle();
                    Intent intent2 = message.e;
                    String stringExtra2 = intent2.getStringExtra("google.message_id");
                    if (stringExtra2 == null) {
                        stringExtra2 = intent2.getStringExtra("message_id");
                    }
                    bundle2.putString("google.message_id", stringExtra2);
                    Intent intent3 = message.e;
                    Integer productId = null;
                    // The product id is added only when the extra exists, so a missing id stays
                    // distinct from 0.
                    if (intent3.hasExtra("google.product_id")) {
                        productId = Integer.valueOf(intent3.getIntExtra("google.product_id", 0));
                    }
                    if (productId != null) {
                        bundle2.putInt("google.product_id", productId.intValue());
                    }
                    Context context = (Context) this.middle;
                    bundle2.putBoolean("supports_message_handled", true);
                    MessengerClient client = MessengerClient.getInstance(context);
                    int requestId;
                    // Taking and incrementing the id under the client's lock gives concurrent
                    // senders distinct request ids.
                    synchronized (client) {
                        requestId = client.nextRequestId;
                        client.nextRequestId = requestId + 1;
                    }
                    task = client.send(new MessageRequest(requestId, 2, bundle2, 0));
                }
                // Both branches end here: when the task finishes, the listener counts the latch
                // down, so a thread waiting on it is released.
                task.addListener(FeatureList.executor, new LatchCountDownListener((CountDownLatch) this.left));
                return;
            }
        }
    }

    /**
     * Fixes type 2 and leaves all slots null; the fields are not final, so they can be filled
     * before run().
     */
    public DispatchRunnable() {
        this.type = 2;
    }

    /**
     * The boolean is not read; it only gives this overload a different signature so the arguments
     * can come in another order.
     */
    public DispatchRunnable(Object middle, Object right, Object left, int type, boolean reordered) {
        this.type = type;
        this.middle = middle;
        this.right = right;
        this.left = left;
    }
}
