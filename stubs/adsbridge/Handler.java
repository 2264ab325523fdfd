package adsbridge;

import messages.Payload;

/** Stand-in for the ads message handler interface: a message goes on to its gateway. */
public interface Handler {
    void sendMessage(Payload msg);
}
