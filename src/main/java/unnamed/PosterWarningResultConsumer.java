/*
 * Fills the poster warning page from a ResponseWrapper that holds a parsed AppPoster. The poster
 * code picks the large TC9 or TC10 image and its content description, and the poster content
 * becomes the title.
 */
package unnamed;

import hko.CalleVo_v1_0.R;
import hko.callevo.app_poster.vo.AppPosters;

import io.reactivex.functions.Consumer;

/**
 * Shows the parsed poster on its poster warning page.
 */
public final class PosterWarningResultConsumer implements Consumer<Object> {
    public final PosterWarningFragment fragment;

    public PosterWarningResultConsumer(PosterWarningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        PosterWarningFragment fragment = this.fragment;
        ResponseWrapper posters = (ResponseWrapper) value;
        AppPosters.AppPoster poster = (AppPosters.AppPoster) posters.value;
        // A wrapper with no poster leaves the screen unchanged.
        if (poster != null) {
            // TC9 is checked before TC10, and matchesCode gets the expected code first.
            if (StringUtils3.matchesCode("TC9", poster.getCode())) {
                fragment.binding.imageView.setImageResource(R.drawable.warning_tc9_large);
                fragment.binding.imageView.setContentDescription(fragment.getString(R.string.warning_tc9));
            } else if (StringUtils3.matchesCode("TC10", poster.getCode())) {
                fragment.binding.imageView.setImageResource(R.drawable.warning_tc10_large);
                fragment.binding.imageView.setContentDescription(fragment.getString(R.string.warning_tc10));
            } else {
                fragment.binding.imageView.setImageDrawable(null);
                fragment.binding.imageView.setContentDescription("");
            }
            fragment.binding.titleView.setText(poster.getContent());
        }
    }
}
