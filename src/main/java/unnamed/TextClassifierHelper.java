/*
 * Gives a TextView's context text classifier from TextClassificationManager. When that system
 * service is missing it falls back to TextClassifier.NO_OP, so callers get an object instead of
 * null.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public abstract class TextClassifierHelper {
    public static TextClassifier classifierFor(TextView tv) {
        TextClassificationManager manager = tv.getContext().getSystemService(TextClassificationManager.class);
        if (manager != null) {
            return manager.getTextClassifier();
        } else {
            return TextClassifier.NO_OP;
        }
    }
}
