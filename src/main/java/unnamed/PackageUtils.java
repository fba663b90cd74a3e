package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package look-ups.
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    /**
     * Returns null when the package is not installed.
     */
    public static PackageInfo getPackageInfo(String packageName) {
        try {
            return AppResources.context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
