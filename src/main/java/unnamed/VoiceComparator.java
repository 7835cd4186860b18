package unnamed;

import android.speech.tts.Voice;

import java.util.Comparator;

/**
 * kind 4 orders installed voices by name; kind 5 orders voice entries by rank, highest first.
 */
public final class VoiceComparator implements Comparator {
    public final int kind;

    public VoiceComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (kind == 4) {
            return StringUtils3.nullToEmpty(((Voice) a).getName()).compareTo(StringUtils3.nullToEmpty(((Voice) b).getName()));
        }
        return Integer.compare(((NamedCount) b).count, ((NamedCount) a).count);
    }
}
