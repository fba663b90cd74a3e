package unnamed;

import java.util.ArrayList;

/**
 * A list of strings.
 */
public final class StringList extends ArrayList<String> {
    private static final long serialVersionUID = 1L;
}
