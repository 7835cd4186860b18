/*
 * Immutable pair of a user code and an access token, with value equality and hashing over both
 * fields. The seenFields constructor serves deserialization: its low two bits must both be set, so
 * for example 1 throws a missing-field exception. The no-argument constructor fills both fields
 * with empty strings.
 */
package unnamed;

@Serializable2
public final class LoginCredentials {
    public static final LoginCredentialsCompanion Companion = new LoginCredentialsCompanion();
    public final String userCode;
    public final String accessToken;

    public LoginCredentials(int seenFields, String userCode, String accessToken) {
        // both properties are required when deserializing
        if (3 != (seenFields & 3)) {
            ResultChecker.throwMissingFieldException(seenFields, 3, LoginCredentialsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userCode = userCode;
        this.accessToken = accessToken;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginCredentials)) {
            return false;
        }
        LoginCredentials loginCredentials = (LoginCredentials) o;
        if (!Equality.areEqual(this.userCode, loginCredentials.userCode)) {
            return false;
        }
        if (!Equality.areEqual(this.accessToken, loginCredentials.accessToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 * hash(userCode) + hash(accessToken), so swapping the two
        // values changes the hash.
        int i = this.userCode.hashCode() * 31;
        return this.accessToken.hashCode() + i;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("LoginCredentials(userCode=", this.userCode, ", accessToken=", this.accessToken, ")");
    }

    public LoginCredentials(String userCode, String accessToken) {
        this.userCode = userCode;
        this.accessToken = accessToken;
    }

    public LoginCredentials() {
        this("", "");
    }
}
