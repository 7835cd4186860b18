/*
 * Marker interface that adds nothing to StickerContentProvider.ProviderTag.
 */
package hko.whatsapp.provider;

public interface ExtendedProviderTag extends StickerContentProvider.ProviderTag {
}
