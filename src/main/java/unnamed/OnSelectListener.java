package unnamed;

public interface OnSelectListener {
    /**
     * Receives the selected tab item together with an int argument.
     */
    void onSelect(TabItem tabItem, int i);
}
