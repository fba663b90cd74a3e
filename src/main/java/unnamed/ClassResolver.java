package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;

/**
 * Implementations the app registers for a type, as application meta-data in the manifest whose
 * name is the type's class name and whose value is the implementing class.
 */
public final class ClassResolver {

    private static final HashMap<Class<?>, Object> providers = new HashMap<Class<?>, Object>();

    private ClassResolver() {
    }

    private static String registeredName(Class<?> type) {
        try {
            ApplicationInfo info = AppResources.context.getPackageManager().getApplicationInfo(
                    AppResources.context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta != null ? meta.getString(type.getName()) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isRegistered(Class<?> type) {
        return registeredName(type) != null;
    }

    /**
     * True when the registered implementation can be loaded.
     */
    public static boolean isAvailable(Class<?> type) {
        try {
            String name = registeredName(type);
            return name != null && type.isAssignableFrom(Class.forName(name));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static synchronized <T> T getProvider(Class<T> type) {
        Object provider = providers.get(type);
        if (provider == null) {
            try {
                provider = Class.forName(registeredName(type)).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("No provider for " + type.getName(), e);
            }
            providers.put(type, provider);
        }
        return type.cast(provider);
    }

    /**
     * The class registered to stand for cls, or cls itself.
     */
    public static Class<?> resolveClass(Class<?> cls) {
        String name = registeredName(cls);
        try {
            return name != null ? Class.forName(name) : cls;
        } catch (ClassNotFoundException e) {
            return cls;
        }
    }
}
