package adsinternal;

/** Stand-in for the Google Mobile Ads video controller: a plain ad stand-in that does nothing. */
public class VideoControllerHandle {
}
