package common.rxlocation;

/**
 * Location request settings; defaults are one request, automatic, balanced power.
 */
public final class RxLocationRequest {
    /**
     * These values are the ones Fused Location uses for high accuracy and balanced power.
     */
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    /**
     * Specify how many times the observation should subscribe the location updates,
     * by default is once only.
     */
    public boolean requestOnce;

    /**
     * Specify the request update is using automatically or manually,
     * by default is by automatically.
     */
    public boolean auto;

    /**
     * @see #PRIORITY_BALANCED_POWER_ACCURACY
     * @see #PRIORITY_HIGH_ACCURACY
     */
    public int priority;

    public RxLocationRequest() {
        requestOnce = true;
        auto = true;
        priority = PRIORITY_BALANCED_POWER_ACCURACY;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isAuto() {
        return auto;
    }

    public boolean isRequestOnce() {
        return requestOnce;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRequestOnce(boolean requestOnce) {
        this.requestOnce = requestOnce;
    }

    public static class Builder {
        public RxLocationRequest request;

        public Builder() {
            request = new RxLocationRequest();
        }

        public Builder setAuto(boolean isAuto) {
            request.setAuto(isAuto);
            return this;
        }

        public Builder setRequestOnce(boolean isRequestOnce) {
            request.setRequestOnce(isRequestOnce);
            return this;
        }

        /**
         * The priority given here is not stored; built requests keep the default.
         */
        public Builder setPriority(int priority) {
            return this;
        }

        /**
         * Returns the same instance each time, so later setter calls change built requests.
         */
        public RxLocationRequest build() {
            return request;
        }
    }
}
