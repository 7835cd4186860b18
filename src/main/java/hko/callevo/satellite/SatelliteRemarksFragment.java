package hko.callevo.satellite;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.ResourceHelper;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.CalleVo_v1_0.R;
import hko.satellite.vo.SatelliteDetails;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

import unnamed.StringUtils3;
import unnamed.UrlUtils;

public final class SatelliteRemarksFragment extends CalleVoBaseFragment {
    public TextView notesText;
    public File cacheDir;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.generic_remarks_layout, viewGroup, false);
        this.notesText = view.findViewById(R.id.txt_notes);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Shares the "satellite" folder with the notes fragment; only the text differs.
        this.cacheDir = new File(this.context.getFilesDir(), "satellite");
        // Lets links inside the text be tapped.
        this.notesText.setMovementMethod(LinkMovementMethod.getInstance());
        // Loads the satellite remarks off the main thread and hands the result back on the main
        // thread for display.
        Disposable subscription = Single.fromCallable(this::loadText).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.notesText::setText, Functions.ON_ERROR_MISSING);
        // Tracked so the pending load is disposed with the view instead of updating a dead view.
        this.onDestroyViewDisposable.add(subscription);
    }

    /**
     * The remarks of the chosen region and image type from the satellite details: downloaded, else the
     * last good copy on disk, else the bundled asset.
     */
    public final Spannable loadText() throws Exception {
        String url = this.localResReader.getResString("satellite_details_link_");
        String key = UrlUtils.toCacheFileName(url);
        File cache = new File(this.cacheDir, key);

        // Only non-blank network text overwrites the cache, so a failed fetch never erases it.
        String json = this.downloadData.downloadText(url);
        if (StringUtils3.isBlank(json)) {
            json = cache.exists() ? FileUtils.readFileToString(cache, StandardCharsets.UTF_8) : null;
        } else {
            FileUtils.writeStringToFile(cache, json, StandardCharsets.UTF_8);
        }

        SatelliteDetails details = SatelliteDetails.create(
                StringUtils3.isBlank(json) ? ResourceHelper.GetAllText(this.context, "appconfig/android/satellite/json/" + key) : json);

        Spanned result = null;
        if (details != null) {
            try {
                int regionIndex = this.prefControl.getSatelliteRegion();
                int typeIndex = this.prefControl.getSatelliteImageType();

                SatelliteDetails.SatelliteRegion reg = details.findRegion(regionIndex);
                SatelliteDetails.SatelliteType type = reg == null ? null : reg.findType(typeIndex);
                // Type remarks win only when non-empty, otherwise the region remarks, otherwise
                // empty text.
                if (type != null && type.remarks != null && !type.remarks.isEmpty()) {
                    result = type.toRemarks();
                }
                if (result == null && reg != null) {
                    result = reg.toRemarks();
                }
            } catch (Exception e) {
            }
        }

        if (result == null) {
            result = new SpannableString("");
        }
        return applyLinks(result);
    }

    /**
     * The text with its web addresses made into links.
     */
    public final Spannable applyLinks(Spanned text) {
        SpannableString spannable = new SpannableString(text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        return spannable;
    }
}
