/*
 * Hosts SelectMessageTypeFragment as the screen for choosing warning types and watches its
 * option-changed stream. Every change goes at once to WarningSettingConsumer mode 0, and after
 * five quiet seconds to mode 1. When the activity is destroyed and settingsChanged is true, it
 * cancels two named WorkManager jobs and enqueues a new warning subscription.
 */
package hko.CalleVo_v1_0;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.WorkManager;

import hko.push.service.WarningSubscribeWorker;
import hko.settings.messaging.notification.SelectMessageTypeFragment;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import unnamed.WarningSettingConsumer;

/**
* This activity contains the setting of Warning feature in the app 
*/
public final class calleVo_app_WarningSetting extends CalleVoPreferenceActivity {
	/**
	 * Read and cleared only in onDestroy, where true triggers the re-subscription.
	 */
	public boolean settingsChanged = false;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_fragment_container);
		pageName = localResReader.getResString("setting_select_warning_type_title_");
		SelectMessageTypeFragment fragment = new SelectMessageTypeFragment();
		// debounce lets a value through only after five seconds without a newer one. Example:
		// changes at 0 s, 2 s and 4 s reach mode 1 once, at 9 s, carrying the 4 s value, while
		// mode 0 sees all three.
		Observable<Boolean> debounced = fragment.getOnOptionsChanged().doOnNext(new WarningSettingConsumer(this, 0)).debounce(5L, TimeUnit.SECONDS);
		// The subscription is added to disposables so it is ended together with the activity.
		onCreateDisposable.add(debounced.subscribe(new WarningSettingConsumer(this, 1)));
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.fragment, fragment, null);
		transaction.commit();
	}

	@Override
	public final void onDestroy(){
		// The flag is cleared under the lock before the work is done, so a second pass through
		// this block cannot enqueue the subscription twice.
		synchronized (this) {
			try {
				if (this.settingsChanged) {
					settingsChanged = false;
					try {
						WorkManager workManager = WorkManager.getInstance(this);
						// Both the one-off and the periodic polling jobs are cancelled before the
						// new subscription. A failure while cancelling is swallowed, so
						// enqueueSubscribe still runs. The outer catch makes sure super.onDestroy
						// is reached.
						workManager.cancelUniqueWork("POLLING_WARNING_ONCE");
						workManager.cancelUniqueWork("POLLING_WARNING");
					} catch (Exception e) {
					}
					WarningSubscribeWorker.enqueueSubscribe(this);
				}
			} catch (Exception e) {
			}
		}
		super.onDestroy();
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it instead of the one that
		// first started the activity.
		this.setIntent(intent);
	}
}
