package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * An object whose public instance fields are its properties.
 */
public abstract class PropertyHolder {

    /**
     * Copies every public, non-final instance field that the target also has.
     */
    public void copyTo(PropertyHolder target) {
        for (Field field : getClass().getFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isFinal(mod)
                    || !field.getDeclaringClass().isInstance(target)) {
                continue;
            }
            try {
                field.set(target, field.get(this));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
