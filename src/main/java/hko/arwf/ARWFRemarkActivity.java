/*
 * Shows the notes page. A language-specific HTML text asset is read off the main thread, turned
 * into spanned text with inline weather icons, and passed to the remark TextView on the main
 * thread. onCreate builds the Rx chain that calls loadRemark, and loadRemark calls addImageSpan
 * once per placeholder token.
 */
package hko.arwf;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

import common.CommonLogic;
import common.ResourceHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.SpannableTextConsumer;
import unnamed.DelegatingActivityBase2;
import unnamed.StringUtils3;

public final class ARWFRemarkActivity extends DelegatingActivityBase2 {
    public ARWFRemarkActivity() {
        super(1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageName = localResReader.getResString("notes_");

        setContentView(R.layout.arwf_remark_layout);

        AppCompatTextView chmlRemarkTxt = findViewById(R.id.remark_text);
        // LinkMovementMethod makes links in the HTML-derived text respond to taps.
        chmlRemarkTxt.setMovementMethod(LinkMovementMethod.getInstance());

        Observable<SpannableString> remarkFlow = Observable.fromCallable(this::loadRemark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Disposable subscription = remarkFlow.subscribe(
                new SpannableTextConsumer(chmlRemarkTxt, 0),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
        );
        // The subscription is registered so it is disposed along with the activity and doesn't touch a
        // destroyed view.
        onCreateDisposable.add(subscription);

    }

    /**
     * Never returns null. A missing or empty asset, or any read failure, yields an empty
     * SpannableString, so the consumer always receives a value.
     */
    public final SpannableString loadRemark() {
        SpannableString spannableString = null;
        try {
            // The asset name carries the language code, so language "en" reads
            // text/arwf/remark_en.txt.
            String rawRemark = ResourceHelper.GetAllText(this, "text/arwf/remark_" + preferenceControl.getLanguage() + ".txt");
            if (StringUtils3.isNotEmpty(rawRemark)) {
                spannableString = new SpannableString(CommonLogic.fromHtml(rawRemark));
                // A failure while adding icons keeps the text without them
                try {
                    // The dp_32 dimension is rounded to whole pixels and used as both the width
                    // and the height of every icon.
                    float iconDimen = getResources().getDimension(R.dimen.dp_32);
                    int iconSize = Math.round(iconDimen);
                    addImageSpan(spannableString, "[img_wx62]", R.drawable.wxicon_pic62, iconSize);
                    addImageSpan(spannableString, "[img_wx62o]", R.drawable.wxicon3_dark_pic62, iconSize);
                    addImageSpan(spannableString, "[img_wx63]", R.drawable.wxicon_pic63, iconSize);
                    addImageSpan(spannableString, "[img_wx63o]", R.drawable.wxicon3_dark_pic63, iconSize);
                    addImageSpan(spannableString, "[img_umbrella]", R.drawable.rainfall_dark_v3, iconSize);
                } catch (Exception e) {}
            }
        } catch (Exception e) {
            spannableString = null;
        }
        return (spannableString != null) ? spannableString : new SpannableString("");
    }

    public final void addImageSpan(SpannableString ss, String target, @DrawableRes int id, int size) {
        Resources resources =  getResources();
        Drawable d =  resources.getDrawable(id, null);
        if (d != null) {
            // mutate gives this span its own drawable state instead of sharing it with other users
            // of the same resource.
            d = d.mutate();
            d.setBounds(0, 0, size, size);
            ImageSpan imageSpan = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BOTTOM);
            // Only the first occurrence of the token is replaced. If the token is absent, start is
            // -1 and setSpan throws. loadRemark's inner catch absorbs this, so the tokens after it
            // in that sequence stay as plain text.
            int start = ss.toString().indexOf(target);
            int end = start + target.length();
            ss.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }
}
