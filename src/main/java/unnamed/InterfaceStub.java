/*
 * Binder base that attaches itself as the local interface for a descriptor and routes each
 * incoming transaction to a handler chosen by the variant fixed at construction. Codes above
 * 0xFFFFFF go to the Binder superclass first, while lower codes must carry this interface's
 * descriptor before a handler sees them. Subclasses supply the handlers, and enforceNoUnreadData
 * lets a parser confirm a parcel was read to its end.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for Binder-to-interface stubs.
 */
public abstract class InterfaceStub extends Binder implements IInterface {
    /**
     * Fixed per instance: 0, 1, 2 or any other value selects the handler that onTransact calls.
     */
    public final int transactVariant;

    public InterfaceStub(String descriptor, int transactVariant) {
        super();
        this.transactVariant = transactVariant;
        // Once attached, queryLocalInterface with the same descriptor returns this object directly
        // within the same process.
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.transactVariant) {
            case 0: {
                // Codes above 0xFFFFFF lie past the last user call code. The superclass handles
                // those it knows, and any it declines still reach the handler below.
                if (code > 0xFFFFFF) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // enforceInterface throws a SecurityException when the parcel's interface
                    // token does not match this descriptor.
                    data.enforceInterface(this.getInterfaceDescriptor());
                }

                return this.onTransactWithReply(code, data, reply);
            }
            case 1: {
                if (code > 0xFFFFFF) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }

                return this.onTransactSimple(data, code);
            }
            case 2: {
                boolean isLocalTransact;
                if (code > 0xFFFFFF) {
                    isLocalTransact = super.onTransact(code, data, reply, flags);
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                    isLocalTransact = false;
                }

                // Same routing as the other cases, written with a flag: true when the superclass
                // handled the code, otherwise the fallback handler decides.
                return !isLocalTransact ? this.onFallbackTransact(data, code) : true;
            }
            default: {
                if (code > 0xFFFFFF) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }

                return this.onCustomTransact(code, data, reply);
            }
        }
    }

    public abstract boolean onTransactWithReply(int code, Parcel data, Parcel reply);

    public abstract boolean onTransactSimple(Parcel data, int code);

    public abstract boolean onFallbackTransact(Parcel data, int code);

    /**
     * Handler for variants other than 0 to 2; by default it declines every code, and subclasses
     * override it to accept some.
     */
    public boolean onCustomTransact(int code, Parcel data, Parcel reply) {
        return false;
    }

    /**
     * Enforces that the parcel is fully consumed.
     *
     * @param parcel parcel being parsed
     * @throws BadParcelableException if any data remains after parsing
     */
    public static void enforceNoUnreadData(Parcel parcel) {
        // dataAvail counts the bytes between the read position and the end, so any positive value
        // means the parser stopped early. For example, 8 unread bytes give the message with 8
        // appended.
        int dataAvailableAfterParcelable = parcel.dataAvail();
        if (dataAvailableAfterParcelable > 0) {
            throw new BadParcelableException(CoreHelpers.appendInt(dataAvailableAfterParcelable, "Parcel data not fully consumed, unread size: "));
        }
    }
}
