/*
 * Runs one of two heartbeat jobs, chosen by taskType. Type 0 takes every stored heartbeat, deletes
 * them, and returns them as JSON of the form {"heartbeats":[{"agent","dates"}],"version":"2"},
 * gzip-compressed and then Base64-encoded. Any other type records one heartbeat from the
 * controller's clock and the current time. Both branches lock the controller object, so reading,
 * clearing and storing never interleave.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatTask implements Callable {
    public final int taskType;
    public final HeartBeatController heartbeatStore;

    public HeartbeatTask(HeartBeatController heartbeatStore, int taskType) {
        this.taskType = taskType;
        this.heartbeatStore = heartbeatStore;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.taskType) {
            case 0:
                HeartBeatController store = this.heartbeatStore;
                // Holding the lock across read and delete stops a heartbeat stored in between from
                // being deleted without ever being reported.
                synchronized (store) {
                    HeartbeatStorage heartbeatStorage = (HeartbeatStorage) store.lazyStore.get();
                    ArrayList storedHeartbeats = heartbeatStorage.getAllHeartbeats();
                    // The store is cleared before encoding starts, so if a JSON or stream step
                    // throws, the removed heartbeats are not in any returned payload.
                    heartbeatStorage.deleteAllHeartbeats();
                    JSONArray heartbeatsPayload = new JSONArray();
                    for (int i = 0; i < storedHeartbeats.size(); i++) {
                        HeartbeatRecord storedHeartbeat = (HeartbeatRecord) storedHeartbeats.get(i);
                        JSONObject heartbeatPayload = new JSONObject();
                        heartbeatPayload.put("agent", storedHeartbeat.agent);
                        heartbeatPayload.put("dates", new JSONArray(storedHeartbeat.dates));
                        heartbeatsPayload.put(heartbeatPayload);
                    }
                    JSONObject heartbeatsPayload2 = new JSONObject();
                    heartbeatsPayload2.put("heartbeats", heartbeatsPayload);
                    heartbeatsPayload2.put("version", "2");
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // 11 = NO_PADDING | NO_WRAP | URL_SAFE
                    try (OutputStream base64OutputStream = new Base64OutputStream(baos, 11);
                         OutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                        // Bytes pass through gzip first and then into Base64. Closing in reverse
                        // order finishes the gzip trailer before the Base64 stream writes its last
                        // group.
                        gzipOutputStream.write(heartbeatsPayload2.toString().getBytes("UTF-8"));
                    }
                    // The buffer is read only after both streams are closed, so it holds the
                    // complete encoded text.
                    return baos.toString("UTF-8");
                }
            default:
                HeartBeatController store2 = this.heartbeatStore;
                synchronized (store2) {
                    HeartbeatStorage heartbeatStorage2 = (HeartbeatStorage) store2.lazyStore.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    // Stores the clock's value together with the wall-clock time in milliseconds.
                    heartbeatStorage2.storeHeartbeat(((Clock) store2.clock.get()).getValue(), currentTimeMillis);
                }
                return null;
        }
    }
}
