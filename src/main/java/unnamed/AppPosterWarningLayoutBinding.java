package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;

/**
 * Views of the poster warning page (layout app_poster_warning_layout): the icon, the message and
 * the icon's layout.
 */
public final class AppPosterWarningLayoutBinding extends ItemLayoutBinding {

    public AppPosterWarningLayoutBinding(View view) {
        super(view, view.findViewById(R.id.icon), view.findViewById(R.id.message), view.findViewById(R.id.icon_layout));
    }

    public static AppPosterWarningLayoutBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return new AppPosterWarningLayoutBinding(inflater.inflate(R.layout.app_poster_warning_layout, container, attachToRoot));
    }
}
