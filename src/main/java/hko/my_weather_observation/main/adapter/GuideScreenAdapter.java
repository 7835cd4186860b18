/*
 * Supplies the pages of a swipeable guide to a ViewPager. The constructor first works out how many
 * localized guide images exist. The pager then calls instantiateItem and destroyItem to build and
 * remove one page view per position. Each page layers a fixed background image and the card for
 * that position, both loaded through Glide with memory and disk caching turned off, plus a notes
 * text looked up by position. The view built for a page is itself the key object the pager tracks,
 * which is why isViewFromObject compares by identity.
 */
package hko.my_weather_observation.main.adapter;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import common.LocalResourceReader;
import common.MyGlideApp;
import common.MyLog;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;

import java.util.ArrayList;
import java.util.List;

public final class GuideScreenAdapter extends PagerAdapter {

    public final LayoutInflater layoutInflater;
    public final MyGlideApp glideApp;
    public final LocalResourceReader localResReader;
    /**
     * Resource ids of the guide cards in page order; its size is the page count and each index is
     * a pager position.
     */
    public final List<Integer> drawableIds;
    /**
     * One signature per adapter instance, taken from the uptime clock when the adapter is built
     * and shared by every image request it makes.
     */
    public final ObjectKey signatureKey;

    public GuideScreenAdapter(CalleVoFragmentActivity activity, MyGlideApp glideApp) {
        super();
        this.glideApp = glideApp;
        layoutInflater = LayoutInflater.from(activity);
        localResReader = activity.getLocalResourceReader();
        drawableIds = new ArrayList<>();
        signatureKey = new ObjectKey(String.valueOf(SystemClock.elapsedRealtime()));
        String language = activity.getPrefControl().getLanguage();
        // Probes at most five names, cwos_guide_0_<language> through cwos_guide_4_<language>, and
        // stops at the first missing one (id 0), so only an unbroken run from index 0 counts: if
        // indexes 0 to 2 exist and 3 does not, there are three pages and any index 4 is ignored.
        for (int i = 0; i < 5; i++) {
            int drawableId = localResReader.getDrawableIdIgnoreLang("cwos_guide_" + i + "_" + language);
            if (drawableId == 0) {
                break;
            } else {
                drawableIds.add(drawableId);
            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only views are removed, which matches the type that instantiateItem returns.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return drawableIds.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View contentView = layoutInflater.inflate(R.layout.cwos_guide_screen, container, false);
        // A failure anywhere in here is logged, and the partly filled page is still added and
        // returned, so the pager never receives a missing view.
        try {
            final ImageView backgroundImage = contentView.findViewById(R.id.backgroundImage);
            RequestBuilder<Drawable> backgroundImageBuilder
                    = glideApp.getRequestManager().load(R.drawable.intro_screen_type_2_bg);
            backgroundImageBuilder
                    .apply(new RequestOptions().skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).signature(signatureKey))
                    .into(backgroundImage);
            ImageView card = contentView.findViewById(R.id.card);
            card.setContentDescription(localResReader.getResString("accessibility_new_features_"));
            RequestBuilder<Drawable> cardBuilder
                    = glideApp.getRequestManager().load(drawableIds.get(position));
            cardBuilder
                    .apply(new RequestOptions().skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).signature(signatureKey))
                    .into(card);

            TextView notes = contentView.findViewById(R.id.notes);
            // Unlike the card name, this key has no language part; for example, position 0 reads
            // my_weather_observation_cwos_guide_0_.
            String notesKey = "my_weather_observation_cwos_guide_" + position + "_";
            notes.setText(localResReader.getResString(notesKey));
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        // The page is attached to the container before it is returned, as PagerAdapter expects of
        // an instantiated item.
        container.addView(contentView);
        return contentView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
