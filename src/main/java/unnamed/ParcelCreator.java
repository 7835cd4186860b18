package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.ObservableShort;
import androidx.versionedparcelable.ParcelImpl;
import androidx.work.multiprocess.parcelable.ParcelableConstraints;
import androidx.work.multiprocess.parcelable.ParcelableData;
import androidx.work.multiprocess.parcelable.ParcelableForegroundInfo;
import androidx.work.multiprocess.parcelable.ParcelableForegroundRequestInfo;

import com.facebook.common.callercontext.ContextChain;
import com.google.android.gms.auth.blockstore.restorecredential.ClearRestoreCredentialRequest;
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialRequest;
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse;
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialRequest;
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;

import hk.gov.nordatia.android.maps.model.LatLng;
import hk.gov.nordatia.android.maps.util.BoundingBox;
import hk.gov.nordatia.android.maps.util.GeoPoint;

import hko.vo.LocspcHeavyRainAlertRaw;

import java.util.Locale;

/**
 * {@code Parcelable.Creator} shared by several parcelable types; {@link #kind} selects the type.
 */
public final class ParcelCreator implements Parcelable.Creator {

    public static final ParcelCreator CREATOR = new ParcelCreator(1);

    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean flag = false;
        ComplianceOptions options = null;
        Bundle bundle = null;
        switch (this.kind) {
            case 0: {
                Parcelable parcelable = parcel.readParcelable(ParcelCreator.class.getClassLoader());
                ObservableParcelable observable = new ObservableParcelable<>();
                observable.g = parcelable;
                return observable;
            }
            case 1: {
                int dataPosition = parcel.dataPosition();
                ApiMetadata metadata;
                // Safe-parcel header of the metadata; without it the default instance is used
                if (parcel.readInt() == -204102970) {
                    int end = ParcelFieldReader.readHeader(parcel);
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                ParcelFieldReader.skipField(parcel, header);
                                continue;
                            }
                            flag = ParcelFieldReader.readBoolean(parcel, header);
                            continue;
                        }
                        options = (ComplianceOptions) ParcelFieldReader.readParcelable(parcel, header, ComplianceOptions.CREATOR);
                    }
                    ParcelFieldReader.checkEnd(parcel, end);
                    metadata = new ApiMetadata(options, flag);
                } else {
                    dataPosition -= 4;
                    parcel.setDataPosition(dataPosition);
                    metadata = ApiMetadata.h;
                }
                return metadata;
            }
            case 2:
                return new ActivityResult(parcel);
            case 3: {
                BadgeState$State state = new BadgeState$State(0);
                state.m = 255;
                state.o = -2;
                state.p = -2;
                state.q = -2;
                state.x = Boolean.TRUE;
                state.e = parcel.readInt();
                state.f = (Integer) parcel.readSerializable();
                state.g = (Integer) parcel.readSerializable();
                state.h = (Integer) parcel.readSerializable();
                state.i = (Integer) parcel.readSerializable();
                state.j = (Integer) parcel.readSerializable();
                state.k = (Integer) parcel.readSerializable();
                state.l = (Integer) parcel.readSerializable();
                state.m = parcel.readInt();
                state.n = parcel.readString();
                state.o = parcel.readInt();
                state.p = parcel.readInt();
                state.q = parcel.readInt();
                state.s = parcel.readString();
                state.t = parcel.readString();
                state.u = parcel.readInt();
                state.w = (Integer) parcel.readSerializable();
                state.y = (Integer) parcel.readSerializable();
                state.z = (Integer) parcel.readSerializable();
                state.A = (Integer) parcel.readSerializable();
                state.B = (Integer) parcel.readSerializable();
                state.C = (Integer) parcel.readSerializable();
                state.D = (Integer) parcel.readSerializable();
                state.G = (Integer) parcel.readSerializable();
                state.E = (Integer) parcel.readSerializable();
                state.F = (Integer) parcel.readSerializable();
                state.x = (Boolean) parcel.readSerializable();
                state.r = (Locale) parcel.readSerializable();
                state.H = (Boolean) parcel.readSerializable();
                state.I = (Integer) parcel.readSerializable();
                return state;
            }
            case 4: {
                double first = parcel.readDouble();
                double second = parcel.readDouble();
                double third = parcel.readDouble();
                double fourth = parcel.readDouble();
                return new BoundingBox(first, second, third, fourth);
            }
            case 5: {
                int end = ParcelFieldReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelFieldReader.skipField(parcel, header);
                        continue;
                    }
                    bundle = ParcelFieldReader.readBundle(parcel, header);
                }
                ParcelFieldReader.checkEnd(parcel, end);
                return new ClearRestoreCredentialRequest(bundle);
            }
            case 6:
                return new ContextChain(parcel);
            case 7: {
                int end = ParcelFieldReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelFieldReader.skipField(parcel, header);
                        continue;
                    }
                    bundle = ParcelFieldReader.readBundle(parcel, header);
                }
                ParcelFieldReader.checkEnd(parcel, end);
                return new CreateRestoreCredentialRequest(bundle);
            }
            case 8: {
                int end = ParcelFieldReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelFieldReader.skipField(parcel, header);
                        continue;
                    }
                    bundle = ParcelFieldReader.readBundle(parcel, header);
                }
                ParcelFieldReader.checkEnd(parcel, end);
                return new CreateRestoreCredentialResponse(bundle);
            }
            case 9: {
                long point = parcel.readLong();
                return new DateValidatorPointBackward(point);
            }
            case 10: {
                long point = parcel.readLong();
                return new DateValidatorPointForward(point);
            }
            case 11: {
                GeoPoint point = new GeoPoint();
                point.longitude = parcel.readDouble();
                point.latitude = parcel.readDouble();
                point.altitude = parcel.readDouble();
                return point;
            }
            case 12: {
                int end = ParcelFieldReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelFieldReader.skipField(parcel, header);
                        continue;
                    }
                    bundle = ParcelFieldReader.readBundle(parcel, header);
                }
                ParcelFieldReader.checkEnd(parcel, end);
                return new GetRestoreCredentialRequest(bundle);
            }
            case 13: {
                int end = ParcelFieldReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelFieldReader.skipField(parcel, header);
                        continue;
                    }
                    bundle = ParcelFieldReader.readBundle(parcel, header);
                }
                ParcelFieldReader.checkEnd(parcel, end);
                return new GetRestoreCredentialResponse(bundle);
            }
            case 14: {
                Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                IntentSender sender = (IntentSender) parcelable;
                Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentSenderRequest(sender, intent, flagsMask, flagsValues);
            }
            case 15: {
                LatLng latLng = new LatLng();
                latLng.latitude = parcel.readDouble();
                latLng.longitude = parcel.readDouble();
                return latLng;
            }
            case 16: {
                LocspcHeavyRainAlertRaw raw = new LocspcHeavyRainAlertRaw();
                raw.latLng = (LatLng) parcel.readParcelable(LatLng.class.getClassLoader());
                raw.text = parcel.readString();
                return raw;
            }
            case 17: {
                boolean value = parcel.readInt() == 1;
                ObservableBoolean observable = new ObservableBoolean();
                observable.g = value;
                return observable;
            }
            case 18: {
                byte value = parcel.readByte();
                ObservableByte observable = new ObservableByte();
                observable.g = value;
                return observable;
            }
            case 19: {
                char value = (char) parcel.readInt();
                ObservableChar observable = new ObservableChar();
                observable.g = value;
                return observable;
            }
            case 20: {
                double value = parcel.readDouble();
                ObservableDouble observable = new ObservableDouble();
                observable.g = value;
                return observable;
            }
            case 21: {
                float value = parcel.readFloat();
                ObservableFloat observable = new ObservableFloat();
                observable.g = value;
                return observable;
            }
            case 22: {
                int value = parcel.readInt();
                ObservableInt observable = new ObservableInt();
                observable.g = value;
                return observable;
            }
            case 23: {
                long value = parcel.readLong();
                ObservableLong observable = new ObservableLong();
                observable.g = value;
                return observable;
            }
            case 24: {
                short value = (short) parcel.readInt();
                ObservableShort observable = new ObservableShort();
                observable.g = value;
                return observable;
            }
            case 25:
                return new ParcelImpl(parcel);
            case 26:
                return new ParcelableConstraints(parcel);
            case 27:
                return new ParcelableData(parcel);
            case 28:
                return new ParcelableForegroundInfo(parcel);
            default:
                return new ParcelableForegroundRequestInfo(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ObservableParcelable[size];
            case 1:
                return new ApiMetadata[size];
            case 2:
                return new ActivityResult[size];
            case 3:
                return new BadgeState$State[size];
            case 4:
                return new BoundingBox[size];
            case 5:
                return new ClearRestoreCredentialRequest[size];
            case 6:
                return new ContextChain[size];
            case 7:
                return new CreateRestoreCredentialRequest[size];
            case 8:
                return new CreateRestoreCredentialResponse[size];
            case 9:
                return new DateValidatorPointBackward[size];
            case 10:
                return new DateValidatorPointForward[size];
            case 11:
                return new GeoPoint[size];
            case 12:
                return new GetRestoreCredentialRequest[size];
            case 13:
                return new GetRestoreCredentialResponse[size];
            case 14:
                return new IntentSenderRequest[size];
            case 15:
                return new LatLng[size];
            case 16:
                return new LocspcHeavyRainAlertRaw[size];
            case 17:
                return new ObservableBoolean[size];
            case 18:
                return new ObservableByte[size];
            case 19:
                return new ObservableChar[size];
            case 20:
                return new ObservableDouble[size];
            case 21:
                return new ObservableFloat[size];
            case 22:
                return new ObservableInt[size];
            case 23:
                return new ObservableLong[size];
            case 24:
                return new ObservableShort[size];
            case 25:
                return new ParcelImpl[size];
            case 26:
                return new ParcelableConstraints[size];
            case 27:
                return new ParcelableData[size];
            case 28:
                return new ParcelableForegroundInfo[size];
            default:
                return new ParcelableForegroundRequestInfo[size];
        }
    }
}
