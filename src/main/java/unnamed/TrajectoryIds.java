package unnamed;

/**
 * Trajectories of the balls; ids run from 1 to 4.
 */
public final class TrajectoryIds {
    public static final int firstId = 1;
    public static final int secondId = 2;
    public static final int thirdId = 3;
    public static final int fourthId = 4;

    private TrajectoryIds() {
    }
}
