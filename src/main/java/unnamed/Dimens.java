package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Sizes in density-independent pixels.
 */
public final class Dimens {

    private Dimens() {
    }

    public static float toPixels(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int dp(int dp) {
        return Math.round(toPixels(AppResources.context, dp));
    }

    /**
     * Gives the target the text size and colours of the source.
     */
    public static void copyStyle(TextView source, TextView target) {
        if (source != null) {
            target.setTextSize(TypedValue.COMPLEX_UNIT_PX, source.getTextSize());
            target.setTextColor(source.getTextColors());
        }
    }
}
