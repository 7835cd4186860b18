package launch;

import java.util.Map;

/** Debug aid: prints every thread's stack and exits when a test hangs past the given seconds. */
final class Watchdog {
    static void start(int seconds) {
        Thread t = new Thread(() -> {
            try { Thread.sleep(seconds * 1000L); } catch (InterruptedException e) { return; }
            for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                System.out.println("THREAD " + e.getKey().getName());
                for (StackTraceElement s : e.getValue()) System.out.println("    at " + s);
            }
            System.exit(3);
        });
        t.setDaemon(true);
        t.start();
    }
}
