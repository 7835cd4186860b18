/*
 * Value object that pairs the fixed ANDROID_FIREBASE client type with Android client details.
 * Because the type never varies, equality, hashing and the text form depend only on those details.
 */
package unnamed;

public final class ClientInfo extends ClientInfoBase {
    public final AndroidClientInfo androidClientInfo;

    public ClientInfo(AndroidClientInfo androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ClientInfoBase) {
            ClientInfoBase clientInfo = (ClientInfoBase) o;
            return ClientType.ANDROID_FIREBASE.equals(ClientType.ANDROID_FIREBASE) && androidClientInfo.equals(((ClientInfo) clientInfo).androidClientInfo);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the constant type hash with the details' hash using 1000003. Two instances hash
        // alike exactly when their details hash alike, because XOR with a constant is one-to-one.
        return (1000003 * (ClientType.ANDROID_FIREBASE.hashCode() ^ 1000003)) ^ androidClientInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
    }

}
