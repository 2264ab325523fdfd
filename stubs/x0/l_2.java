package x0;

/** Stand-in for libGDX's GridPoint2 under its obfuscated name: two ints, x and y. */
public class l_2 {
    public int x;
    public int y;

    public l_2(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
