/*
 * Closes the post-success message when its button is tapped; the dialog passed in is dismissed
 * whatever button index arrives.
 */
package postactions;

import android.content.DialogInterface;

import hko.my_weather_observation.post.fragment.PostFragment;

/**
 * OK button of the post-success message: closes the message.
 */
public final class PostSuccessClickListener implements DialogInterface.OnClickListener {
    public final PostFragment fragment;

    public PostSuccessClickListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
