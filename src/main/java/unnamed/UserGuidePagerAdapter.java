package unnamed;

import android.os.Bundle;

import hko.my_weather_observation.main.viewmodel.UserGuidePageItem;

/**
 * Pager adapter whose page type picks both which fragments it makes and how many.
 */
public final class UserGuidePagerAdapter extends FragmentPagerAdapter {

    public final int pageType;

    /**
     * This constructor always uses page type 3, the default branch.
     */
    public UserGuidePagerAdapter(ActivityBase host) {
        super(host);
        this.pageType = 3;
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        androidx.fragment.app.Fragment fragment;
        switch (this.pageType) {
            case 0:
                fragment = new UserGuidePageFragment();

                Bundle args = new Bundle();
                UserGuidePageItem item = new UserGuidePageItem(position);
                String json = item.toJson();
                args.putString("bundle_item", json);
                fragment.s0(args);
                return fragment;

            case 1:
                // Type 1 shows the location page at position 1 and local weather at any other
                // position.
                if (position == 1) {
                    fragment = new LocationWrapperFragment();
                } else {
                    fragment = new LocalWeatherFragment2();
                }
                return fragment;

            case 2:
                fragment = new VoicebotUserGuidePageFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_pos", position);
                fragment.s0(bundle);
                return fragment;

            default:
                // Default type: 1 gives the secondary page, 2 the extended outlook, other
                // positions the main page.
                if (position == 1) {
                    fragment = new SecondaryPageFragment();
                } else if (position == 2) {
                    fragment = new ExtendedOutlookFragment();
                } else {
                    fragment = new MainPageFragment();
                }
                return fragment;
        }
    }

    @Override
    public final int getCount() {
        switch (this.pageType) {
            case 0:
                return 4;
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                return 3;
        }
    }

    public UserGuidePagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, FlowState owner, int type) {
        super(fragmentManager, owner);
        this.pageType = type;
    }
}
