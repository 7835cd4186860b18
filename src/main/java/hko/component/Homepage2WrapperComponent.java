/*
 * Marks a component interface that inherits the Homepage2Wrapper dependency marker.
 */
package hko.component;

public interface Homepage2WrapperComponent extends Homepage2Wrapper.Dependencies {}
