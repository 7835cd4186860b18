package unnamed;

/** The current weather card of a GBA location page (see PrimaryPanelFragment). */
public final class SecondaryPanelFragment extends PrimaryPanelFragment {
    public SecondaryPanelFragment() {
        super(1);
    }
}
