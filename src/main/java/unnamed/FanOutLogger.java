/*
 * Forwards each request lifecycle event to up to two listeners. A PrimaryRequestListener receives
 * unpacked fields such as requestId, target and the prefetch flag, and a SecondaryRequestListener
 * receives the whole request. Either listener may be null, in which case it is skipped. The Copy
 * fields hold the same references as the plain ones, so a method reaches the same listeners
 * whichever field it reads. isEnabledFor is the one method that combines the two answers instead
 * of simply calling both.
 */
package unnamed;

import java.util.Map;

public final class FanOutLogger implements RequestEventListener, ProducerEventListener {

    public final PrimaryRequestListener firstSink;

    public final SecondaryRequestListener secondSink;

    /**
     * Same object as firstSink; several methods read this field instead.
     */
    public final PrimaryRequestListener firstSinkCopy;

    /**
     * Same object as secondSink, stored under the RequestEventListener type.
     */
    public final RequestEventListener secondSinkCopy;

    public FanOutLogger(PrimaryRequestListener firstSink, SecondaryRequestListener secondSink) {
        this.firstSink = firstSink;
        this.secondSink = secondSink;
        this.firstSinkCopy = firstSink;
        this.secondSinkCopy = secondSink;
    }

    @Override
    public final void onEvent(DefaultRequest request) {
        // In every forwarding method the primary listener is called before the secondary one.
        PrimaryRequestListener local = this.firstSinkCopy;
        if (local != null) {
            local.onEvent(request.target, request.context, request.requestId, request.isPrefetch());
        }

        RequestEventListener nullable = this.secondSinkCopy;
        if (nullable != null) {
            nullable.onEvent(request);
        }

    }

    @Override
    public final void onEventWithParams(BaseRequest baseRequest, String name, Map params) {
        // The primary listener gets only requestId, name and params, not the request object.
        BaseRequest request = (BaseRequest) baseRequest;
        PrimaryRequestListener local = this.firstSink;
        if (local != null) {
            local.onEventWithParams(request.requestId, name, params);
        }

        SecondaryRequestListener parent = this.secondSink;
        if (parent != null) {
            parent.onEventWithParams(baseRequest, name, params);
        }
    }

    @Override
    public final void onBooleanValue(BaseRequest baseRequest, String name, boolean v) {
        BaseRequest request = (BaseRequest) baseRequest;
        PrimaryRequestListener local = this.firstSink;
        if (local != null) {
            local.onBooleanValue(request.requestId, name, v);
        }

        SecondaryRequestListener parent = this.secondSink;
        if (parent != null) {
            parent.onBooleanValue(baseRequest, name, v);
        }
    }

    @Override
    public final void onThrowable(BaseRequest request, Throwable t) {
        // getClass() throws NullPointerException for a null request before any listener is called.
        request.getClass();
        PrimaryRequestListener local = this.firstSinkCopy;
        if (local != null) {
            local.onThrowable(request.target, request.requestId, t, request.isPrefetch());
        }

        RequestEventListener parent = this.secondSinkCopy;
        if (parent != null) {
            parent.onThrowable(request, t);
        }

    }

    @Override
    public final void onStart(BaseRequest request) {
        request.getClass();
        PrimaryRequestListener local = this.firstSinkCopy;
        if (local != null) {
            local.onStart(request.target, request.requestId, request.isPrefetch());
        }

        RequestEventListener parent = this.secondSinkCopy;
        if (parent != null) {
            parent.onStart(request);
        }

    }

    @Override
    public final void onString(BaseRequest request, String path) {
        request.getClass();
        PrimaryRequestListener local = this.firstSink;
        if (local != null) {
            local.onString(request.requestId, path);
        }

        SecondaryRequestListener parent = this.secondSink;
        if (parent != null) {
            parent.onString(request, path);
        }

    }

    @Override
    public final void onStringValue(BaseRequest request, String v) {
        request.getClass();
        PrimaryRequestListener local = this.firstSink;
        if (local != null) {
            local.onStringValue(request.requestId, v);
        }

        SecondaryRequestListener parent = this.secondSink;
        if (parent != null) {
            parent.onStringValue(request, v);
        }

    }

    @Override
    public final void onFinish(BaseRequest request) {
        request.getClass();
        PrimaryRequestListener local = this.firstSinkCopy;
        if (local != null) {
            // At finish the primary listener receives only the requestId.
            local.onFinish(request.requestId);
        }

        RequestEventListener parent = this.secondSinkCopy;
        if (parent != null) {
            parent.onFinish(request);
        }

    }

    @Override
    public final void onFailure(BaseRequest baseRequest, String name, Throwable t, Map params) {
        BaseRequest request = (BaseRequest) baseRequest;
        PrimaryRequestListener local = this.firstSink;
        if (local != null) {
            local.onFailure(request.requestId, name, t, params);
        }

        SecondaryRequestListener parent = this.secondSink;
        if (parent != null) {
            parent.onFailure(baseRequest, name, t, params);
        }

    }

    @Override
    public final boolean isEnabledFor(BaseRequest request, String requestType) {
        request.getClass();

        // Starts as null, so a missing first sink counts as no answer.
        Boolean firstEnabled = null;
        PrimaryRequestListener firstSink = this.firstSink;
        if (firstSink != null) {
            firstEnabled = firstSink.isEnabledFor(request.requestId);
        }

        // The second sink is consulted only when the first did not answer TRUE. For example, if
        // the first answers false and the second answers true, the result is true; a TRUE from the
        // first returns true without asking the second.
        if (!AnimationHelper.areEqual(firstEnabled, Boolean.TRUE)) {
            firstEnabled = null;
            SecondaryRequestListener secondSink = this.secondSink;
            if (secondSink != null) {
                firstEnabled = secondSink.isEnabledFor(request, requestType);
            }
        }

        // A null answer, whether from a missing second sink or a null Boolean, becomes false.
        return firstEnabled != null ? (boolean) firstEnabled : false;
    }

    @Override
    public final void onClose(BaseRequest request) {
        request.getClass();
        PrimaryRequestListener local = this.firstSink;
        if (local != null) {
            local.onClose(request.requestId);
        }

        SecondaryRequestListener parent = this.secondSink;
        if (parent != null) {
            parent.onClose(request);
        }

    }
}
