package unnamed;

/** The daily forecast card of a GBA location page (see PrimaryPanelFragment). */
public final class TertiaryPanelFragment extends PrimaryPanelFragment {
    public TertiaryPanelFragment() {
        super(2);
    }
}
