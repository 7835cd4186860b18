/*
 * Feeds announcement changes into the homepage banner. An instance reacts either to a new banner
 * state or to a new announcement, and reads the other value from the shared view model, so the
 * controller gets an announcement and a state together. Any exception thrown while binding is
 * swallowed, and the banner keeps its previous look.
 */
package unnamed;

import hko.homepage.Homepage2Activity;
import hko.vo.HKOAnnouncement;

public final class AnnouncementObserver implements Consumer4 {
    /**
     * Picks the branch in accept: 0 treats the argument as an AnnouncementState, and any other
     * value treats it as an HKOAnnouncement.
     */
    public final int observerType;
    public final HomepageViewBinder controller;
    public final HomepageState viewModel;
    public final Homepage2Activity activity;

    public AnnouncementObserver(HomepageViewBinder controller, HomepageState viewModel,
                                    Homepage2Activity activity, int observerType) {
        this.observerType = observerType;
        this.controller = controller;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch (observerType) {
            case 0:
                AnnouncementState state = (AnnouncementState) obj;
                try {
                    controller.bindAnnouncementBanner(activity, viewModel,
                                                                         (HKOAnnouncement) viewModel.announcement.getValue(), state);
                } catch (Exception e) {
                }
                return;
            default:
                HKOAnnouncement announcement = (HKOAnnouncement) obj;
                try {
                    // A state not yet set falls back to EXPANDED, so a newly arrived announcement
                    // is shown expanded.
                    AnnouncementState currentState = (AnnouncementState) viewModel.announcementState.getValue();
                    controller.bindAnnouncementBanner(activity, viewModel,
                                                                         announcement,
                                                                         currentState == null ? AnnouncementState.EXPANDED : currentState);
                } catch (Exception e2) {
                }
                return;
        }
    }
}
