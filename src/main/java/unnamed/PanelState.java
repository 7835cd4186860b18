package unnamed;

/**
 * Holds four separate sets of panel state.
 */
public final class PanelState extends ux4 {
    public final vv2 firstSet = new vv2();
    public final vv2 secondSet = new vv2();
    public final vv2 thirdSet = new vv2();
    public final vv2 fourthSet = new vv2();
}
