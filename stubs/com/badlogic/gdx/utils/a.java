package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;

/** Stand-in for the shrunk libGDX Array: field c is its size. */
public class a<T> implements Iterable<T> {
    private final ArrayList<T> items = new ArrayList<>();
    public int c;

    /** add(value) */
    public void b(T value) {
        items.add(value);
        c = items.size();
    }

    public T get(int index) {
        return items.get(index);
    }

    /** removeIndex(index) */
    public T x(int index) {
        T removed = items.remove(index);
        c = items.size();
        return removed;
    }

    public void clear() {
        items.clear();
        c = 0;
    }

    /** Walks by index, like the real one, so items added during the walk are reached too. */
    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int index;

            public boolean hasNext() {
                return index < items.size();
            }

            public T next() {
                return items.get(index++);
            }

            public void remove() {
                items.remove(--index);
                c = items.size();
            }
        };
    }
}
