/*
 * Shows the static track map images of the selected tropical cyclone in a swipeable pager, with a
 * page indicator and a notes panel for when there is no TC. When the shared view model reports
 * main data as downloaded, it toggles notes and tabs and, if the static map index is not loaded,
 * runs an Rx chain: a prepare step on the main thread, an emitter on the io scheduler, then a
 * consumer back on the main thread. When static map data is flagged as downloaded, it re-registers
 * a selection observer on the selected TC code. The static helpers take the fragment explicitly
 * and read its cachePath, glide, viewModel and pager fields, so onCreate and onActivityCreated
 * must have run first.
 */
package hko._tc_track.fragment;

import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import common.MyGlideApp;
import common.MyLog;
import common.StorageHelper;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.analytics.firebase.event.Event;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.CalleVoBaseRefreshFragment;
import hko.CalleVo_v1_0.R;
import hko.UIComponent.CustomViewPager;
import hko.UIComponent.SimplePagerAdapter;
import hko.UIComponent.SimplePagerAdapter.ImageItem;
import hko.UIComponent.SimplePagerAdapter.ImageResourceItem;
import hko.UIComponent.SimplePagerAdapter.RecyclableItem;
import hko._tc_track.RemarkActivity;
import hko._tc_track.TCTrackStaticMapShareAsyncTask;
import hko._tc_track.vm.TCTrackViewModel;
import hko._tc_track.vo.tcfront.TC;
import hko.vo.Optional;
import hko.vo.Path;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;


import third_party.com.viewpagerindicator.CirclePageIndicator;

import hko._tc_track.fragment.PrepareStaticMapAction;
import tasks.PrepareTrackAction;
import hko._tc_track.fragment.StaticMapConsumer;
import hko._tc_track.fragment.StaticMapEmitter;
import hko._tc_track.fragment.StaticMapObservable;
import tasks.TrackConsumer;

public final class TCTrackStaticMapFragment extends CalleVoBaseRefreshFragment {
  public static final int DEFAULT_INDEX = 0;
  public TCTrackViewModel viewModel;
  public SimplePagerAdapter pagerAdapter;
  public CustomViewPager viewPager;
  public CirclePageIndicator pageIndicator;
  public TextView notesText;
  public ViewGroup notesLayout;
  /**
   * Cache directory named "tcTrackPath"; each line of the image index is resolved against it as a
   * file name, both when downloading and when building pages.
   */
  public Path cachePath;
  /**
   * Bound to this fragment in onCreate and handed to every pager item for image loading.
   */
  public MyGlideApp glide;

