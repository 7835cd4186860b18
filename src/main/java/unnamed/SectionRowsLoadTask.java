/*
 * Runs as a Callable that first registers two sections with the host's registry and then loads
 * eight sections in a fixed order, turning each into one row. The target must be a SectionHost,
 * and its registry and context are read at the start of call. Registration failures are swallowed
 * so that rows are still built, but a failure while loading a section propagates out of call.
 */
package unnamed;

import android.content.Context;

import hko.callevo.common.json.SimpleContents;

import java.util.Iterator;
import java.util.LinkedList;

import java.util.concurrent.Callable;

/** Builds the non-selectable rows of the information sections. */
public final class SectionRowsLoadTask implements Callable {

    /** Object the task works on. */
    private final Object target;

    public SectionRowsLoadTask(Object target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        SectionHost host = (SectionHost) this.target;

        SectionRegistry registry = host.registry;
        Context ctx = host.context;
        // Exceptions from registering are caught and ignored, so the row list below is built even
        // if registration stops part way.
        try {
            LinkedList sections = new LinkedList();
            sections.add(new ChatbotSettingsItem());
            sections.add(new PrivacyItem());
            Iterator it = sections.iterator();
            while (it.hasNext()) {
                registry.register(ctx, (Section) it.next());
            }
        } catch (Exception e) {
        }

        LinkedList rows = new LinkedList();
        Context ctx2 = host.context;
        LinkedList sections2 = new LinkedList();
        // Rows come out in this order, version first and feedback last; the chatbot settings and
        // privacy items here are new instances, separate from the ones registered above.
        sections2.add(new VersionItem());
        sections2.add(new LicenseItem());
        sections2.add(new ChatbotSettingsItem());
        sections2.add(new PrivacyItem());
        sections2.add(new IntellectualPropertyNotice());
        sections2.add(new ContactItem());
        sections2.add(new FaqItem());
        sections2.add(new FeedbackItem());
        Iterator it2 = sections2.iterator();
        while (it2.hasNext()) {
            SectionResult result = ((Section) it2.next()).load(ctx2);
            // Each section's title and content text fill one entry; content that is not
            // SimpleContents makes the cast throw and ends call.
            CallbackRegistry entry = new CallbackRegistry(14, false);
            entry.title = (String) result.title;
            entry.body = ((SimpleContents) result.content).getText();
            RowWrapper row = new RowWrapper();
            row.item = entry;
            row.selectable = false;
            rows.add(row);
        }
        sections2.clear();
        return rows;
    }
}
