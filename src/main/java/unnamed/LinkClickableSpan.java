/*
 * A clickable text span that opens its url. The host's resolver is asked for an Intent first. Only
 * when it returns null does a link starting with http open as an ACTION_VIEW intent in a new task.
 * Other links do nothing, and any exception is swallowed. The span draws in the voicebot text
 * color with an underline.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import hko.CalleVo_v1_0.R;

public final class LinkClickableSpan extends ClickableSpan {
    public final LinkHost host;
    public final String url;

    public LinkClickableSpan(LinkHost linkHost, String str) {
        super();
        this.host = linkHost;
        this.url = str;
    }

    @Override
    public final void onClick(View widget) {

        String link = url;
        LinkHost linkHost = host;

        final Context context = linkHost.context;


        try {
            final Intent intent = linkHost.resolver.resolve(link);

            if (intent != null){
                context.startActivity(intent);
            } else if (link.toLowerCase().startsWith("http")) {
                final Intent intent1 = new Intent( "android.intent.action.VIEW", Uri.parse(link));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                // activity.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public final void updateDrawState(TextPaint textpaint) {
        try {
            final int color = host.resources.getColor(R.color.voicebot_text_color);

            textpaint.setColor(color);
            textpaint.setUnderlineText(true);
        } catch (Exception e) {
        }
    }
}