  public TCTrackStaticMapFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.tc_track_static_map_layout, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewPager = view.findViewById(R.id.tc_track_static_map_pager);
    pageIndicator = view.findViewById(R.id.view_pager_indicator);
    notesText = view.findViewById(R.id.tctrack_tc_notes);
    notesLayout = view.findViewById(R.id.tctrack_tc_notes_layout);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    FragmentActivity activity = requireActivity();
    // Scoped to the activity, so the strike probability fragment in the same activity sees the
    // same view model and LiveData.
    viewModel = new ViewModelProvider(activity).get(TCTrackViewModel.class);
    pagerAdapter = new SimplePagerAdapter(activity);
    viewPager.setAdapter(pagerAdapter);
    // The indicator is bound only after the adapter is set, so it can read the pager's pages.
    pageIndicator.setViewPager(viewPager);
    cachePath = StorageHelper.getInternalCachePath(activity, "tcTrackPath");
    // Kept in compositeDisposable with the download chains, so it is disposed together with them.
    compositeDisposable.add(pagerAdapter.onDragSubscribe(viewPager));
    viewModel.getIsTCMainDataDownloadedLiveData().observe(getViewLifecycleOwner(),
        o -> {
          // The LiveData is observed as raw Object; a null or false value leaves the whole UI
          // untouched.
          Boolean isDataDownloaded = (Boolean) o;
          if (isDataDownloaded != null && isDataDownloaded) {
            List<TC> tcList = viewModel.getTcList();
            String selectedTCCode = viewModel.getSelectedTCCode();
            viewModel.setupTCTabs(selectedTCCode);
            // No TC to display
            if (tcList == null  || tcList.size() <= 0) {
              String notesStr = localResReader.getResString("tcTrack_note_");
              notesText.setText(notesStr);
              notesText.invalidate();
              notesLayout.setVisibility(View.VISIBLE);
              viewModel.getIsTCTabsShowLiveData().setValue(View.GONE);
            } else {
              notesLayout.setVisibility(View.GONE);
              viewModel.getIsTCTabsShowLiveData().setValue(View.VISIBLE);
            }
            // Re-creates the options menu after the TC list state has been applied to the view.
            supportInvalidateOptionsMenu();

            // Download the static map index file if it is not loaded yet
            Optional<String> imgStaticFile =
                viewModel.getTcTrackStaticMapIndexFileLiveData().getValue();
            // A null value means the index LiveData was never set; any Optional, even one holding
            // null, counts as loaded and skips this download.
            if (imgStaticFile == null) {
              // subscribeOn runs PrepareTrackAction on the main thread; the first observeOn moves
              // the andThen subscription, and so StaticMapEmitter, onto io; the second returns
              // results to the main thread for TrackConsumer.
              compositeDisposable.add(Completable.fromAction(new PrepareTrackAction(this))
                  .subscribeOn(AndroidSchedulers.mainThread())
                  .observeOn(Schedulers.io())
                  .andThen(Observable.create(new StaticMapEmitter(this)))
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new TrackConsumer(this)));
            }
          }
        });

    // Each emission here replaces the observer on the selected TC code, so only one observer
    // reacts to a selection change.
    viewModel.getIsTCStaticMapDataDownloadedLiveData().observe(getViewLifecycleOwner(),
        new Observer() {
          @Override
          public void onChanged(Object o) {
            // removeObservers drops every observer of this view owner before adding the new one,
            // so repeated flag emissions never stack StaticMapSelectionObserver instances.
            viewModel.getSelectedTCCodeLiveData().removeObservers(getViewLifecycleOwner());
            viewModel.getSelectedTCCodeLiveData()
                .observe(getViewLifecycleOwner(), new StaticMapSelectionObserver(TCTrackStaticMapFragment.this));
          }
        });
  }

  /**
   * Init
   * @param savedInstanceState Bundle
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isShareable = true;
    setHasOptionsMenu(true);
    // The Glide handle is tied to this fragment and shared by the pages that populateMapPages
    // creates.
    glide = MyGlideApp.with(this);
  }

  @Override
  public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Id 22 must match the case in onOptionsItemSelected; 60 is the menu order.
    int remarkID = 22;
    menu.add(Menu.NONE, remarkID, 60, localResReader.getResString("remark_"))
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
    try {
      final Activity activity = getActivity();
      if (activity != null) {
        switch (item.getItemId()) {
          case 22: {
            final Intent intent = new Intent(activity, RemarkActivity.class);
            final Bundle bundle = new Bundle();
            // RemarkActivity gets mode "map" here; the strike probability fragment passes "spm".
            bundle.putString("mode", "map");
            intent.putExtras(bundle);
            startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            break;
          }
          // Shares the image of the page on screen; only ImageItem pages carry a file path, so a
          // placeholder page is never shared.
          case 90002: {
            if (viewModel.hasTC()) {
              // Firebase Analytics Logging
              FirebaseAnalyticsHelper.getInstance(activity)
                  .logShare(Event.Share.TC_TRACK_STATIC_MAP);
              RecyclableItem item1 = null;
              int currentIdx = viewPager.getCurrentItem();
              List<RecyclableItem> itemList = pagerAdapter.getItemList();
              // The bounds check covers an empty item list or a current index that no longer fits
              // the list.
              if (currentIdx >= 0 && currentIdx < itemList.size()) {
                item1 = itemList.get(currentIdx);
              }
              // Share intent
              if (item1 instanceof ImageItem) {
                new TCTrackStaticMapShareAsyncTask(activity, ((ImageItem) item1).getPath()).execute();
              }
            }
            break;
          }
        }
      }
    } catch (final Exception e) {
      // Any failure is logged only, and the super call below still runs.
      MyLog.e("MY_OB_ERROR", "", e);
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Builds the pages from index lines that contain "_" plus the TC code, do not start with "fp_"
   * plus the code, and already exist in the cache. For code WP01, "a_WP01.png" is kept,
   * "fp_WP01.png" is dropped, and "b_WP02.png" fails the contains test. With no page left, one
   * placeholder is added: the N/A map if a TC exists, otherwise the no-TC image.
   */
  public static void populateMapPages(TCTrackStaticMapFragment fragment,
      String img3Header, String selectedTCCode) {
    try {
      boolean isImageReady = false;
      List<RecyclableItem> itemList = new ArrayList<>();
      // Bind images to item list
      if (img3Header != null && selectedTCCode != null) {
        // "\r\n" is converted to bare "\n" first, so that one split works for both line endings.
        // For example, "a\nb\r\nc" splits to [a, b, c]. A blank line can produce an empty entry,
        // which fails the contains test.
        String img3HrdLines = img3Header.replace("\r\n", "\n");
        String[] imgFileNames = img3HrdLines.split("\n");
        LayoutInflater inflater = fragment.getLayoutInflater();
        for (String line : imgFileNames) {
          boolean imgIsSelected = line.contains(String.format("_%s", selectedTCCode));
          boolean isForecastMap = line.startsWith(String.format("fp_%s", selectedTCCode));
          if (imgIsSelected && !isForecastMap) {
            Path cachePath = fragment.cachePath.getPath(line);
            // Only files already on disk become pages; lines without a cached file are skipped
            // without a message.
            if (cachePath.getFile().exists()) {
              itemList.add(new ImageItem(inflater, fragment.glide, cachePath,
                  fragment.localResReader.getResString("base_static_map_")));
            }
          }
        }
      }

      // isImageReady records whether real images were found, because once the placeholder is added
      // below the list is never empty.
      if (itemList.size() > 0 ) {
        isImageReady = true;
      }
      // If not image to display
      if (itemList.size() == 0) {
        // Show NA
        if (fragment.viewModel.hasTC()) {
          itemList.add(
              new ImageResourceItem(
                  fragment.getLayoutInflater(), fragment.glide, R.drawable.tctrack_na_map,
                  fragment.localResReader.getResString("base_tc_track_is_not_available_")));
        } else {
          itemList.add(
              new ImageResourceItem(
                  fragment.getLayoutInflater(), fragment.glide, R.drawable.tctrack_no_tc,
                  fragment.localResReader.getResString("base_tc_track_is_not_available_")));
        }
      }

      // Replaces the adapter's pages wholesale, then the indicator is refreshed to match the new
      // count.
      fragment.pagerAdapter.setItemList(itemList);
      fragment.pageIndicator.notifyDataSetChanged();
      // Shown only with a TC and more than one page; one real image makes it INVISIBLE and keeps
      // its space; a placeholder makes it GONE.
      if (fragment.viewModel.hasTC() && itemList.size() > 1) {
        fragment.pageIndicator.setVisibility(View.VISIBLE);
      } else if (isImageReady) {
        // Don't display when image ready
        fragment.pageIndicator.setVisibility(View.INVISIBLE);
      } else {
        // Don't display page indicator when
        // no or N/A image
        fragment.pageIndicator.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      MyLog.e("MY_OB_ERROR", "", e);
    }
  }

  /**
   * Downloads every index line containing "_" plus the code, forecast "fp_" files included, unlike
   * populateMapPages. A file is fetched from linkPrefix plus the line when it is missing or
   * isStaticMapAvailable is true. Each successful download adds the code to imgStaticCache. A
   * failing line is logged and the loop goes on to the next.
   */
  public static void downloadMapImages(TCTrackStaticMapFragment fragment, DownloadData downloadData,
      String img3Header, String selectedTCCode, HashSet<String> imgStaticCache,
      boolean isStaticMapAvailable) {
    if (img3Header != null && selectedTCCode != null) {
      String img3HrdLines = img3Header.replace("\r\n", "\n");
      String[] imgFileNames = img3HrdLines.split("\n");
      String linkPrefix =
          fragment.localResReader.getResStrIgnoreLang("tcTrack_static_map_prefix_link");
      for (String line : imgFileNames) {
        try {
          boolean imgIsSelected = line.contains(String.format("_%s", selectedTCCode));
          if (imgIsSelected) {
            // Download if the image does not exist or a download is requested
            Path cachePath = fragment.cachePath.getPath(line);
            if (!cachePath.getFile().exists() || isStaticMapAvailable) {
              String url = linkPrefix + line;
              if (downloadData.downloadImgNoCache(url, cachePath)) {
                imgStaticCache.add(selectedTCCode);
              }
            }
          }
        } catch (Exception e) {
          MyLog.e("MY_OB_ERROR", "", e);
        }
      }
    }
  }

  /**
   * Create Observable to download Static map
   *
   * @param fragment Static map fragment
   * @param tc TC object
   */
  public static void refreshStaticMaps(TCTrackStaticMapFragment fragment, TC tc) {
    HashSet<String> imgStaticCache = fragment.viewModel.getImgStaticCache();

    String selectedTCCode = tc.getTcId();
    // True only when the TC reports GIS static maps and its code is not yet in imgStaticCache.
    // First refresh: true, every matching file is downloaded, and a success adds the code. Next
    // refresh: false, only missing files are downloaded.
    boolean isStaticMapAvailable = tc.isGisStaticAvailable() && !imgStaticCache
        .contains(selectedTCCode);
    // Uses the same main, io, main split as the index chain, with the flag, code and cache set
    // passed to each stage.
    fragment.compositeDisposable.add(
        Completable.fromAction(new PrepareStaticMapAction(fragment, isStaticMapAvailable))
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(Schedulers.io())
        .andThen(Observable.create(new StaticMapObservable(fragment,
            isStaticMapAvailable, selectedTCCode, imgStaticCache)))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new StaticMapConsumer(fragment,
            imgStaticCache, selectedTCCode, isStaticMapAvailable)));
  }
}
