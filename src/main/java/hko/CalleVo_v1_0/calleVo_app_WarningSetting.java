package hko.CalleVo_v1_0;

import android.content.Intent;
import android.os.Bundle;

import hko.push.service.WarningSubscribeWorker;

import java.util.concurrent.TimeUnit;

import unnamed.ClassUtils;
import unnamed.Flowable;
import unnamed.WarningSettingFragment;
import unnamed.AppHelpers;
import unnamed.FragmentShell;
import unnamed.DelegatingActivityBase;
import unnamed.WorkManagerDatabase;
import unnamed.WarningSettingViewModel;
import unnamed.CallbackObserver;
import unnamed.PeekingObservable;
import unnamed.ViewModelProvider;
import unnamed.ClassReference;
import unnamed.FragmentTransactionRecord;
import unnamed.WarningSettingConsumer;
import unnamed.RxFunctions;
import unnamed.Logger4;

/**
* This activity contains the setting of Warning feature in the app 
*/
public final class calleVo_app_WarningSetting extends DelegatingActivityBase {
	public static final int INITIAL_STATE;
	public boolean settingsChanged = false;

	static {
		INITIAL_STATE = 0;
	}

	public calleVo_app_WarningSetting() {
		super(28);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_fragment_container);
		pageTitle = resourceHelper.getLocalizedString("setting_select_warning_type_title_");
		ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        ClassReference viewModelClassReference = ClassUtils.getClassReference(WarningSettingViewModel.class);
        String str;
        String canonicalName = viewModelClassReference.getQualifiedName();
        if(canonicalName != null) {
            // This key matches the ViewModelProvider default key format, so it gets the same
            // instance that a plain get(Class) call would return.
            str = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
            WarningSettingViewModel viewModel = (WarningSettingViewModel) viewModelProvider.get(viewModelClassReference, str);
            Intent intent = getIntent();
            // The key stays empty when there is no intent, and it becomes null when the intent has
            // no "scroll_to_pref_key" extra; both values are passed on unchanged.
            str = "";

            if(intent != null) {
            	str = intent.getStringExtra("scroll_to_pref_key");
			}

            viewModel.scrollToPrefKey.setValue(str);
            viewModel.highlightPrefKey.setValue(str);
            // Setting changes are debounced by 5 seconds, so a burst of toggles gives one
            // downstream callback instead of one for each change.
            Flowable debounced = new PeekingObservable(WarningSettingFragment.settingChanges, new WarningSettingConsumer(this, 0), RxFunctions.EMPTY_ACTION).debounce(5L, TimeUnit.SECONDS);
            CallbackObserver observer = new CallbackObserver(new WarningSettingConsumer(this, 1), RxFunctions.DEFAULT_ERROR, RxFunctions.EMPTY_ACTION);
            debounced.subscribe(observer);
            // The observer is added to disposables so the subscription is ended together with the
            // activity.
            disposables.add(observer);
            FragmentShell fragmentManager = getSupportFragmentManager();
            FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
            transaction.replace(R.id.fragment, new WarningSettingFragment(), null);
            transaction.commit();
            return;
        }

        // Reached only when the view model class has no qualified name.
        Logger4.fail("Local and anonymous classes can not be ViewModels");
	}

	@Override
	public final void onDestroy(){
		// If settings changed, the polling work is cancelled and the subscription is enqueued
		// again. The flag is cleared first so this runs only once.
		synchronized (this) {
			try {
				if (this.settingsChanged) {
					settingsChanged = false;
					// If cancelling fails, the error is swallowed so that the re-subscribe below
					// still runs.
					try {
						WorkManagerDatabase workManager = AppHelpers.getWorkManager(this);
						workManager.cancelUniqueWork("POLLING_WARNING_ONCE");
						workManager.cancelUniqueWork("POLLING_WARNING");
					} catch (Exception e) {
					}
					WarningSubscribeWorker.enqueueSubscribe(this);
				}
			} catch (Exception e3) {
			}
		}
		super.onDestroy();
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent replaces the old one so that later getIntent() calls see the latest
		// extras.
		this.setIntent(intent);
	}
}
