package unnamed;

import com.bumptech.glide.request.RequestOptions;

import hko.CalleVo_v1_0.calleVo_app_RadarMenu;
import hko.vo.Path;
import io.reactivex.functions.Consumer;

/**
 * Loads a radar image file into one of four image slots, picked by kind.
 */
public final class RadarMenuConsumer implements Consumer {
    public final int kind;

    public final calleVo_app_RadarMenu menu;
    public final RequestOptions scheduler;

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Path radarImageFiles = (Path) obj;
                // Kind 0 fills the fourth slot; kinds 1 and 2 fill the first and second; any other
                // kind fills the third.
                menu.glideRequests.load(radarImageFiles.getFile()).apply(scheduler).into(menu.binding.radar256Thumbnail);
                return;
            case 1:
                Path radarImageFiles2 = (Path) obj;
                menu.glideRequests.load(radarImageFiles2.getFile()).apply(scheduler).into(menu.binding.radar64FirstThumbnail);
                return;
            case 2:
                Path radarImageFiles3 = (Path) obj;
                menu.glideRequests.load(radarImageFiles3.getFile()).apply(scheduler).into(menu.binding.radar64SecondThumbnail);
                return;
            default:
                Path radarImageFiles4 = (Path) obj;
                menu.glideRequests.load(radarImageFiles4.getFile())
                        .apply(scheduler)
                        .into(menu.binding.radar128Thumbnail);
                return;
        }
    }

    public RadarMenuConsumer(calleVo_app_RadarMenu menu, RequestOptions scheduler, int kind) {
        this.kind = kind;
        this.menu = menu;
        this.scheduler = scheduler;
    }
}
