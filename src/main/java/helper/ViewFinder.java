package helper;

import android.view.View;
import android.widget.TextView;

import common.LocalResourceReader;

/**
 * Sets a text view to the localized string of a key and returns the view with the given id in root.
 */
public final class ViewFinder {
    public static View setTextAndFindView(LocalResourceReader localResReader, String key, TextView textView, View root, int id) {
        textView.setText(localResReader.getResString(key));
        return root.findViewById(id);
    }
}
