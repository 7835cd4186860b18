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

import unnamed.ArwfRemarkLayoutBinding;
import unnamed.Flowable;
import unnamed.DataBindingInflater;
import unnamed.Observable2;
import io.reactivex.schedulers.Schedulers;
import unnamed.CallbackObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.TaskDispatcher2;
import unnamed.SpannableTextConsumer;
import unnamed.DelegatingActivityBase2;
import unnamed.RxFunctions;

public final class ARWFRemarkActivity extends DelegatingActivityBase2 {
    public ARWFRemarkActivity() {
        super(1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageTitle = localizedStrings.get("notes_");

        ArwfRemarkLayoutBinding binding = (ArwfRemarkLayoutBinding) DataBindingInflater.inflate(
                getLayoutInflater(),
                R.layout.arwf_remark_layout,
                null,
                false
        );
        // binding.j is passed as the root view for the whole screen.
        setContentView(binding.j);

        AppCompatTextView chmlRemarkTxt = binding.remarkText;
        chmlRemarkTxt.setMovementMethod(LinkMovementMethod.getInstance());

        // The remark is loaded on the IO scheduler and delivered on the main thread, because the
        // consumer writes to the TextView.
        Flowable remarkFlow = new Observable2(new TaskDispatcher2(this, 0),1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        CallbackObserver observer = new CallbackObserver(
                new SpannableTextConsumer(chmlRemarkTxt, 0),
                RxFunctions.DEFAULT_ON_ERROR,
                RxFunctions.DEFAULT_ON_COMPLETE
        );
        remarkFlow.subscribe(observer);
        // The observer is registered so it is disposed along with the activity and doesn't touch a
        // destroyed view.
        disposables.add(observer);

    }

    /**
     * Replaces the first occurrence of target in ss with a square image of size pixels. The span
     * is set only when the drawable resolves.
     */
    public final void addImageSpan(SpannableString ss, String target, @DrawableRes int id, int size) {
        Resources resources =  getResources();
        Drawable d =  resources.getDrawable(id, null);
        if (d != null) {
            // mutate() keeps setBounds from changing other users of the same cached drawable.
            d = d.mutate();
            d.setBounds(0, 0, size, size);
            ImageSpan imageSpan = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BOTTOM);
            // If target is absent, indexOf returns -1 and setSpan would throw, so target must
            // occur in ss.
            int start = ss.toString().indexOf(target);
            int end = start + target.length();
            ss.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }
}
