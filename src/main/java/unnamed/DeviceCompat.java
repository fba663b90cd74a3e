package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/**
 * What the device supports.
 */
public final class DeviceCompat {

    public static final boolean supportsGles2 = ((ActivityManager) AppResources.context
            .getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;

    private DeviceCompat() {
    }
}
