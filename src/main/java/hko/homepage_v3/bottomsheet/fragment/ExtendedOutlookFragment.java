/*
 * Shows three extended-outlook chart images (max temp, min temp and mslp), loaded from fixed file
 * names in an internal-storage folder. On view creation it finds the three images, gives them
 * localized accessibility descriptions and makes the container open a page on click. It then
 * observes extendedOutlookSource on the activity-scoped view model before pushing the current time
 * into it. refresh reloads all three files through Glide with caching turned off, and onDestroy
 * clears Glide's memory cache.
 */
package hko.homepage_v3.bottomsheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import common.LocalResourceReader;
import common.preference.PreferenceControl;
import common.StorageHelper;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.common.viewmodel.HomepageActivityViewModel;

import l6.HomepageSourceObserver;

import m7.Hilt_ExtendedOutlookFragment;
import m7.OpenPageClickListener;

@AndroidEntryPoint
public class ExtendedOutlookFragment extends Hilt_ExtendedOutlookFragment {
    /**
     * refresh reads these three fixed names under FOLDER through StorageHelper.getInternalFile, so
     * a new file must be written at the same path to be shown.
     */
    public static final String FOLDER = "extended_outlook";
    public static final String CHANCE_TMAX_FILENAME = "chance_tmax.png";
    public static final String CHANCE_TMIN_FILENAME = "chance_tmin.png";
    public static final String CHANCE_MSLP_FILENAME = "chance_mslp.png";

    public HomepageActivityViewModel homepageViewModel;

    public ImageView maxTempImage;
    public ImageView minTempImage;
    public ImageView mslpImage;
    /**
     * Created in onCreate, so refresh cannot run before onCreate.
     */
    public RequestManager glide;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to this fragment, so Glide pauses and clears its requests along with the
        // fragment's lifecycle.
        glide = Glide.with(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        // Clears Glide's in-memory cache for the whole app. Any exception is swallowed so that
        // super.onDestroy() still runs.
        try {
            Glide.get(context).clearMemory();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View maxTempLayout = view.findViewById(R.id.extended_outlook_max_temp_layout);
        final View minTempLayout = view.findViewById(R.id.extended_outlook_min_temp_layout);
        final View mslpLayout = view.findViewById(R.id.extended_outlook_mslp_layout);
        maxTempImage = maxTempLayout.findViewById(R.id.image);
        minTempImage = minTempLayout.findViewById(R.id.image);
        mslpImage = mslpLayout.findViewById(R.id.image);
        // Each description is looked up by its string key through localResReader, so it follows
        // the current language resources.
        mslpImage.setContentDescription(localResReader.getResString("accessibility_extended_outlook_mslp_"));
        minTempImage.setContentDescription(localResReader.getResString("accessibility_extended_outlook_temp_min_"));
        maxTempImage.setContentDescription(localResReader.getResString("accessibility_extended_outlook_temp_max_"));
        final View container = view.findViewById(R.id.container);
        container.setOnClickListener(new OpenPageClickListener(this, 0));
        homepageViewModel = new ViewModelProvider(requireActivity()).get(HomepageActivityViewModel.class);
        homepageViewModel.extendedOutlookSource.observe(getViewLifecycleOwner(), new HomepageSourceObserver(this, 1));
        // Observing comes first, so this fresh timestamp is what HomepageSourceObserver receives
        // once the view is active. It also replaces any value the shared source held from an
        // earlier view.
        homepageViewModel.extendedOutlookSource.setValue(System.currentTimeMillis());
    }

    @Override
    public void startDownload(LocalResourceReader localResReader, PreferenceControl prefControl) {

    }

    @Override
    public void refreshUI() {

    }

    @Override
    public void startDownload() {

    }

    /**
     * Needs the three ImageViews from onViewCreated. The disk cache is off and the memory cache is
     * skipped, so a file rewritten at the same path is read again rather than served from Glide's
     * cache for that path. An exception from any step skips the loads after it and is swallowed.
     */
    public void refresh() {
        try {
            glide
                    .load(StorageHelper.getInternalFile(context, FOLDER, CHANCE_TMAX_FILENAME))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(maxTempImage);
            glide
                    .load(StorageHelper.getInternalFile(context, FOLDER, CHANCE_TMIN_FILENAME))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(minTempImage);
            glide
                    .load(StorageHelper.getInternalFile(context, FOLDER, CHANCE_MSLP_FILENAME))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(mslpImage);
        } catch (Exception ignored) {
        }
    }

    /**
     * onCreateView inflates whatever this returns.
     */
    public int getLayoutId() {
        return R.layout.homepage_v3_extended_outlook_layout;
    }

}
