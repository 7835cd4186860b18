/*
 * A value object for one pack. Its metadata is final and set in the constructor, while the two
 * store links and the sticker list are assigned afterwards, as StickerPackLoader does. It
 * implements Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor read and write the fields in one shared order, and CREATOR is the entry point
 * Android uses to rebuild a pack from a parcel.
 */
package hko.whatsapp.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One sticker pack as listed in the sticker contents file and served by the content provider.
 */
public final class StickerPack implements Parcelable {
    /**
     * The Parcelable contract requires a public static field named CREATOR. This one rebuilds a
     * pack through the Parcel constructor.
     */
    public static final Parcelable.Creator<StickerPack> CREATOR = new Parcelable.Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel parcel) {
            return new StickerPack(parcel);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

    public final String identifier;
    public final String name;
    public final String publisher;
    public final String trayImageFile;
    public final String publisherEmail;
    public final String publisherWebsite;
    public final String privacyPolicyWebsite;
    public final String licenseAgreementWebsite;
    public final String imageDataVersion;
    public final boolean avoidCache;
    public final boolean animatedStickerPack;
    public String androidPlayStoreLink;
    public String iosAppDownloadLink;
    /**
     * Starts as an empty list, so getStickers is non-null before setStickers is called.
     */
    public List<Sticker> stickers = new ArrayList<>();
    /**
     * Whether WhatsApp already has this pack; not parcelled.
     */
    public boolean isAdded;

    public StickerPack(String identifier, String name, String publisher, String trayImageFile, String publisherEmail, String publisherWebsite,
                       String privacyPolicyWebsite, String licenseAgreementWebsite, String imageDataVersion, boolean avoidCache, boolean animatedStickerPack) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        this.imageDataVersion = imageDataVersion;
        this.avoidCache = avoidCache;
        this.animatedStickerPack = animatedStickerPack;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public StickerPack(Parcel parcel) {
        identifier = parcel.readString();
        name = parcel.readString();
        publisher = parcel.readString();
        trayImageFile = parcel.readString();
        publisherEmail = parcel.readString();
        publisherWebsite = parcel.readString();
        privacyPolicyWebsite = parcel.readString();
        licenseAgreementWebsite = parcel.readString();
        imageDataVersion = parcel.readString();
        // Each boolean travels as one byte; any nonzero byte reads back as true.
        avoidCache = parcel.readByte() != 0;
        animatedStickerPack = parcel.readByte() != 0;
        androidPlayStoreLink = parcel.readString();
        iosAppDownloadLink = parcel.readString();
        // Reads the list that writeTypedList wrote, building each Sticker through Sticker.CREATOR.
        stickers = parcel.createTypedArrayList(Sticker.CREATOR);
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void setStickers(List<Sticker> stickers) {
        // Keeps the caller's list itself, so later changes to that list show through the pack.
        this.stickers = stickers;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(identifier);
        parcel.writeString(name);
        parcel.writeString(publisher);
        parcel.writeString(trayImageFile);
        parcel.writeString(publisherEmail);
        parcel.writeString(publisherWebsite);
        parcel.writeString(privacyPolicyWebsite);
        parcel.writeString(licenseAgreementWebsite);
        parcel.writeString(imageDataVersion);
        parcel.writeByte((byte) (avoidCache ? 1 : 0));
        parcel.writeByte((byte) (animatedStickerPack ? 1 : 0));
        parcel.writeString(androidPlayStoreLink);
        parcel.writeString(iosAppDownloadLink);
        parcel.writeTypedList(stickers);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }
}
