package math;

/** Stand-in for libGDX's GridPoint2: two ints, x and y. */
public class GridPoint2 {
    public int x;
    public int y;

    public GridPoint2(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
