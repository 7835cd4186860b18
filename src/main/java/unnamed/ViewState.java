/*
 * Plain mutable holder for two flags plus a width and a height.
 */
package unnamed;

public final class ViewState {

    public boolean flagA;
    public boolean flagB;

    public int width;
    public int height;

}
