/*
 * Timer task that cancels the given AsyncTask, interrupting it if it is running, as soon as the
 * timer fires.
 */
package hko._widget;

import android.os.AsyncTask;

import java.util.TimerTask;

class TaskKillerInAccessDummyLink extends TimerTask {

    private AsyncTask<Void, Integer, Long> mTask;

    public TaskKillerInAccessDummyLink(AsyncTask<Void, Integer, Long> task) {
        mTask = task;
    }

    @Override
    public void run() {
        mTask.cancel(true);
    }
}
