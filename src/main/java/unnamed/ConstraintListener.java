/*
 * Callback interface that receives one boolean each time a watched constraint's state changes.
 */
package unnamed;

public interface ConstraintListener {
    void onConstraintChanged(boolean state);
}
