package com.google.android.gms.common.internal;

/** Stand-in for Play services' Preconditions. */
public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
