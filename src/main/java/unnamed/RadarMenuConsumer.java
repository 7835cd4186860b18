/*
 * Receives a Path from an Rx stream and loads its file with Glide, using the shared options, into
 * one of the radar menu's four thumbnails chosen by kind.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;

import hko.CalleVo_v1_0.calleVo_app_RadarMenu;
import hko.vo.Path;
import io.reactivex.functions.Consumer;

public final class RadarMenuConsumer implements Consumer {
    public final int kind;

    public final calleVo_app_RadarMenu menu;
    public final RequestOptions options;

    @Override
    public void accept(Object value) {
        // 0, 1 and 2 pick the 256, first 64 and second 64 thumbnails, and any other kind picks the
        // 128 one. The value must be a Path.
        switch (this.kind) {
            case 0:
                menu.glideRequests.load(((Path) value).getFile()).apply(options).into(menu.binding.radar256Thumbnail);
                return;
            case 1:
                menu.glideRequests.load(((Path) value).getFile()).apply(options).into(menu.binding.radar64FirstThumbnail);
                return;
            case 2:
                menu.glideRequests.load(((Path) value).getFile()).apply(options).into(menu.binding.radar64SecondThumbnail);
                return;
            default:
                menu.glideRequests.load(((Path) value).getFile())
                        .apply(options)
                        .into(menu.binding.radar128Thumbnail);
                return;
        }
    }

    public RadarMenuConsumer(calleVo_app_RadarMenu menu, RequestOptions options, int kind) {
        this.kind = kind;
        this.menu = menu;
        this.options = options;
    }
}
