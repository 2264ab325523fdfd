package adsbridge;

/** Stand-in for the ads lookup that resolves a request's key. */
public interface Lookup {
    Object resolve(String key);
}
