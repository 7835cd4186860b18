/*
 * Shows the notes for one radar animation type in a text view. onViewCreated reads the type from
 * the arguments, runs loadNotes on an I/O thread and sets the text on the main thread. loadNotes
 * tries the network first, then a cached file under the app's radar folder, then a bundled asset.
 * It then picks the notes for the matching range and height, falling back to the range's own
 * notes. onCreateView must run first, because it sets notesText.
 */
package hko.callevo.radar;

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
import hko.callevo.radar.model.RadarDetails;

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

public final class RadarNotesFragment extends CalleVoBaseFragment {
    public TextView notesText;
    public File cacheDir;
    public String animationType;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.generic_notes_layout, viewGroup, false);
        this.notesText = view.findViewById(R.id.txt_notes);
        return view;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            // Stores the current animation type under the same key the arguments use; any
            // exception is swallowed.
            bundle.putString("radar_animation_type", this.animationType);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        // A missing type matches no branch in loadNotes, so the notes come out empty.
        this.animationType = args.getString("radar_animation_type");
        this.cacheDir = new File(this.context.getFilesDir(), "radar");
        // Lets the links added by applyLinks be tapped.
        this.notesText.setMovementMethod(LinkMovementMethod.getInstance());
        // Errors from loadNotes go to RxJava's missing-error handler, and the view is left
        // unchanged.
        Disposable subscription = Single.fromCallable(this::loadNotes).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.notesText::setText, Functions.ON_ERROR_MISSING);
        // Registered so the subscription is disposed with the view and cannot call back into a
        // destroyed view.
        this.onDestroyViewDisposable.add(subscription);
    }

    /**
     * The notes of this animation type from the radar details: downloaded, else the last cached
     * copy, else the bundled asset.
     */
    public final Spannable loadNotes() throws Exception {
        String url = getString(R.string.mainApp_radar_details_link);
        // The same derived name keys both the cache file and the bundled asset.
        String key = UrlUtils.toCacheFileName(url);
        File cache = new File(this.cacheDir, key);

        // Only non-blank network text overwrites the cache, so a failed fetch keeps the last saved
        // copy.
        String json = this.downloadData.downloadText(url);
        if (StringUtils3.isBlank(json)) {
            json = cache.exists() ? FileUtils.readFileToString(cache, StandardCharsets.UTF_8) : null;
        } else {
            FileUtils.writeStringToFile(cache, json, StandardCharsets.UTF_8);
        }

        // When neither the network nor the cache gave text, the text ResourceHelper reads from
        // appconfig/android/radar/json/ plus the key is parsed instead; create returns null on bad
        // JSON.
        RadarDetails details = RadarDetails.create(
                StringUtils3.isBlank(json) ? ResourceHelper.GetAllText(this.context, "appconfig/android/radar/json/" + key) : json);

        Spanned result = null;
        if (details != null) {
            try {
                // Both 064 types share range064 and differ only in height. For example,
                // "radar_064_3km" with height3km null falls back to range064's own notes.
                if (StringUtils3.equalsSafe("radar_064_2km", this.animationType)
                        || StringUtils3.equalsSafe("radar_064_3km", this.animationType)) {
                    if (details.range064 != null) {
                        if (StringUtils3.equalsSafe("radar_064_2km", this.animationType)
                                && details.range064.height2km != null) {
                            result = details.range064.height2km.toNotes();
                        } else if (StringUtils3.equalsSafe("radar_064_3km", this.animationType)
                                && details.range064.height3km != null) {
                            result = details.range064.height3km.toNotes();
                        }
                        // If no height entry gave notes, the range-level notes are used.
                        if (result == null) {
                            result = details.range064.toNotes();
                        }
                    }
                } else if (StringUtils3.equalsSafe("radar_128_3km", this.animationType)) {
                    if (details.range128 != null) {
                        if (details.range128.height3km != null) {
                            result = details.range128.height3km.toNotes();
                        }
                        if (result == null) {
                            result = details.range128.toNotes();
                        }
                    }
                } else if (StringUtils3.equalsSafe("radar_256_3km", this.animationType)) {
                    if (details.range256 != null) {
                        if (details.range256.height3km != null) {
                            result = details.range256.height3km.toNotes();
                        }
                        if (result == null) {
                            result = details.range256.toNotes();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // An unknown type, a missing range or a parse failure ends here with empty text rather
        // than null.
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
