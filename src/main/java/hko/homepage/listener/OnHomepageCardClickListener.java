package hko.homepage.listener;

import android.content.Intent;
import android.view.View;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;

/**
 * Opens the screen given by aClass when a homepage card is tapped, using act as the launching
 * context.
 */
public class OnHomepageCardClickListener implements View.OnClickListener {

    public Class<?> aClass;
    public CalleVoFragmentActivity act;

    public OnHomepageCardClickListener(CalleVoFragmentActivity act, Class<?> aClass) {
        this.act = act;
        this.aClass = aClass;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // act may be null; the click is then ignored rather than building an Intent with no
        // context.
        if (act == null) return;

        Intent i = new Intent(act, aClass);
        act.startActivity(i);
    }
}
