/*
 * Declares the data binding for the agreement layout: a generated subclass passes the four views
 * to the constructor, and they are kept as final fields; inflate builds an instance through
 * DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hko.CalleVo_v1_0.R;

/**
 * Binding for the agreement layout: the agreement text and the agree / disagree buttons.
 */
public abstract class AgreementBinding extends ViewDataBinding {
  @NonNull
  public final Button agreeButton;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button disagreeButton;

  @NonNull
  public final TextView disclaimerText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks.
   */
  public AgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button agreeButton, LinearLayout buttonsLayout, Button disagreeButton, TextView disclaimerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.buttonsLayout = buttonsLayout;
    this.disagreeButton = disagreeButton;
    this.disclaimerText = disclaimerText;
  }

  @NonNull
  public static AgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives an unattached root, so the caller must add
    // binding.getRoot() to a parent itself.
    return DataBindingUtil.inflate(inflater, R.layout.agreement, null, false);
  }
}
