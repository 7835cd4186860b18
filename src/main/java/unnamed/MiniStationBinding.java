/*
 * View binding for a small station panel. It holds an icon, three relative-layout panels, five
 * labels, four value texts and a seek bar, all set by the constructor. It tracks no observable
 * local fields.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class MiniStationBinding extends ViewDataBinding {
   /**
    * Always 0, set in the static block.
    */
   public static final int DEFAULT_FLAG;
   public final AppCompatImageView icon;
   public final RelativeLayout panelOne;
   public final RelativeLayout panelTwo;
   public final RelativeLayout panelThree;
   public final AppCompatTextView label1;
   public final AppCompatTextView label2;
   public final AppCompatTextView label3;
   public final AppCompatTextView label4;
   public final AppCompatTextView label5;
   public final AppCompatSeekBar seekBar;
   public final AppCompatTextView value1;
   public final AppCompatTextView value2;
   public final AppCompatTextView value3;
   public final AppCompatTextView value4;

   static {
      DEFAULT_FLAG = 0;
   }

   /**
    * Each view argument is stored unchanged in the field with the same name.
    */
   public MiniStationBinding(Object component, View view, AppCompatImageView icon, RelativeLayout panelOne, RelativeLayout panelTwo, RelativeLayout panelThree, AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3, AppCompatTextView label4, AppCompatTextView label5, AppCompatSeekBar seekBar, AppCompatTextView value1, AppCompatTextView value2, AppCompatTextView value3, AppCompatTextView value4) {
      // 0 tells ViewDataBinding that there are no observable local fields to track.
      super(component, view, 0);
      this.icon = icon;
      this.panelOne = panelOne;
      this.panelTwo = panelTwo;
      this.panelThree = panelThree;
      this.label1 = label1;
      this.label2 = label2;
      this.label3 = label3;
      this.label4 = label4;
      this.label5 = label5;
      this.seekBar = seekBar;
      this.value1 = value1;
      this.value2 = value2;
      this.value3 = value3;
      this.value4 = value4;
   }
}
