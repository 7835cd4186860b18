/*
 * Homepage radar fragment that shows the thumbnail of one radar type and refreshes it when a newer
 * update time arrives. Type and height come from the arguments, or from saved state when the
 * arguments left no type, and are saved back in onSaveInstanceState. onViewCreated gets an
 * activity-scoped view model for location and radar settings and a fragment-scoped cache view
 * model. It then wires the radar view click, observes location and settings, and subscribes to
 * LOGGER. updateThumbnail picks the thumbnail file for the type, then either re-reads it from disk
 * or runs a full refresh chain, depending on the cached update time.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;

import java.util.HashMap;

public final class RadarFragment extends HiltInjectedFragmentBase {
    /**
     * Static observable source shared by every instance and subscribed to in onViewCreated.
     */
    public static final Logger2 LOGGER = new Logger2();


    public Homepage3RadarLayoutBinding binding;
    public String radarType;
    /**
     * A negative height makes updateThumbnail return without doing anything.
     */
    public int radarHeight;
    public HttpClientHelper radarConfig;
    public LocationWrapperViewModel radarViewModel;
    public RadarCacheViewModel radarCache;

    public RadarFragment() {
        super(25);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Arguments are read first, so they win over saved state.
            if (this.mArguments != null) {
                this.radarType = this.mArguments.getString("BUNDLE_RADAR_TYPE");
                this.radarHeight = this.mArguments.getInt("BUNDLE_RADAR_HEIGHT");
            }
            // Saved state is consulted only when the arguments left radarType empty by
            // TextHelper.isEmpty.
            if (savedInstanceState != null && TextHelper.isEmpty(this.radarType)) {
                this.radarType = savedInstanceState.getString("BUNDLE_RADAR_TYPE");
                this.radarHeight = savedInstanceState.getInt("BUNDLE_RADAR_HEIGHT");
            }
            // Normalizes the type before updateThumbnail compares it against known names.
            this.radarType = TextHelper.trimToEmpty(this.radarType);
        } catch (Exception ignored) {

        }

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The inflated binding is kept so onViewCreated can reach its radar view.
        this.binding = (Homepage3RadarLayoutBinding) DataBindingInflater.inflate(layoutInflater, R.layout.homepage3_radar_layout, viewGroup, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HostActivity hostActivity = this.requireActivity();
        ModelStore store = hostActivity.getViewModelStore();
        ModelFactory factory = hostActivity.getDefaultViewModelProviderFactory();
        ModelExtras extras = ModelExtrasHelper.defaultExtras(hostActivity, store, factory);
        ModelProvider provider = new ModelProvider(store, factory, extras);
        TypeRef type = TypeRefs.of(LocationWrapperViewModel.class);
        String name = type.qualifiedName();
        if (name != null) {
            // The standard default key means other default lookups of this class in the same
            // activity get this same instance.
            this.radarViewModel = (LocationWrapperViewModel) provider.get(type,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
            // This provider uses the fragment's own store, so the cache view model belongs to this
            // fragment, not the activity.
            ModelProvider fragmentProvider = new ModelProvider(
                this.getViewModelStore(),
                this.getDefaultViewModelProviderFactory(),
                this.getDefaultViewModelCreationExtras()
            );
            TypeRef cacheType = TypeRefs.of(RadarCacheViewModel.class);
            String cacheName = cacheType.qualifiedName();
            if (cacheName != null) {
                this.radarCache = (RadarCacheViewModel) fragmentProvider.get(cacheType,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(cacheName));
                this.binding.radarView.setOnClickListener(new ViewClickHandler(this, 7));
                this.radarViewModel.currentLocation.observe(this.getViewLifecycleOwner(), new RadarSettingCallback(this, 0));
                this.radarViewModel.radarSettings.observe(this.getViewLifecycleOwner(), new RadarSettingCallback(this, 1));
                // The LOGGER subscription is added to viewDisposables, which tracks the
                // subscriptions made for this view.
                CompositeDisposable viewDisposables = this.viewDisposables;
                ObservableBase source = LOGGER;
                CallbackObserver observer = new CallbackObserver(new RadarAction(this, 0), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION);
                source.subscribe(observer);
                viewDisposables.add(observer);
                return;
            }
            Checks.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        Checks.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // Saving is best effort; any exception is swallowed.
            outState.putString("BUNDLE_RADAR_TYPE", this.radarType);
            outState.putInt("BUNDLE_RADAR_HEIGHT", this.radarHeight);
        } catch (Exception ignored) {

        }

    }

    /**
     * Synchronized on the fragment so overlapping calls run one at a time; a null time or negative
     * height does nothing.
     */
    public synchronized void updateThumbnail(Long l) {
        try {
            String fileName;
            if (this.radarHeight >= 0) {
                if (l != null) {
                    // 65535 (the largest char) marks "no known type" until a branch matches.
                    char typeIndex = 65535;
                    int hashCode = this.radarType.hashCode();
                    // Each branch checks the hash first and then confirms with equals against one
                    // of three type names.
                    if (hashCode != -1221270581) {
                        if (hashCode != -444589420) {
                            if (hashCode == 526954672) {
                                if (this.radarType.equals("radar_256_3km")) {
                                    typeIndex = 2;
                                }
                            }
                        } else if (this.radarType.equals("radar_128_3km")) {
                            typeIndex = 1;
                        }
                    } else if (this.radarType.equals("radar_064_3km")) {
                        typeIndex = 0;
                    }
                    // Unknown types, including an empty one, are rewritten to "radar_064_3km" and
                    // use its thumbnail, so later steps always see a known type.
                    switch (typeIndex) {
                        case 0:
                            this.radarType = "radar_064_3km";
                            fileName = getString(R.string.mainApp_radar_064_3km_thumbnail_file_name);
                            break;
                        case 1:
                            fileName = getString(R.string.mainApp_radar_128_3km_thumbnail_file_name);
                            break;
                        case 2:
                            fileName = getString(R.string.mainApp_radar_256_3km_thumbnail_file_name);
                            break;
                        default:
                            this.radarType = "radar_064_3km";
                            fileName = getString(R.string.mainApp_radar_064_3km_thumbnail_file_name);
                            break;
                    }
                    // The file path is the "radar" default directory, then the type, then the
                    // thumbnail file name.
                    FileHandle thumbnailFile = AppHelpers.getDefaultFile(this.appContext, "radar").resolve(this.radarType).resolve(fileName);
                    RadarCacheViewModel cache = this.radarCache;
                    String currentType = this.radarType;
                    long longValue = l;
                    HashMap map = (HashMap) cache.lastUpdateTimes.getValue();
                    // lastUpdateTimes maps type to last update time; e.g. a cached 1000 with l =
                    // 900 re-reads from disk, while l = 1100, no entry or no map runs the full
                    // refresh.
                    if (map != null) {
                        Long cachedTime = (Long) map.get(currentType);
                        // thumbnail is already up to date: only reload it from disk
                        if (cachedTime != null && cachedTime >= longValue) {
                            CompositeDisposable viewDisposables = this.viewDisposables;
                            // The disk read runs on the IO scheduler and its result is delivered
                            // on the main thread to RadarAction 1.
                            SingleBase single = new Observable2(new RadarThumbnailTask(this, thumbnailFile), 0).subscribeOn(SchedulerPool.IO).observeOn(AndroidSchedulers.mainThread());
                            viewDisposables.add(new ObservableCallback(single, new RadarAction(this, 1), 2).subscribe());
                            return;
                        }
                    }
                    // This path uses disposables rather than viewDisposables.
                    CompositeDisposable disposables = this.disposables;
                    // RadarAction 2, subscribed on the main thread, is concatenated with a
                    // thumbnail task subscribed on IO. That pair is merged with a separate
                    // Observable2 read of the same file, and the results arrive on the main
                    // thread.
                    CompletableStep mainStep = new ObservableCreator(new RadarAction(this, 2), 2).subscribeOn(AndroidSchedulers.mainThread());
                    CompletableBase loadTask = new ObservableCreator(new RadarThumbnailTask(this, thumbnailFile), 2);
                    WorkScheduler io = SchedulerPool.IO;
                    CompletableStep loadStep = loadTask.subscribeOn(io);
                    CompletableStep combined = new CompletableConcat(mainStep, loadStep, 0).observeOn(io);
                    Observable2 result = new Observable2(new RadarThumbnailTask(this, thumbnailFile), 0);
                    ObservableBase source = new ObservableMerge(0, combined, result).observeOn(AndroidSchedulers.mainThread());
                    RadarAction onSubscribe = new RadarAction(this, 3);
                    RadarAction onNext = new RadarAction(this, 4);
                    // Subscription triggers RadarAction 3 and each emitted item goes to
                    // RadarAction 4.
                    CallbackObserver observer = new CallbackObserver(onNext, RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION);
                    // NullPointerException passes through as is; any other throwable is checked
                    // for fatality, reported to the global error hook and wrapped in a
                    // NullPointerException, which the outer catch then swallows.
                    try {
                        source.subscribe(new DoOnSubscribeObserver(observer, onSubscribe));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        FatalErrors.throwIfFatal(e);
                        RxErrorHooks.onError(e);
                        NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                        npe.initCause(e);
                        throw npe;
                    }
                    // The observer is tracked only after a successful subscribe.
                    disposables.add(observer);
                    return;
                }
                return;
            }
            return;
        } catch (Exception ignored) {

        }
    }


}
