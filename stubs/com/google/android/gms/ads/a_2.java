package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads options object handed to AdMobExtras: a plain ad stand-in. */
public class a_2 {
}
