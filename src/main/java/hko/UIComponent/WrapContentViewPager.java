/*
 * Declares an empty final class with no fields or methods.
 */
package hko.UIComponent;

public final class WrapContentViewPager {}
