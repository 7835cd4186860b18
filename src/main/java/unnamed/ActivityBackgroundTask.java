/*
 * Runs one of several background jobs on an AsyncTask, chosen by the mode value: sharing photo
 * files, loading a video playlist feed and its thumbnails, loading sticker packs with their added
 * state, checking whether one sticker pack is added, or picking animation frames to preload.
 * onPreExecute, doInBackground and onPostExecute each switch on the same mode. The value returned
 * by a background branch is therefore cast back to the type that the matching post-execute branch
 * expects. For modes 0 to 3, target holds a WeakReference, and each branch re-reads it and skips
 * its work when the activity is gone.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import common.CommonLogic;

import hko.CalleVo_v1_0.R;
import hko.photosharing.PhotoSharingActivity;
import hko.whatsapp.WhatsAppStickerActivity;
import hko.whatsapp.WhatsAppStickerPackDetailsActivity;
import hko.whatsapp.vo.StickerPack;
import hko.youtube.WeatherVideoActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityBackgroundTask extends AsyncTask {

  /**
   * Set once at construction and never changed. The typed constructors set 2, 3 and 4, while 0 and
   * 1 come only through the int constructor, which leaves target unset.
   */
  public final int mode;
  /**
   * For modes 0 to 3 this is a WeakReference to the activity, so a pending task does not keep a
   * closed screen alive; for mode 4 it is a direct FrameLoadController reference.
   */
  public Object target;

  /**
   * Mode 2: loads the sticker pack list for this activity.
   */
  public ActivityBackgroundTask(WhatsAppStickerActivity activity) {
    mode = 2;
    this.target = new WeakReference<>(activity);
  }

  @Override
  public final Object doInBackground(Object[] files) {
    switch (mode) {
      case 0 :
        {
          // In mode 0 the execute arguments are the photo files to share, and a send intent is
          // started for each file.
          File[] photoFiles = (File[]) files;
          PhotoSharingActivity activity =
              ((WeakReference<PhotoSharingActivity>) this.target).get();
          if (activity != null) {
            // The try wraps the whole loop, so a failure on one file also skips the files after
            // it, and the task still returns null.
            try {
              Intent sendIntent = new Intent(Intent.ACTION_SEND);
              for (File photoFile : photoFiles) {
                Uri uri = CommonLogic.getFileUri(
                    activity, photoFile);

                uri.getPath();

                Intent intent =
                    sendIntent
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(intent);
              }
            } catch (Exception e) {

            }
          }
          return null;
        }

      case 1 :
        {
          WeakReference<WeatherVideoActivity> weakReference =
              (WeakReference<WeatherVideoActivity>) this.target;
          WeatherVideoActivity activity = weakReference.get();
          if (activity != null) {
            HttpClientHelper httpHelper = activity.httpHelper;
            String mYoutubeJSON;

            mYoutubeJSON = null;
            // The feed link is looked up by language; for example, a lang value of en gives the
            // key youtube_json_link_en. Any failure leaves the text null, so parsing is skipped.
            try {
              GridLocator locator = activity.resourceLocator;
              String locatorString =
                  "youtube_json_link_" + KindedHelper.getPreference("lang");
              mYoutubeJSON = httpHelper.fetchTextCached(
                  locator.getStringResource(locatorString), true);
            } catch (Exception e) {
              // Do nothing if cannot get the json link.
            }

            // When the text is empty, activity.playlists keeps its previous value, and
            // onPostExecute reports a download error if that value is still null.
            if (!StringUtils.isEmpty(mYoutubeJSON)) {
              List<YoutubePlaylist> resultList;
              try {
                JSONObject root = new JSONObject(mYoutubeJSON);

                Locale locale = Locale.ENGLISH;
                DateFormat df =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);

                // A missing Playlist key leaves playlists null, which gives an empty result list
                // rather than an error.
                JSONArray playlists = null;
                try {
                  playlists = root.getJSONArray("Playlist");
                } catch (JSONException e) {
                  // Failed to get Playlist. Do nothing.
                }

                resultList = new ArrayList<>();
                if (playlists != null) {
                  for (int i = 0; i < playlists.length(); i++) {
                    // Each playlist is parsed in its own try, so an entry with a missing required
                    // key or an unparseable date is dropped while the rest are kept. Only title
                    // and entry_1_title may be null, and they become empty strings.
                    try {
                      YoutubePlaylist playlist = new YoutubePlaylist();
                      JSONObject playlistObj = playlists.getJSONObject(i);
                      playlist.title = (playlistObj.isNull("title")
                              ? ""
                              : playlistObj.getString("title"));
                      playlist.subTitle = playlistObj.getString("subtitle");
                      playlist.link = playlistObj.getString("href");

                      // The updated time gains 28,800,000 ms (8 × 3,600,000), while uploaded below
                      // is parsed without a shift. Neither format sets a time zone, so the device
                      // default applies to both.
                      String updateTimeStr =
                          playlistObj.getString("updated");
                      // Shift the parsed time by 8 hours.
                      long updateTime =
                          df.parse(updateTimeStr).getTime() + 28800000L;
                      playlist.updateDateTime = new Date(updateTime);

                      EntryHolder lastVideo = new EntryHolder(6);

                      lastVideo.title =
                          (playlistObj.isNull("entry_1_title")
                                  ? ""
                                  : playlistObj.getString("entry_1_title"));
                      lastVideo.content = playlistObj.getString("entry_1_content");
                      lastVideo.thumbnail =
                          playlistObj.getString("entry_1_thumbnail");
                      lastVideo.link = playlistObj.getString("entry_1_href");
                      playlist.latestVideo = lastVideo;
                      playlist.languageDescription =
                          playlistObj.getString("langDesc");
                      playlist.highlightTimePeriod =
                          playlistObj.getLong("hTimeWithin");
                      playlist.uploadDateTime = df.parse(
                          playlistObj.getString("uploaded"));

                      try {
                        playlistObj.getString("entry_1_title");
                      } catch (JSONException e) {
                        // Failed to get title, ignore this exception.
                      }
                      try {
                        playlist.description =
                            playlistObj.getString("entry_1_content");
                      } catch (JSONException e) {
                        // Making it optional. Do nothing.
                      }
                      resultList.add(playlist);
                    } catch (JSONException e) {
                      // Do nothing
                    } catch (ParseException e) {
                      // Do nothing
                    }
                  }
                }
              } catch (JSONException exception) {
                // Malformed root JSON also ends in an empty list rather than null, so
                // onPostExecute takes the list adapter path.
                resultList = new ArrayList<>();
              }

              // The list is published before any thumbnail downloads, and each entry's localPath
              // is filled in only if its own download succeeds.
              activity.playlists = resultList;
              for (int i = 0; i < activity.playlists.size(); i++) {
                YoutubePlaylist playlist = activity.playlists.get(i);
                String link =
                    (String) activity.playlists.get(i).latestVideo.thumbnail;
                // The suffix is taken from the last dot: a link ending in thumb.png gives .png, so
                // index 0 is saved as youtube_thumbnail_0.png. A link with no dot makes substring
                // throw, the suffix stays null, and .jpg is used.
                String suffix = null;
                try {
                  suffix = link.substring(link.lastIndexOf("."), link.length());
                } catch (Exception ignored) {  }
                if (StringUtils.isEmpty(suffix)) {
                  suffix = ".jpg";
                }
                String fileName =
                    "youtube_thumbnail_" + String.valueOf(i) + suffix;

                // A download failure is swallowed per thumbnail, which leaves localPath unset for
                // that entry only.
                try {
                  Context windowContext = weakReference.get();
                  StorageHelper storageHelper = StorageHelperFactory.getInstance();
                  String targetPath = new File(storageHelper.getStorageDirectory(windowContext), "youtube").getAbsolutePath();
                  httpHelper.downloadToDirectory(
                      (String) playlist.latestVideo.thumbnail, targetPath,
                      fileName);
                  activity.playlists.get(i)
                      .latestVideo.localPath =
                      (targetPath + File.separator + fileName);
                } catch (Exception ignored) {  }
              }
            }
          }
          return null;
        }

      case 2 :
        {
          // The list is returned even after an error, so onPostExecute always gets a non-null
          // list, though it may be empty or have some isAdded flags not yet set.
          List<StickerPack> list = new ArrayList<>();
          try {
            WhatsAppStickerActivity activity =
                ((WeakReference<WhatsAppStickerActivity>) this.target).get();
            if (activity != null) {
              // Load the pack list.
              list.addAll(AnimationHelper.loadStickerPacks(activity));

              // Record the added state of each pack.
              int size = list.size();
              for (int i = 0; i < size; i++) {
                StickerPack pack = list.get(i);
                pack.isAdded = StickerHelper
                             .isPackAdded(activity, pack.identifier);
              }
            }
          } catch (Exception e) {
            // Ignore it if error occurs
          }
          return list;
        }

      case 3 :
        // Check whether the selected sticker pack is already added
        {
          // Only the first argument is checked, and the result is boxed as a Boolean for
          // onPostExecute.
          StickerPack selectedStickerPack = ((StickerPack[]) files)[0];

          WhatsAppStickerPackDetailsActivity activity =
              ((WeakReference<WhatsAppStickerPackDetailsActivity>) this.target).get();
          if (activity != null) {
            return StickerHelper
                .isPackAdded(activity, selectedStickerPack.identifier);
          }
          // When the activity is gone, the pack counts as not added.
          return (Boolean) false;
        }

      default :
        {
          // The default branch serves mode 4. The first argument is an average frame position
          // truncated toward zero; for example, 4.7 gives frame 4 with neighbours 5 and 3.
          Float[] vals = (Float[]) files;
          FrameLoadController controller = (FrameLoadController) this.target;
          FrameCache cache = controller.frameCache;
          ((ReentrantReadWriteLock) cache.lock).writeLock().lock();
          try {
            float average = vals[0];
            FramePreloader frameBackgroundRunner = cache.preloader;
            Executor exec = frameBackgroundRunner.executor;

            int i = (int) average;

            Set toPreload = frameBackgroundRunner.getFramesToPreload(i);
            FrameIndexMap cacheMap = frameBackgroundRunner.frames;

            // A neighbour frame that is absent from the frame map is queued on the executor, with
            // 2 passed as the second argument.
            if (cacheMap.get(i + 1) == null) {
              exec.execute(new DispatchRunnable2(i + 1, 2, frameBackgroundRunner));
            }

            if (cacheMap.get(i - 1) == null) {
              exec.execute(new DispatchRunnable2(i - 1, 2, frameBackgroundRunner));
            }

            return toPreload;
          } finally {
            cache.unlockWrite();
          }
        }
    }
  }

  @Override
  public void onPostExecute(Object list) {
    switch (mode) {
      case 1 :
        {
          WeakReference<WeatherVideoActivity> weakReference =
              (WeakReference<WeatherVideoActivity>) this.target;
          WeatherVideoActivity activity = weakReference.get();
          if (activity != null) {
            // Still null means the feed text never arrived, because even a parse failure stores an
            // empty list.
            if (activity.playlists == null) {
              GridLocator locator = activity.resourceLocator;
              StringBuilder builder =
                  new StringBuilder("aviation_cannot_download_");
              String name = LocalizedText.resolve(
                  activity.preferenceControl, "lang", builder, locator);
              Dialog errDialog = AlertDialogBuilder.createMessageDialog(
                  activity, "", name);
              if (!activity.isFinishing()) {
                activity.registerDialog(errDialog);
                errDialog.show();
              }
            } else {
              ListView listView =
                  (ListView) activity.findViewById(R.id.youtube_listview);
              listView.setAdapter(new YoutubeVideoListAdapter(activity,
                  activity.localResources, activity.preferences, activity.playlists));
            }
            activity.hideLoading();
          }
          break;
        }
      case 2 :
        {
          List<StickerPack> tmp = (List<StickerPack>) list;
          WhatsAppStickerActivity activity =
              ((WeakReference<WhatsAppStickerActivity>) this.target).get();
          if (activity != null) {
            StickerPackListAdapter adapter = activity.packListAdapter;
            // Replaces the adapter's whole list with the loaded packs before refreshing it.
            adapter.stickerPacks = tmp;
            adapter.refresh();
          }
          break;
        }
      case 3 :
        {
          Boolean inStickerList = (Boolean) list;
          WhatsAppStickerPackDetailsActivity activity =
              ((WeakReference<WhatsAppStickerPackDetailsActivity>) this.target).get();
          if (activity != null) {
            View addButton = activity.addButton;
            // Unboxes the Boolean from doInBackground. An added pack hides the add button and the
            // preview hint and shows the already-added text; otherwise the reverse.
            if (inStickerList) {
              addButton.setVisibility(View.GONE);
              activity.alreadyAddedText.setVisibility(View.VISIBLE);
              activity.findViewById(R.id.sticker_pack_details_tap_to_preview)
                  .setVisibility(View.GONE);
            } else {
              addButton.setVisibility(View.VISIBLE);
              activity.alreadyAddedText.setVisibility(View.GONE);
              activity.findViewById(R.id.sticker_pack_details_tap_to_preview)
                  .setVisibility(View.VISIBLE);
            }
          }
          break;
        }
      case 4 :
        {
          Set list2 = (Set) list;
          PreloadHandler handler =
              ((FrameLoadController) this.target).renderer.handler;
          // The result is stored under the handler's lock before message 0 is queued, so it is
          // already in place when the message is sent.
          synchronized (handler) {
            handler.pendingResult = new PreloadResult(handler.owner, list2);
          }
          handler.sendEmptyMessage(0);
          break;
        }
      // Mode 0 has no post step and ends up here.
      default :
        super.onPostExecute(list);
        break;
    }
  }

  @Override
  public void onPreExecute() {
    // Only mode 1 shows a loading state, and its onPostExecute branch hides it again.
    switch (mode) {
      case 1 :
        WeatherVideoActivity activity =
            ((WeakReference<WeatherVideoActivity>) this.target).get();
        if (activity != null) {
          activity.showLoading();
        }
        break;
      default :
        super.onPreExecute();
        break;
    }
  }

  /**
   * Sets only the mode, so target must be assigned before execution for any mode that reads it.
   */
  public ActivityBackgroundTask(int instructionMode) {
    mode = instructionMode;
  }

  /**
   * Mode 3: checks whether one sticker pack is already added.
   */
  public ActivityBackgroundTask(
      WhatsAppStickerPackDetailsActivity activity) {
    mode = 3;
    this.target = new WeakReference<>(activity);
  }

  /**
   * Mode 4: frame preloading, which keeps a strong reference to the controller.
   */
  public ActivityBackgroundTask(FrameLoadController controller) {
    mode = 4;
    this.target = controller;
  }
}
