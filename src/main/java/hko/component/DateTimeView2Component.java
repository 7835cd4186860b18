/*
 * Marks a component interface that inherits the DateTimeView2 entry point.
 */
package hko.component;

public interface DateTimeView2Component extends DateTimeView2.EntryPoint {}
