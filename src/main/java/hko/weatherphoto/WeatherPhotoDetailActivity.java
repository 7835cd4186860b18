/*
 * Shows one weather photo full-size, with its details and a share action. The photo arrives as
 * JSON in the "photoCurrent" extra, or from saved state when the extra gives none.
 * onSaveInstanceState writes it back under the same key. onCreate chains preDownload, then updater
 * step 0, and runs updater step 1 on the main thread once both complete, holding the subscription
 * in onCreateDisposable. Sharing sends the stored "<id>_large.jpg" file from the app's
 * weatherPhoto folder as a content URI.
 */
package hko.weatherphoto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.ObjectKey;

import common.CommonLogic;

import hko.CalleVo_v1_0.R;
import hko.vo.WeatherPhoto;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import unnamed.DelegatingActivityBase;
import unnamed.WeatherPhotoDetailUpdater;

public final class WeatherPhotoDetailActivity extends DelegatingActivityBase {
    public AppCompatImageView photoView;
    public AppCompatTextView detailsView;
    public RequestManager requestManager;
    /**
     * The time onCreate ran, in milliseconds, wrapped as a Glide key.
     */
    public ObjectKey loadStartTime;
    public String titleText;
    public String photoDirPath;
    public WeatherPhoto photo;
    /**
     * The "weatherPhoto" folder under the app's files directory; the shared large image is looked
     * up here.
     */
    public File photoDirFile;

    public WeatherPhotoDetailActivity() {
        super(15);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_photo_detail_layout);
        refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;

        Bundle bundle = null;
        final Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getExtras();
        }
        if (bundle != null) {
            // The intent extra takes priority; saved state is consulted only when the extra yields
            // no photo.
            photo = WeatherPhoto.fromJson(bundle.getString("photoCurrent"));
        }
        if (photo == null) {
            if (savedInstanceState != null) {
                photo = WeatherPhoto.fromJson(savedInstanceState.getString("photoCurrent"));
            }
        }

        photoView = findViewById(R.id.weather_photo);
        detailsView = findViewById(R.id.weather_photo_details);

        requestManager = Glide.with(this);
        loadStartTime = new ObjectKey(System.currentTimeMillis());
        photoDirFile = new File(getFilesDir(), "weatherPhoto");
        photoDirPath = photoDirFile.getAbsolutePath();

        pageName = localResReader.getResString("mainApp_mainMenu_weather_photo_");
        // The subtitle is set only when a photo was recovered; otherwise only the page name is
        // shown.
        if (photo != null) {
            pageSubTitle = photo.getLocationTitle();
        }

        // The init task runs on the io scheduler and is joined with the JSON load; the updater runs on the
        // main thread only after both finish.
        Completable prepareTask = preDownload().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        // Because prepareTask delivers completion on the main thread, andThen subscribes this step
        // there, so updater step 0 also runs on the main thread.
        Completable json = Completable.fromAction(
                new WeatherPhotoDetailUpdater(this, 0));

        Completable photoLoad = prepareTask.andThen(
                json
        ).observeOn(AndroidSchedulers.mainThread());

        // Updater step 1 runs only after both earlier steps complete without error.
        onCreateDisposable.add(photoLoad.subscribe(new WeatherPhotoDetailUpdater(this, 1)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The id must match the id checked in onOptionsItemSelected; order 60 places the item
        // among others, and it always shows as an icon.
        menu.add(0, MENU_SHARE_ID,
                (100 - 40),
                localResReader.getResString("share_"))
                .setIcon(R.drawable.baseline_share_white)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // MENU_SHARE_ID is the same id given to the share item in onCreateOptionsMenu.
        if (item.getItemId() == MENU_SHARE_ID) {
            try {
                if (photo != null) {
                    // For a photo with id "123", the file shared is weatherPhoto/123_large.jpg; if
                    // no URI is returned, nothing is shared.
                    final Uri uri = CommonLogic.getFileUri(this, new File(photoDirFile, photo.getId() + "_large.jpg"));
                    if (uri != null) {

                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("image/*");
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        // The text sent is the location display name, a blank line, then the
                        // location description.
                        sharingIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                photo.getLocationDisplayName() +
                                "\n\n" +
                                photo.getLocationDesc());
                        // Lets the receiving app read the content URI, which it could not open
                        // otherwise.
                        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        startActivity(sharingIntent);
                    }
                }
            } catch (final Exception e) {
            }
        }
        // Reached for every item, including after a share attempt; exceptions during sharing are
        // swallowed, so a failed share does nothing visible.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            if (photo != null) {
                // Uses the same key that onCreate reads back; nothing is saved when no photo is
                // loaded.
                outState.putString("photoCurrent", photo.toJson());
            }
        } catch (Exception e) {
        }
    }
}
