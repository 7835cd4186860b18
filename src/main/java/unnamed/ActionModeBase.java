/*
 * Abstract contract for an action mode. Subclasses supply the title, subtitle, custom view, menu,
 * inflater, extras and lifecycle calls, while the base holds a dirty flag and an untyped payload.
 * Its one concrete method builds a result stream that runs a callable on the I/O scheduler and
 * delivers to a consumer on the Android main thread.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeBase {
    public boolean dirty;
    public Object payload;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract MenuBuilder getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    /**
     * The callable gets this mode, the name and the file handle; it runs on the I/O scheduler, the
     * result consumer receives on the main thread, and completion uses the shared empty action.
     */
    public ObservedMaybe observeResult(String name, FileHandle fileHandle) {
        ResultCallable callable = new ResultCallable(this, name, fileHandle);
        MaybeStreamSource source = new CallableMaybe(callable, 1).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread());
        ResultConsumer consumer = new ResultConsumer(this, 0);
        Action2 onComplete = RxFunctions.EMPTY_ACTION;
        return new ObservedMaybe(source, consumer, onComplete);
    }

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitleRes(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleOptional(boolean optional);

    public abstract void setTitleRes(int resId);

    public abstract Object getExtra(String key);

    public abstract void setExtra(Object extra);
}
