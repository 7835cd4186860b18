/*
 * Image button that the user drags within its parent. On release it either spins away into a
 * remove target, counts as a click, or bounces to a side edge and saves that position. The touch
 * handler keeps the down point, the finger offset, the velocity and a history of dragged positions
 * in fields shared across events, so ACTION_DOWN must arrive first to create the velocity tracker
 * that moves rely on. Two static subjects report moves and removals for every instance.
 * updateState swaps the face drawable, and bind ties it to the view model's chatbot status.
 */
package hko.chatbot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.chatbot.vm.ChatbotViewModel;
import hko.chatbot.vo.status.ChatbotStatus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.security.SecureRandom;
import java.util.ArrayList;

public final class MovableChatbotButton extends AppCompatImageView implements View.OnTouchListener {
    /**
     * Static, so every instance emits to and shares the same two subjects.
     */
    public static final PublishSubject<Boolean> movementSubject;
    public static final PublishSubject<Boolean> dragEndSubject;
    /**
     * Holds Integer[]{x, y} pairs of clamped drag positions, one per move, and is cleared on each
     * down. The release logic reads the entry before the last one.
     */
    public final ArrayList positionHistory;
    /**
     * 1 smiling, 2 screaming, 3 angry, 4 sleepy. Starting at 1 means a first updateState(1) with
     * the chatbot up keeps the current image.
     */
    public int currentState;
    public float downRawX;
    public float downRawY;
    /**
     * Button position minus the raw down point, so adding a later raw coordinate keeps the finger
     * over the same spot on the button.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Pixels per second from the latest move, read after the throw animation to pick the angry
     * face.
     */
    public float velocityX;
    public float velocityY;
    public final PreferenceControl positionStore;
    /**
     * Null until bind, and updateState then treats the chatbot as up.
     */
    public ChatbotViewModel statusSource = null;
    public VelocityTracker velocityTracker;

    static {
        movementSubject = PublishSubject.create();
        dragEndSubject = PublishSubject.create();
    }

