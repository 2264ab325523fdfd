package utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for libGDX's Array: a resizable array whose items and size are public. */
public class Array<T> implements Iterable<T> {
    public T[] items;
    public int size;
    public boolean ordered;

    public Array() {
        this(true, 16, Object.class);
    }

    public Array(boolean ordered, int capacity, Class arrayType) {
        this.ordered = ordered;
        items = (T[]) java.lang.reflect.Array.newInstance(arrayType, capacity);
    }

    public void add(T value) {
        if (size == items.length) {
            resize(Math.max(8, (int) (size * 1.75f)));
        }
        items[size++] = value;
    }

    public void addAll(Array<? extends T> array) {
        for (int i = 0; i < array.size; i++) {
            add(array.items[i]);
        }
    }

    public T get(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        }
        return items[index];
    }

    public T removeIndex(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        }
        T value = items[index];
        size--;
        if (ordered) {
            System.arraycopy(items, index + 1, items, index, size - index);
        } else {
            items[index] = items[size];
        }
        items[size] = null;
        return value;
    }

    public void insert(int index, T value) {
        if (index > size) {
            throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + size);
        }
        if (size == items.length) {
            resize(Math.max(8, (int) (size * 1.75f)));
        }
        // Shifts the later items even when unordered; libGDX then only moves the displaced item to
        // the end.
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = value;
        size++;
    }

    /** Index of the first item equal to the value (the same object when identity is true), or -1. */
    public int indexOf(T value, boolean identity) {
        for (int i = 0; i < size; i++) {
            if (identity || value == null ? items[i] == value : value.equals(items[i])) {
                return i;
            }
        }
        return -1;
    }

    public boolean contains(T value, boolean identity) {
        return indexOf(value, identity) != -1;
    }

    public boolean removeValue(T value, boolean identity) {
        int index = indexOf(value, identity);
        if (index == -1) {
            return false;
        }
        removeIndex(index);
        return true;
    }

    public void clear() {
        java.util.Arrays.fill(items, 0, size, null);
        size = 0;
    }

    public T[] resize(int newSize) {
        T[] newItems = (T[]) java.lang.reflect.Array.newInstance(items.getClass().getComponentType(), newSize);
        System.arraycopy(items, 0, newItems, 0, Math.min(size, newSize));
        items = newItems;
        return newItems;
    }

    @Override
    public ArrayIterator<T> iterator() {
        // Makes a new iterator each call; libGDX reuses cached iterators, throws when they are
        // nested, and supports remove.
        return new ArrayIterator<>(this);
    }

    /** Stand-in for libGDX's Array.ArrayIterator: walks the array's items in index order. */
    public static class ArrayIterator<T> implements Iterator<T> {
        public final Array<T> array;
        public int index;

        public ArrayIterator(Array<T> array) {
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
