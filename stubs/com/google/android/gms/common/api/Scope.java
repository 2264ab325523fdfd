package com.google.android.gms.common.api;

/** Stand-in for Play services' Scope: a version and a scope URI read from a parcel. */
public class Scope {
    public final int version;
    public final String uri;

    public Scope(int version, String uri) {
        this.version = version;
        this.uri = uri;
    }
}
