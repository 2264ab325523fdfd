package com.google.ads.mediation;

/** Stand-in for the Google Mobile Ads mediation adapter base class: a plain ad stand-in that does nothing. */
public class a_2 {
}
