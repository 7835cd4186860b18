/*
 * Annotation type with no members and Java's default class retention, so it cannot be read through
 * reflection at run time.
 */
package unnamed;

public @interface RetainedMarker {}
