/*
 * Wraps an android.os.LocaleList behind LocaleList2 and forwards each query, equals and hashCode
 * to the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleList2 {
    public final LocaleList localeList;

    @Override // unnamed.LocaleList2
    public final String getTag() {
        // Produces comma-separated language tags, for example "en-US,fr-FR".
        return this.localeList.toLanguageTags();
    }

    @Override // unnamed.LocaleList2
    public final Object getValue() {
        return this.localeList;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Compares against the other side's getValue, so two wrappers of equal lists are equal.
        return this.localeList.equals(((LocaleList2) obj).getValue());
    }

    @Override // unnamed.LocaleList2
    public final Locale get(int i) {
        return this.localeList.get(i);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override // unnamed.LocaleList2
    public final boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override // unnamed.LocaleList2
    public final int size() {
        return this.localeList.size();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.localeList.toString();
    }

    public LocaleListWrapper(Object obj) {
        // The argument must be a LocaleList; anything else fails the cast here.
        this.localeList = (LocaleList) obj;
    }
}
