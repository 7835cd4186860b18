/*
 * Builds the app's WorkManager workers by class name. tryCreateWorker looks the name up in
 * workerRegistry; a known name yields a provider whose WorkerAssistedFactory carries an id. The id
 * picks one of eleven worker classes, each built with the context, the worker parameters and
 * dependencies taken from the factory's parent ApplicationComponent. A name with no registry entry
 * makes the method return null.
 */
package unnamed;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import hko._ongoing_notification.OngoingNotificationAutoUpdateWorker;
import hko._ongoing_notification.OngoingNotificationUpdateWorker;
import hko.hko_news.HKONewsNotifyWorker;
import hko.nowcast.service.NowcastSubscribeWorker;
import hko.nowcast.service.NowcastUpdateWorker;
import hko.push.service.PushPeriodicSubscribeWorker;
import hko.push.service.PushSubscribeWorker;
import hko.push.service.WarningSubscribeWorker;
import hko.rainfallnowcast.LocspcHeavyRainAlertPositioningWorker;
import hko.widget.service.WidgetAutoUpdateWorker;
import hko.widget.service.WidgetUpdateWorker;

public final class WorkerFactory extends AndroidUtils {
    /**
     * Maps worker class names to providers of WorkerAssistedFactory; the lookup uses the exact
     * name string passed in.
     */
    public final WorkerProviderMap workerRegistry;

    public WorkerFactory(WorkerProviderMap workerRegistry) {
        super(16);
        this.workerRegistry = workerRegistry;
    }

    @Override
    public CompleterHolder tryCreateWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        ValueProvider workerAssistedFactoryProvider = (ValueProvider) this.workerRegistry.get(workerClassName);

        // Unknown worker class name: return null without building a worker.
        if (workerAssistedFactoryProvider == null) {
            return null;
        }
        // The provider is asked for a factory on every call, and each dependency below is also
        // fetched through its provider when the worker is built.
        WorkerAssistedFactory workerAssistedFactory = (WorkerAssistedFactory) workerAssistedFactoryProvider.get();
        Worker completerHolder;
        // Ids 0 to 9 each map to one worker, and any other id falls through to
        // WarningSubscribeWorker. For example, id 4 builds NowcastSubscribeWorker with the nowcast
        // manager and the FCM token fetcher.
        switch (workerAssistedFactory.id) {
            case 0: {
                ApplicationComponent applicationComponent = workerAssistedFactory.parent.applicationComponent;
                // Ids 0 and 1 build the widget workers; only the auto-update worker also takes
                // user settings.
                completerHolder = new WidgetAutoUpdateWorker(context, workerParameters, (UserSettings) applicationComponent.userSettingsProvider.get(), (WidgetUpdater) applicationComponent.widgetUpdaterProvider.get());
                break;
            }

            case 1: {
                WidgetUpdater widgetUpdater = (WidgetUpdater) workerAssistedFactory.parent.applicationComponent.widgetUpdaterProvider.get();
                completerHolder = new WidgetUpdateWorker(context, workerParameters, widgetUpdater);
                break;
            }

            case 2: {
                ApplicationComponent applicationComponent = workerAssistedFactory.parent.applicationComponent;
                completerHolder = new HKONewsNotifyWorker(context, workerParameters, (UserSettings) applicationComponent.userSettingsProvider.get(), (AppConfig) applicationComponent.appConfigProvider.get(), (ContentFetcher) applicationComponent.contentFetcherProvider.get());
                break;
            }

            case 3: {
                ApplicationComponent applicationComponent = workerAssistedFactory.parent.applicationComponent;
                // Id 3 takes the most dependencies: settings, config and two location providers.
                completerHolder = new LocspcHeavyRainAlertPositioningWorker(context, workerParameters, (UserSettings) applicationComponent.userSettingsProvider.get(), (AppConfig) applicationComponent.appConfigProvider.get(), (LocationProvider) applicationComponent.locationProviderProvider.get(), (LocationProvider2) applicationComponent.locationProvider2Provider.get());
                break;
            }

            case 4: {
                ApplicationComponent applicationComponent = workerAssistedFactory.parent.applicationComponent;
                completerHolder = new NowcastSubscribeWorker(context, workerParameters, (NowcastManager) applicationComponent.nowcastManagerProvider.get(), (FcmTokenFetcher) applicationComponent.fcmTokenFetcherProvider.get());
                break;
            }

            case 5: {
                ApplicationComponent applicationComponent = workerAssistedFactory.parent.applicationComponent;
                completerHolder = new NowcastUpdateWorker(context, workerParameters, (UserSettings) applicationComponent.userSettingsProvider.get(), (NowcastManager) applicationComponent.nowcastManagerProvider.get());
                break;
            }

            // Ids 6 and 7 both need only user settings.
            case 6: {
                UserSettings userSettings = (UserSettings) workerAssistedFactory.parent.applicationComponent.userSettingsProvider.get();
                completerHolder = new OngoingNotificationAutoUpdateWorker(context, workerParameters, userSettings);
                break;
            }

            case 7: {
                UserSettings userSettings = (UserSettings) workerAssistedFactory.parent.applicationComponent.userSettingsProvider.get();
                completerHolder = new OngoingNotificationUpdateWorker(context, workerParameters, userSettings);
                break;
            }

            case 8: {
                ApplicationComponent applicationComponent = workerAssistedFactory.parent.applicationComponent;
                // Id 8, id 9 and the default build the push and warning subscription workers; id 8
                // and the default also take the FCM token fetcher.
                completerHolder = new PushPeriodicSubscribeWorker(context, workerParameters, (PushTokenManager) applicationComponent.pushTokenManagerProvider.get(), (FcmTokenFetcher) applicationComponent.fcmTokenFetcherProvider.get());
                break;
            }

            case 9: {
                PushTokenManager pushTokenManager = (PushTokenManager) workerAssistedFactory.parent.applicationComponent.pushTokenManagerProvider.get();
                completerHolder = new PushSubscribeWorker(context, workerParameters, pushTokenManager);
                break;
            }

            default: {
                ApplicationComponent applicationComponent = workerAssistedFactory.parent.applicationComponent;
                completerHolder = new WarningSubscribeWorker(context, workerParameters, (WarningSubscriptionManager) applicationComponent.warningSubscriptionManagerProvider.get(), (FcmTokenFetcher) applicationComponent.fcmTokenFetcherProvider.get());
                break;
            }
        }

        // Not null here, because every id past the lookup builds a worker.
        return completerHolder;
    }
}
