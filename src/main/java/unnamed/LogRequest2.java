/*
 * Immutable value for one logging request. It holds wall-clock and uptime timestamps, client info,
 * a nullable log source and source name, and the list of log events. Equality, hash and string
 * form cover these fields plus a fixed quality-of-service tier, NetworkType2.DEFAULT. Because the
 * tier is the same for every instance, it never tells two requests apart.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest2 extends LogRequestBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final jk clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequest2(long requestTimeMs, long requestUptimeMs, jk clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof LogRequestBase) {
                LogRequestBase other = (LogRequestBase) obj;
                LogRequest2 request = (LogRequest2) other;
                if (this.requestTimeMs == request.requestTimeMs && this.requestUptimeMs == request.requestUptimeMs && this.clientInfo.equals(request.clientInfo)) {
                    Integer logSource = this.logSource;
                    Integer otherLogSource = request.logSource;
                    // Null-safe comparison: two nulls match, while one null against a value does
                    // not.
                    if (logSource == null) {
                        if (otherLogSource != null) {
                            return false;
                        }
                    } else if (!logSource.equals(otherLogSource)) {
                        return false;
                    }

                    String logSourceName = this.logSourceName;
                    String otherLogSourceName = request.logSourceName;
                    if (logSourceName == null) {
                        if (otherLogSourceName != null) {
                            return false;
                        }
                    } else if (!logSourceName.equals(otherLogSourceName)) {
                        return false;
                    }

                    // List equality compares elements in order. The tier check compares the
                    // constant with itself, so it always passes.
                    if (this.logEvents.equals(request.logEvents)) {
                        NetworkType2 qosTier = NetworkType2.DEFAULT;
                        if (qosTier.equals(qosTier)) {
                            return true;
                        }
                    }
                }

                return false;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        long requestTimeMs = this.requestTimeMs;
        long requestUptimeMs = this.requestUptimeMs;
        // Each long is folded to an int by xor-ing its two halves; for example, 0x100000002 folds
        // to 1 ^ 2 = 3.
        int result = (int) (requestTimeMs ^ requestTimeMs >>> 32);
        // Each further field is mixed in by multiplying by 1000003 and xor-ing. The first value is
        // also xor-ed with 1000003 before its multiply.
        result = (result ^ 1000003) * 1000003 ^ (int) (requestUptimeMs ^ requestUptimeMs >>> 32);
        result = result * 1000003 ^ this.clientInfo.hashCode();
        Integer logSource = this.logSource;
        // A null source or source name contributes 0.
        result = result * 1000003 ^ (logSource == null ? 0 : logSource.hashCode());
        String logSourceName = this.logSourceName;
        result = (result * 1000003 ^ (logSourceName == null ? 0 : logSourceName.hashCode())) * 1000003 ^ this.logEvents.hashCode();
        return result * 1000003 ^ NetworkType2.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        // The tier is printed from the constant, since it is not a stored field.
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + NetworkType2.DEFAULT + "}";
    }
}
