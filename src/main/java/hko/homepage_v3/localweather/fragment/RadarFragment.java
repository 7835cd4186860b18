/*
 * Shows one radar image card whose range comes from fragment arguments, with saved state as a
 * fallback. Once the view exists it takes activity-scoped view models and attaches a
 * download-source observer, a language observer, the shared REFRESH_RADAR stream and a click
 * listener on the image, each built with this fragment. loadRadar normalises the range to 64km,
 * 128km or 256km and picks a cache file for it. It then either reads that file straight away or
 * first writes it on an io thread and then reads it. Every Rx chain it builds is added to
 * onViewCreatedDisposable.
 */
package hko.homepage_v3.localweather.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import actions.ShowProgressAction;

import base.RadarClickListener;
import base.RadarFileWriter;
import base.RadarImageMapper;
import base.RadarImageSource;

import callbacks.LangObserver;

import common.StorageHelper;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.DownloadData;
import hko.homepage_v3.common.viewmodel.HomepageActivityViewModel;
import hko.homepage_v3.localweather.viewmodel.RadarViewModel;
import hko.homepage_v3.location.fragment.databind.RadarBinding;
import hko.vo.Path;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import observers.DownloadSourceObserver;
import observers.RadarLoadObserver;

import org.apache.commons.lang3.StringUtils;

import refresh.RefreshObserver;

@AndroidEntryPoint
public class RadarFragment extends Hilt_RadarFragment {
    public RadarViewModel radarViewModel;
    public HomepageActivityViewModel homepageActivityViewModel;
    public RadarBinding radarBinding;
    /**
     * Range key; onCreate turns a null value into an empty string, and loadRadar rewrites any
     * value other than 64km or 128km to 256km.
     */
    public String radarType;
    /**
     * Read from arguments or saved state, and 0 when absent; a negative value makes loadRadar
     * return without loading anything.
     */
    public int radarHeight;

    @Inject
    public DownloadData downloadData;

    /**
     * Static, so one subject is shared by every RadarFragment; each instance subscribes in
     * onViewCreated and, as a PublishSubject, sees only values emitted after that point.
     */
    public static final PublishSubject<Long> REFRESH_RADAR = PublishSubject.create();

    public static Bundle getBundle(String radarType, int radarHeightSp) {
        Bundle args = new Bundle();
        // Both keys are written only for a non-empty type; with null or an empty string the Bundle
        // stays empty, onCreate reads a null type and a height of 0, and loadRadar falls back to
        // 256km.
        if(StringUtils.isNotEmpty(radarType)) {
            args.putString("BUNDLE_RADAR_TYPE", radarType);
            args.putInt("BUNDLE_RADAR_HEIGHT", radarHeightSp);
        }
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bundle args = getArguments();
            if(null != args) {
                radarType = args.getString("BUNDLE_RADAR_TYPE");
                radarHeight = args.getInt("BUNDLE_RADAR_HEIGHT");
            }
            if(null != savedInstanceState) {
                // Saved state is consulted only when the arguments gave no type, so arguments take
                // precedence.
                if(StringUtils.isEmpty(radarType)) {
                    radarType = savedInstanceState.getString("BUNDLE_RADAR_TYPE");
                    radarHeight = savedInstanceState.getInt("BUNDLE_RADAR_HEIGHT");
                }
            }
            // Turns a null type into an empty string so the String switch in loadRadar does not
            // throw a NullPointerException.
            radarType = StringUtils.trimToEmpty(radarType);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        radarBinding = RadarBinding.inflate(inflater, container, false);
        return radarBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Uses the same keys as getBundle, so onCreate can restore the already normalised type
            // and the height.
            outState.putString("BUNDLE_RADAR_TYPE",radarType);
            outState.putInt("BUNDLE_RADAR_HEIGHT", radarHeight);
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models come from the activity's provider, so they are shared with other
        // fragments of that activity and outlive this view.
        homepageActivityViewModel = new ViewModelProvider(requireActivity()).get(HomepageActivityViewModel.class);
        radarViewModel = new ViewModelProvider(requireActivity()).get(RadarViewModel.class);

        // The view lifecycle owner ties these observers to the view, so they stop when the view is
        // destroyed even if the fragment remains.
        homepageActivityViewModel.downloadSource.observe(getViewLifecycleOwner(), new DownloadSourceObserver(this, 3));
        onViewCreatedDisposable.add(REFRESH_RADAR.subscribe(new RefreshObserver(this, 1)));

        radarBinding.radarImage.setOnClickListener(new RadarClickListener(this));

        homepageActivityViewModel.langSource.observe(getViewLifecycleOwner(), new LangObserver(this, 2));
    }

    /**
     * Synchronized on the fragment, so concurrent calls build their chains one at a time; the io
     * work those chains schedule is not serialised by this lock.
     */
    public final synchronized void loadRadar(@Nullable Long datatime) {
        try {
            if(radarHeight < 0 || datatime == null) return;
            String filename;

            // Unknown radar types fall back to the 256km range
            switch (radarType) {
                case "64km":
                    filename = "10_64km.png";
                    break;
                case "128km":
                    filename = "10_128km.png";
                    break;
                case "256km":
                default:
                    // Writing the default back keeps isUpdated and onSaveInstanceState in step
                    // with the chosen file; for example "32km" becomes "256km" with 10_256km.png.
                    radarType = "256km";
                    filename = "10_256km.png";
            }
            // The target is cache/radar/640/<filename>, and the writer and the image source below
            // both use this same path.
            Path target = StorageHelper.getInternalCachePath(context, "radar").getPath("640").getPath(filename);
            // When the view model reports this type as updated for datatime, the cached file is
            // read on an io thread and mapped on the main thread, with no progress step.
            if(radarViewModel.isUpdated(radarType, datatime)) {
                onViewCreatedDisposable.add(
                        Observable.create(new RadarImageSource(RadarFragment.this, target))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new RadarImageMapper(RadarFragment.this))
                        .subscribe()
                );
            } else {
                // Otherwise the chain shows progress on the main thread, writes the file on io,
                // and creates the image source only after the write completes, so the read never
                // starts early; results reach RadarLoadObserver on the main thread.
                onViewCreatedDisposable.add(
                        Completable.fromAction(new ShowProgressAction(RadarFragment.this, 4)).subscribeOn(AndroidSchedulers.mainThread())
                                .andThen(
                                Completable.fromAction(new RadarFileWriter(RadarFragment.this, target)).subscribeOn(Schedulers.io())
                                ).observeOn(Schedulers.io())
                        .andThen(Observable.create(new RadarImageSource(RadarFragment.this, target)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RadarLoadObserver(this, 2))
                );
            }


        } catch (Exception e) {
        }

    }
}
