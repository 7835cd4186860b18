/*
 * Holds one process-wide RuntimeComponent, built the first time initialize(Context) runs, and
 * hands out the TransportHub it supplies, so getInstance must come after initialize. Each hub
 * keeps two time sources, store settings and schedule settings. On construction it queues a
 * startup task on the executor held in startupTasks.f. createFactory turns a BackendDestination
 * into a SenderFactory that carries the encodings, a send context tagged "cct" with bytes derived
 * from the destination, and this hub.
 */
package unnamed;

import android.content.Context;

import j$.util.DesugarCollections;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportHub {
    /**
     * Volatile, so the unlocked first check in initialize and the read in getInstance see a fully
     * published component.
     */
    public static volatile RuntimeComponent instance;
    public final TimeSource wallClock;
    public final TimeSource uptimeClock;
    public final StoreSettings eventStoreConfig;
    public final ScheduleSettings sendScheduler;

    public TransportHub(TimeSource wallClock, TimeSource uptimeClock, StoreSettings eventStoreConfig, ScheduleSettings sendScheduler, StartupTasks startupTasks) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.eventStoreConfig = eventStoreConfig;
        this.sendScheduler = sendScheduler;
        ((Executor) startupTasks.f).execute(new FrameRunnable(startupTasks, 25));
    }

    public static TransportHub getInstance() {
        RuntimeComponent component = instance;
        if (component != null) {
            return (TransportHub) component.j.get();
        }
        ErrorThrowingHelper.throwIllegalStateSimple("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportHub.class) {
                // The second check inside the lock stops two threads that both saw null from
                // building two components.
                if (instance == null) {
                    ContextHolder4 componentBuilder = new ContextHolder4();
                    componentBuilder.e = context;
                    instance = componentBuilder.a();
                }
            }
        }
    }

    public final SenderFactory createFactory(BackendDestination destination) {
        Set encodings;
        if (destination instanceof BackendDestination) {
            encodings = DesugarCollections.unmodifiableSet(BackendDestination.d);
        } else {
            encodings = Collections.singleton(new PayloadEncoding("proto"));
        }
        SendContextBuilder contextBuilder = SendContext.builder();
        contextBuilder.g = "cct";
        String extras = destination.b;
        if (extras == null) {
            extras = "";
        }
        // The destination text is encoded as UTF-8 bytes. A null destination.b has already been
        // replaced with the empty string.
        contextBuilder.f = CoreHelpers.n("1$", destination.a, "\\", extras).getBytes(Charset.forName("UTF-8"));
        return new SenderFactory(encodings, contextBuilder.p(), this);
    }
}
