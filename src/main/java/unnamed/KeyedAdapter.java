package unnamed;

/**
 * An adapter whose items have string keys.
 */
public interface KeyedAdapter {

    String getKey(int position);

    /**
     * The position of the key, or -1.
     */
    int indexOf(String key);
}
