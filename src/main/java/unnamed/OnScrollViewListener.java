package unnamed;

/**
 * What hko.component.ResponsiveScrollView keeps as its scroll listener (the homepage's HomepageTask); the view reads
 * the listener's activity itself, so the type carries no methods.
 */
public interface OnScrollViewListener {
}
