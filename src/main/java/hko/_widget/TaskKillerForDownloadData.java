/*
 * Timer task that logs a message and then cancels the given AsyncTask with interruption allowed,
 * which puts a time limit on the download task it is scheduled for.
 */
package hko._widget;

import android.os.AsyncTask;
import android.util.Log;

import java.util.TimerTask;

class TaskKillerForDownloadData extends TimerTask {

    private AsyncTask<Void, Integer, Long> mTask;

    public TaskKillerForDownloadData(AsyncTask<Void, Integer, Long> task) {
        mTask = task;
    }

    @Override
    public void run() {
        Log.d("AAAAA", "Task killer is killed");
        mTask.cancel(true);
    }
}
