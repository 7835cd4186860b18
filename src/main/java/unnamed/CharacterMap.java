package unnamed;

import java.util.HashMap;

/**
 * Holds the character mapping table read from text/translate/TSCharacters.txt, which may be null.
 */
public final class CharacterMap {
    public HashMap characters;
}
