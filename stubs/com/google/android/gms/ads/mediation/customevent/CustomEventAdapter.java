package com.google.android.gms.ads.mediation.customevent;

/** Stand-in for the Google Mobile Ads custom-event adapter; a plain ad stand-in that does nothing. */
public class CustomEventAdapter {
}
