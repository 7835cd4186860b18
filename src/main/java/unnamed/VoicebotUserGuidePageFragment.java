/*
 * Shows one of three pages of a voicebot user guide. Each page has a shared title, page-specific
 * text and a screenshot chosen by page and app language. onCreate reads the page number from the
 * fragment arguments or saved state, and onSaveInstanceState saves it again. onViewCreated clamps
 * the number to a valid page, then Glide loads the image into the bound view.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hko.CalleVo_v1_0.R;

public final class VoicebotUserGuidePageFragment extends BaseFragment {

    /**
     * Glide request manager bound to this fragment's lifecycle, created in onCreate and used in
     * onViewCreated.
     */
    public RequestManager glideRequests;

    public VoicebotUserGuidePageBinding binding;

    /**
     * Page index from 0 to 2 once onViewCreated has run; -1 means no index was supplied.
     */
    public int pagePosition;

    public VoicebotUserGuidePageFragment() {
        super(5);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.glideRequests = Glide.with(this);
        try {

            // Arguments take priority. Saved state is consulted only when the arguments gave no
            // position.
            this.pagePosition = -1;

            Bundle argsBundle = this.getArguments();
            if (argsBundle != null) {
                this.pagePosition = argsBundle.getInt("bundle_pos", -1);
            }

            if (savedInstanceState != null && this.pagePosition == -1) {
                this.pagePosition = savedInstanceState.getInt("bundle_pos", -1);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = VoicebotUserGuidePageBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            // Stored under the same key onCreate reads, so a recreated fragment without arguments
            // restores its page.
            outState.putInt("bundle_pos", this.pagePosition);
        } catch (Exception e) {

        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Any index outside 0 to 2 falls back to page 2, the last page, which also takes the
            // default branch below. Example: -1 and 5 both show page 2.
            if (this.pagePosition <= -1 || this.pagePosition >= 3) {
                this.pagePosition = 2;
            }

            String lang = this.prefControl.getLanguage();
            int imageResId;

            this.binding.title.setText(getString(R.string.voicebot_userguide_title));

            switch (this.pagePosition) {
                case 0:
                    // Hash 3664 is "sc" and 3695 is "tc". The equals check rejects other strings
                    // with the same hash, and every other language gets the English image.
                    switch (lang.hashCode()) {
                        case 3664:
                            if (lang.equals("sc")) {
                                imageResId = R.drawable.voicebot_userguide_0_sc;
                            } else {
                                imageResId = R.drawable.voicebot_userguide_0_en;
                            }
                            break;
                        case 3695:
                            if (lang.equals("tc")) {
                                imageResId = R.drawable.voicebot_userguide_0_tc;
                            } else {
                                imageResId = R.drawable.voicebot_userguide_0_en;
                            }
                            break;
                        default:
                            imageResId = R.drawable.voicebot_userguide_0_en;
                            break;
                    }
                    this.binding.content.setText(
                            getString(R.string.voicebot_userguide_content_0)
                    );
                    break;
                case 1:
                    switch (lang.hashCode()) {
                        case 3664:
                            if (lang.equals("sc")) {
                                imageResId = R.drawable.voicebot_userguide_1_sc;
                            } else {
                                imageResId = R.drawable.voicebot_userguide_1_en;
                            }
                            break;
                        case 3695:
                            if (lang.equals("tc")) {
                                imageResId = R.drawable.voicebot_userguide_1_tc;
                            } else {
                                imageResId = R.drawable.voicebot_userguide_1_en;
                            }
                            break;
                        default:
                            imageResId = R.drawable.voicebot_userguide_1_en;
                            break;
                    }
                    this.binding.content.setText(
                            getString(R.string.voicebot_userguide_content_1)
                    );
                    break;
                default:
                    switch (lang.hashCode()) {
                        case 3664:
                            if (lang.equals("sc")) {
                                imageResId = R.drawable.voicebot_userguide_2_sc;
                            } else {
                                imageResId = R.drawable.voicebot_userguide_2_en;
                            }
                            break;
                        case 3695:
                            if (lang.equals("tc")) {
                                imageResId = R.drawable.voicebot_userguide_2_tc;
                            } else {
                                imageResId = R.drawable.voicebot_userguide_2_en;
                            }
                            break;
                        default:
                            imageResId = R.drawable.voicebot_userguide_2_en;
                            break;
                    }
                    this.binding.content.setText(
                            getString(R.string.voicebot_userguide_content_2)
                    );
                    break;
            }

            // The system display metrics give the full screen size in pixels, which is used as the
            // decode size.
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

            // The image skips the memory cache but keeps its source data in the disk cache.
            // fitCenter scales it to fit the view while keeping its aspect ratio.
            this.glideRequests.load(imageResId)
                    .override(metrics.widthPixels, metrics.heightPixels)
                    .apply(
                            new RequestOptions().skipMemoryCache(
                                    true).diskCacheStrategy(DiskCacheStrategy.DATA).fitCenter()
                    ).into(this.binding.image);

        } catch (Exception e) {
        }
    }
}
