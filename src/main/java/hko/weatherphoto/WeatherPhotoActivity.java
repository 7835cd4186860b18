package hko.weatherphoto;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import unnamed.DelegatingActivityBase;
import unnamed.WeatherPhotoAdapter;
import unnamed.WeatherPhotoTask;

/**
 * Grid of weather photos, three per row, stored under a "weatherPhoto" directory.
 */
public final class WeatherPhotoActivity extends DelegatingActivityBase {
    public static final int NO_FLAGS;

    public WeatherPhotoAdapter adapter;
    public String photoDirPath;

    static {
        NO_FLAGS = 0;
    }

    public WeatherPhotoActivity() {
        super(14);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.weather_photo_layout);
        refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;

        pageName = localResReader.getResString("mainApp_mainMenu_weather_photo_");
        FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("weatherphoto");

        // The photo directory is resolved before the adapter is made so the load callbacks can use
        // photoDirPath.
        photoDirPath = new File(
                                            getFilesDir(),
                                            "weatherPhoto")
                                            .getAbsolutePath();

        final RequestManager requestManager = Glide.with(this);

        adapter = new WeatherPhotoAdapter(this, requestManager);

        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        // The file handle is prepared on the io scheduler and results come back on the main thread; the
        // photo JSON load is then combined with it.
        Completable fileHandleObservable = Completable.fromAction(
                new WeatherPhotoTask( this, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        Completable photoJsonObservable = Completable.fromAction(
                new WeatherPhotoTask(this, 1));

        // Both sources must finish before the last task updates the grid.
        Completable photoLoad = fileHandleObservable.andThen(
                photoJsonObservable
        ).observeOn(AndroidSchedulers.mainThread());

        // Adding the subscription to the disposables ties the load to the activity's lifetime.
        onCreateDisposable.add(photoLoad.subscribe(new WeatherPhotoTask(this, 2)));
    }
}
