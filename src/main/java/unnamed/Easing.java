package unnamed;

/**
 * Easing curves for renderer transitions.
 */
public enum Easing {
    LINEAR, EASE_IN_OUT;

    /**
     * Maps the linear progress t (0..1) onto the curve.
     */
    public float apply(float t) {
        t = Math.max(0f, Math.min(1f, t));
        return this == LINEAR ? t : t * t * (3f - 2f * t);
    }
}
