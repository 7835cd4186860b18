/*
 * Binder callback stub that decodes one Block Store reply and passes it to a listener. The
 * constructor picks the interface descriptor from the type (1 retrieve bytes, 2 delete bytes, 3
 * end-to-end encryption check, any other store bytes). onFallbackTransact branches on the same
 * type to decide which transaction codes it accepts and how to read their parcels. Each delivered
 * reply reads a Status and one typed value, checks that the parcel has no unread data, and then
 * forwards both to CoroutineIntrinsics.deliverResult.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.blockstore.RetrieveBytesResponse;
import com.google.android.gms.common.api.Status;

public final class BlockStoreCallbackStub extends InterfaceStub {
    /**
     * Values other than 1, 2 and 3 all get the store-bytes descriptor, but only 0 takes case 0
     * below; every other such value falls to the default branch.
     */
    public final int callbackType;
    public final LocationListener callback;

    public BlockStoreCallbackStub(LocationListener callback, int type) {
        super(type == 1 ? "com.google.android.gms.auth.blockstore.internal.IRetrieveBytesCallback" : type == 2 ? "com.google.android.gms.auth.blockstore.internal.IDeleteBytesCallback" : type == 3 ? "com.google.android.gms.auth.blockstore.internal.IIsEndToEndEncryptionAvailableCallback" : "com.google.android.gms.auth.blockstore.internal.IStoreBytesCallback", 2);
        this.callbackType = type;
        this.callback = callback;
    }

    /**
     * Returns false for any op code not listed under the current type, and true only after the
     * parcel was read to its end and the result was passed on.
     */
    @Override
    public final boolean onFallbackTransact(Parcel parcel, int op) {
        boolean handled = true;
        int i = this.callbackType;
        LocationListener locationListener = this.callback;
        switch (i) {
            case 0: {
                if (op == 1) {
                    Status status = (Status) ParcelReader.createTyped(parcel, Status.CREATOR);
                    // For a store-bytes reply, an int follows the status and is delivered
                    // unchanged.
                    int n = parcel.readInt();
                    InterfaceStub.enforceNoUnreadData(parcel);
                    CoroutineIntrinsics.deliverResult(status, n, locationListener);
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                // Op 1 under the retrieve type still reads its status and byte array and checks
                // the parcel before it throws UnsupportedOperationException; only op 2 delivers a
                // result.
                if (op == 1) {
                    ParcelReader.createTyped(parcel, Status.CREATOR);
                    parcel.createByteArray();
                    InterfaceStub.enforceNoUnreadData(parcel);
                    throw new UnsupportedOperationException();
                }
                if (op != 2) {
                    handled = false;
                } else {
                    Status status = (Status) ParcelReader.createTyped(parcel, Status.CREATOR);
                    RetrieveBytesResponse retrieveBytesResponse = (RetrieveBytesResponse) ParcelReader.createTyped(parcel,
                            RetrieveBytesResponse.CREATOR);
                    InterfaceStub.enforceNoUnreadData(parcel);
                    CoroutineIntrinsics.deliverResult(status, retrieveBytesResponse, locationListener);
                }
                return handled;
            }
            case 2: {
                if (op == 1) {
                    Status status = (Status) ParcelReader.createTyped(parcel, Status.CREATOR);
                    // The boolean travels as an int, and any non-zero value means true.
                    boolean bl = parcel.readInt() != 0;
                    InterfaceStub.enforceNoUnreadData(parcel);
                    CoroutineIntrinsics.deliverResult(status, bl, locationListener);
                } else {
                    handled = false;
                }
                return handled;
            }
            // Covers type 3 and every other value not matched above.
            default: {
                if (op == 1) {
                    Status status = (Status) ParcelReader.createTyped(parcel, Status.CREATOR);
                    boolean bl4 = parcel.readInt() != 0;
                    InterfaceStub.enforceNoUnreadData(parcel);
                    CoroutineIntrinsics.deliverResult(status, bl4, locationListener);
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
