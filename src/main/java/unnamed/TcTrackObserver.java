package unnamed;

import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_TcTrack;
import hko._tc_track.util.TCFrontDataDownloader;
import hko._tc_track.vm.TCTrackViewModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Kind of job set by index: run shows the loading indicator for 0 and hides it for any other
 * index; subscribe (2) downloads the cyclone list; accept shows the result (3) or sizes the
 * bottom sheet to its header (4).
 */
public final class TcTrackObserver implements Action, ObservableOnSubscribe<Object>, Consumer<Object> {
    public final int index;
    public final calleVo_app_TcTrack tracker;
    public final View view;

    @Override
    public void accept(Object value) {
        if (this.index == 4) {
            calleVo_app_TcTrack track = this.tracker;
            Integer height = (Integer) value;
            View spacer = track.findViewById(R.id.dummy_space);
            ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
            // The spacer and the bottom sheet peek height are kept equal, so the content is
            // not hidden behind the sheet.
            layoutParams.height = height;
            spacer.setLayoutParams(layoutParams);
            spacer.invalidate();
            track.bottomSheetBehavior.setPeekHeight(height);
            this.view.setVisibility(View.VISIBLE);
            return;
        }
        // Sets every view-model field from one result, then the downloaded flag and the mode
        // last, so observers see a complete set.
        TCFrontDataDownloader result = (TCFrontDataDownloader) value;
        TCTrackViewModel viewModel = this.tracker.viewModel;
        viewModel.getTCFrontLiveData().setValue(result.getTcFront());
        viewModel.getTcStrikeProbMapConfig().setValue(result.getTCStrikeProbMapConfig());
        // A missing first TC is set as "NIL", never null.
        viewModel.getSelectedTCCodeLiveData().setValue(result.getFirstTcCode());
        viewModel.getIsTCMainDataDownloadedLiveData().setValue(Boolean.TRUE);
        viewModel.getTcTrackModeIdxLiveData().setValue(result.getFirstTCMode());
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // Each fetch is wrapped on its own inside download(), so one failure leaves that part
        // null while the other still loads.
        TCFrontDataDownloader downloader = new TCFrontDataDownloader(this.tracker);
        downloader.download();
        downloader.findFirstTcCodeMode();
        // Always emits exactly one result and completes, even if both fetches failed.
        emitter.onNext(downloader);
        emitter.onComplete();
    }

    @Override
    public void run() {
        switch (this.index) {
            case 0:
                this.tracker.doPreDownloadProcess();
                return;
            default:
                this.tracker.doPostDownloadProcess();
                return;
        }
    }

    public TcTrackObserver(calleVo_app_TcTrack tracker, int index) {
        this(tracker, index, null);
    }

    public TcTrackObserver(calleVo_app_TcTrack tracker, int index, View view) {
        this.index = index;
        this.tracker = tracker;
        this.view = view;
    }
}
