/*
 * Holds app-wide RxJava PublishSubjects that let screens signal each other: a sender calls onNext
 * on a static subject and every current subscriber reacts. A PublishSubject replays nothing, so
 * only observers subscribed at the moment of onNext see the event. The subjects live as long as
 * the process.
 */
package hko.my_weather_observation.common.util;

import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.post.model.PostData;

import io.reactivex.subjects.PublishSubject;

public class EventBus {
    public static final PublishSubject<String> OnShowDialog = PublishSubject.create();
    public static final PublishSubject<Boolean> OnFabClicked = PublishSubject.create();
    public static final PublishSubject<Boolean> OnDescriptionFabClicked = PublishSubject.create();
    public static final PublishSubject<Boolean> OnOpenReviewAndInboxActivity = PublishSubject.create();
    // show text in Toast
    public static final PublishSubject<String> OnShowToast = PublishSubject.create();
    // show text resource in Toast
    public static final PublishSubject<Integer> OnShowToastError = PublishSubject.create();
    public static final PublishSubject<Boolean> OnDismissRWDialogFragment= PublishSubject.create();
    /**
     * Carries the whole PostData object to subscribers, not an id.
     */
    public static final PublishSubject<PostData> OnPostMedia = PublishSubject.create();
    public static final PublishSubject<Report> onDeleteReport = PublishSubject.create();
}
