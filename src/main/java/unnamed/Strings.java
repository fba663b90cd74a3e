package unnamed;

import java.util.HashMap;

/**
 * Texts registered by the parts of the app that show them.
 */
public final class Strings {

    private static final HashMap<String, String> texts = new HashMap<String, String>();

    private Strings() {
    }

    public static synchronized void register(String key, String text) {
        texts.put(key, text);
    }

    /**
     * The registered text, or the key itself when none is registered.
     */
    public static synchronized String get(String key) {
        String text = texts.get(key);
        return text != null ? text : key;
    }
}
