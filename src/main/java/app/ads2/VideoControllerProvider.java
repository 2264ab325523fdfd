/*
 * Single-method interface through which an object exposes a video controller handle.
 */
package app.ads2;

import adsinternal.VideoControllerHandle;

public interface VideoControllerProvider {
    VideoControllerHandle getVideoController();
}
