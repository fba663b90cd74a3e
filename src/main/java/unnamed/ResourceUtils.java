package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Resource look-ups.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getResources().getDrawable(resId, context.getTheme());
    }

    /**
     * The id of a resource named in the form "R.type.name"; 0 when there is none.
     */
    public static int resolve(Context context, String reference) {
        String[] parts = reference.split("\\.");
        if (parts.length != 3 || !"R".equals(parts[0])) {
            throw new IllegalArgumentException("Not a resource reference: " + reference);
        }
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }
}
