/*
 * Abstract CoroutineUtils subtype whose int constructor ignores its argument.
 */
package unnamed;

public abstract class AbstractBaseWidget extends CoroutineUtils {

    public AbstractBaseWidget() {
        super();
    }

    public AbstractBaseWidget(int i) {
    }
}
