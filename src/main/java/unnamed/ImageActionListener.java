/*
 * Callbacks for a selection session: start, each image selected or deselected, then finish.
 */
package unnamed;

public interface ImageActionListener {

    void onStart();

    void onSelected(ImageEntry img);

    void onDeselected(ImageEntry img);

    void onFinish();


}
