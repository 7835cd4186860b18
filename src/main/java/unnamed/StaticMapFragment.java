/*
 * Fragment that shows the static track maps of the selected tropical cyclone in a pager with tabs,
 * plus remark and share menu entries. onViewCreated obtains the activity-scoped TcTrackViewModel,
 * wires pager, adapter and tabs, and observes selectedTcId and showTrack, both of which lead to
 * refreshTrack. refreshTrack resolves which cyclone to show and starts loadStaticMapForTc, an Rx
 * chain that hops from the main thread to the IO scheduler and back. cacheStaticMaps downloads map
 * files named in a newline-separated list into pathResolver's location; loadStaticMaps turns the
 * files already on disk into pages, falling back to one placeholder image.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;
import hko._tc_track.RemarkActivity;
import hko._tc_track.vo.tcfront.TC;
import hko.component.CustomViewPager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class StaticMapFragment extends BaseInjectFragment {
    public TcTrackViewModel viewModel;
    public FileHandle pathResolver;
    public WebViewProviderFactoryAdapter mapLoader;
    public TabLayout tabLayout;
    public CustomViewPager pager;
    public PageItemAdapter pagerAdapter;
    public MenuItem shareItem;

    public HomepageDataLoader staticMapCache;
    public HttpClientHelper staticMapStore;

    public TextView notesText;
    public ViewGroup notesLayout;

    public StaticMapFragment() {
        super(1);
    }

    /**
     * Null list or id does nothing. Each line naming the cyclone is downloaded separately, and a
     * failure on one line is swallowed so later lines still run. tcId joins tcIdSet as soon as any
     * download reports success.
     */
    public final void cacheStaticMaps(
            final HttpClientHelper urlConnection,
            final String urlString,
            final String tcId,
            final HashSet<String> tcIdSet
    ) {
        if (null != urlString && null != tcId) {
            // "\r\n" becomes bare "\n" so both line-ending styles split the same way.
            final String[] urlStringSplit = urlString.replace("\r\n", "\n").split("\n");
            // This configured prefix is prepended to each file name to form the download address.
            final String description = TextResources.config.getValue("tcTrack_static_map_prefix_link");
            for (final String s : urlStringSplit) {
                try {
                    // Substring match: for tcId "2301", both "map_2301.png" and "fp_2301.png" are
                    // downloaded here.
                    if (s.contains("_" + tcId)) {
                        FileHandle staticMapFile = pathResolver.resolve(s);
                        staticMapFile.file.exists();
                        if (urlConnection.downloadToFile(
                                description + s,
                                staticMapFile.file,
                                false
                        )) {
                            tcIdSet.add(tcId);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Builds pages only from files already on disk. Lines starting with "fp_" plus the id are
     * skipped, so "fp_2301.png" is downloaded by cacheStaticMaps but never shown. Any exception
     * abandons the update silently.
     */
    public final void loadStaticMaps(final String urlString, final String tcId) {
        boolean dataSet = false;
        try {
            final List<PageItem> dataList = new ArrayList<>();
            if (null != urlString && null != tcId) {
                final String[] urlStringSplit = urlString.replace("\r\n", "\n").split("\n");
                final LayoutInflater inflater = getLayoutInflater();
                for (final String s : urlStringSplit) {
                    if (s.contains("_" + tcId) && !s.startsWith("fp_" + tcId)) {
                        FileHandle staticMapFile = pathResolver.resolve(s);
                        if (staticMapFile.file.exists()) {
                            dataList.add(new StaticMapPageItem(
                                    inflater,
                                    mapLoader,
                                    staticMapFile,
                                    TextResources.getText("base_static_map_")
                            ));
                        }
                    }
                }
            }
            // Recorded before any placeholder is added, so it tells real maps apart from the
            // fallback page.
            dataSet = (dataList.size() > 0);

            // The adapter never ends up empty: the no-map image appears when the view model has an
            // active cyclone, the no-cyclone image otherwise, both with the same caption.
            if (0 == dataList.size()) {
                if (viewModel.hasActiveTc()) {
                    dataList.add(new ImagePageAdapterItem(
                            getLayoutInflater(),
                            mapLoader,
                            R.drawable.tctrack_na_map,
                            TextResources.getText("base_tc_track_is_not_available_")
                    ));
                } else {
                    dataList.add(new ImagePageAdapterItem(
                            getLayoutInflater(),
                            mapLoader,
                            R.drawable.tctrack_no_tc,
                            TextResources.getText("base_tc_track_is_not_available_")
                    ));
                }
            }

            pagerAdapter.items.clear();
            pagerAdapter.items.addAll(dataList);
            pagerAdapter.notifyItemsChanged();
            pagerAdapter.notifyItemsChanged();
            // Tabs show only with an active cyclone and at least two pages, which are then all
            // real maps. A single real map leaves the tabs INVISIBLE, keeping their space; a
            // placeholder-only pager hides them with GONE.
            if (viewModel.hasActiveTc() && dataList.size() > 1) {
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                if (dataSet) {
                    tabLayout.setVisibility(View.INVISIBLE);
                } else {
                    tabLayout.setVisibility(View.GONE);
                }
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Missing cache set becomes an empty set. updateHK is true only when the cyclone has a GIS
     * static map and its id is not already cached, for example on the first load of a new cyclone.
     */
    public final void loadStaticMapForTc(TC tc) {
        HashSet<String> staticMapAccess = viewModel.cachedStaticMapIds.getValue();
        if (null == staticMapAccess) {
            staticMapAccess = new HashSet<>();
        }
        final String staticMapAccessId = tc.getTcId();
        final boolean updateHK = tc.isGisStaticAvailable()
                && !staticMapAccess.contains(staticMapAccessId);
        final DisposableGroup disposables = pendingDisposables;
        // The first step is subscribed on the main thread and its output handed to the IO
        // scheduler, so the fetch function runs off the main thread; the chain then returns to the
        // main thread for the consumer.
        final ScheduledSource source = new ObservableCreator(new StaticMapStep(this, updateHK, 0), 2)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(IoScheduler.INSTANCE);
        final FunctionAdapter fetchStep = new FunctionAdapter(
                new StaticMapFetchFunction(this, updateHK, staticMapAccessId, staticMapAccess),
                0
        );
        final ReactiveSource chain = new ChainedSource(0, source, fetchStep)
                .observeOn(AndroidSchedulers.mainThread());
        // Same step class as the first one but built with mode 1; it is attached to the observer
        // when subscribing.
        final StaticMapStep finallyStep = new StaticMapStep(this, updateHK, 1);
        final CallbackObserver observer = new CallbackObserver(
                new ArgumentConsumer(this, staticMapAccess, staticMapAccessId, 16),
                RxFunctions.ERROR_CONSUMER,
                RxFunctions.EMPTY_ACTION
        );
        // A NullPointerException propagates unchanged; any other Throwable is wrapped by the
        // helper, so callers only ever see a NullPointerException.
        try {
            chain.subscribe(new FinallyObserver(observer, finallyStep));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw CoreHelpers.wrapAsNullPointer(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        // Registered in pendingDisposables so the subscription lives with that group.
        disposables.add(observer);
    }


    /**
     * Target order: the explicit id, else selectedTcId; "ALL" turns into activeTcId, and a null or
     * "NIL" active id into fallbackTcId. For example, a null id with selection "ALL" and active
     * "NIL" uses the fallback. Nothing loads unless showTrack resolves to true and the target is
     * not blank.
     */
    public final void refreshTrack(final String tcId, Boolean showTrack) {
        try {
            String forceTarget = tcId;

            if (null == forceTarget) {
                forceTarget = viewModel.selectedTcId.getValue();
            }

            if ("ALL".equals(forceTarget)) {
                forceTarget = viewModel.activeTcId.getValue();
                if (null == forceTarget || "NIL".equals(forceTarget)) {
                    forceTarget = viewModel.fallbackTcId.getValue();
                }
            }
            if (null == showTrack) {
                showTrack = viewModel.showTrack.getValue();
            }
            if (null != showTrack && showTrack) {
                if (StringUtils.isNotBlank(forceTarget)) {

                    // Refresh stage 2 counts as the first run: refreshTime is reset to -1 and the
                    // flag travels in the expand event.
                    final boolean firstRun = viewModel.getRefreshStage().intValue() == 2;
                    if (firstRun) {
                        viewModel.refreshTime.setValue(-1);
                    }

                    TC foundTc = RxPlugins.findById(viewModel.getTcList(), forceTarget);
                    if (null != foundTc) {
                        loadStaticMapForTc(foundTc);

                        viewModel.expandEvent.setValue(new ExpandStatePair(forceTarget, firstRun));

                    } else {
                        // An id absent from the cyclone list shows only the placeholder page.
                        loadStaticMaps(null, null);
                    }
                }
            }

        } catch (Exception ignored) {
        }

        // Kept in its own try so touch interception is switched off even when the refresh above
        // failed.
        try {
            TouchInterceptable browser = pager;
            if (null != browser) {
                browser.setInterceptTouch(false);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initialize();

        GlideRequests container = null;

        // If the Glide lookup throws, container stays null and mapLoader is still built with null.
        try {
            container = com.bumptech.glide.a.e(this);
        } catch (Exception ignored) {
        }

        mapLoader = new WebViewProviderFactoryAdapter(container);
    }

    @Nullable
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(
                R.layout.tc_track_static_map_layout,
                container,
                false
        );
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        //add share.

        menu.add(
                0,
                22,
                60,
                TextResources.getText("remark_")
        ).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        // Ids 22 and 90002 must match the cases in onOptionsItemSelected; order 51 places share
        // ahead of remark at 60.
        shareItem = menu.add(
                0,
                90002,
                51,
                R.string.base_share
        );
        shareItem.setIcon(R.drawable.baseline_share_white);
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

    }

    @Override
    public final void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Share appears only while the track is displayed and the current cyclone has a GIS static
        // map.
        boolean shareItemVisible = false;

        final Boolean trackDisplayed = viewModel.showTrack.getValue();

        if (null != trackDisplayed && trackDisplayed) {
            final TC currentTc = viewModel.getCurrentTc();
            if (null != currentTc) {
                shareItemVisible =
                        currentTc.isGisStaticAvailable();
            }
        }

        // shareItem comes from onCreateOptionsMenu, which must run before this.
        shareItem.setVisible(shareItemVisible);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final HostActivity activity = requireHostActivity();

        final ModelStore store = activity.getViewModelStore();
        final ModelFactory factory = activity.getDefaultViewModelProviderFactory();
        // The view model is taken from the activity's store, so the activity and its other
        // fragments share one instance under this key.
        final ModelExtras extras = CoreHelpers.defaultCreationExtras(activity, store, factory);
        final ModelProvider provider = new ModelProvider(store, factory, extras);
        final ClassReference modelClass = ClassUtils.kotlinClass(TcTrackViewModel.class);
        final String modelName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name; the method then returns before any
        // view is wired.
        if (null == modelName) {
            Logger4.reportFailure("Local and anonymous classes can not be ViewModels");
            return;
        }
        viewModel = (TcTrackViewModel) provider.get(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName)
        );
        pager =
                view.findViewById(R.id.tc_track_static_map_pager);
        tabLayout = view.findViewById(R.id.view_pager_indicator);
        notesText = view.findViewById(R.id.tctrack_tc_notes);
        notesLayout = view.findViewById(R.id.tctrack_tc_notes_layout);

        pagerAdapter = new PageItemAdapter();
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);

        // Resolves the location under which map files are stored and looked up by name.
        pathResolver = AppHelpers.getDefaultFile(
                activity,
                "tcTrackPath"
        );

        final DisposableGroup disposables = viewDisposables;
        // Page events are delivered on the main thread to the pager consumer; the observer is
        // added to viewDisposables so it goes with the view's disposables.
        final ReactiveSource pageEvents = pagerAdapter.pageEvents.deliverOn(AndroidSchedulers.mainThread());
        final CallbackObserver pageObserver = new CallbackObserver(
                new PagerConsumer(pager),
                new ElementKey(21),
                RxFunctions.EMPTY_ACTION
        );
        pageEvents.subscribe(pageObserver);
        disposables.add(pageObserver);


        // Observers follow the view lifecycle: a new selection refreshes with that id, a showTrack
        // change refreshes with that flag.
        viewModel.trackData.observe(getViewLifecycleOwner(), new TcTrackObserver(this, 0));
        viewModel.selectedTcId.observe(getViewLifecycleOwner(), (str) -> {
                    refreshTrack(str, null);
                }
        );
        viewModel.showTrack.observe(getViewLifecycleOwner(), showTrack -> refreshTrack(null, showTrack)
        );
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        try {
            final HostActivity hostActivity = getHostActivity();
            if (null != hostActivity) {
                switch (item.getItemId()) {
                    // Opens RemarkActivity in "map" mode with a slide transition; failures are
                    // swallowed and the item still counts as handled.
                    case 22:
                        try {
                            final Intent intent = new Intent(
                                    hostActivity,
                                    RemarkActivity.class
                            );
                            final Bundle bundle = new Bundle();
                            bundle.putString("mode", "map");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            hostActivity.overridePendingTransition(
                                    R.anim.slide_left,
                                    R.anim.slide_right
                            );
                        } catch (Exception ignored) {
                        }
                        return true;
                    // Shares only with an active cyclone and only when the current page is a real
                    // map; the bounds check covers an empty adapter, and placeholder pages are
                    // skipped.
                    case 90002:
                        try {
                            if (viewModel.hasActiveTc()) {
                                final int pos = pager.getCurrentItem();
                                PageItem dataObject = null;
                                final ArrayList<PageItem> dataList =
                                        pagerAdapter.items;
                                if (pos >= 0 && pos < dataList.size()) {
                                    dataObject = dataList.get(pos);
                                }
                                if (null != dataObject && dataObject instanceof StaticMapPageItem) {
                                    new TrackImageShareTask(
                                            hostActivity,
                                            ((StaticMapPageItem) dataObject)
                                                    .mapFile
                                    ).execute();
                                }
                            }
                        } catch (Exception ignored) {
                        }


                        return true;
                }
            }


        } catch (Exception ignored) {
        }
        // Reached with no host activity, an unmatched id, or an exception outside the inner try
        // blocks.
        return false;
    }
}
