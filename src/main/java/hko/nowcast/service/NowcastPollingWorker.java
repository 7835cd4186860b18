/*
 * A background worker whose run hands the field d to cancelNowcastPolling and returns
 * ListenableWorkerResult.c(), whether or not that call throws.
 */
package hko.nowcast.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import bb.LocationProvider;

import fb.AppPreferences;

import kb.Repository;

import va.LocalizedStrings;
import va.Settings;

import w1.ListenableWorkerResult;

import x1.WorkManager;

public final class NowcastPollingWorker extends Worker {
	public NowcastPollingWorker(Context context,
										 WorkerParameters workerParams,
										 AppPreferences appPreferences,
										 LocalizedStrings localizedStrings,
										 Repository repository,
										 LocationProvider locationProvider,
										 Settings settings) {
		super(context, workerParams);

	}

	@Override
	public final ListenableWorkerResult doWork() {
		try {
			cancelNowcastPolling(d);
		} catch (Exception e) {
		}

		return ListenableWorkerResult.c();
	}

	/**
	 * Passes both polling work names to the WorkManager from v(context) through q. One try covers
	 * both calls, so a failure on the first name skips the second, and the exception is dropped
	 * without reaching the caller.
	 */
	public static void cancelNowcastPolling(Context context) {
		try {
			WorkManager workManager = WorkManager.v(context);
			workManager.q("POLLING_NOWCAST_ONCE");
			workManager.q("POLLING_NOWCAST");
		} catch (Exception e) {
		}

	}
}
