package utils;

/** Stand-in for libGDX's SnapshotArray (a utils.Array); its iterator has its own name. */
public class ItemArray<T> extends utils.Array<T> {

    public ItemArray(boolean ordered, int capacity, Class arrayType) {
        super(ordered, capacity, arrayType);
    }

    @Override
    public ItemIterator<T> iterator() {
        return new ItemIterator<>(this);
    }

    public static class ItemIterator<T> extends Array.ArrayIterator<T> {
        public ItemIterator(Array<T> array) {
            super(array);
        }
    }
}
