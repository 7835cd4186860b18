/*
 * A parcelable sticker that carries a name, its emoji list and a timestamp between Android
 * components. CREATOR rebuilds each one through the Parcel constructor.
 */
package hko.whatsapp.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class Sticker implements Parcelable
{
    public static final Parcelable.Creator<Sticker> CREATOR = new Parcelable.Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel parcel) {
            return new Sticker(parcel);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };

    public final String stickerName;
    public final List<String> emojis;
    /**
     * Not final, so it can be set after building. The list constructor leaves it at 0.
     */
    public long timestamp;

    public Sticker(Parcel parcel) {
        this.stickerName = parcel.readString();
        this.emojis = parcel.createStringArrayList();
        this.timestamp = parcel.readLong();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the Parcel constructor: name, emojis, then
        // timestamp. Changing one side alone misreads every later field.
        parcel.writeString(this.stickerName);
        parcel.writeStringList(this.emojis);
        parcel.writeLong(this.timestamp);
    }

    public Sticker(List<String> emojis, String stickerName) {
        this.stickerName = stickerName;
        this.emojis = emojis;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
