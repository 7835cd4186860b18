/*
 * Loads a page's title and text for the host fragment and delivers them as a stream. subscribe
 * emits a pair from a local load, asks the view model to update the page, loads again and emits a
 * second pair, then completes. accept takes each pair and writes the title into the title model
 * and the text into the content view.
 */
package unnamed;

import hko.callevo.common.json.SimpleContents;

public final class ContentsEmitter implements EmissionSource, Consumer3 {
    public final AboutHswwFragment host;

    public ContentsEmitter(AboutHswwFragment host) {
        super();
        this.host = host;
    }

    @Override
    public void accept(Object pair) {
        final TextPair textPair = (TextPair) pair;
        host.titleModel.title.setValue((String) textPair.first);
        host.binding.contentText.setText((CharSequence) textPair.second);
    }

    @Override
    public void subscribe(ItemEmitter emitter) {
        ContentLoader loader = new LocalContentLoader();

        final AboutHswwFragment host = this.host;
        ChoreographerHost firstContent = loader.loadContents(host.pageId);
        String title = (String) firstContent.first;
        SimpleContents content = (SimpleContents) firstContent.second;
        String text = content.getText();

        final TextPair firstPair = new TextPair(title, text);
        emitter.onNext(firstPair);

        // The update runs between the two loads on the same loader, so the second emission can
        // differ from the first.
        host.viewModel.update(host.pageId, loader);
        ChoreographerHost secondContent = loader.loadContents(host.pageId);
        final TextPair secondPair = new TextPair((String) secondContent.first, ((SimpleContents) secondContent.second).getText());
        emitter.onNext(secondPair);

        emitter.onComplete();
    }
}
