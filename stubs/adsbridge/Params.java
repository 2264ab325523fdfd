package adsbridge;

/** Stand-in for the ads gateway parameters; a plain ad stand-in. */
public class Params {
}
