package hko._tc_track.fragment;

import common.MyLog;

import hko.vo.Optional;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Downloads the static map index file (one image file name a line) on the I/O thread.
 */
public final class StaticMapEmitter implements ObservableOnSubscribe<Optional<String>> {
    public final TCTrackStaticMapFragment fragment;

    public StaticMapEmitter(TCTrackStaticMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<Optional<String>> emitter) {
        String index = null;
        try {
            index = fragment.downloadData.downloadTextNoCache(
                    fragment.localResReader.getResStrIgnoreLang("tcTrack_static_map_index_link"));
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        // RxJava rejects a null onNext, so a failed download emits Optional(null).
        emitter.onNext(new Optional<>(index));
        emitter.onComplete();
    }
}
