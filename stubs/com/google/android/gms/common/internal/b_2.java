package com.google.android.gms.common.internal;

/** Stand-in for Play services' Preconditions. */
public final class b_2 {
    /** checkNotNull */
    public static <T> T g(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
