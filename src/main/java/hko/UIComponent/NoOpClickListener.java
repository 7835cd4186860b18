/*
 * Click listener whose onClick ignores the click and does nothing.
 */
package hko.UIComponent;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener{ @Override public void onClick(final View v){} }
