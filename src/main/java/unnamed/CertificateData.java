/*
 * Wraps a fixed-length byte array as a certificate object served over binder. The constructor
 * checks the length and caches the array's content hash. equals compares against any
 * RemoteService, first by hash and then by the bytes fetched through its getCertificate handle.
 * onCustomTransact answers two transaction codes by writing either the certificate handle or the
 * hash into the reply parcel. Subclasses supply the bytes through getDataBytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateData extends InterfaceStub implements RemoteService {
   public static final int TYPE_NONE = 0;
   /**
    * Computed once from the constructor's array. It serves as hashCode and as the cheap first
    * check in equals.
    */
   public final int hash;

   public CertificateData(byte[] data) {
      super("com.google.android.gms.common.internal.ICertData", 3);
      // Any other length is rejected through the helper, so no instance is built from an array of
      // a different size.
      if (data.length != 25) {
         ErrorThrowingHelper.throwIllegalArgument();
         throw null;
      } else {
         this.hash = Arrays.hashCode(data);
      }
   }

   /**
    * ISO-8859-1 is a charset every Java platform must support, so the AssertionError path is not
    * expected to run.
    */
   public static byte[] getIso88591Bytes(String text) {
      try {
         return text.getBytes("ISO-8859-1");
      } catch (UnsupportedEncodingException e) {
         throw new AssertionError(e);
      }
   }

   @Override
   public final int getHash() {
      return this.hash;
   }

   @Override
   public final ObjectHandle getCertificate() {
      byte[] data = this.getDataBytes();
      return new WrappedObject(data);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof RemoteService) {
         try {
            if (false) {
               throw (RemoteException)null;
            }

            RemoteService service = (RemoteService)other;
            // Different hashes mean different bytes, so the unwrap and the array comparison run
            // only when the hashes match. A null certificate falls through to false.
            if (service.getHash() == this.hash) {
               ObjectHandle certificate = service.getCertificate();
               if (certificate != null) {
                  byte[] otherData = (byte[])WrappedObject.unwrap(certificate);
                  return Arrays.equals(this.getDataBytes(), otherData);
               }
            }
         } catch (RemoteException e) {
            // a failed remote call counts as not equal
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }

   @Override
   public final boolean onCustomTransact(int code, Parcel data, Parcel reply) {
      // Code 2 replies with the hash and code 1 with the certificate handle. Any other code
      // returns false, reporting the transaction as unhandled here.
      if (code != 1) {
         if (code != 2) {
            return false;
         } else {
            reply.writeNoException();
            reply.writeInt(this.hash);
            return true;
         }
      } else {
         ObjectHandle certificate = this.getCertificate();
         reply.writeNoException();
         ParcelUtils.writeInterface(reply, certificate);
         return true;
      }
   }

   public abstract byte[] getDataBytes();
}
