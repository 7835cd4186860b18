/*
 * A timer task that, when it fires, cancels the wrapped AsyncTask and interrupts its thread if the
 * task is running.
 */
package hko._ongoing_notification;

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
