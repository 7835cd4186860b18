/*
 * Abstract adapter base that, when built, gets a LocalizedStrings through the application
 * context's entry point and keeps an inflater for the host, an empty item list and expand and
 * collapse labels.
 */
package unnamed;

import android.view.LayoutInflater;

import java.util.ArrayList;

public abstract class ExpandableBaseAdapter extends Binding {
    public final LayoutInflater inflater;
    public final ArrayList items;
    public final String expandLabel;
    public final String collapseLabel;

    public ExpandableBaseAdapter(HostActivity context) {
        LocalizedStrings localizedStrings = ((AppSingletonComponent) EntryPointLookup.i(context.getApplicationContext(), StringsEntryPoint.class)).b();
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList();
        this.expandLabel = localizedStrings.g("base_expand_");
        this.collapseLabel = localizedStrings.g("base_collapse_");
    }
}
