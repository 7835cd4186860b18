/*
 * A typed view holder for a data-binding layout that keeps 31 views: 3 LinearLayouts, 2
 * SwitchMaterial switches, 1 image button, 11 text views, 11 RelativeLayouts, and one each of
 * FrameLayout, CoordinatorLayout and WebView. The constructor hands the binding component and root
 * view to ViewDataBinding, then stores each view once in a final field. The class is abstract, so
 * a concrete subclass must call this constructor with the views.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import androidx.databinding.ViewDataBinding;

public abstract class WeatherSettingsBinding extends ViewDataBinding {
	/**
	 * Assigned 0 in the static block below; nothing in this class reads it.
	 */
	public static final int DEFAULT_FLAGS;
	public final LinearLayout linearLayout1;
	public final SwitchMaterial switch1;
	public final SwitchMaterial switch2;
	public final AppCompatImageButton imageButton;
	public final LinearLayout linearLayout2;
	public final LinearLayout linearLayout3;
	public final AppCompatTextView textView1;
	public final FrameLayout frameLayout;
	public final RelativeLayout relativeLayout1;
	public final AppCompatTextView textView2;
	public final RelativeLayout relativeLayout2;
	public final RelativeLayout relativeLayout3;
	public final AppCompatTextView textView3;
	public final AppCompatTextView textView4;
	public final RelativeLayout relativeLayout4;
	public final AppCompatTextView textView5;
	public final CoordinatorLayout coordinatorLayout;
	public final RelativeLayout relativeLayout5;
	public final AppCompatTextView textView6;
	public final RelativeLayout relativeLayout6;
	public final AppCompatTextView textView7;
	public final RelativeLayout relativeLayout7;
	public final AppCompatTextView textView8;
	public final RelativeLayout relativeLayout8;
	public final AppCompatTextView textView9;
	/**
	 * The only WebView among the fields; callers reach it directly, since every view field is
	 * public and final.
	 */
	public final WebView webView;
	public final RelativeLayout relativeLayout9;
	public final AppCompatTextView textView10;
	public final RelativeLayout relativeLayout10;
	public final AppCompatTextView textView11;
	public final RelativeLayout relativeLayout11;

	static {
		DEFAULT_FLAGS = 0;
	}

	/**
	 * Parameters follow the field order exactly. Because there are 11 RelativeLayouts and 11 text
	 * views of the same types, a swapped argument still compiles, so callers must keep this order.
	 */
	public WeatherSettingsBinding(Object component, View view, LinearLayout linearLayout1,
			SwitchMaterial switch1, SwitchMaterial switch2, AppCompatImageButton imageButton,
			LinearLayout linearLayout2, LinearLayout linearLayout3, AppCompatTextView textView1,
			FrameLayout frameLayout, RelativeLayout relativeLayout1, AppCompatTextView textView2,
			RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, AppCompatTextView textView3,
			AppCompatTextView textView4, RelativeLayout relativeLayout4, AppCompatTextView textView5,
			CoordinatorLayout coordinatorLayout, RelativeLayout relativeLayout5, AppCompatTextView textView6,
			RelativeLayout relativeLayout6, AppCompatTextView textView7, RelativeLayout relativeLayout7,
			AppCompatTextView textView8, RelativeLayout relativeLayout8, AppCompatTextView textView9,
			WebView webView, RelativeLayout relativeLayout9, AppCompatTextView textView10,
			RelativeLayout relativeLayout10, AppCompatTextView textView11, RelativeLayout relativeLayout11) {
		// The third argument is ViewDataBinding's local field count, and 0 declares no observable
		// local fields for this binding.
		super(component, view, 0);
		// Each reference is stored as passed with no null check, so a view passed as null stays
		// null in its field.
		this.linearLayout1 = linearLayout1;
		this.switch1 = switch1;
		this.switch2 = switch2;
		this.imageButton = imageButton;
		this.linearLayout2 = linearLayout2;
		this.linearLayout3 = linearLayout3;
		this.textView1 = textView1;
		this.frameLayout = frameLayout;
		this.relativeLayout1 = relativeLayout1;
		this.textView2 = textView2;
		this.relativeLayout2 = relativeLayout2;
		this.relativeLayout3 = relativeLayout3;
		this.textView3 = textView3;
		this.textView4 = textView4;
		this.relativeLayout4 = relativeLayout4;
		this.textView5 = textView5;
		this.coordinatorLayout = coordinatorLayout;
		this.relativeLayout5 = relativeLayout5;
		this.textView6 = textView6;
		this.relativeLayout6 = relativeLayout6;
		this.textView7 = textView7;
		this.relativeLayout7 = relativeLayout7;
		this.textView8 = textView8;
		this.relativeLayout8 = relativeLayout8;
		this.textView9 = textView9;
		this.webView = webView;
		this.relativeLayout9 = relativeLayout9;
		this.textView10 = textView10;
		this.relativeLayout10 = relativeLayout10;
		this.textView11 = textView11;
		this.relativeLayout11 = relativeLayout11;
	}
}
