/*
 * Shows the strike probability map of the selected tropical cyclone in a zoomable image view, with
 * the TC name, update time and a notes panel. When the shared view model reports main data as
 * downloaded, the fragment toggles the info area and tabs and calls download(). download() fetches
 * the map config on io if it is not stored yet, saves it, then sets the SPM-downloaded flag. That
 * flag re-registers a selection observer, and loadStrikeProbMap runs a prepare, emit and consume
 * chain for the chosen TC. Sharing copies the cached image to a fixed file name and sends it with
 * a caption.
 */
package hko._tc_track.fragment;

import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import common.MyLog;
import androidx.core.util.ObjectsCompat;
import common.StorageHelper;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.analytics.firebase.event.Event;

import hko.CalleVo_v1_0.CalleVoBaseRefreshFragment;
import hko.CalleVo_v1_0.R;
import hko._tc_track.RemarkActivity;
import hko._tc_track.TCTrackUtils;
import hko._tc_track.vm.TCTrackViewModel;
import hko._tc_track.vo.tcfront.TC;
import hko.vo.Optional;
import hko.vo.Path;
import hko.vo.TCStrikeProbMapConfig;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;


import third_party.RxTouchImageView;

import hko._tc_track.fragment.PrepareStrikeProbAction;
import hko._tc_track.fragment.StrikeProbConsumer;
import hko._tc_track.fragment.StrikeProbEmitter;

/**
 * TC Strike probability map fragment
 */

public final class TCTrackStrikeProbMapFragment extends CalleVoBaseRefreshFragment {
  /**
   * Subfolder under the "tcTrackPath" cache, so strike probability images live apart from the
   * static map files.
   */
  public static final String TC_TRACK_SPM_FOLDER = "strike_prob_map";
  public TCTrackViewModel viewModel;
  public TextView tcNameText;
  public TextView updateTimeText;
  public ViewGroup infoLayout;
  public ViewGroup spmNotesLayout;
  public TextView spmNotesText;
  /**
   * Holds the per-TC images named by TCTrackUtils.getImgSpmCacheName and the fixed-name copy used
   * for sharing.
   */
  public Path cachePath;

  public RxTouchImageView strikeProbImage;

  public TCTrackStrikeProbMapFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isShareable = true;
    setHasOptionsMenu(true);
    // Set in onCreate, before any view callback, so the share handler and static helpers can rely
    // on it.
    cachePath = StorageHelper.getInternalCachePath(context, "tcTrackPath", TC_TRACK_SPM_FOLDER);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                           final Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.tc_strike_prob_map_layout, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    tcNameText = view.findViewById(R.id.tc_name);
    // Fills the label with an empty name at once; it must follow the tcNameText lookup, since
    // setTcName writes to that view.
    setTcName("");
    infoLayout = view.findViewById(R.id.tc_info_layout);
    strikeProbImage = view.findViewById(R.id.tc_strike_prob_image);
    strikeProbImage.setMaxZoom(5);
    strikeProbImage.setContentDescription(
        localResReader.getResString("base_tc_strike_prob_map_"));
    spmNotesLayout = view.findViewById(R.id.tc_spm_notes_layout);
    spmNotesText = view.findViewById(R.id.tc_strike_prob_image_notes);
    updateTimeText = view.findViewById(R.id.update_time);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    FragmentActivity activity = requireActivity();
    // Scoped to the activity, so it shares state, including the selected TC code, with the static
    // map fragment.
    viewModel = new ViewModelProvider(activity).get(TCTrackViewModel.class);

    viewModel.getIsTCMainDataDownloadedLiveData().observe(getViewLifecycleOwner(),
        o -> {
          Boolean isDataDownloaded = (Boolean) o;
          if (isDataDownloaded != null && isDataDownloaded) {
            // Setup tabs
            List<TC> tcList = viewModel.getTcList();
            String selectedTCCode = viewModel.getSelectedTCCode();
            viewModel.setupTCTabs(selectedTCCode);
            // No TC to display
            if (tcList == null || tcList.size() <= 0) {
              infoLayout.setVisibility(View.GONE);
              viewModel.getIsTCTabsShowLiveData().setValue(View.GONE);
            } else {
              infoLayout.setVisibility(View.VISIBLE);
              viewModel.getIsTCTabsShowLiveData().setValue(View.VISIBLE);
            }
            supportInvalidateOptionsMenu();

            // Runs on every true emission; download() itself skips the network call when a config
            // is already stored.
            download();
          }
          // Update option menu
          supportInvalidateOptionsMenu();
        }
    );

