package common.text;

import android.content.Context;
import android.content.res.AssetManager;

import common.MyLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * A characters dictionary maintaining 1-to-1 mapping relationship between
 * Traditional Chinese字元 and Simplified Chinese字元.
 */

public final class ChineseDictionary {

    /**
     * Maps a single Traditional character to a single Simplified character.
     */
    public HashMap<String, String> dictionary;

    public ChineseDictionary(Context context) {
        this();
        loadDefault(context);
    }

    public ChineseDictionary() {
        dictionary = new HashMap<>();
    }

    /**
     * Load the Chinese characters dictionary.
     *
     * @param context The context of the app.
     * @param filePath The asset path of the dictionary file.
     */
    public void load(Context context, String filePath) {
        AssetManager assetManager = context.getAssets();
        try (InputStreamReader inputStreamReader = new InputStreamReader(assetManager.open(filePath),
                "UTF8");
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String lineText = null;

            while ((lineText = bufferedReader.readLine()) != null) {
                String trimmedLineText = lineText.trim();
                // Each line is "traditional<TAB>simplified". Lines without exactly two
                // tab-separated fields are skipped.
                String[] lineItems = trimmedLineText.split("\t");
                if (lineItems.length == 2) {
                    String simplifiedChinese = lineItems[1].trim();
                    // When several simplified candidates are separated by spaces, only the first
                    // is kept. For example "乾\t干 乾" maps to "干".
                    if (simplifiedChinese.contains(" ")) {
                        simplifiedChinese = simplifiedChinese.split(" ")[0].trim();
                    }
                    // A repeated key keeps the value from the later line.
                    dictionary.put(lineItems[0].trim(), simplifiedChinese);
                }
            }
        } catch (Exception e) {
            // A missing or unreadable file is only logged and leaves any entries already read in
            // the map.
            MyLog.e("MY_OB_ERROR", "getAssetTextContent fail." + e);
        }
    }

    /**
     * Load the default Chinese characters dictionary.
     *
     * @param context The context of the app.
     */
    public void loadDefault(Context context) {
        load(context, "text/translate/TSCharacters.txt");
    }

    /**
     * Looks up each UTF-16 char on its own, so characters outside the BMP are never matched.
     */
    public String translate(String traditionChineseSentence) {
        StringBuilder stringBuilder = new StringBuilder(traditionChineseSentence);
        for (int i = 0; i < stringBuilder.length(); i++) {
            String eachCharacter = String.valueOf(stringBuilder.charAt(i));
            if (dictionary.containsKey(eachCharacter)) {
                // Replacing in place changes the length when a value is longer than one char. The
                // loop then continues at i+1, inside the inserted text.
                stringBuilder.replace(i, i + 1, dictionary.get(eachCharacter));
            }
        }
        return stringBuilder.toString();
    }

}
