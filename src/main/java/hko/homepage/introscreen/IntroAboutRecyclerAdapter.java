/*
 * Feeds the expandable list on the intro About screen. The constructor appends the text sections
 * in a fixed order, with the chatbot disclaimer included only when chatbots are supported. Binding
 * sets each title in bold or normal weight depending on whether the item is new, shows the title
 * and HTML content in the adapter's language with clickable links, and then hands the holder to
 * the parent adapter.
 */
package hko.homepage.introscreen;

import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import common.json.SimpleJsonAsset;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.UIComponent.recycler.expandable.ExpandableRecyclerAdapter;
import hko.UIComponent.recycler.expandable.ExpandableRecyclerItem;
import hko.UIComponent.recycler.expandable.ExpandableViewHolder;
import hko.about.vo.AboutHKO;
import hko.about.vo.AboutThisProgram;
import hko.about.vo.AccessibilityStatement;
import hko.about.vo.ChatbotDisclaimer;
import hko.about.vo.Disclaimer;
import hko.about.vo.IntellectualPropertyRightsNotice;
import hko.about.vo.PrivacyPolicyStatements;
import hko.chatbot.util.ChatbotUtils;

/**
 * Handle data population in recycler view for the About screen of Intro Screen
 */
public final class IntroAboutRecyclerAdapter extends ExpandableRecyclerAdapter<ExpandableRecyclerItem<SimpleJsonAsset>> {

    public IntroAboutRecyclerAdapter(CalleVoFragmentActivity activity) {
        super(activity);
        updateList(activity);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Only appends: entries already in mList stay, so each call adds another full set. With the
     * constructor's call, the list holds six items, or seven when the chatbot is supported.
     */
    public void updateList(CalleVoFragmentActivity activity) {
        mList.add(new ExpandableRecyclerItem<>(AboutThisProgram.getInstance(activity)));
        mList.add(new ExpandableRecyclerItem<>(AboutHKO.getInstance(activity)));
        if (ChatbotUtils.isSupportChatbot(activity.getPrefControl()))
            mList.add(new ExpandableRecyclerItem<>(ChatbotDisclaimer.getInstance(activity)));
        mList.add(new ExpandableRecyclerItem<>(IntellectualPropertyRightsNotice.getInstance(activity)));
        mList.add(new ExpandableRecyclerItem<>(PrivacyPolicyStatements.getInstance(activity)));
        mList.add(new ExpandableRecyclerItem<>(Disclaimer.getInstance(activity)));
        mList.add(new ExpandableRecyclerItem<>(AccessibilityStatement.getInstance(activity)));
    }

    @Override
    public void onBindViewHolder(@NonNull ExpandableViewHolder holder, int position) {
        SimpleJsonAsset data = mList.get(position).getElement();

        // Both branches set the typeface because holders are reused, and a bold title from a new
        // item would otherwise carry over to an item that is not new.
        if (data.isNew()) {
            // If it is new, apply bold font
            holder.titleView.setTypeface(Typeface.create(holder.titleView.getTypeface(), Typeface.BOLD));
        } else {
            // If it is not new, apply normal font
            holder.titleView.setTypeface(Typeface.create(holder.titleView.getTypeface(), Typeface.NORMAL));
        }
        holder.contentView.setLinkTextColor(ContextCompat.getColor(holder.contentView.getContext(), R.color.md_light_blue_800));
        // Together with the HTML paragraph set below, this makes links in the content tappable, in
        // the md_light_blue_800 colour.
        holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());        // Make links clickable
        holder.titleView.setText(data.getTitle().getText(mLang));
        holder.contentView.setText(data.getContent().getHtmlParagraph(mLang, true));

        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public ExpandableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the holder's view itself.
        View view = localInflater.inflate(R.layout.expandable_recycler_view, parent, false);
        return new ExpandableViewHolder(view);
    }
}
