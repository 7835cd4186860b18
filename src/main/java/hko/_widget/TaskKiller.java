/*
 * Timer task that cancels the given AsyncTask, interrupting it if it is running, when the timer
 * fires.
 */
package hko._widget;

import android.os.AsyncTask;

import java.util.TimerTask;

class TaskKiller extends TimerTask {

    private AsyncTask<Void, Integer, Long> mTask;

    public TaskKiller(AsyncTask<Void, Integer, Long> task) {
        mTask = task;
    }

    @Override
    public void run() {
        mTask.cancel(true);
    }
}
