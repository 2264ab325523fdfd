package com.badlogic.gdx.graphics.g2d.freetype;

/**
 * Stand-in for libGDX's FreeType binding (no native FreeType here): a face holds its size, the size
 * its metrics, and the metrics their values in FreeType's 26.6 fixed point.
 */
public class FreeType {

    /** 26.6 fixed point (1/64 pixel) to whole pixels, rounding down. */
    public static int toInt(int value) {
        // libGDX's toInt rounds up: 65 gives 2 there, 1 here.
        return value >> 6;
    }

    public static class Face {
        public final Size size;

        public Face(Size size) {
            this.size = size;
        }
        public Size getSize() {
            return size;
        }
    }

    public static class Size {
        public final SizeMetrics metrics;

        public Size(SizeMetrics metrics) {
            this.metrics = metrics;
        }
        public SizeMetrics getMetrics() {
            return metrics;
        }
    }

    public static class SizeMetrics {
        public final int height;

        public SizeMetrics(int height) {
            this.height = height;
        }
        public int getHeight() {
            return height;
        }
    }
}
