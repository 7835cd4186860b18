package unnamed;

import hko.CalleVo_v1_0.calleVo_app_TcTrack;
import hko._tc_track.vo.tcfront.TC;
import hko._tc_track.vo.tcfront.TCFront;
import hko.vo.TCStrikeProbMapConfig;

/**
 * Kind of job set by index: run shows the loading indicator for 0 and hides it for any other
 * index.
 */
public final class TcTrackObserver implements Task2, EmitterSource, Consumer3 {
    public final int index;
    public final calleVo_app_TcTrack tracker;

    @Override
    public void accept(Object obj) {
        // Posts every view-model field from one result, then sets dataReady last so observers see
        // a complete set.
        TcTrackResult result = (TcTrackResult) obj;
        this.tracker.viewModel.front.post(result.front);
        this.tracker.viewModel.tcList.post(result.tcList);
        this.tracker.viewModel.strikeProbConfig.post(result.strikeProbConfig);
        LiveValue selectedTcId = this.tracker.viewModel.selectedTcId;
        TC tc = result.defaultTc;
        // A missing default TC is posted as "NIL", never null; the other TC ids follow the same
        // rule.
        selectedTcId.post(tc == null ? "NIL" : tc.getTcId());
        LiveValue defaultTcId = this.tracker.viewModel.defaultTcId;
        TC tc2 = result.defaultTc;
        defaultTcId.post(tc2 == null ? "NIL" : tc2.getTcId());
        LiveValue secondaryTcId = this.tracker.viewModel.secondaryTcId;
        TC tc3 = result.secondaryTc;
        secondaryTcId.post(tc3 == null ? "NIL" : tc3.getTcId());
        LiveValue tertiaryTcId = this.tracker.viewModel.tertiaryTcId;
        TC tc4 = result.tertiaryTc;
        tertiaryTcId.post(tc4 == null ? "NIL" : tc4.getTcId());
        this.tracker.viewModel.dataReady.post(Boolean.TRUE);
    }

    @Override
    public void subscribe(ItemEmitter emitter) {
        calleVo_app_TcTrack tracker = this.tracker;
        // Each fetch is wrapped on its own so one failure leaves that part null while the other
        // still loads.
        ComponentHelper helper = new ComponentHelper(tracker, 2);
        try {
            helper.primaryResult = helper.fetchTcFront();
        } catch (Exception e) {
        }
        TCStrikeProbMapConfig config;
        try {
            config = TCStrikeProbMapConfig.getInstance(((NetworkHelper) helper.network).client
                    .downloadText(((LocaleResources) helper.textSource).getString("tc_strike_prob_map_config_link_"), false));
        } catch (Exception e2) {
            // A failed download or parse gives a null config, not an error on the emitter.
            config = null;
        }
        try {
            helper.secondaryResult = config;
        } catch (Exception e3) {
        }
        // Always emits exactly one result and completes, even if both fetches failed.
        emitter.onNext(new TcTrackResult(tracker, (TCFront) helper.primaryResult,
                (TCStrikeProbMapConfig) helper.secondaryResult));
        emitter.onComplete();
    }

    @Override
    public void run() {
        switch (this.index) {
            case 0:
                this.tracker.loadingIndicator.show();
                return;
            default:
                this.tracker.loadingIndicator.hide();
                return;
        }
    }

    public TcTrackObserver(calleVo_app_TcTrack mytctrack, int i) {
        this.index = i;
        this.tracker = mytctrack;
    }
}
