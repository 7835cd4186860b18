/*
 * Marks a component interface that inherits the ColorDateTimeView entry point.
 */
package hko.component;

public interface ColorDateTimeComponent extends ColorDateTimeView.EntryPoint {}
