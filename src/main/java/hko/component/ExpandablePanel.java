package hko.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * A panel of a handle (its first child) and a content (its second child), shown at first: a tap on
 * the handle shrinks the content to its collapsed height, or grows it back, with an animation.
 */
public class ExpandablePanel extends LinearLayout {

    /**
     * Told when the panel starts to open or close.
     */
    public interface OnExpandListener {
        void onExpand(View handle);

        void onCollapse(View handle);
    }

    public View handle;
    public View content;
    public boolean expanded;
    public int collapsedHeight;
    public int expandedHeight;
    public int animationDuration = 500;
    public final PanelAnimationListener animationListener = new PanelAnimationListener();
    private OnExpandListener onExpandListener;

    public ExpandablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.onExpandListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        handle = getChildCount() > 0 ? getChildAt(0) : null;
        content = getChildCount() > 1 ? getChildAt(1) : null;
        if (handle != null && content != null) {
            // The panel opens shown, as its callers' first label (base_collapse_) and icon say.
            expanded = true;
            handle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle();
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (content != null) {
            // The full height of the content, measured without the panel's limit.
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            expandedHeight = content.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Opens a closed panel or closes an open one; the listener is told before the flag flips.
     */
    public void toggle() {
        if (content == null) {
            return;
        }
        Animation animation;
        if (expanded) {
            animation = new PanelHeightAnimation(expandedHeight, collapsedHeight);
            animationListener.onCollapse(handle);
        } else {
            animation = new PanelHeightAnimation(collapsedHeight, expandedHeight);
            animationListener.onExpand(handle);
        }
        animation.setDuration(animationDuration);
        animation.setAnimationListener(animationListener);
        content.startAnimation(animation);
        expanded = !expanded;
    }

    /**
     * Passes the start of an opening or closing on to the panel's listener.
     */
    public final class PanelAnimationListener implements Animation.AnimationListener, OnExpandListener {
        @Override
        public void onExpand(View handle) {
            if (onExpandListener != null) {
                onExpandListener.onExpand(handle);
            }
        }

        @Override
        public void onCollapse(View handle) {
            if (onExpandListener != null) {
                onExpandListener.onCollapse(handle);
            }
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Moves the content's height from one value to the other.
     */
    private final class PanelHeightAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;

        PanelHeightAnimation(int startHeight, int endHeight) {
            this.startHeight = startHeight;
            this.endHeight = endHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            params.height = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            content.setLayoutParams(params);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
