/*
 * Builds an ordered list of intents that form a back stack, then either starts them together or
 * wraps them in a PendingIntent. addNextIntent appends one intent, and addParentStack inserts a
 * component's parent chain root first at the current end. Both launch methods copy the first
 * intent before adding flags, so the stored intents are left unchanged. An empty list is reported
 * through ErrorThrowingHelper.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStack implements Iterable {
    public final ArrayList intents;
    public final Context context;

    public TaskStack(Context context) {
        this.intents = new ArrayList();
        this.context = context;
    }

    public final void addNextIntent(Intent intent) {
        this.intents.add(intent);
    }

    /**
     * Every parent is inserted at the same offset, which pushes earlier ones right and leaves the
     * chain root first. For example, for C with parent B and grandparent A, the list gains A then
     * B after its existing entries. A missing component is rethrown as IllegalArgumentException.
     */
    public final void addParentStackFrom(ComponentName name) {
        Context context = this.context;
        ArrayList intents = this.intents;

        int offset;
        try {
            offset = intents.size();
            Intent intent = CoroutineContextOps.getParentActivityIntent(context, name);

            while (intent != null) {
                intents.add(offset, intent);
                intent = CoroutineContextOps.getParentActivityIntent(context, intent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final void addParentStack(Class clazz) {
        ComponentName componentName = new ComponentName(context, clazz);
        this.addParentStackFrom(componentName);
    }

    public final PendingIntent getPendingIntent(int requestCode) {
        ArrayList intents = this.intents;
        if (!intents.isEmpty()) {
            Intent[] intentArray = (Intent[]) intents.toArray(new Intent[0]);
            // The first intent is copied before flags are added, so the caller's intent is not
            // modified.
            intentArray[0] = new Intent(intentArray[0]).addFlags(268484608);
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, and
            // FLAG_IMMUTABLE stops the sender's receiver from changing these intents.
            return PendingIntent.getActivities(this.context, requestCode, intentArray, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, null);
        } else {
            ErrorThrowingHelper.throwIllegalStateSimple("No intents added to TaskStackBuilder; cannot getPendingIntent");
            return null;
        }
    }

    public final void startActivities() {
        ArrayList intents = this.intents;
        if (!intents.isEmpty()) {
            Intent[] intentArray = (Intent[]) intents.toArray(new Intent[0]);
            // Same copy-then-flag step as getPendingIntent, so both launch paths start the stack
            // the same way.
            intentArray[0] = new Intent(intentArray[0]).addFlags(268484608);
            this.context.startActivities(intentArray, null);
        } else {
            ErrorThrowingHelper.throwIllegalStateSimple("No intents added to TaskStackBuilder; cannot startActivities");
        }
    }

    @Override
    public final Iterator iterator() {
        return this.intents.iterator();
    }
}
