/*
 * Handles a drop by asking the activity for drag-and-drop permissions and then passing the dragged
 * ClipData to the target view's receive-content handling with source 3. On API 31 and up the
 * content is built through ContentInfoBuilderApi31; below that, the clip and source are set on
 * ContentInfoBuilderImpl. The TextView variant first moves the cursor to the drop point and wraps
 * the whole insertion in a batch edit.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragAndDropHelper {
    public static boolean startDragFromTextView(DragEvent event, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(event);
        // The drop coordinates are mapped to a character offset, and the collapsed selection there
        // makes the received content land where it was dropped.
        int offset = textView.getOffsetForPosition(event.getX(), event.getY());
        textView.beginBatchEdit();
        try {
            // The cast assumes the TextView holds a Spannable, as editable text does; other text
            // types throw ClassCastException here.
            Selection.setSelection((Spannable) textView.getText(), offset);
            ClipData clipData = event.getClipData();
            // source 3 marks the content as coming from drag and drop
            ContentInfoBuilder builder;
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new ContentInfoBuilderApi31(clipData, 3);
            } else {
                ContentInfoBuilderImpl impl = new ContentInfoBuilderImpl();
                builder = impl;
                impl.clip = clipData;
                impl.source = 3;
            }
            ViewCompat.performReceiveContent(textView, builder.build());
        } finally {
            // The finally block ends the batch edit even when receiving the content throws, so the
            // begin and end calls stay paired.
            textView.endBatchEdit();
        }
        // The drop is reported as handled whether or not the view accepted the content.
        return true;
    }

    public static boolean startDragFromView(DragEvent event, View v, Activity activity) {
        activity.requestDragAndDropPermissions(event);
        ClipData clipData = event.getClipData();
        // source 3 marks the content as coming from drag and drop
        ContentInfoBuilder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfoBuilderApi31(clipData, 3);
        } else {
            ContentInfoBuilderImpl impl = new ContentInfoBuilderImpl();
            builder = impl;
            impl.clip = clipData;
            impl.source = 3;
        }
        ViewCompat.performReceiveContent(v, builder.build());
        return true;
    }
}