    // Replaces the selection observer on every emission of the SPM data flag, so only one
    // observer is registered at a time.
    viewModel.getIsTCSPMDataDownloadedLiveData().observe(getViewLifecycleOwner(),
        new Observer() {
          @Override
          public void onChanged(Object o) {
            // Clears all observers of this view owner first, so only one
            // StrikeProbSelectionObserver reacts to a selection change.
            viewModel.getSelectedTCCodeLiveData().removeObservers(getViewLifecycleOwner());
            viewModel.getSelectedTCCodeLiveData()
                .observe(getViewLifecycleOwner(), new StrikeProbSelectionObserver(TCTrackStrikeProbMapFragment.this));
          }
        }
    );
  }

  @Override
  public void onStart() {
    // Only delegates to the base class.
    super.onStart();
  }

  @Override
  public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Id 1 must match the case in onOptionsItemSelected; 10 is the menu order.
    menu.add(Menu.NONE, 1, 10,
        localResReader.getResString("remark_"))
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case 1: {
        final Activity activity = getActivity();
        if (activity != null) {
          final Intent intent = new Intent(activity, RemarkActivity.class);
          final Bundle bundle = new Bundle();
          bundle.putString("mode", "spm");
          intent.putExtras(bundle);
          startActivity(intent);
          activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        }
        break;
      }
      case 90002: {
        // The lock and isShareIntentDisplayed stop a second tap from opening another chooser while
        // one is pending.
        synchronized (this) {
          if (viewModel.hasTC() && !isShareIntentDisplayed) {
            isShareIntentDisplayed = true;
            TC selectedTC = viewModel.getSelectedTC();
            Uri uri = null;
            FragmentActivity activity = getActivity();
            if (selectedTC != null && activity != null) {
              // Static text
              String title = this.localResReader.getResString("tc_strike_prob_map_title_");
              String tc = this.localResReader.getResString("tc_strike_prob_map_tc_");
              String tcName = selectedTC.getSimpleName(prefControl.getLanguage());
              // The update time is read from the view, so the caption matches what is on screen.
              String updateTime = updateTimeText.getText().toString();
              String text = title
                  + "\n" + tc + ":" + tcName
                  + "\n" + updateTime;

              // Retrieve from cache
              Path shareTrackPath =
                  cachePath.getPath("tropical_cyclone_strike_probabilities.png");
              // The fixed-name file is removed, then copied from the selected TC's cache file, so
              // a stale image of another TC is not shared; the existence check below decides
              // whether anything is sent.
              shareTrackPath.remove();
              cachePath.getPath(TCTrackUtils.getImgSpmCacheName(selectedTC))
                  .copy(shareTrackPath);
              if (shareTrackPath.getFile() != null && shareTrackPath.getFile().exists()) {
                uri = shareTrackPath.getUri();
              }
              // Share if file exist
              if (uri != null) {
                // Firebase Analytics Logging
                FirebaseAnalyticsHelper.getInstance(context)
                    .logShare(Event.Share.TC_STRIKE_PROBABILITY);
                // Share action
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.putExtra(Intent.EXTRA_TEXT, text);
                // Temporary read permission
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Started for a result with request code 1.
                this.startActivityForResult(share, 1);
              }
            }
            // The flag is cleared here only when nothing was shared, so the next tap can try
            // again.
            if (selectedTC == null || uri == null) {
              isShareIntentDisplayed = false;
            }
          }
        }
      }
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Load the correspond SPM by the selected TC
   * @param selectedTC TC object
   */
  public static void loadStrikeProbMap(TCTrackStrikeProbMapFragment fragment, TC selectedTC) {
    try {
      String imgCacheName = TCTrackUtils.getImgSpmCacheName(selectedTC);
      boolean isSPMAvailable = fragment.viewModel.getImgSpmCache().contains(imgCacheName);
      fragment.compositeDisposable.add(
          Completable.fromAction(new PrepareStrikeProbAction(fragment,
              isSPMAvailable))
              .subscribeOn(AndroidSchedulers.mainThread())
              .observeOn(Schedulers.io())
              .andThen(Observable.create(new StrikeProbEmitter(fragment,
                  selectedTC, imgCacheName, isSPMAvailable)))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new StrikeProbConsumer(fragment, selectedTC, isSPMAvailable)));
    } catch (Exception e) {
      MyLog.e("MY_OB_ERROR", "", e);
    }
  }

  /**
   * Show not available and empty note
   */
  public final void showNotAvailable() {
    try {
      // requireNonNull throws if a drawable cannot be loaded; the catch below logs it and the note
      // stays hidden.
      Drawable navGis = ObjectsCompat.requireNonNull(ResourcesCompat.getDrawable(
          getResources(), R.drawable.tc_track_nav_gis, null));
      Drawable navStatic = ObjectsCompat.requireNonNull(ResourcesCompat.getDrawable(
          getResources(), R.drawable.tc_track_nav_static, null));
      SpannableString spannableString =
          new SpannableString(localResReader.getResString("tcTrack_spm_not_available_"));

      // Each placeholder, "[img]" and "[img2]", gets its own icon; the text must contain both.
      spannableString = appendIconSpan(spannableString, navGis, "[img]");
      spannableString = appendIconSpan(spannableString, navStatic, "[img2]");

      spmNotesText.setText(spannableString);
      spmNotesLayout.setVisibility(View.VISIBLE);
    } catch (Exception e) {
      MyLog.e("MY_OB_ERROR", "", e);
    }
  }

  /**
   * Put an image span over the placeholder text
   * @param spannable Spannable
   * @param drawable Drawable
   * @param idStr String
   * @return Spannable
   */
  public final SpannableString appendIconSpan(SpannableString spannable, Drawable drawable,
      String idStr) {
    // The height is fixed at the dp_32 dimension in pixels and the width scales by aspect ratio,
    // with integer math that multiplies first. Example: wh 84 and a 64 by 32 drawable give 84 * 64
    // / 32 = 168 by 84.
    int wh = Math.round(getResources().getDimension(R.dimen.dp_32));
    drawable.setBounds(0, 0, wh * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight(), wh);
    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    String text = spannable.toString();
    // Only the first match is covered; if the placeholder is absent, start is -1 and setSpan
    // throws, which showNotAvailable catches.
    int start = text.indexOf(idStr);
    int end = start + idStr.length();
    spannable.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannable;
  }

  /**
   * Show the config's empty message, or the not available note without config
   */
  public static void showConfigMessage(TCTrackStrikeProbMapFragment fragment) {
    try {
      TCStrikeProbMapConfig config = fragment.viewModel.getTcStrikeProbMapConfig().getValue();
      if (config != null) {
        fragment.spmNotesText.setText(config.getEmptyMessage());
        fragment.spmNotesLayout.setVisibility(View.VISIBLE);
        fragment.updateTimeText.setText("");
      } else {
        fragment.showNotAvailable();
      }
    } catch (Exception e) {
      MyLog.e("MY_OB_ERROR", "", e);
    }
  }

  /**
   * Method to set TC name
   */
  public final void setTcName(String name) {
    String tc = localResReader.getResString("tc_strike_prob_map_tc_");
    // Formats the label as the localized prefix, a colon and the name, for example "TC: " with an
    // empty name at start.
    String info = String.format("%s: %s", tc, name);
    tcNameText.setText(info);
  }

  /**
   * Method for download
   */
  public void download() {
    // Turns the download animation on on the main thread, gets the config on io, then applies the
    // result on the main thread.
    compositeDisposable.add(Completable.fromAction(new Action() {
          @Override
          public void run() {
            calleVoViewModel.onDownloadAnimation.setValue(true);
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(Schedulers.io())
        .andThen(Observable.create(
            new ObservableOnSubscribe<Optional<TCStrikeProbMapConfig>>() {
              @Override
              public void subscribe(@NonNull ObservableEmitter<Optional<TCStrikeProbMapConfig>>
                  emitter) {
                // An already stored config is reused, so the link is fetched at most until one
                // config is stored.
                TCStrikeProbMapConfig config = viewModel.getTcStrikeProbMapConfig().getValue();
                // Download the config only if it is not loaded yet
                if (config == null ) {
                  try {
                    String configLink =
                        localResReader.getResString("tc_strike_prob_map_config_link_");
                    String result = downloadData.downloadTextNoCache(configLink);
                    config = TCStrikeProbMapConfig.getInstance(result);
                  } catch (Exception e) {
                    // A download or parse failure is logged, and config stays null.
                    MyLog.e("MY_OB_ERROR", "", e);
                  }
                }
                // Wrapped in Optional because RxJava 2 does not allow null emissions; a failed
                // fetch still emits once.
                emitter.onNext(new Optional<>(config));
                emitter.onComplete();
              }
            }))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Optional<TCStrikeProbMapConfig>>() {
          @Override
          public void accept(final Optional<TCStrikeProbMapConfig> result) {
            // Store the config
            TCStrikeProbMapConfig config = result.getData();
            // A null result leaves any stored config unchanged.
            if (config != null) {
              viewModel.getTcStrikeProbMapConfig().setValue(config);
            }
            calleVoViewModel.onDownloadAnimation.setValue(false);
            // Set to true even when no config was obtained, so the selection observer is still
            // registered and the animation is stopped.
            viewModel.getIsTCSPMDataDownloadedLiveData().setValue(true);
          }
        }));
  }
}
