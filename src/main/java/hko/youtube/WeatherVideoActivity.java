/*
 * The screen loads its playlist list once, on creation. loadPlaylists runs an Rx chain: the
 * pre-download step runs on the main thread, downloadPlaylists fetches the feed, parses it and
 * saves thumbnails on an IO thread, and showPlaylists then runs on the main thread. The playlists
 * field carries the result from the IO step to the UI step, and a null value there means the fetch
 * failed. doPostDownloadProcess runs after success or error alike.
 */
package hko.youtube;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import common.CommonLogic;
import common.StorageHelper;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.vo.YoutubePlayList;
import hko.vo.YoutubeVideo;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Lists the observatory's video playlists, each with the thumbnail of its latest video.
 */
@AndroidEntryPoint
public final class WeatherVideoActivity extends CalleVoFragmentActivity {
    /**
     * Null until the feed has been fetched; an empty list means the feed had no playlists.
     */
    public List<YoutubePlayList> playlists;
    public YoutubeListViewAdapter adapter;

    @Override
    public void setPermissions() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_video_layout);
        setRefreshButtonMode(REFRESH_BUTTON_PROGRESS_BAR_ONLY);
        pageName = localResReader.getResString("mainApp_mainMenu_youtube_");
        loadPlaylists();
    }

    public void loadPlaylists() {
        // The first observeOn moves the download onto an IO thread. The second brings doFinally
        // and the callbacks back to the main thread, so showPlaylists can touch views. Errors go
        // to Functions.ON_ERROR_MISSING, which reports them through RxJavaPlugins.onError instead
        // of showing anything.
        Disposable observer = Completable.fromAction(this::doPreDownloadProcess)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .andThen(Single.fromCallable(() -> {
                    downloadPlaylists();
                    return true;
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::doPostDownloadProcess)
                .subscribe(done -> showPlaylists(), Functions.ON_ERROR_MISSING);
        // The subscription is kept in onCreateDisposable along with the activity's other
        // subscriptions.
        onCreateDisposable.add(observer);
    }

    /**
     * Fetches the playlist feed and downloads each latest-video thumbnail to
     * "youtube/youtube_thumbnail_<index><suffix>", so later runs overwrite the files.
     */
    public void downloadPlaylists() {
        String youtubeJSON = null;
        try {
            // Any exception leaves youtubeJSON null, and the empty check below then returns early.
            youtubeJSON = downloadData.downloadText(localResReader.getResString("youtube_json_link_"));
        } catch (Exception e) {
            // Do nothing if cannot get the json link.
        }
        // Stays null when fetching fails, so the download error is shown.
        if (StringUtils.isEmpty(youtubeJSON)) {
            return;
        }
        List<YoutubePlayList> resultList = YoutubeParser.parseYoutubeJSON(youtubeJSON);
        File folder = StorageHelper.getInternalPath(this).getPath("youtube").getFile();
        for (int i = 0; i < resultList.size(); i++) {
            YoutubeVideo video = resultList.get(i).getLatestVideo();
            String link = video.getThumbnailLink();
            // Takes everything from the last "."; for example, ".../hqdefault.jpg" gives ".jpg". A
            // null link, or one with no "." (where lastIndexOf returns -1), makes substring throw,
            // and the ".jpg" fallback below is used.
            String suffix = null;
            try {
                suffix = link.substring(link.lastIndexOf("."));
            } catch (Exception ignored) {
            }
            if (StringUtils.isEmpty(suffix)) {
                suffix = ".jpg";
            }
            // For example, the third playlist with a ".png" thumbnail is saved as
            // "youtube_thumbnail_2.png".
            String fileName = "youtube_thumbnail_" + i + suffix;
            try {
                // The disk path is set only when downloadImg returns true. A false result or an
                // exception leaves the video's path unchanged and moves on to the next playlist.
                if (downloadData.downloadImg(link, folder.getAbsolutePath(), fileName)) {
                    video.setThumnailDiskFilePath(new File(folder, fileName).getAbsolutePath());
                }
            } catch (Exception ignored) {
            }
        }
        // Assigned only after every thumbnail has been tried, so even an empty parsed list makes
        // playlists non-null.
        playlists = resultList;
    }

    public void showPlaylists() {
        if (playlists == null) {
            Dialog errDialog = CommonLogic.getSingleResponseAlertDialog(this, "", localResReader.getResString("aviation_cannot_download_"));
            // The dialog is shown only while the activity is not finishing.
            if (!isFinishing()) {
                addAutoDismiss(errDialog);
                errDialog.show();
            }
        } else {
            ListView listView = findViewById(R.id.youtube_listview);
            // The adapter gets its own copy of the list, so it does not share the field's list.
            adapter = new YoutubeListViewAdapter(this, new ArrayList<>(playlists), null);
            listView.setAdapter(adapter);
        }
    }
}
