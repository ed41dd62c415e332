// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Text: a literal string or a translation key, with a style for drawing. */
public abstract class class_2561 {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }

    public static class_5250 method_43470(String string) {
        return new class_5250(string, false);
    }

    /** Adds the entries of a loaded language file. */
    public static void putTranslations(Map<String, String> translations) {
        TRANSLATIONS.putAll(translations);
    }

    static String translate(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }

    public abstract String getString();

    public abstract class_2583 getStyle();
}
