/*
 * Builds layout parameters in code. The static factories return a Spec around LinearLayout params,
 * whose setters change the params and return the Spec for chaining, or a plain Layouts around
 * RelativeLayout params. The params field holds the object to pass to addView.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Layout parameters built in code.
 */
public class Layouts {

    public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    public final ViewGroup.MarginLayoutParams params;

    Layouts(ViewGroup.MarginLayoutParams params) {
        this.params = params;
    }

    /**
     * Parameters for a child of a LinearLayout.
     */
    public static final class Spec extends Layouts {
        Spec(int width, int height) {
            super(new LinearLayout.LayoutParams(width, height));
        }

        private LinearLayout.LayoutParams linear() {
            // The Spec constructor always stores LinearLayout params, so the cast holds.
            return (LinearLayout.LayoutParams) params;
        }

        public Spec gravity(int gravity) {
            linear().gravity = gravity;
            return this;
        }

        /**
         * Margins in dp.
         */
        public Spec margins(int left, int top, int right, int bottom) {
            // Margins are converted from dp to pixels; margins(8, 0, 8, 0) sets left and right to
            // Dimens.dp(8).
            params.setMargins(Dimens.dp(left), Dimens.dp(top), Dimens.dp(right), Dimens.dp(bottom));
            return this;
        }

        public Spec height(int height) {
            // Unlike margins, the height is not converted: it is pixels or MATCH_PARENT or
            // WRAP_CONTENT.
            params.height = height;
            return this;
        }

        public Spec fillWidth() {
            params.width = MATCH_PARENT;
            return this;
        }

        public Spec weight(float weight) {
            linear().weight = weight;
            return this;
        }
    }

    /**
     * Takes height first and width second and swaps them for Spec; spec(40, MATCH_PARENT) gives a
     * full-width child 40 pixels high.
     */
    public static Spec spec(int height, int width) {
        return new Spec(width, height);
    }

    public static Spec wrap() {
        return new Spec(WRAP_CONTENT, WRAP_CONTENT);
    }

    /**
     * Takes a weighted share of the height of a vertical LinearLayout.
     */
    public static Spec weighted() {
        // A height of 0 lets the weight alone decide the child's share of the height.
        return new Spec(MATCH_PARENT, 0);
    }

    public static Spec fill() {
        return new Spec(MATCH_PARENT, MATCH_PARENT);
    }

    /**
     * Parameters for a child of a RelativeLayout.
     */
    public static Layouts sized(int width, int height) {
        return new Layouts(new RelativeLayout.LayoutParams(width, height));
    }
}
