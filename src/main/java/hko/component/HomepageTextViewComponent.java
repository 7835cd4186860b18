/*
 * Marks a component interface that inherits the HomepageTextView dependency marker.
 */
package hko.component;

public interface HomepageTextViewComponent extends HomepageTextView.Dependencies {}
