/*
 * Rebuilds one of 30 classes from a Parcel through a single creator, with the int type given at
 * construction selecting the class in both createFromParcel and newArray; values 0 to 28 each have
 * a case and any other value falls to the default, which builds zaa. Some cases hand the parcel to
 * the class's own constructor, some read fixed positional values, and the rest walk a field-tagged
 * block: the end position from validateObjectHeader bounds a loop that reads an int header per
 * field, matches its low 16 bits against known ids, then calls ensureAtEnd.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.work.multiprocess.parcelable.ParcelableInterruptRequest;
import androidx.work.multiprocess.parcelable.ParcelableRemoteWorkRequest;
import androidx.work.multiprocess.parcelable.ParcelableResult;
import androidx.work.multiprocess.parcelable.ParcelableRuntimeExtras;
import androidx.work.multiprocess.parcelable.ParcelableUpdateRequest;
import androidx.work.multiprocess.parcelable.ParcelableWorkContinuationImpl;
import androidx.work.multiprocess.parcelable.ParcelableWorkInfo;
import androidx.work.multiprocess.parcelable.ParcelableWorkInfos;
import androidx.work.multiprocess.parcelable.ParcelableWorkQuery;
import androidx.work.multiprocess.parcelable.ParcelableWorkRequest;
import androidx.work.multiprocess.parcelable.ParcelableWorkRequests;
import androidx.work.multiprocess.parcelable.ParcelableWorkerParameters;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zaaa;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.google.firebase.Timestamp;
import com.google.firebase.messaging.RemoteMessage;

import hko.whatsapp.vo.Sticker;
import hko.whatsapp.vo.StickerPack;

import java.util.ArrayList;
import java.util.Objects;

// Shared creator; the type selects which parcelable class is read and built.
public final class ParcelCreator2 implements Parcelable.Creator {
    /**
     * Fixed at construction; the same value drives both switches, so a creator built for one class
     * always creates and sizes arrays of that class.
     */
    public final int type;

    public ParcelCreator2(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {

        // Each case must read exactly the values, in the same order, that the matching writer put
        // into the parcel; one mismatched read shifts every later read.
        switch (type) {
            case 17:
                SingleDateSelector SingleDateSelector = new SingleDateSelector();
                // A null written for the date comes back as null, so e can be null.
                SingleDateSelector.e = (Long) parcel.readValue(Long.class.getClassLoader());
                return SingleDateSelector;
            case 16:
                ResultReceiver resultReceiver = new ResultReceiver();
                // A null binder skips the lookup and leaves e null instead of throwing.
                IBinder binder = parcel.readStrongBinder();
                int transactionId = ResultReceiverStub.transactionId;
                ResultReceiverBinder receiverBinder = null;
                if (binder != null) {
                    // Use the local implementation when in-process, otherwise wrap the remote binder.
                    IInterface localInterface = binder.queryLocalInterface(ResultReceiverBinder.DESCRIPTOR);
                    // Because of the instanceof check, a local interface of any other type also
                    // falls to the proxy branch, so e always ends up a ResultReceiverBinder or
                    // null.
                    if (localInterface != null && localInterface instanceof ResultReceiverBinder) {
                        receiverBinder = (ResultReceiverBinder) localInterface;
                    } else {
                        ResultReceiverProxy proxy = new ResultReceiverProxy();
                        receiverBinder = proxy;
                        proxy.remote = binder;
                    }
                }
                resultReceiver.e = receiverBinder;
                return resultReceiver;
            case 15:
                // The returned end position bounds the loop below; data past it belongs to
                // whatever follows this object in the parcel.
                int messageEnd = Preconditions2.validateObjectHeader(parcel);
                Bundle messageBundle = null;
                while (parcel.dataPosition() < messageEnd) {
                    int messageHeader = parcel.readInt();
                    // The char cast keeps only the low 16 bits as the field id; for example a
                    // header of 0x00080002 gives id 2.
                    char messageField = (char) messageHeader;
                    // Only id 2 is decoded; when it never appears the RemoteMessage is built with
                    // a null bundle.
                    if (messageField != 2) {
                        Preconditions2.skipUnknownField(parcel, messageHeader);
                    } else {
                        messageBundle = Preconditions2.createBundle(parcel, messageHeader);
                    }
                }
                // Runs after the loop against the same end position the loop used.
                Preconditions2.ensureAtEnd(parcel, messageEnd);
                return new RemoteMessage(messageBundle);
            case 14:
                RangeDateSelector RangeDateSelector = new RangeDateSelector();
                // All four fields are cleared first, then only f and g are read, as two nullable
                // Longs in that order; h and i stay null.
                RangeDateSelector.f = null;
                RangeDateSelector.g = null;
                RangeDateSelector.h = null;
                RangeDateSelector.i = null;
                RangeDateSelector.f = (Long) parcel.readValue(Long.class.getClassLoader());
                RangeDateSelector.g = (Long) parcel.readValue(Long.class.getClassLoader());
                return RangeDateSelector;
            case 13:
                // Cases 13 down to 8 pass the parcel to each class's own parcel constructor, which
                // does all the reading.
                return new ParcelableWorkerParameters(parcel);
            case 12:
                return new ParcelableWorkRequests(parcel);
            case 11:
                return new ParcelableWorkRequest(parcel);
            case 10:
                return new ParcelableWorkQuery(parcel);
            case 9:
                return new ParcelableWorkInfos(parcel);
            case 8:
                return new ParcelableWorkInfo(parcel);
            case 7:
                ParcelableWorkContinuationImpl parcelableWorkContinuationImpl =
                        new ParcelableWorkContinuationImpl();
                // A flag int of 1 precedes a present name; any other flag means null and no string
                // is consumed.
                String name = parcel.readInt() == 1 ? parcel.readString() : null;
                int policyIndex = parcel.readInt();
                ExistingWorkPolicy existingWorkPolicy =
                        ParcelableWorkContinuationImpl.f[policyIndex];
                int requestCount = parcel.readInt();
                // A negative count makes ArrayList throw IllegalArgumentException; zero gives an
                // empty list and skips the loop.
                ArrayList requests = new ArrayList(requestCount);
                ClassLoader classLoader =
                        ParcelableWorkContinuationImpl.class.getClassLoader();
                for (int requestIndex = 0; requestIndex < requestCount; requestIndex++) {
                    // Each element is read as a ParcelableWorkRequest and only its e field is
                    // kept, so the list holds the unwrapped values rather than the parcelable
                    // wrappers.
                    requests.add(
                            ((WorkRequestData)
                                    ((ParcelableWorkRequest)
                                            parcel.readParcelable(classLoader))
                                            .e));
                }
                ArrayList parents = null;
                // Parents are optional: flag 1 is followed by a count and that many nested
                // continuations, each unwrapped through its e field; any other flag leaves parents
                // null rather than empty.
                if (parcel.readInt() == 1) {
                    int parentCount = parcel.readInt();
                    parents = new ArrayList(parentCount);
                    for (int parentIndex = 0; parentIndex < parentCount; parentIndex++) {
                        parents.add(
                                ((ParcelableWorkContinuationImpl)
                                        parcel.readParcelable(classLoader))
                                        .e);
                    }
                }
                // Name, policy, requests and parents are passed in the order they were read.
                parcelableWorkContinuationImpl.e =
                        new WorkContinuationData(name, existingWorkPolicy, requests, parents);
                return parcelableWorkContinuationImpl;
            case 6:
                return new ParcelableUpdateRequest(parcel);
            case 5:
                // Size comes first, then a full key array and a full value array; both are
                // preallocated with that size, and Parcel.readIntArray throws when the written
                // length differs from it.
                int intArraySize = parcel.readInt();
                ParcelableSparseIntArray parcelableSparseIntArray =
                        new ParcelableSparseIntArray(intArraySize);
                int[] intKeys = new int[intArraySize];
                int[] intValues = new int[intArraySize];
                parcel.readIntArray(intKeys);
                parcel.readIntArray(intValues);
                for (int intIndex = 0; intIndex < intArraySize; intIndex++) {
                    // Pairs are joined by index, so for size 2 with keys {3, 7} and values {10,
                    // 20}, key 3 maps to 10 and key 7 to 20.
                    parcelableSparseIntArray.put(intKeys[intIndex], intValues[intIndex]);
                }
                return parcelableSparseIntArray;
            case 4:
                // Same layout as case 5, with the value array read by readBooleanArray into a
                // boolean array of the same size.
                int booleanArraySize = parcel.readInt();
                ParcelableSparseBooleanArray parcelableSparseBooleanArray =
                        new ParcelableSparseBooleanArray(booleanArraySize);
                int[] booleanKeys = new int[booleanArraySize];
                boolean[] booleanValues = new boolean[booleanArraySize];
                parcel.readIntArray(booleanKeys);
                parcel.readBooleanArray(booleanValues);
                for (int booleanIndex = 0; booleanIndex < booleanArraySize; booleanIndex++) {
                    parcelableSparseBooleanArray.put(booleanKeys[booleanIndex], booleanValues[booleanIndex]);
                }
                return parcelableSparseBooleanArray;
            case 3:
                return new ParcelableRuntimeExtras(parcel);
            case 2:
                return new ParcelableResult(parcel);
            case 1:
                return new ParcelableRemoteWorkRequest(parcel);
            case 0:
                // Calling getClass() throws NullPointerException on a null parcel before any read;
                // the string then must be non-null or requireNonNull throws, and the int is read
                // after it.
                parcel.getClass();
                return new ParcelableInterruptRequest(
                        Objects.requireNonNull(parcel.readString()), parcel.readInt());
            case 25:
                // Ids: 1 version, 2 type, 3 bundle; absent ids keep 0 or null, and the constructor
                // takes them in that same order.
                int extensionEnd = Preconditions2.validateObjectHeader(parcel);
                Bundle extensionBundle = null;
                int extensionType = 0;
                int extensionVersion = 0;
                while (parcel.dataPosition() < extensionEnd) {
                    int extensionHeader = parcel.readInt();
                    switch ((char) extensionHeader) {
                        case 1:
                            extensionVersion = Preconditions2.readInt(parcel, extensionHeader);
                            break;
                        case 2:
                            extensionType = Preconditions2.readInt(parcel, extensionHeader);
                            break;
                        case 3:
                            extensionBundle = Preconditions2.createBundle(parcel, extensionHeader);
                            break;
                        default:
                            Preconditions2.skipUnknownField(parcel, extensionHeader);
                            break;
                    }
                }
                Preconditions2.ensureAtEnd(parcel, extensionEnd);
                return new GoogleSignInOptionsExtensionParcelable(extensionVersion, extensionType, extensionBundle);
            case 24:
                // Ids: 1 version, 2 string, 3 int; the constructor takes version, the id-3 int,
                // then the id-2 string, so its argument order differs from the id order.
                int diagnosticsEnd = Preconditions2.validateObjectHeader(parcel);
                String diagnosticsField2 = null;
                int diagnosticsVersion = 0;
                int diagnosticsField3 = 0;
                while (parcel.dataPosition() < diagnosticsEnd) {
                    int diagnosticsHeader = parcel.readInt();
                    char diagnosticsField = (char) diagnosticsHeader;
                    if (diagnosticsField == 1) {
                        diagnosticsVersion = Preconditions2.readInt(parcel, diagnosticsHeader);
                    } else if (diagnosticsField == 2) {
                        diagnosticsField2 = Preconditions2.createString(parcel, diagnosticsHeader);
                    } else if (diagnosticsField != 3) {
                        Preconditions2.skipUnknownField(parcel, diagnosticsHeader);
                    } else {
                        diagnosticsField3 = Preconditions2.readInt(parcel, diagnosticsHeader);
                    }
                }
                Preconditions2.ensureAtEnd(parcel, diagnosticsEnd);
                return new FavaDiagnosticsEntity(diagnosticsVersion, diagnosticsField3, diagnosticsField2);
            case 23:
                // Id 1 is a boolean and id 2 an int, but the constructor takes the int status
                // first and the boolean second.
                int availabilityEnd = Preconditions2.validateObjectHeader(parcel);
                boolean available = false;
                int availabilityStatus = 0;
                while (parcel.dataPosition() < availabilityEnd) {
                    int availabilityHeader = parcel.readInt();
                    char availabilityField = (char) availabilityHeader;
                    if (availabilityField == 1) {
                        available = Preconditions2.readBoolean(parcel, availabilityHeader);
                    } else if (availabilityField != 2) {
                        Preconditions2.skipUnknownField(parcel, availabilityHeader);
                    } else {
                        availabilityStatus = Preconditions2.readInt(parcel, availabilityHeader);
                    }
                }
                Preconditions2.ensureAtEnd(parcel, availabilityEnd);
                return new ModuleAvailabilityResponse(availabilityStatus, available);
            case 22:
                // Id 1 is the int and id 2 the string; each keeps 0 or null when its id is absent.
                int identityEnd = Preconditions2.validateObjectHeader(parcel);
                String identityName = null;
                int identityId = 0;
                while (parcel.dataPosition() < identityEnd) {
                    int identityHeader = parcel.readInt();
                    char identityField = (char) identityHeader;
                    if (identityField == 1) {
                        identityId = Preconditions2.readInt(parcel, identityHeader);
                    } else if (identityField != 2) {
                        Preconditions2.skipUnknownField(parcel, identityHeader);
                    } else {
                        identityName = Preconditions2.createString(parcel, identityHeader);
                    }
                }
                Preconditions2.ensureAtEnd(parcel, identityEnd);
                return new ClientIdentity(identityId, identityName);
            case 21:
                // Id 2 is decoded through ParcelFileDescriptor.CREATOR; the ints from ids 1 and 3
                // are passed before and after it.
                int teleporterEnd = Preconditions2.validateObjectHeader(parcel);
                ParcelFileDescriptor parcelFileDescriptor = null;
                int teleporterVersion = 0;
                int teleporterType = 0;
                while (parcel.dataPosition() < teleporterEnd) {
                    int teleporterHeader = parcel.readInt();
                    char teleporterField = (char) teleporterHeader;
                    if (teleporterField == 1) {
                        teleporterVersion = Preconditions2.readInt(parcel, teleporterHeader);
                    } else if (teleporterField == 2) {
                        parcelFileDescriptor = (ParcelFileDescriptor)
                                Preconditions2.createParcelable(parcel, teleporterHeader, ParcelFileDescriptor.CREATOR);
                    } else if (teleporterField != 3) {
                        Preconditions2.skipUnknownField(parcel, teleporterHeader);
                    } else {
                        teleporterType = Preconditions2.readInt(parcel, teleporterHeader);
                    }
                }
                Preconditions2.ensureAtEnd(parcel, teleporterEnd);
                return new BitmapTeleporter(teleporterVersion, parcelFileDescriptor, teleporterType);
            case 20:
                parcel.getClass();
                // Read positionally as a long then an int, with the same null check on the parcel
                // as case 0.
                return new Timestamp(parcel.readLong(), parcel.readInt());
            case 19:
                // Both sticker classes read themselves through their parcel constructors.
                return new StickerPack(parcel);
            case 18:
                return new Sticker(parcel);
            case 28:
                // Only id 1 is decoded, through PendingIntent.CREATOR; a block without it yields a
                // response holding a null intent.
                int installEnd = Preconditions2.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < installEnd) {
                    int installHeader = parcel.readInt();
                    if ((char) installHeader != 1) {
                        Preconditions2.skipUnknownField(parcel, installHeader);
                    } else {
                        pendingIntent =
                                (PendingIntent)
                                        Preconditions2.createParcelable(parcel, installHeader, PendingIntent.CREATOR);
                    }
                }
                Preconditions2.ensureAtEnd(parcel, installEnd);
                return new ModuleInstallIntentResponse(pendingIntent);
            case 27:
                // Id 2 holds a typed list built with MethodInvocation.CREATOR; without it
                // invocations stays null.
                int telemetryEnd = Preconditions2.validateObjectHeader(parcel);
                ArrayList invocations = null;
                int telemetryVersion = 0;
                while (parcel.dataPosition() < telemetryEnd) {
                    int telemetryHeader = parcel.readInt();
                    char telemetryField = (char) telemetryHeader;
                    if (telemetryField == 1) {
                        telemetryVersion = Preconditions2.readInt(parcel, telemetryHeader);
                    } else if (telemetryField != 2) {
                        Preconditions2.skipUnknownField(parcel, telemetryHeader);
                    } else {
                        invocations = Preconditions2.createTypedList(parcel, telemetryHeader, MethodInvocation.CREATOR);
                    }
                }
                Preconditions2.ensureAtEnd(parcel, telemetryEnd);
                return new TelemetryData(telemetryVersion, invocations);
            case 26:
                // Ids 1 to 3 are ints and id 4 a Scope array from Scope.CREATOR; the constructor
                // takes them in id order, with any absent int left at 0.
                int configEnd = Preconditions2.validateObjectHeader(parcel);
                int configField3 = 0;
                Scope[] scopes = null;
                int configVersion = 0;
                int configField2 = 0;
                while (parcel.dataPosition() < configEnd) {
                    int configHeader = parcel.readInt();
                    char configField = (char) configHeader;
                    if (configField == 1) {
                        configVersion = Preconditions2.readInt(parcel, configHeader);
                    } else if (configField == 2) {
                        configField2 = Preconditions2.readInt(parcel, configHeader);
                    } else if (configField == 3) {
                        configField3 = Preconditions2.readInt(parcel, configHeader);
                    } else if (configField != 4) {
                        Preconditions2.skipUnknownField(parcel, configHeader);
                    } else {
                        scopes = (Scope[]) Preconditions2.createTypedArray(parcel, configHeader, Scope.CREATOR);
                    }
                }
                Preconditions2.ensureAtEnd(parcel, configEnd);
                return new zaaa(configVersion, configField2, configField3, scopes);
            default:
                // Any type not listed, including negative values and values above 28, lands here
                // and is read as a block whose id 1 is an int and id 2 a nested
                // StringToIntConverter.
                int converterEnd = Preconditions2.validateObjectHeader(parcel);
                StringToIntConverter converter = null;
                int converterVersion = 0;
                while (parcel.dataPosition() < converterEnd) {
                    int converterHeader = parcel.readInt();
                    char converterField = (char) converterHeader;
                    if (converterField == 1) {
                        converterVersion = Preconditions2.readInt(parcel, converterHeader);
                    } else if (converterField != 2) {
                        Preconditions2.skipUnknownField(parcel, converterHeader);
                    } else {
                        converter = (StringToIntConverter)
                                Preconditions2.createParcelable(parcel, converterHeader, StringToIntConverter.CREATOR);
                    }
                }
                Preconditions2.ensureAtEnd(parcel, converterEnd);
                return new zaa(converterVersion, converter);
        }
    }


    /**
     * Mirrors the mapping in createFromParcel so the array type matches the objects built for the
     * same type; the new array has length i with every element null.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 25:
                return new GoogleSignInOptionsExtensionParcelable[i];
            case 24:
                return new FavaDiagnosticsEntity[i];
            case 23:
                return new ModuleAvailabilityResponse[i];
            case 22:
                return new ClientIdentity[i];
            case 21:
                return new BitmapTeleporter[i];
            case 20:
                return new Timestamp[i];
            case 19:
                return new StickerPack[i];
            case 18:
                return new Sticker[i];
            case 17:
                return new SingleDateSelector[i];
            case 16:
                return new ResultReceiver[i];
            case 15:
                return new RemoteMessage[i];
            case 14:
                return new RangeDateSelector[i];
            case 13:
                return new ParcelableWorkerParameters[i];
            case 12:
                return new ParcelableWorkRequests[i];
            case 11:
                return new ParcelableWorkRequest[i];
            case 10:
                return new ParcelableWorkQuery[i];
            case 9:
                return new ParcelableWorkInfos[i];
            case 8:
                return new ParcelableWorkInfo[i];
            case 7:
                return new ParcelableWorkContinuationImpl[i];
            case 6:
                return new ParcelableUpdateRequest[i];
            case 5:
                return new ParcelableSparseIntArray[i];
            case 4:
                return new ParcelableSparseBooleanArray[i];
            case 3:
                return new ParcelableRuntimeExtras[i];
            case 2:
                return new ParcelableResult[i];
            case 1:
                return new ParcelableRemoteWorkRequest[i];
            case 0:
                return new ParcelableInterruptRequest[i];
            case 28:
                return new ModuleInstallIntentResponse[i];
            case 27:
                return new TelemetryData[i];
            case 26:
                return new zaaa[i];
            default:
                return new zaa[i];
        }
    }
}
