package com.google.android.gms.ads.mediation;

/** Stand-in for a Google Mobile Ads mediation marker interface; a plain ad stand-in with no members. */
public interface b_2 {
}
