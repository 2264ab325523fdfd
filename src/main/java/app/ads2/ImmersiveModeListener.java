/*
 * Single callback that is told whether immersive mode is now enabled.
 */
package app.ads2;

public interface ImmersiveModeListener {
    void onImmersiveModeUpdated(boolean enabled);
}
