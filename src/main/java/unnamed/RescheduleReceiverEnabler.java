/*
 * Coroutine body that turns the RescheduleReceiver component on or off through
 * ComponentToggler.setComponentEnabled, using the Boolean it is invoked with.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

public final class RescheduleReceiverEnabler extends BaseCoroutine implements CoroutineBody {

    public final Context context;
    public boolean enabled;

    public RescheduleReceiverEnabler(Context context, TaskContinuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean enabled = ((Boolean) obj).booleanValue();
        RescheduleReceiverEnabler rescheduleReceiverEnabler = (RescheduleReceiverEnabler) create((TaskContinuation) obj2, Boolean.valueOf(enabled));
        UnitValue unit = UnitValue.INSTANCE;
        rescheduleReceiverEnabler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object obj) {
        RescheduleReceiverEnabler rescheduleReceiverEnabler = new RescheduleReceiverEnabler(this.context, continuation);
        rescheduleReceiverEnabler.enabled = Boolean.valueOf((boolean) obj).booleanValue();
        return rescheduleReceiverEnabler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before the component state is touched.
        ResultChecker.throwOnFailure(obj);
        boolean enabled = this.enabled;
        ComponentToggler.setComponentEnabled(this.context, RescheduleReceiver.class, enabled);
        return UnitValue.INSTANCE;
    }
}
