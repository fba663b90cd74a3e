package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Gives the inflater for the rows of a list.
 */
public interface InflaterProvider {
    LayoutInflater getInflater(ViewGroup parent);
}