    public MovableChatbotButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        positionHistory = new ArrayList();
        currentState = 1;
        // Created lazily on the first ACTION_DOWN and reused by later gestures.
        velocityTracker = null;
        setOnTouchListener(this);
        positionStore = new PreferenceControl(context.getApplicationContext());
    }

    /**
     * Follows the chatbot status of the view model: a status change shows the resting face, the
     * sleepy one while the chatbot is down.
     */
    public final void bind(LifecycleOwner owner, ChatbotViewModel viewModel) {
        this.statusSource = viewModel;
        viewModel.onChatbotStatusChanged().observe(owner, status -> {
            // Null statuses are skipped. updateState reads the view model's chatbotStatus value
            // itself rather than the observed one.
            if (status != null) {
                updateState(1);
            }
        });
    }

    /**
     * Emits true on every drag move.
     */
    public final Observable<Boolean> getOnActionMoved() {
        return movementSubject;
    }

    /**
     * Emits true when the button has been dropped onto the remove target.
     */
    public final Observable<Boolean> getOnDiminished() {
        return dragEndSubject;
    }

    public final void updateState(int state) {
        // States 1 (resting), 2 (dragged) and 3 (thrown) change the image. The currentState
        // checks avoid resetting the same drawable again.
        int code = state - 1;
        // State 1 picks sleepy (4) over smiling when the view model reports the chatbot down.
        // State 4 cannot be requested directly, and any value outside 1 to 3 leaves the image as
        // it is.
        if (code == 0) {
            ChatbotStatus status = null;
            if (statusSource != null) {
                status = statusSource.chatbotStatus.getValue();
            }
            if (status != null && status.isChatbotDown()) {
                if (this.currentState != 4) {
                    this.currentState = 4;
                    this.setImageResource(R.drawable.chatbot_dr_tin_sleepy);
                }
            } else if (this.currentState != 1) {
                this.currentState = 1;
                this.setImageResource(R.drawable.chatbot_dr_tin_smiling);
            }
        } else if (code == 1) {
            if (this.currentState != 2) {
                this.currentState = 2;
                this.setImageResource(R.drawable.chatbot_dr_tin_screaming);
            }
        } else if (code == 2 && this.currentState != 3) {
            this.currentState = 3;
            this.setImageResource(R.drawable.chatbot_dr_tin_angry);
        }
    }

    @Override
    public final boolean onTouch(View button, MotionEvent event) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        View parent = (View) button.getParent();
        // Pointer of this event's action index, used to read that pointer's velocity on moves.
        int pointerId = event.getPointerId(event.getActionIndex());
        int action = event.getAction();
        ArrayList history = this.positionHistory;
        float rawX;
        float rawY;

        // Cancel falls through to the same release handling as up.
        if (action != MotionEvent.ACTION_DOWN) {
            int lastX;
            int lastY;

            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        // Any action other than down, move, up or cancel, including second-finger
                        // events whose action value carries a pointer index, goes to the view's
                        // default handling.
                        return this.onTouchEvent(event);
                    }
                } else {
                    rawX = event.getRawX();
                    rawY = event.getRawY();
                    float dragDx = rawX - this.downRawX;
                    float dragDy = rawY - this.downRawY;
                    int btnWidth = button.getWidth();
                    int btnHeight = button.getHeight();
                    int parentW = parent.getWidth();
                    int parentH = parent.getHeight();
                    // The position is clamped inside the parent less the margins. With a parent
                    // 1000 wide, a button 100 wide and 16 px side margins, x stays in 16..884, so
                    // a raw 950 with offset -20 gives 930 and then 884.
                    float newX = event.getRawX() + this.offsetX;
                    newX = Math.max((float) lp.leftMargin, newX);
                    newX = Math.min((float) (parentW - btnWidth - lp.rightMargin), newX);
                    float newY = event.getRawY() + this.offsetY;
                    newY = Math.max((float) lp.topMargin, newY);
                    newY = Math.min((float) (parentH - btnHeight - lp.bottomMargin), newY);
                    this.velocityTracker.addMovement(event);
                    // Units of 1000 give velocities in pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    this.velocityX = this.velocityTracker.getXVelocity(pointerId);
                    this.velocityY = this.velocityTracker.getYVelocity(pointerId);
                    history.add(new Integer[]{(int) newX, (int) newY});
                    movementSubject.onNext(true);
                    // A zero-duration animation moves the button at once. The listener then checks
                    // the distance captured from the down point for this move.
                    ViewPropertyAnimator anim = button.animate().x(newX).y(newY).setDuration(0L);
                    anim.setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // A real drag, more than 10 px from the down point, shows the remove
                            // target and the dragged face.
                            if (Math.abs(dragDx) >= 10.0f || Math.abs(dragDy) >= 10.0f) {
                                parent.findViewById(R.id.removeBtn).setVisibility(View.VISIBLE);
                                updateState(2);
                            }
                        }
                    }).start();
                    return true;
                }
            }

            // Release path shared by up and cancel.
            rawX = event.getRawX();
            rawY = event.getRawY();
            float upDx = rawX - this.downRawX;
            float upDy = rawY - this.downRawY;
            lastX = parent.getWidth();
            // lastX is the parent width and lastY is the lowest top edge allowed, 10 px above a
            // button resting on the bottom.
            lastY = parent.getHeight() - button.getHeight() - 10;
            int curX;
            int curY;
            // With fewer than two recorded moves the current position serves as the previous
            // point. Otherwise the entry before the latest move gives the direction of the final
            // step.
            if (history.size() <= 1) {
                curX = (int) button.getX();
                curY = (int) button.getY();
            } else {
                curX = ((Integer[]) history.get(history.size() - 2))[0];
                curY = ((Integer[]) history.get(history.size() - 2))[1];
            }

            int[] loc = new int[2];
            button.getLocationOnScreen(loc);
            // Button centre in screen coordinates, the point tested against the remove target.
            int centerX = loc[0] + button.getWidth() / 2;
            int centerY = loc[1] + button.getHeight() / 2;

            Point dropPoint = new Point(centerX, centerY);
            View dropTarget = parent.findViewById(R.id.removeBtn);
            dropTarget.setVisibility(View.GONE);

            int dropX = dropPoint.x;
            int dropY = dropPoint.y;

            Rect targetRect = new Rect();
            int[] targetLoc = new int[2];
            dropTarget.getDrawingRect(targetRect);
            dropTarget.getLocationOnScreen(targetLoc);
            // The target's drawing rect is local, so it is shifted by its screen location to
            // compare it with the screen-space centre.
            targetRect.offset(targetLoc[0], targetLoc[1]);

            // Dropped on the target: the button shrinks to zero scale while spinning a full turn
            // over one second, then dragEndSubject emits. No snapping or position save follows.
            if (targetRect.contains(dropX, dropY)) {
                AnimatorSet dropAnim = new AnimatorSet();
                PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 0.0f);
                PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 0.0f);
                ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(this,
                        scaleXHolder,
                        scaleYHolder
                );
                ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(this, View.ROTATION, 0.0f, 360.0f);
                dropAnim.setDuration(1000L);
                dropAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                dropAnim.play(scaleAnim).with(rotateAnim);
                dropAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dragEndSubject.onNext(true);
                    }
                });
                dropAnim.start();
                return true;
            } else if (Math.abs(upDx) < 10.0f && Math.abs(upDy) < 10.0f) {
                this.updateState(1);
                return this.performClick();
            } else {
                // Throw case. angle1 is the horizontal through the previous point (0 or pi) and
                // angle2 is the direction of the last step. Their difference is the step's angle
                // from the horizontal, used to extend the step to a side edge.
                int curXPoint = (int) button.getX();
                int curYPoint = (int) button.getY();
                Point curPosPoint = new Point(curXPoint, curYPoint);
                Point lastPosPoint = new Point(curX, curY);
                int curXPointNew = (int) button.getX();
                Point cursorPositionPoint = new Point(curXPointNew, curY);
                double angle1 = Math.atan2(cursorPositionPoint.y - lastPosPoint.y, cursorPositionPoint.x - lastPosPoint.x);
                double angle2 = Math.atan2(curPosPoint.y - lastPosPoint.y, curPosPoint.x - lastPosPoint.x);
                double angleDiff = angle1 - angle2;
                int diffY = Math.abs(curPosPoint.y - lastPosPoint.y);
                int diffX = Math.abs(curPosPoint.x - lastPosPoint.x);
                double finalXDouble;
                double finalYDouble;
                // Steps over 10 px on an axis are projected onto an edge. Shorter ones only pick
                // the nearer side.
                if (diffY > 10 || diffX > 10) {
                    // Moving left and up. From previous (500,800) to current (400,700) with a
                    // button 100 high: angle1 = pi, angle2 = -3pi/4, the difference is 315
                    // degrees, theta is 45 and tan is 1, so y = 800 - (500 - 50) = 350 at the left
                    // edge, x = 16.
                    if (curPosPoint.x < lastPosPoint.x && curPosPoint.y < lastPosPoint.y && curPosPoint.x > 0 && curPosPoint.y > 0) {
                        double width = lastPosPoint.x - button.getHeight() / 2.0f;
                        double deg = Math.toDegrees(angleDiff);
                        double theta = 360.0 - deg;
                        double tanTheta = Math.tan(Math.toRadians(theta));
                        double tan = tanTheta * width;
                        finalYDouble = lastPosPoint.y - tan;
                        finalXDouble = 16.0;
                    } else {
                        int prevY;
                        int prevX;
                        // Moving right and up, with the previous point clear of the right edge.
                        // From (500,800) to (600,700) in a parent 1000 wide with a button 100
                        // wide: the difference is 45 degrees, so y = 800 - (500 - 50) = 350 and x
                        // = 1000 - 16 - 100 = 884.
                        if (curPosPoint.x > lastPosPoint.x && (prevY = curPosPoint.y) < lastPosPoint.y && prevY > 0 && (prevX = curPosPoint.x) < parent.getWidth() && (float) lastPosPoint.x < lastX - 16.0f - (float) this.getWidth()) {
                            float pivotWidth = lastX - 16.0f;
                            double leftWidth = lastX - lastPosPoint.x;
                            double deg = Math.toDegrees(angleDiff);
                            double tanTheta = Math.tan(Math.toRadians(deg));
                            double leftTan = leftWidth - button.getHeight() / 2.0f;
                            double pivotTan = tanTheta * leftTan;
                            double yValue = (double) lastPosPoint.y - pivotTan;
                            double xValue = pivotWidth - (float) this.getWidth();
                            finalYDouble = yValue;
                            finalXDouble = xValue;
                        } else if (curPosPoint.x < lastPosPoint.x && (prevX = curPosPoint.y) > lastPosPoint.y && curPosPoint.x > 0 && (double) curPosPoint.y < (double) lastY - 16.0 - (double) this.getWidth()) {
                            double topWidth = lastPosPoint.x;
                            double deg = Math.toDegrees(angleDiff);
                            double tanTheta = Math.tan(Math.toRadians(deg));
                            double topTan = topWidth - button.getHeight() / 2.0f;
                            double topPivot = tanTheta * topTan;
                            double yValue = (double) lastPosPoint.y + topPivot;
                            double xValue;
                            if (topPivot < 0.0) {
                                yValue = curPosPoint.y;
                                xValue = 16.0f;
                            } else {
                                xValue = 16.0f;
                            }
                            finalYDouble = yValue;
                            finalXDouble = xValue;
                        } else if (curPosPoint.x > lastPosPoint.x && curPosPoint.y > lastPosPoint.y && (float) curPosPoint.x < lastX - 16.0f - (float) this.getWidth() && (double) curPosPoint.y < (double) lastY - 16.0 - (double) this.getWidth()) {
                            double width = lastX - lastPosPoint.x;
                            double deg = Math.toDegrees(angleDiff);
                            double tanTheta = Math.tan(Math.toRadians(deg * -1.0));
                            double rightTan = width - button.getHeight() / 2.0f;
                            double rightPivot = tanTheta * rightTan;
                            double yValue = (double) lastPosPoint.y + rightPivot;
                            if (rightPivot < 0.0) {
                                yValue = curPosPoint.y;
                            }
                            finalYDouble = yValue;
                            finalXDouble = lastX - 16.0f - (float) this.getWidth();
                        } else {
                            double curYDouble;
                            double curXDouble;
                            // Any other direction with a changed x that is inside the edges: a y
                            // at or above the top is pushed to 16, otherwise x is set to 0. The
                            // side snap below then replaces x in both cases.
                            if (curPosPoint.x != lastPosPoint.x && curPosPoint.x >= 0 && (curPosPoint.x <= lastX - 16.0f - (float) this.getWidth())) {
                                curYDouble = curPosPoint.y;
                                if (curYDouble <= 0.0) {
                                    curXDouble = curPosPoint.x;
                                    curYDouble = 16.0;
                                } else {
                                    curXDouble = 0.0;
                                }
                            } else {
                                curYDouble = curPosPoint.y;
                                curXDouble = curPosPoint.x;
                            }
                            finalXDouble = curXDouble;
                            finalYDouble = curYDouble;
                        }
                    }
                } else {
                    // The centre uses the height as the button size. A centre at or left of the
                    // middle goes to the left edge, otherwise to the right edge, and y is kept.
                    float buttonCenterX = button.getX() + button.getHeight() / 2.0f;
                    if (lastX / 2.0f >= buttonCenterX) {
                        finalXDouble = 16.0f;
                        finalYDouble = curPosPoint.y;
                    } else {
                        finalXDouble = lastX - 16.0f - (float) this.getWidth();
                        finalYDouble = curPosPoint.y;
                    }
                }

                // Snap to the nearer side edge
                if (lastX / 2.0f >= finalXDouble) {
                    double x = 16.0f;
                    finalXDouble = x;
                } else {
                    // With a parent 1000 wide and a button 100 wide this is 884, leaving the same
                    // 16 px inset as the left side.
                    double x = lastX - 16.0f - (float) this.getWidth();
                    finalXDouble = x;
                }

                // A y above the top becomes 16. A y below lastY - height is clamped to it, for
                // example a parent 2000 high and a button 100 high give lastY 1890 and a limit of
                // 1790.
                if (finalYDouble < 0.0) {
                    double y = 16.0;
                    finalYDouble = y;
                } else {
                    if (finalYDouble > lastY - button.getHeight()) {
                        double y = lastY - button.getHeight();
                        finalYDouble = y;
                    }
                }

                int xInt = (int) finalXDouble;
                int yInt = (int) finalYDouble;
                // The target position is stored before the animation runs, so the saved value does
                // not depend on the animation finishing.
                this.positionStore.setChatbotDrTinPositionX(xInt);
                this.positionStore.setChatbotDrTinPositionY(yInt);
                Animator yAnim = ObjectAnimator.ofFloat(this, "y", (float) finalYDouble);
                Animator xAnim = ObjectAnimator.ofFloat(this, "x", (float) finalXDouble);
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator xFinalAnim = ObjectAnimator.ofFloat(this, "x", (float) finalXDouble);
                xAnim.setInterpolator(new DecelerateInterpolator());
                yAnim.setInterpolator(new DecelerateInterpolator());
                SecureRandom random = new SecureRandom();
                xAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // After a fling faster than 1000 on either axis, there is a one-in-four
                        // chance of the thrown face.
                        if ((Math.abs(velocityX) > 1000.0F || Math.abs(velocityY) > 1000.0F) && random.nextInt(4) == 0) {
                            updateState(3);
                        }
                    }
                });
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Runs after the trailing x animation, so an angry face picked when xAnim
                        // ends shows for about 400 ms before the resting face returns.
                        updateState(1);
                    }
                });
                // The set's bounce interpolator and 400 ms duration are applied to all three child
                // animators when it starts. y and x move together, then x animates again to the
                // same target after y.
                set.setInterpolator(new BounceInterpolator());
                set.play(yAnim).with(xAnim);
                set.play(xFinalAnim).after(yAnim);
                set.setDuration(400L);
                set.start();
                return true;
            }
        }

        // ACTION_DOWN case
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        } else {
            this.velocityTracker.clear();
        }

        this.velocityTracker.addMovement(event);
        this.downRawX = event.getRawX();
        this.downRawY = event.getRawY();
        this.offsetX = button.getX() - this.downRawX;
        this.offsetY = button.getY() - this.downRawY;
        // Old positions are dropped so that the release logic sees only this drag. Returning true
        // keeps the rest of the gesture coming to this listener.
        history.clear();
        return true;
    }


    /**
     * Empty marker type, extended by ChatbotButtonComponent.
     */
    public interface ButtonComponent {
    }
}
