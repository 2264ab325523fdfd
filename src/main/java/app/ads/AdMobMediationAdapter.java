/*
 * Declares a final, empty subclass of the mediation base class a_2.
 */
package app.ads;

public final class AdMobMediationAdapter
extends com.google.ads.mediation.a_2 {}
