package e1;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for libGDX's Array under its obfuscated name (chain: utils.Array -> e1.a_2); members live in utils.Array. */
public class a_2<T> extends utils.Array<T> {

    public a_2() {
        super();
    }

    public a_2(boolean ordered, int capacity, Class arrayType) {
        super(ordered, capacity, arrayType);
    }

    /** Stand-in for libGDX's Array.ArrayIterator: walks the array's items in index order. */
    public static class b_2<T> implements Iterator<T> {
        public final utils.Array<T> array;
        public int index;

        public b_2(utils.Array<T> array) {
            this.array = array;
        }

        @Override
        public boolean hasNext() {
            return index < array.size;
        }

        @Override
        public T next() {
            if (index >= array.size) {
                throw new NoSuchElementException(String.valueOf(index));
            }
            return array.items[index++];
        }
    }
}
