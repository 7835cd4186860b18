package hko.weatherphoto;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.a;

import hko.CalleVo_v1_0.R;

import java.io.File;

import unnamed.AppHelpers;
import unnamed.DelegatingActivityBase;
import unnamed.PhotoSourceCallback;
import unnamed.StorageHelper;
import unnamed.WeatherPhotoAdapter;
import unnamed.g24;
import unnamed.h40;
import unnamed.j40;
import unnamed.m9;
import unnamed.n40;
import unnamed.rv3;
import unnamed.s40;
import unnamed.yv;
import unnamed.z50;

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
        progressBarMode = "progress_bar_only";

        title = localizedStrings.getString("mainApp_mainMenu_weather_photo_");
        analytics.tracker.logScreen("weatherphoto");

        final StorageHelper storageHelper = AppHelpers.getStorageHelper();
        // The photo directory is resolved before the adapter is made so the load callbacks can use
        // photoDirPath.
        photoDirPath = new File(
                                            storageHelper.getStorageDir(this),
                                            "weatherPhoto")
                                            .getAbsolutePath();

        final rv3 requestManager = a.b(this).b(this);

        adapter = new WeatherPhotoAdapter(this, requestManager);

        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        final z50 subscriptions = disposables;

        // The file handle is prepared on the g24.b scheduler and results come back on m9.a(); the
        // photo JSON load is then combined with it.
        s40 fileHandleObservable = new n40(
                new PhotoSourceCallback( this, 0),
                2)
                .e(m9.a())
                .a(g24.b);

        n40 photoJsonObservable = new n40(
                new PhotoSourceCallback(this, 1),
                2);

        // Both sources must finish before the subscriber's transform updates the grid.
        h40 photoObserver = new j40(
                fileHandleObservable,
                photoJsonObservable,
                0
        ).a(m9.a());
        final PhotoSourceCallback transform =
                new PhotoSourceCallback(this,2);

        final yv photoObserverSubscriber =
                new yv(transform);

        photoObserver.c(photoObserverSubscriber);
        // Adding the subscriber to the disposables ties the load to the activity's lifetime.
        subscriptions.a(photoObserverSubscriber);
    }
}
