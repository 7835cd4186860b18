/*
 * Outcome of an operation. The no-argument constructor marks success with no exception, and the
 * other constructor marks failure and keeps the exception. The setters can change either field
 * afterwards, so the two fields are not forced to agree.
 */
package common.rxgeofence.vo;

import androidx.annotation.Nullable;

public final class SimpleResult {
    public boolean isSuccess;
    public Exception exception;

    public SimpleResult() {
        this.isSuccess = true;
        this.exception = null;
    }

    public SimpleResult(Exception e) {
        this.isSuccess = false;
        this.exception = e;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public @Nullable Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    @Override
    public String toString() {
        return "isSuccess = " + isSuccess + ", exception = " + exception;
    }
}
