package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import hko.voicebot.fragment.VoicebotFragment;

/**
 * Keeps the newest conversation entry in view: an added entry scrolls the conversation list to it.
 */
public final class ResultListObserver extends RecyclerView.AdapterDataObserver {
    public final VoicebotFragment fragment;
    public final int kind;

    public ResultListObserver(VoicebotFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        fragment.voicebotBinding.conversationPanel.resultList.scrollToPosition(positionStart + itemCount - 1);
    }
}
