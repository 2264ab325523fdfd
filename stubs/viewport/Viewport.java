package viewport;

import math.Vector2;

import view.OrthographicCamera;

/**
 * Stand-in for libGDX's utils.viewport.Viewport (the type of Stage.viewport): the world size its camera
 * shows and the part of the screen (in pixels, origin bottom left) it is shown in.
 */
public abstract class Viewport {
    public OrthographicCamera camera;
    public float worldWidth;
    public float worldHeight;
    public int screenX;
    public int screenY;
    public int screenWidth;
    public int screenHeight;
    /** The whole screen's height from the last update, to turn touch y (top down) into screen y (bottom up). */
    public int graphicsHeight;

    /** Fits the viewport to a screen of the given size; centres the camera on the world when centerCamera. */
    public abstract void update(int screenWidth, int screenHeight, boolean centerCamera);

    /** Turns screen coordinates (pixels, origin top left) into world coordinates, in place. */
    public Vector2 unproject(Vector2 screenCoords) {
        // Camera zoom and rotation are ignored, unlike libGDX, which unprojects through the
        // camera.
        float x = (screenCoords.x - screenX) * camera.viewportWidth / screenWidth;
        float y = (graphicsHeight - screenCoords.y - screenY) * camera.viewportHeight / screenHeight;
        screenCoords.x = x + camera.position.x - camera.viewportWidth / 2;
        screenCoords.y = y + camera.position.y - camera.viewportHeight / 2;
        return screenCoords;
    }
}
