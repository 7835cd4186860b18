/*
 * Binding holder for a settings item layout. The constructor passes 3, the root view and the
 * binding component to the base, then keeps every child view and nested binding in a final field
 * for direct access. It holds two linear layouts, a seek bar, three icons, seven radio buttons
 * with their group, a spinner, a switch, an action button, a title, and nested state-group, legend
 * and info bindings.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

public abstract class SettingsViewHolder extends ViewBindingBase {
   public final Button actionButton;
   /**
    * Nested sections are held as their binding objects rather than as raw views.
    */
   public final InfoBinding infoHolder;
   public final LegendBinding legendHolder;
   public final LinearLayout layoutBottom;
   public final LinearLayout layoutTop;
   public final StateGroupBinding stateGroupHolder;
   public final Spinner spinner;
   public final SwitchCompat toggleSwitch;

   /**
    * Every argument is stored exactly as given, and none is checked for null.
    */
   public SettingsViewHolder(BindingComponentHolder component, View root, LinearLayout layoutTop, LinearLayout layoutBottom, SeekBar seekBar, AppCompatImageView iconFirst, AppCompatImageView iconSecond, AppCompatImageView iconThird, StateGroupBinding stateGroupHolder, LegendBinding legendHolder, InfoBinding infoHolder, Button actionButton, Spinner spinner, SwitchCompat toggleSwitch, RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird, RadioButton radioFourth, RadioButton radioFifth, RadioButton radioSixth, RadioButton radioSeventh, RadioGroup radioGroup, AppCompatTextView titleText) {
      super(3, root, component);
      this.layoutTop = layoutTop;
      this.layoutBottom = layoutBottom;
      this.seekBar = seekBar;
      this.iconFirst = iconFirst;
      this.iconSecond = iconSecond;
      this.iconThird = iconThird;
      this.stateGroupHolder = stateGroupHolder;
      this.legendHolder = legendHolder;
      this.infoHolder = infoHolder;
      this.actionButton = actionButton;
      this.spinner = spinner;
      this.toggleSwitch = toggleSwitch;
      this.radioFirst = radioFirst;
      this.radioSecond = radioSecond;
      this.radioThird = radioThird;
      this.radioFourth = radioFourth;
      this.radioFifth = radioFifth;
      this.radioSixth = radioSixth;
      this.radioSeventh = radioSeventh;
      this.radioGroup = radioGroup;
      this.titleText = titleText;
   }

   /**
    * Assigned 0 in the static initializer below rather than at its declaration.
    */
   public static final int DEFAULT_TYPE;
   /**
    * These fields are declared after the constructor but are still assigned there, as their final
    * modifier requires.
    */
   public final RadioButton radioFifth;
   public final RadioButton radioFirst;
   public final RadioButton radioFourth;
   public final RadioGroup radioGroup;
   public final RadioButton radioSecond;
   public final RadioButton radioSeventh;
   public final RadioButton radioSixth;
   public final RadioButton radioThird;
   public final SeekBar seekBar;
   public final AppCompatImageView iconFirst;
   public final AppCompatImageView iconSecond;
   public final AppCompatImageView iconThird;
   public final AppCompatTextView titleText;

   static {
      DEFAULT_TYPE = 0;
   }
}
