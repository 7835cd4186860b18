/*
 * Shows three chart images for the extended outlook (max temperature, min temperature and MSLP),
 * read with Glide from files in an internal storage folder. onCreate makes the Glide request
 * manager, and onCreateView builds the views, wires each layout's click to showImage with its
 * index, then loads the images; refreshUI reloads them. It downloads nothing itself, since both
 * startDownload overloads are empty.
 */
package hko.weatherForecast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;
import common.StorageHelper;

import hko.CalleVo_v1_0.CalleVoFragment;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.WeatherForecastActivity;


public class ExtendedOutlookFragment extends CalleVoFragment
{
    /**
     * Names of files inside FOLDER in internal storage; loadImage only reads them, so whatever
     * writes the files must use these same names.
     */
    public static final String CHANCE_TMAX_FILENAME = "chance_tmax.png";
    public static final String CHANCE_TMIN_FILENAME = "chance_tmin.png";
    public static final String CHANCE_MSLP_FILENAME = "chance_mslp.png";
    public static final String FOLDER = "extended_outlook";


    public View maxTempLayout;
    public View minTempLayout;
    public View mslpLayout;
    public ImageView maxTempImage;
    public ImageView minTempImage;
    public ImageView mslpImage;
    /**
     * Made in onCreate; if loadImage ran before that, the failure would only be logged.
     */
    public RequestManager glideRequestManager;


    public int getLayoutId()
    {
        return R.layout.extended_outlook_layout;
    }

    /**
     * Both overloads are empty, so this fragment only shows images already in internal storage.
     */
    @Override
    public void startDownload() {

    }

    @Override
    public void startDownload(LocalResourceReader lrr, PreferenceControl pc) {

    }


    /**
     * Each of the three layouts holds a child with id image, so that id is looked up inside each
     * layout rather than from the root. The fields set here are used later by the click listeners
     * and by loadImage, so this must run first.
     */
    @NonNull
    public View buildUI(LayoutInflater inflater, ViewGroup container)
    {
        View rootView = inflater.inflate(getLayoutId(), container, false);

        maxTempLayout = rootView.findViewById(R.id.extended_outlook_max_temp_layout);
        minTempLayout = rootView.findViewById(R.id.extended_outlook_min_temp_layout);
        mslpLayout = rootView.findViewById(R.id.extended_outlook_mslp_layout);
        maxTempImage = maxTempLayout.findViewById(R.id.image);
        minTempImage = minTempLayout.findViewById(R.id.image);
        mslpImage = mslpLayout.findViewById(R.id.image);

        mslpImage.setContentDescription(localResReader.getResString("accessibility_extended_outlook_mslp_"));
        minTempImage.setContentDescription(localResReader.getResString("accessibility_extended_outlook_temp_min_"));
        maxTempImage.setContentDescription(localResReader.getResString("accessibility_extended_outlook_temp_max_"));
        return rootView;
    }

    public void loadImage()
    {
        try
        {
            // Both caches are off so each call decodes the current file; with caching, a file
            // replaced under the same name could still show the older picture. A failure is caught
            // below and logged, and images not yet requested stay as they were.
            glideRequestManager.load(StorageHelper.getInternalFile(context, FOLDER, CHANCE_TMAX_FILENAME))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(maxTempImage);

            glideRequestManager.load(StorageHelper.getInternalFile(context, FOLDER, CHANCE_TMIN_FILENAME))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(minTempImage);

            glideRequestManager.load(StorageHelper.getInternalFile(context, FOLDER, CHANCE_MSLP_FILENAME))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(mslpImage);
        }
        catch (Exception ex)
        {
            MyLog.e("MY_OB_ERROR", "", ex);
        }
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created before onCreateView runs, and tied to this fragment's lifecycle by
        // Glide.with(this).
        glideRequestManager = Glide.with(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {

        View view = buildUI(inflater, container);
        // Index 0 is max temperature, 1 is min temperature and 2 is MSLP.
        maxTempLayout.setOnClickListener(v -> showImage(0));
        minTempLayout.setOnClickListener(v -> showImage(1));
        mslpLayout.setOnClickListener(v -> showImage(2));
        loadImage();
        return view;
    }

    // The host may be another activity (the homepage); then a click does nothing.
    public void showImage(int index)
    {
        if (getActivity() instanceof WeatherForecastActivity)
        {
            ((WeatherForecastActivity) getActivity()).showExtendedOutlookImage(index);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void refreshUI() {
        // Reloads from disk; since caching is off in loadImage, any newly written files show up.
        loadImage();
    }
}
