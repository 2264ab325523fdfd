package utils;

/** Stand-in for libGDX's SnapshotArray: a utils.Array. */
public class SnapshotArray<T> extends utils.Array<T> {

    public SnapshotArray(boolean ordered, int capacity, Class arrayType) {
        super(ordered, capacity, arrayType);
    }
}
