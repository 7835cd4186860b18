/*
 * Pager adapter that builds one fragment per poster in its list, choosing the fragment class from
 * the poster's code. Reads of the list lock on the list itself, so code that fills it must hold
 * the same lock. Two codes lead to a warning fragment and a third to a detail fragment, both given
 * the poster as JSON; every other code gets a plain default fragment.
 */
package unnamed;

import android.os.Bundle;

import hko.callevo.app_poster.vo.AppPosters;

import java.util.ArrayList;

public final class PosterPagerAdapter extends FragmentPagerBase {
    public final ArrayList posters = new ArrayList();

    public PosterPagerAdapter(AppPosterDialogFragment dialogFragment) {
        // The dialog fragment supplies both values the base adapter is built from.
        super(dialogFragment.z(), dialogFragment.W);
    }

    @Override
    public final int getCount() {
        synchronized (this.posters) {
            return this.posters.size();
        }
    }

    @Override
    public final androidx.fragment.app.b createFragment(int position) {
        AppPosters.AppPoster poster;
        synchronized (this.posters) {
            poster = (AppPosters.AppPoster) this.posters.get(position);
        }
        String code;
        // A null entry counts as an empty code, which matches none of the checks and yields the
        // default fragment.
        if (poster != null) {
            code = poster.getCode();
        } else {
            code = "";
        }

        // Code TC9 or TC10 leads to the warning fragment; MHEADTC leads to the detail fragment.
        if (!StringUtils3.areEqual("TC9", code) && !StringUtils3.areEqual("TC10", code)) {
            if (StringUtils3.areEqual("MHEADTC", code)) {
                androidx.fragment.app.b fragment = new PosterDetailFragment();
                Bundle bundle = new Bundle();
                // The detail and warning fragments both read the poster's JSON from the
                // bundle_json argument.
                bundle.putString("bundle_json", poster != null ? poster.toJson() : "");
                fragment.s0(bundle);
                return fragment;
            }
            return new PosterDefaultFragment();
        }

        androidx.fragment.app.b message = new PosterWarningFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_json", poster != null ? poster.toJson() : "");
        message.s0(bundle);
        return message;
    }
}
