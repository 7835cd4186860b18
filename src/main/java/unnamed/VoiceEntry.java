package unnamed;

/**
 * One text-to-speech voice by name, with its preference rank (2 before 1).
 */
public class VoiceEntry extends NamedCount {
    public VoiceEntry(String name, int rank) {
        super(name, rank);
    }
}
