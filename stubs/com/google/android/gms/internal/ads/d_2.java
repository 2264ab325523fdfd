package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads request object: its key is read as {@code e}. */
public class d_2 {
    public final String e;

    public d_2(String e) {
        this.e = e;
    }
}
