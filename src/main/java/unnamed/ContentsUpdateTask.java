/*
 * Reads the screen's settings contents twice into one ChatbotSettingsItem, before and after the
 * view model loads into it, and emits each key with its text. accept applies each pair to the same
 * screen, adding the key to the adapter's items and showing the text, so one full run appends two
 * entries and leaves the second text displayed.
 */
package unnamed;

import hko.callevo.common.json.SimpleContents;

public final class ContentsUpdateTask implements EmissionSource, Consumer3 {
    public final AboutChatbotFragment screen;

    public ContentsUpdateTask(AboutChatbotFragment aboutChatbotFragment) {
        this.screen = aboutChatbotFragment;
    }

    @Override
    public final void accept(Object obj) {
        TextPair textPair = (TextPair) obj;
        AboutChatbotFragment aboutChatbotFragment = this.screen;
        aboutChatbotFragment.adapter.items.add((String) textPair.first);
        aboutChatbotFragment.binding.textView.setText((CharSequence) textPair.second);
    }

    @Override
    public final void subscribe(ItemEmitter emitter) {
        ChatbotSettingsItem chatbotSettingsItem = new ChatbotSettingsItem();
        AboutChatbotFragment aboutChatbotFragment = this.screen;
        ChoreographerHost choreographerHostLoadContents = chatbotSettingsItem.loadContents(aboutChatbotFragment.context);
        // The contents must be a SimpleContents, or the cast throws before anything is emitted.
        emitter.onNext(new TextPair((String) choreographerHostLoadContents.key, ((SimpleContents) choreographerHostLoadContents.contents).getText()));
        aboutChatbotFragment.viewModel.load(aboutChatbotFragment.context, chatbotSettingsItem);
        ChoreographerHost choreographerHostLoadContents2 = chatbotSettingsItem.loadContents(aboutChatbotFragment.context);
        emitter.onNext(new TextPair((String) choreographerHostLoadContents2.key, ((SimpleContents) choreographerHostLoadContents2.contents).getText()));
        emitter.onComplete();
    }
}
