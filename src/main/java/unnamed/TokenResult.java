/*
 * Immutable value holding a token, its expiration timestamp and an int response code. equals,
 * hashCode and toString all treat response code 0 as an absent code. createDefault returns a
 * builder with expiration 0 instead of a TokenResult.
 */
package unnamed;

public final class TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final int responseCode;

    public TokenResult(int responseCode, long tokenExpirationTimestamp, String token) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    /**
     * The builder's expiration is set explicitly to 0, and the other ResultBuilder values come
     * from its constructor.
     */
    public static ResultBuilder createDefault() {
        ResultBuilder builder = new ResultBuilder(1, (char) 0);
        builder.expirationTimestamp = 0L;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult) {
            TokenResult result = (TokenResult) obj;
            String thisToken = this.token;
            String thatToken = result.token;
            // The token comparison is null-safe: two null tokens are equal.
            boolean tokenEquals = (thisToken == null ? thatToken == null : thisToken.equals(thatToken));
            if (tokenEquals) {
                if (this.tokenExpirationTimestamp == result.tokenExpirationTimestamp) {
                    int thisResponseCode = this.responseCode;
                    int thatResponseCode = result.responseCode;
                    boolean nEquals;
                    // A response code of 0 equals only 0. Other codes are compared through
                    // ArrayUtils.sameValue.
                    if (thisResponseCode == 0) {
                        nEquals = (thatResponseCode == 0);
                    } else {
                        nEquals = ArrayUtils.sameValue(thisResponseCode, thatResponseCode);
                    }
                    if (nEquals) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.token;
        int h = (str == null ? 0 : str.hashCode());
        // Each step XORs in the next field's hash and multiplies by 1000003; a null token
        // contributes 0.
        int hash = (h ^ 1000003) * 1000003;
        long timeStamp = this.tokenExpirationTimestamp;
        // Folds the long by XORing its high and low halves. For example, 2^32 + 5 becomes 5 XOR 1,
        // which is 4.
        int timeStampHash = (int) (timeStamp ^ (timeStamp >>> 32));
        int rc = this.responseCode;
        // A response code of 0 hashes to 0, which matches how equals treats it.
        int responseCodeHash = (rc != 0 ? ArrayUtils.hashOf(rc) : 0);
        return (hash ^ timeStampHash) * 1000003 ^ responseCodeHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", responseCode=");
        String codeStr;
        // Codes 1 to 3 print as names; 0 or any other value prints "null".
        switch (this.responseCode) {
            case 1:
                codeStr = "OK";
                break;
            case 2:
                codeStr = "BAD_CONFIG";
                break;
            case 3:
                codeStr = "AUTH_ERROR";
                break;
            default:
                codeStr = "null";
                break;
        }
        return sb.append(codeStr).append("}").toString();
    }
}
