/*
 * Application entry point that, in onCreate, first builds the worker factory and HTTP helper from
 * the dependency component, then runs several startup steps. Each step sits in its own try block,
 * so one failing step does not stop the rest. initBackgroundWork must run before the setup step,
 * because that step reads downloadData, which only initBackgroundWork assigns. The same
 * componentHolder backs getComponent and the worker wiring. newLoader is a separate path that
 * assembles a loader from five entry lists.
 */
package hko.callevo

import android.app.Application
import android.content.Context
import unnamed.AppStartup
import unnamed.ApplicationComponent
import unnamed.ApplicationInjector
import unnamed.ClientSource
import unnamed.ComponentConfig
import unnamed.ComponentFactory
import unnamed.ConfigurationProvider
import unnamed.DataType
import unnamed.DefaultValue
import unnamed.DisplayMode
import unnamed.ErrorLogger
import unnamed.FactoryEntry
import unnamed.HiltComponentManager
import unnamed.HttpClientHelper
import unnamed.ImmutableLists
import unnamed.LazyValue
import unnamed.Loader
import unnamed.LoaderFactory
import unnamed.ObjectProvider
import unnamed.PlatformServices
import unnamed.RxPlugins
import unnamed.Scheduler
import unnamed.ServiceSetupException
import unnamed.ServiceUnavailableException
import unnamed.SetupBuilder
import unnamed.SetupConfig
import unnamed.SetupInitializer
import unnamed.SourceFactory
import unnamed.WorkerFactory
import unnamed.WorkerMapBuilder

class CalleVoApplication : Application(), LoaderFactory, ConfigurationProvider {

    /**
     * Stays null until initBackgroundWork has run once.
     */
    var workManager: WorkerFactory? = null
    /**
     * Assigned only in initBackgroundWork; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downloadData: HttpClientHelper

    @Suppress("PropertyName")
    val componentHolder: HiltComponentManager = HiltComponentManager(ComponentFactory(this))

    override fun getComponent(): Any {
        return componentHolder.component()
    }

    /**
     * Guards the worker map and downloadData so they are set only on the first initBackgroundWork
     * call.
     */
    var workersScheduled = false

    override fun newLoader(context: Context): Loader {
        val builder = ObjectProvider(context, 13)
        val firstEntries = ArrayList<Any>()
        val secondEntries = ArrayList<Any>()
        val thirdEntries = ArrayList<Any>()
        val factoryEntries = ArrayList<Any>()
        val lastEntries = ArrayList<Any>()

        val appValue = LazyValue(this, 11)
        val defaultValue = DefaultValue(9)
        val sourceFactory = SourceFactory(LazyValue(appValue, 17), defaultValue, 12)
        val dataType = DataType::class
        factoryEntries.add(FactoryEntry(2, sourceFactory, dataType))

        // The five lists are passed by position in this order; only the fourth one holds an entry.
        builder.components = ComponentConfig(
            ImmutableLists.copyOf(firstEntries),
            ImmutableLists.copyOf(secondEntries),
            ImmutableLists.copyOf(thirdEntries),
            ImmutableLists.copyOf(factoryEntries),
            ImmutableLists.copyOf(lastEntries)
        )
        return builder.build()
    }

    fun initBackgroundWork() {
        if (!workersScheduled) {
            workersScheduled = true

            // Both casts throw ClassCastException if the component does not implement these types;
            // every worker provider and downloadDataProvider are read from this one object.
            val hiltEntryPoint = componentHolder.component() as ApplicationInjector as ApplicationComponent

            // Worker class names mapped to the providers that create them
            val workerProviders = WorkerMapBuilder(11)
            // Keys are plain strings, so they do not follow a worker class that is renamed or
            // moved and must be edited by hand.
            workerProviders.put("hko.hko_news.HKONewsNotifyWorker", hiltEntryPoint.hkoNewsNotifyWorkerProvider)
            workerProviders.put("hko.rainfallnowcast.LocspcHeavyRainAlertPositioningWorker", hiltEntryPoint.locspcHeavyRainAlertPositioningWorkerProvider)
            workerProviders.put("hko.nowcast.service.NowcastSubscribeWorker", hiltEntryPoint.nowcastSubscribeWorkerProvider)
            workerProviders.put("hko.nowcast.service.NowcastUpdateWorker", hiltEntryPoint.nowcastUpdateWorkerProvider)
            workerProviders.put("hko._ongoing_notification.OngoingNotificationAutoUpdateWorker", hiltEntryPoint.ongoingNotificationAutoUpdateWorkerProvider)
            workerProviders.put("hko._ongoing_notification.OngoingNotificationUpdateWorker", hiltEntryPoint.ongoingNotificationUpdateWorkerProvider)
            workerProviders.put("hko.push.service.PushPeriodicSubscribeWorker", hiltEntryPoint.pushPeriodicSubscribeWorkerProvider)
            workerProviders.put("hko.push.service.PushSubscribeWorker", hiltEntryPoint.pushSubscribeWorkerProvider)
            workerProviders.put("hko.push.service.WarningSubscribeWorker", hiltEntryPoint.warningSubscribeWorkerProvider)
            workerProviders.put("hko.widget.service.WidgetAutoUpdateWorker", hiltEntryPoint.widgetAutoUpdateWorkerProvider)
            workerProviders.put("hko.widget.service.WidgetUpdateWorker", hiltEntryPoint.widgetUpdateWorkerProvider)

            workManager = WorkerFactory(workerProviders.build())

            downloadData = hiltEntryPoint.downloadDataProvider.get() as HttpClientHelper
        }
        // This call sits outside the guard, so it runs on every initBackgroundWork call, including
        // repeat calls that skip the setup above.
        super.onCreate()
    }

    override fun onCreate() {
        initBackgroundWork()

        try {
            // A failure here is swallowed, and startup continues without this handler.
            RxPlugins.errorHandler = ErrorLogger(27)
        } catch (e: Exception) {
        }

        try {
            // AppStartup.initialize runs only when PlatformServices reports availability; its two
            // setup exceptions and any exception from the check itself are swallowed.
            if (PlatformServices.isAvailable(this) &&
                PlatformServices.isAvailable(this)
            ) {
                try {
                    AppStartup.initialize(this)
                } catch (e: ServiceUnavailableException) {
                } catch (e: ServiceSetupException) {
                }
            }
        } catch (e: Exception) {
        }

        try {
            // Relies on initBackgroundWork having assigned downloadData; if that read throws, the
            // outer catch skips this whole block, Scheduler.start included.
            val client = downloadData.client
            val setupBuilder = SetupBuilder(this)
            setupBuilder.source = ClientSource(client)
            setupBuilder.mode = DisplayMode.ALWAYS
            SetupInitializer.initialize(this, SetupConfig(setupBuilder))

            // Reached only if SetupInitializer.initialize returns without throwing.
            Scheduler.start()
        } catch (e: Exception) {
        }
    }

    companion object {
        const val ZERO: Int = 0
    }
}
