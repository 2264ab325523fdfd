package utils;

/** Stand-in for libGDX's IntArray: items and size are public. */
public class IntArray {
    public int[] items;
    public int size;

    public IntArray() {
        items = new int[16];
    }

    /** resize: keeps the first size values and returns the new backing array */
    public int[] resize(int newSize) {
        int[] newItems = new int[newSize];
        System.arraycopy(items, 0, newItems, 0, Math.min(size, newSize));
        items = newItems;
        return newItems;
    }
}
