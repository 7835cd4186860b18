/*
 * Data-binding base class for a row layout with four repeated groups, each made of an icon, a
 * container and a label. It also holds viewModel and adapter variables that subclasses set through
 * the abstract setters. The constructor only stores the views it is given.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableRowViewHolder extends ViewDataBinding {
   public static final int DEFAULT_TYPE = 0;
   public final AppCompatImageView icon1;
   public final LinearLayout container1;
   public final AppCompatTextView label1;
   public final AppCompatImageView icon2;
   public final LinearLayout container2;
   public final AppCompatTextView label2;
   public final AppCompatImageView icon3;
   public final LinearLayout container3;
   public final AppCompatTextView label3;
   public final AppCompatImageView icon4;
   public final LinearLayout container4;
   public final AppCompatTextView label4;
   /**
    * Values for the layout's bound variables. The abstract setters below are the entry points
    * subclasses implement to update them.
    */
   public ItemViewModel viewModel;
   public LocationManageAdapter adapter;

   public ExpandableRowViewHolder(DataBindingComponent component, View root, AppCompatImageView icon1, LinearLayout container1, AppCompatTextView label1, AppCompatImageView icon2, LinearLayout container2, AppCompatTextView label2, AppCompatImageView icon3, LinearLayout container3, AppCompatTextView label3, AppCompatImageView icon4, LinearLayout container4, AppCompatTextView label4) {
      // The third argument is ViewDataBinding's count of locally observed fields. Zero means this
      // binding tracks no observable fields.
      super(component, root, 0);
      this.icon1 = icon1;
      this.container1 = container1;
      this.label1 = label1;
      this.icon2 = icon2;
      this.container2 = container2;
      this.label2 = label2;
      this.icon3 = icon3;
      this.container3 = container3;
      this.label3 = label3;
      this.icon4 = icon4;
      this.container4 = container4;
      this.label4 = label4;
   }

   public abstract void setAdapter(LocationManageAdapter adapter);

   public abstract void setViewModel(ItemViewModel viewModel);
}
