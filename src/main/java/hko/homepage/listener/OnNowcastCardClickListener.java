/*
 * Opens the nowcast screen for one location when a homepage card is tapped, building the intent
 * through NowcastActivity.getIntent with the stored location rather than the plain class intent
 * the parent builds.
 */
package hko.homepage.listener;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import common.location.vo.MyLocation;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.nowcast.NowcastActivity;

public final class OnNowcastCardClickListener extends OnHomepageCardClickListener {
    public MyLocation myLocation;


    public OnNowcastCardClickListener(CalleVoFragmentActivity activity, @NonNull MyLocation myLocation) {
        super(activity, NowcastActivity.class);
        this.myLocation = myLocation;
    }

    @Override
    public void onClick(View v) {
        // With no activity there is nothing to start from, so the tap is ignored.
        if (act == null) return;

        Intent i = NowcastActivity.getIntent(act, myLocation);

        act.startActivity(i);
    }
}
