/*
 * Shows special tropical cyclone news in a RecyclerView, one row per message. update copies a
 * SpecialTCNews message list into the adapter and redraws. onCreateViewHolder inflates a row
 * layout whose three text views the holder keeps. onBindViewHolder fills those views, building the
 * body as HTML so that each message's content is followed by a tappable link labelled with
 * linkLabel.
 */
package hko.security_bureau;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.CommonLogic;

import hko.CalleVo_v1_0.R;
import hko.security_bureau.vo.SpecialTCNews;
import hko.security_bureau.vo.SpecialTCNewsMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Deprecated
public final class SpecialTropicalCycloneNewsAdapter
        extends RecyclerView.Adapter<SpecialTropicalCycloneNewsAdapter.MyViewHolder> {

    /**
     * Backing list for every row; update empties and refills this same instance rather than
     * replacing it.
     */
    public List<SpecialTCNewsMessage> messages;

    /**
     * Visible text of the anchor appended after each message's content.
     */
    public String linkLabel;

    public SpecialTropicalCycloneNewsAdapter(String linkLabel) {
        this.linkLabel = linkLabel;
        this.messages = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    /**
     * When getMessages() is null the current rows are kept as they are; an empty list clears every
     * row. The full-data notify then redraws all rows.
     */
    public void update(@NonNull SpecialTCNews specialTCNews) {
        if (specialTCNews.getMessages() != null) {
            this.messages.clear();
            this.messages.addAll(specialTCNews.getMessages());
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SpecialTCNewsMessage msg = this.messages.get(position);
        // Title
        holder.titleView.setText(msg.getTitle());

        // Timestamp
        holder.timestampView.setText(msg.getTimestamp());

        // Content (with additional text)
        String txt = msg.getContent();
        // Both CRLF and LF line ends become HTML breaks, because HTML rendering collapses raw
        // newlines; for example "Signal 8\r\nIssued" turns into "Signal 8<br />Issued".
        if (StringUtils.isNotEmpty(txt)) {
            // Replace the new line separator
            txt = txt.replaceAll("(\r\n|\n)", "<br />");
        }

        // The content sits in a span directly followed by an anchor that points at the message URL
        // and shows linkLabel as its text.
        String html = String.format("<span>%s</span><a href=\"%s\">%s</a>", txt,
                msg.getUrl(), linkLabel);

        holder.contentView.setText(CommonLogic.fromHtml(html));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the row's layout params resolve.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.special_tropical_cyclone_news_message_layout,
                        parent,
                        false);
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView timestampView;
        public TextView contentView;

        public MyViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            timestampView = view.findViewById(R.id.timestamp);
            contentView = view.findViewById(R.id.content);
            // Without LinkMovementMethod, the anchor spans set in onBindViewHolder would display
            // but not respond to taps.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

}
