package view;

import com.badlogic.gdx.math.Matrix4;

import math.Vector2;

/** Stand-in for libGDX's OrthographicCamera: a 2D camera centred on position, showing viewportWidth by viewportHeight world units. */
public class OrthographicCamera {
    public final Vector2 position = new Vector2();
    public float viewportWidth;
    public float viewportHeight;
    /** World to clip space, recomputed by update. */
    public final Matrix4 combined = new Matrix4();

    public void update() {
        // libGDX also scales the viewport by zoom here.
        combined.setToOrtho2D(position.x - viewportWidth / 2, position.y - viewportHeight / 2, viewportWidth, viewportHeight);
    }
}
