/*
 * Holds typed references to the three views of the question layout, the question text and yes and
 * no buttons, and supplies static inflate and bind factories for them. Each inflate overload ends
 * in inflateInternal with the cwos_foobs_question_layout id, and the two-argument and
 * three-argument forms fill in DataBindingUtil's default component. Bind works on an already
 * inflated view of that same layout.
 */
package hko.my_weather_observation.home.fab.report.fragment.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hko.CalleVo_v1_0.R;

public abstract class FOOBSQuestionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton ansNo;

    @NonNull
    public final AppCompatButton ansYes;

    @NonNull
    public final AppCompatTextView question;

    /**
     * The three view arguments are stored unchanged, so a subclass must pass them in this order:
     * no button, yes button, question text.
     */
    public FOOBSQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton ansNo, AppCompatButton ansYes, AppCompatTextView question) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ansNo = ansNo;
        this.ansYes = ansYes;
        this.question = question;
    }

    @NonNull
    public static FOOBSQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FOOBSQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FOOBSQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the inflated layout to root; false only uses root for
        // layout parameters.
        return ViewDataBinding.<FOOBSQuestionBinding>inflateInternal(inflater, R.layout.cwos_foobs_question_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FOOBSQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the layout is inflated detached, so its root gets no parent layout
        // parameters.
        return ViewDataBinding.<FOOBSQuestionBinding>inflateInternal(inflater, R.layout.cwos_foobs_question_layout, null, false, component);
    }

    public static FOOBSQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FOOBSQuestionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from cwos_foobs_question_layout, whose id
        // is passed to bind.
        return (FOOBSQuestionBinding)bind(component, view, R.layout.cwos_foobs_question_layout);
    }
}
