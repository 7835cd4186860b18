/*
 * Shows the voicebot conversation: each question is a plain text row, and each answer shows its
 * text with live links plus a list of its named links. Items are only appended through add; the
 * view type picks the layout, and binding reads the same item again.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.callevo.common.activity.CustomURLSpan;
import hko.voicebot.vo.Message;
import hko.voicebot.vo.VoiceContent;

import java.util.ArrayList;

/**
 * The voicebot conversation: each question (a String) and each answer (a VoiceContent with its
 * links).
 */
public final class VoicebotAdapter extends RecyclerView.Adapter<VoicebotAdapter.Holder> {
    public final CalleVoFragmentActivity host;
    /**
     * Questions and answers in display order; any item that is not a VoiceContent is shown through
     * String.valueOf.
     */
    public final ArrayList<Object> items = new ArrayList<>();

    public VoicebotAdapter(CalleVoFragmentActivity host) {
        this.host = host;
    }

    public final void add(Object item) {
        items.add(item);
        // The new item is last, so its index is size - 1; the third item added is reported at
        // position 2.
        notifyItemInserted(items.size() - 1);
    }

    public final void addListener(RecyclerView.AdapterDataObserver observer) {
        registerAdapterDataObserver(observer);
    }

    public final void removeListener(RecyclerView.AdapterDataObserver observer) {
        unregisterAdapterDataObserver(observer);
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 selects the answer layout in onCreateViewHolder; every other item, such as a
        // question String, is type 0.
        return items.get(position) instanceof VoiceContent ? 1 : 0;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.voicebot_answer_layout : R.layout.voicebot_question_layout;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        if (item instanceof VoiceContent) {
            VoiceContent answer = (VoiceContent) item;
            holder.text.setText(answer.spannedText);
            holder.text.setMovementMethod(LinkMovementMethod.getInstance());
            // links is null when the inflated layout has no view with that id, and then this block
            // is skipped.
            if (holder.links != null) {
                // The links are listed under their header, each opening through the app's link span.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (!answer.links.isEmpty()) {
                    builder.append(StringUtils3.nullToEmpty(answer.linksHeader));
                    for (Message.Link link : answer.links) {
                        builder.append("\n");
                        // start is taken after the newline so the span covers only the name;
                        // header "See" plus the newline gives start 4 for the first name.
                        int start = builder.length();
                        builder.append(link.name);
                        builder.setSpan(new CustomURLSpan(host, link.link), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                holder.links.setText(builder);
                holder.links.setMovementMethod(LinkMovementMethod.getInstance());
                // With no links the builder stays empty and the view is hidden; text, movement
                // method and visibility are all set on every bind, so a reused holder keeps
                // nothing from its last item.
                holder.links.setVisibility(answer.links.isEmpty() ? View.GONE : View.VISIBLE);
            }
        } else {
            holder.text.setText(String.valueOf(item));
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final TextView links;

        public Holder(View view) {
            super(view);
            TextView answer = view.findViewById(R.id.answer);
            // text is the answer view when the layout has one, otherwise the question view.
            this.text = answer != null ? answer : view.findViewById(R.id.question);
            this.links = view.findViewById(R.id.links);
        }
    }
}
