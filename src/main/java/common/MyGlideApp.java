/*
 * Holds a Glide RequestManager obtained for a context, an activity or a fragment. Callers build
 * their image loads on getRequestManager(), and Glide ties those loads to whatever was passed to
 * with.
 */
package common;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The Glide request manager of a screen or fragment, so image loads follow its lifecycle.
 */
public final class MyGlideApp {
    private final RequestManager requestManager;

    private MyGlideApp(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static MyGlideApp with(Context context) {
        return new MyGlideApp(Glide.with(context));
    }

    public static MyGlideApp with(FragmentActivity activity) {
        return new MyGlideApp(Glide.with(activity));
    }

    public static MyGlideApp with(Fragment fragment) {
        return new MyGlideApp(Glide.with(fragment));
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }
}
