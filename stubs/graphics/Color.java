package graphics;

/** Stand-in for libGDX's graphics.Color: red, green, blue and alpha, each 0..1. */
public class Color {
    public float r;
    public float g;
    public float b;
    public float a;

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public Color set(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    /** Limits every channel to 0..1. */
    public Color clamp() {
        r = Math.min(1, Math.max(0, r));
        g = Math.min(1, Math.max(0, g));
        b = Math.min(1, Math.max(0, b));
        a = Math.min(1, Math.max(0, a));
        return this;
    }
}
