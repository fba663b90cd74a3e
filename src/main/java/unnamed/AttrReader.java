package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Reads the attributes of one XML namespace.
 */
public final class AttrReader {

    private AttrReader() {
    }

    public static Attributes open(Context context, AttributeSet attrs, String namespace) {
        return new Attributes(attrs, namespace);
    }

    public static final class Attributes {
        private final AttributeSet attrs;
        private final String ns;

        Attributes(AttributeSet attrs, String ns) {
            this.attrs = attrs;
            this.ns = ns;
        }

        public int getInt(String name, int defValue) {
            return attrs.getAttributeIntValue(ns, name, defValue);
        }

        public String getString(String name) {
            return attrs.getAttributeValue(ns, name);
        }

        public float getFloat(String name, float defValue) {
            String value = getString(name);
            try {
                return value != null ? Float.parseFloat(value) : defValue;
            } catch (NumberFormatException e) {
                return defValue;
            }
        }

        public boolean getBoolean(String name) {
            return attrs.getAttributeBooleanValue(ns, name, false);
        }

        public int getResourceId(String name) {
            return attrs.getAttributeResourceValue(ns, name, 0);
        }
    }
}
